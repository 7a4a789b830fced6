package com.valrivia.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.valrivia.activity.StartingActivity

/**
 * Loads and shows the app-open ad: on the splash, and whenever the app comes back to the
 * foreground. Without an ad the callers go on at once.
 */
class AppOpenManager(private val adUnitId: String, application: Application) :
    DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks
{
    companion object
    {
        var isShowingAd = false
    }

    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    init
    {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addObserver()
    {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun removeObserver()
    {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /** The app is back in the foreground; the splash shows its own ad. */
    override fun onStart(owner: LifecycleOwner)
    {
        val activity = currentActivity ?: return
        if (activity !is StartingActivity)
        {
            showAppOpenSplash(activity)
        }
    }

    /** onDone runs once the load has ended, with or without an ad. */
    fun loadAppOpenSplash(activity: Activity, onDone: () -> Unit)
    {
        AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback()
        {
            override fun onAdLoaded(ad: AppOpenAd)
            {
                appOpenAd = ad
                onDone()
            }

            override fun onAdFailedToLoad(error: LoadAdError)
            {
                appOpenAd = null
                onDone()
            }
        })
    }

    /** Shows the loaded ad once; onDone runs when it closes, or at once when there is none. */
    fun showAppOpenSplash(activity: Activity, onDone: (() -> Unit)? = null)
    {
        val ad = appOpenAd
        if (ad == null || isShowingAd)
        {
            onDone?.invoke()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback()
        {
            override fun onAdDismissedFullScreenContent()
            {
                appOpenAd = null
                isShowingAd = false
                onDone?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError)
            {
                onAdDismissedFullScreenContent()
            }
        }
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity)
    {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity)
    {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

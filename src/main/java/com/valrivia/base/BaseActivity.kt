/*
 * Serves as the base of the app's activities: it exposes the app-wide permission, preference and
 * remote-config objects, creates the update manager, logs errors, and sets up billing and ads. The
 * two billing managers sit in the companion object, so all activities share them and isPremium
 * gives the same answer in each. Until setUpAppRock has run, both are null and isPremium is false.
 */
package com.valrivia.base

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bitsboy.imaganize.common.PermissionManager
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.admob.AdMobUtil
import com.bratetia.approck.lib.iap.InAppManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valrivia.ApplicationGlobal
import com.valrivia.inappupdate.UpdateManager
import com.valrivia.utils.SharedPrefManager

open class BaseActivity : AppCompatActivity()
{
    companion object
    {
        var inAppManager: InAppManager? = null
        var inAppSubs: InAppManager? = null
    }

    /**
     * Each access reads ApplicationGlobal again; nothing is cached in the activity.
     */
    val permissionManager: PermissionManager get() = ApplicationGlobal.instance.permissionManager

    val sharedPrefManager: SharedPrefManager get() = ApplicationGlobal.instance.sharedPrefManager

    val firebaseRemoteConfig: FirebaseRemoteConfig get() = ApplicationGlobal.instance.firebaseRemoteConfig

    /**
     * Made in onCreate unless one was handed in before, which is how a test gives it a fake
     * Play update manager.
     */
    lateinit var updateManager: UpdateManager

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        if (!::updateManager.isInitialized)
        {
            updateManager = UpdateManager(this)
        }
    }

    fun log(msg: String, e: Throwable? = null)
    {
        // The throwable goes only to Logcat; Crashlytics gets the text with an E/ and class-name
        // prefix.
        Log.e(javaClass.simpleName, msg, e)
        ApplicationGlobal.instance.firebaseCrashlytics.log("E/${javaClass.simpleName}: $msg")
    }

    fun isPremium(): Boolean
    {
        // A null manager counts as not purchased; either one reporting a purchase is enough.
        return inAppManager?.isPurchased() ?: false || inAppSubs?.isPurchased() ?: false
    }

    /**
     * Connects the one-time purchase first. When it reports no purchase, the subscription manager
     * is created once, as BaseFragment does; the splash waits for it.
     */
    fun setUpAppRock()
    {
        // The callback is registered before billing setup starts below.
        Utils.setPurchaseCallback { isPurchased ->
            if (!isPurchased && inAppSubs == null)
            {
                // The one-time connection is closed before the subscription manager opens its own,
                // though inAppManager stays set.
                inAppManager?.disconnectConnection()
                inAppSubs = InAppManager(
                    "YOUR_PLAY_LICENSE_KEY", arrayListOf(
                        "week_subs",
                        "month_subs",
                        "year_subs",
                    ), "subs"
                )
                inAppSubs?.setUpBillingClient(this)
            }
        }
        inAppManager = InAppManager("YOUR_PLAY_LICENSE_KEY", arrayListOf("remove_ads"), "inapp")
        inAppManager?.setUpBillingClient(this)
    }

    fun appRockAds()
    {
        AdMobUtil.initialize(this)
    }
}

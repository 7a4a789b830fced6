/*
 * Runs the splash screen and picks where the app goes next. onCreate starts a remote config fetch.
 * After a 4-second wait, checkNetwork and onResumeCall run on the main thread. onResumeCall polls
 * for premium state or a subscription manager. It then calls next, which opens the home or
 * permission screen, either directly or after an app-open ad and an optional subscription screen.
 * The two polling jobs are static and are cancelled by onPause; onResume restarts them only once
 * isDelayDone is true.
 */
package com.valrivia.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.valrivia.ApplicationGlobal
import com.valrivia.base.BaseActivity
import com.valrivia.databinding.ActivitySplashBinding
import com.valrivia.utils.AppOpenManager
import com.valrivia.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartingActivity : BaseActivity() {
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    val appOpenAd: AppOpenManager = ApplicationGlobal.instance.appOpenManager

    companion object {
        /**
         * These live in the companion object, so every instance shares them. They run on their own
         * CoroutineScope rather than lifecycleScope, so only onPause and onResumeCall cancel them.
         */
        private var job: Job? = null
        private var jobIsSplashOpen: Job? = null

        /**
         * Set to false when the pre-S offline dialog appears, and set to true 6 seconds after
         * onResumeCall if nothing cancels the timer first.
         */
        var isSplashEnd = false
    }

    /**
     * Until this is true, onResume does nothing; the first polling run comes from the delayed
     * block in onCreate.
     */
    private var isDelayDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        appOpenAd.addObserver()

        // The result of the fetch is only logged. gotoNext later reads "subs_screen" and
        // "selected_subs" from whatever values are active at that moment.
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                log("onCreate : addOnCompleteListener : isSuccessful = ${task.isSuccessful} : all = ${ApplicationGlobal.instance.firebaseRemoteConfig.all}")
            }
            .addOnSuccessListener { result ->
                log("onCreate : addOnSuccessListener : result = ${result}")
            }
            .addOnFailureListener { e ->
                log("onCreate : addOnFailureListener : message = ${e.message}", e)
            }
            .addOnCanceledListener {
                log("onCreate : addOnCanceledListener")
            }

        // After 4 seconds the billing connections are closed and cleared, isDelayDone is set and
        // navigation starts, whether or not remote config has finished. The wait belongs to this
        // activity, so a splash that is closed or recreated meanwhile goes nowhere.
        lifecycleScope
            .launch(Dispatchers.IO) {
                delay(4_000)
                withContext(Dispatchers.Main) {
                    inAppManager?.disconnectConnection()
                    inAppManager = null
                    inAppSubs?.disconnectConnection()
                    inAppSubs = null
                    appRockAds()
                    isDelayDone = true
                    checkNetwork()
                    onResumeCall()
                }
            }

        // Below API 24 the static image replaces the animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.imageView
                .visibility = View.VISIBLE
            binding.animationView
                .visibility = View.GONE
        }
    }

    /**
     * On API 33 and above this needs all-files access plus notification permission. On API 30 to
     * 32 it needs only all-files access, and below that the listed storage permissions. A true
     * result routes to HomeActivity, false to PermissionActivity.
     */
    private fun permission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Environment
                .isExternalStorageManager() &&
                    permissionManager
                        .isPermissions(
                            this,
                            Constants.Permissions.PERMISSION_NOTIFICATION,
                        )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment
                .isExternalStorageManager()
        } else {
            permissionManager
                .isPermissions(
                    this,
                    Constants.Permissions.PERMISSIONS_STORAGE_10,
                )
        }

    fun checkNetwork() {
        // The target screen is chosen before the connectivity check, so a permission granted while
        // the dialog is open is not picked up.
        val nextScreen = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        Utils.hasInternetConnection(this) {
            if (it) {
                Utils.alertDialog?.dismiss()
                Utils.alertDialog = null
                setUpAppRock()
            } else {
                // When offline, below API 31 navigation waits for the internet dialog's callback;
                // from API 31 it happens at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    isSplashEnd = false
                    Utils.internetDialog(this) {
                        startActivity(Intent(this, nextScreen))
                        finishAffinity()
                    }
                } else {
                    startActivity(Intent(this, nextScreen))
                    finishAffinity()
                }
            }
        }
    }

    private suspend fun next(isPremium: Boolean) {
        // Runs on the IO thread of the polling job; only the navigation itself switches to the
        // main thread.
        val nextScreen = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        withContext(Dispatchers.Main) {
            if (isPremium) {
                startActivity(Intent(this@StartingActivity, nextScreen))
                finishAffinity()
            } else {
                // For users who are not premium, the next screen opens only from the app-open ad's
                // callback.
                appOpenAd
                    .loadAppOpenSplash(this@StartingActivity) {
                        gotoNext(nextScreen)
                    }
            }
        }
    }

    fun gotoNext(nextScreen: Class<out BaseActivity>) {
        val isTurnToShowInAppPurchase = firebaseRemoteConfig.getBoolean("subs_screen")
        // These static fields must be set before SubsActivity starts. Its callback opens
        // nextScreen after this activity is already finished.
        SubsActivity.purchaseModel = inAppSubs?.allProductList
        SubsActivity.selectedSubs = firebaseRemoteConfig.getString("selected_subs")
        SubsActivity.callback = {
            startActivity(Intent(this, nextScreen))
        }

        val intent =
            if (isTurnToShowInAppPurchase) {
                Intent(this, SubsActivity::class.java)
                    .apply {
                        putExtra(
                            "from_splash",
                            true
                        )
                    }
            } else {
                Intent(this, nextScreen)
            }

        startActivity(intent)
        finishAffinity()
    }

    override fun onPause() {
        super.onPause()
        // Stops both shared jobs while the app is in the background, so polling and the 6-second
        // flag restart from zero on the next resume.
        job?.cancel()
        job = null

        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
    }

    override fun onDestroy() {
        // Prevents onResume from restarting polling after destruction has begun.
        isDelayDone = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isDelayDone) {
            onResumeCall()
        }
    }

    fun onResumeCall() {
        // Cancelling first keeps at most one polling loop and one timer running across repeated
        // resumes.
        job?.cancel()
        job = null
        job = CoroutineScope(Dispatchers.IO)
            .launch {
                delay(1_000)

                // Poll until the premium state or the subscription manager is ready
                while (true) {
                    // Premium users leave as soon as no internet dialog is showing, which at the
                    // earliest is 1 second after the call.
                    if (isPremium() && isDelayDone &&
                        ((Utils.alertDialog != null && Utils.alertDialog?.isShowing == true).not())
                    ) {
                        next(true)
                        return@launch
                    } else if (inAppSubs != null && isDelayDone) {
                        delay(1_000)
                        break
                    }
                    delay(1_000)
                }
                next(isPremium())
            }

        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
        jobIsSplashOpen = CoroutineScope(Dispatchers.IO)
            .launch {
                // The 6 seconds count from this call, so isSplashEnd turns true only after 6
                // seconds in the foreground without a pause.
                delay(6_000)
                withContext(Dispatchers.Main) {
                    isSplashEnd = true
                }
            }
    }
}

/*
 * Android application class that initializes Firebase, stores itself in a static slot and sets up
 * a custom crash screen at startup, and also supplies WorkManager's configuration. Shared helpers
 * for ads, Firebase services, permissions and preferences are built lazily on first access and
 * then reused. The Firebase-backed ones should be read only after onCreate has called
 * initializeApp.
 */
package com.valrivia

import android.app.Application
import android.util.Log
import androidx.work.Configuration
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.bitsboy.imaganize.common.PermissionManager
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valrivia.utils.AppOpenManager
import com.valrivia.utils.Constants
import com.valrivia.utils.SharedPrefManager

class ApplicationGlobal : Application(), Configuration.Provider {

    companion object {
        /**
         * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ApplicationGlobal
    }

    /**
     * Writes to logcat at error level with the throwable, and to Crashlytics as
     * "E/ApplicationGlobal: msg" without the throwable.
     */
    private fun log(msg: String, e:Throwable? = null) {
        Log.e(ApplicationGlobal::class.simpleName, msg, e)
        FirebaseCrashlytics.getInstance().log("E/${ApplicationGlobal::class.simpleName}: ${msg}")
    }

    val appOpenManager: AppOpenManager by lazy { AppOpenManager(Constants.AdMob.APP_OPEN_ID, this) }

    val firebaseCrashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            // Network fetches are allowed at most once per 3600 seconds (one hour); until fetched
            // values are activated, the XML defaults apply.
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600)
                    .build()
            )

            setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        }
    }

    val permissionManager: PermissionManager by lazy { PermissionManager() }

    val sharedPrefManager: SharedPrefManager by lazy { SharedPrefManager(this) }


    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)

        instance = this

        initCustomCrash()
        setUpOnesignal()
    }

    private fun setUpOnesignal() {
    }

    private fun initCustomCrash() {
        // In silent background mode, a crash while the app is in the background shows no error
        // screen.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .showErrorDetails(true)
            .trackActivities(true)
            .apply()
    }

    /**
     * WorkManager logs only messages at INFO level and above.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

}

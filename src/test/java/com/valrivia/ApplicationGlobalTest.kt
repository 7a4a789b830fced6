/*
 * Checks what the Application's start-up leaves in place: the Firebase app built from the
 * generated resources, the crash screen's configuration, the Remote Config defaults and a log
 * written to a file.
 */
package com.valrivia

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.firebase.FirebaseApp
import com.valrivia.TestSupport.app
import com.valrivia.TestSupport.waitFor
import com.valrivia.activity.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationGlobalTest {

    @Test
    fun startUpReadiesFirebaseTheCrashScreenAndRemoteConfigDefaults() {
        // Clears Firebase's cached instances and reruns onCreate, so start-up runs against this
        // test's Application.
        TestSupport.freshFirebase()
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        val config = CustomActivityOnCrash.getConfig()
        assertEquals(CaocConfig.BACKGROUND_MODE_SILENT, config.backgroundMode)
        assertTrue(config.isTrackActivities)

        val remoteConfig = ApplicationGlobal.instance.firebaseRemoteConfig
        // The defaults land asynchronously, so the test polls for one of them before reading the
        // others.
        waitFor { remoteConfig.getString("selected_subs") == "year_subs" }
        assertEquals(false, remoteConfig.getBoolean("subs_screen"))
        assertEquals("com.example.placeholder.app", remoteConfig.getString("app_id"))

        Robolectric.buildActivity(PermissionActivity::class.java).setup().get().log("log line 42")
        // The log line reaches a file under filesDir later; each file is read as ISO-8859-1, which
        // maps every byte to a character.
        waitFor { app.filesDir.walk().any { it.isFile && it.readText(Charsets.ISO_8859_1).contains("log line 42") } }
    }
}

/*
 * Follows StartingActivity, the splash, to the activity it starts, under the storage access,
 * notification permission, Remote Config and network state that each test sets. launch() builds
 * the splash and polls the started-activity queue for up to 30 seconds. It returns the first
 * intent found, because the splash's own delays run in real time. Tests that change
 * Build.VERSION.SDK_INT restore it in a finally block, since that static field outlives the test.
 */
package com.valrivia.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.valrivia.ApplicationGlobal
import com.valrivia.TestSupport.app
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.nextStarted
import com.valrivia.TestSupport.storageAccess
import com.valrivia.TestSupport.viewWithText
import com.valrivia.TestSupport.waitFor
import com.valrivia.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private fun launch(): Intent {
        Robolectric.buildActivity(StartingActivity::class.java).setup()
        var next: Intent? = null
        // nextStarted removes the intent from the queue, so the lambda keeps it while reporting
        // that one arrived.
        waitFor(30) { nextStarted()?.also { next = it } != null }
        return next!!
    }

    @Test
    fun withoutStorageAccessTheSplashLeadsToThePermissionScreen() {
        storageAccess(false)
        assertEquals(PermissionActivity::class.java.name, launch().component!!.className)
        // Besides navigating, the splash leaves billing set up in BaseActivity's static inAppSubs.
        assertNotNull("billing was set up", BaseActivity.inAppSubs)
    }

    @Test
    fun withAllAccessTheSplashLeadsHome() {
        storageAccess(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(HomeActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun theSubscriptionScreenComesFirstWhenRemoteConfigAsksAndClosingItGoesOn() {
        storageAccess(false)
        val config = ApplicationGlobal.instance.firebaseRemoteConfig
        // Waiting until the app's own defaults are in makes the test's defaults below the last
        // ones set.
        waitFor { config.getString("selected_subs") == "year_subs" } // the app's own defaults are in
        val defaults = config.setDefaultsAsync(mapOf("subs_screen" to true, "selected_subs" to "month_subs"))
        waitFor { defaults.isComplete }

        val subs = launch()
        assertEquals(SubsActivity::class.java.name, subs.component!!.className)
        assertTrue(subs.getBooleanExtra("from_splash", false))
        // The static purchaseModel holds the three plan names in week, month, year order.
        assertEquals(listOf("week_subs", "month_subs", "year_subs"), SubsActivity.purchaseModel)

        val screen = Robolectric.buildActivity(SubsActivity::class.java, subs).setup().get()
        // Close on a screen opened from the splash finishes it and goes on to the permission
        // screen, since access is not granted.
        click(viewWithText(screen, "Close"))
        assertTrue(screen.isFinishing)
        assertEquals(PermissionActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aSplashClosedBeforeItsWaitEndsGoesNowhere() {
        storageAccess(false)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The splash goes through its whole lifecycle at once. The real-time sleep and idle() let
        // any pending delay fire, and the queue must still be empty.
        Robolectric.buildActivity(StartingActivity::class.java).setup().pause().stop().destroy()
        Thread.sleep(5_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextStarted())
    }

    @Test
    fun withoutNetworkTheDialogComesFirstOnlyBelowApi31() {
        storageAccess(false)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // At the default API level a missing network shows no dialog, and Utils.alertDialog stays
        // null.
        assertEquals(PermissionActivity::class.java.name, launch().component!!.className)
        assertNull(Utils.alertDialog)

        // At API 30 (R) the no-network dialog appears and holds the splash until its positive
        // button is pressed.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            Robolectric.buildActivity(StartingActivity::class.java).setup()
            waitFor(30) { Utils.alertDialog?.isShowing == true }
            assertNull(nextStarted())
            click(Utils.alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
            assertEquals(PermissionActivity::class.java.name, nextStarted()!!.component!!.className)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }
}

/*
 * Drives HomeActivity under Robolectric through TestSupport's helpers: navigation from the bottom
 * bar and the tool cards, the storage-access gate, recreation, the exit dialog and the in-app
 * update check. Each test first sets the all-files access switch through storageAccess, which also
 * restarts Firebase and the snackbar queue, and then builds the activity. The update test passes
 * FakeAppUpdateManager instances through home(updates). It then reads isImmediateFlowVisible to
 * see whether a start launched the immediate update flow.
 */
package com.valrivia.activity

import android.Manifest
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.valrivia.R
import com.valrivia.TestSupport.app
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.home
import com.valrivia.TestSupport.navController
import com.valrivia.TestSupport.storageAccess
import com.valrivia.TestSupport.texts
import com.valrivia.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun bottomBarAndCardsOpenTheirScreens() {
        storageAccess(true)
        val activity = home()
        val nav = navController(activity)
        // Opening home with access granted leaves the output folder in external storage.
        assertTrue("output folder", File(Environment.getExternalStorageDirectory(), "PDF Tools").isDirectory)

        // Home is the last tab clicked, so the card loop below starts on the home destination.
        for (tab in listOf(R.id.savedPdfFragment, R.id.settingsFragment, R.id.homeFragment)) {
            click(activity.findViewById(tab))
            assertEquals(tab, nav.currentDestination!!.id)
            assertTrue(activity.findViewById<android.view.View>(tab)!!.isSelected)
        }
        val cards = mapOf(
            R.id.cl_merge_container to R.id.mergePdfFragment,
            R.id.cl_split_container to R.id.splitPdfFragment,
            R.id.cl_compress_container to R.id.compressPdfFragment,
        )
        for ((card, screen) in cards) {
            click(activity.findViewById(card))
            assertEquals(screen, nav.currentDestination!!.id)
            // Returns to the previous destination, and idle() lets that finish before the next
            // card is clicked.
            nav.popBackStack()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun withoutStorageAccessTheCardsAskForIt() {
        storageAccess(false)
        // Without access, home shows a dialog at once; dismissing it makes the dialog found after
        // the click the one the card opened.
        val activity = home()
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        click(activity.findViewById(R.id.cl_merge_container))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.storage_permission)))
        // The card shows the request but does not navigate while access is missing.
        assertEquals(R.id.homeFragment, navController(activity).currentDestination!!.id)
    }

    @Test
    fun aRotationRecreatesHomeAndTheAppRunsOn() {
        storageAccess(true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // recreate() destroys and re-creates the activity as a configuration change does; the nav
        // host comes back on home.
        controller.recreate()
        assertEquals(R.id.homeFragment, navController(controller.get()).currentDestination!!.id)
    }

    @Test
    fun backOnHomeAsksBeforeExiting() {
        storageAccess(true)
        val activity = home()
        // Back on home opens a dialog instead of finishing: btn_no closes it and keeps the
        // activity, and btn_exit finishes it.
        activity.onBackPressed()
        val no = ShadowDialog.getLatestDialog()
        click(no.findViewById(R.id.btn_no))
        assertFalse(no.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theUpdateFlowStartsOnFirstStartAndWhenTheStoredTimeIsDue() {
        storageAccess(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setUpdateAvailable(15) makes the fake report an update with version code 15. With no
        // stored time yet, this first start launches the immediate flow.
        val first = FakeAppUpdateManager(app).apply { setUpdateAvailable(15) }
        home(first)
        waitFor { first.isImmediateFlowVisible }

        val prefs = com.valrivia.ApplicationGlobal.instance.sharedPrefManager
        // A stored time one minute ahead is not yet due, so this start must not launch the flow;
        // idle() runs the posted work before the check.
        prefs.putLong("is_update_available", System.currentTimeMillis() + 60_000)
        val notDue = FakeAppUpdateManager(app).apply { setUpdateAvailable(15) }
        home(notDue)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(notDue.isImmediateFlowVisible)

        // A time one millisecond in the past is due, so the flow starts again.
        prefs.putLong("is_update_available", System.currentTimeMillis() - 1)
        val due = FakeAppUpdateManager(app).apply { setUpdateAvailable(15) }
        home(due)
        waitFor { due.isImmediateFlowVisible }
    }
}

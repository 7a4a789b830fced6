/*
 * Exercises PermissionActivity's Allow and Exit buttons and the permission requests they make at
 * two API levels. open() builds the activity and binds the generated view binding to its layout
 * root so the buttons can be clicked directly. Results are fed in by calling
 * onRequestPermissionsResult by hand, with the shadow's grants set to match. The activity's next
 * started intent shows where each step leads.
 */
package com.valrivia.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.valrivia.TestSupport.app
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.latestDialog
import com.valrivia.TestSupport.nextStarted
import com.valrivia.TestSupport.root
import com.valrivia.TestSupport.storageAccess
import com.valrivia.TestSupport.texts
import com.valrivia.databinding.ActivityPermissionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    private fun open(): Pair<PermissionActivity, ActivityPermissionBinding> {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // bind needs the inflated layout view, which root finds as the first child of the content
        // frame.
        return activity to ActivityPermissionBinding.bind(root(activity))
    }

    @Test
    fun allowAsksForNotificationsThenAllFilesAccessThenGoesHome() {
        storageAccess(false)
        val (activity, binding) = open()
        click(binding.btnAllow)
        // At the default API level the first Allow asks only for POST_NOTIFICATIONS, with request
        // code 103.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(103, request.requestCode)

        // A denial shows a dialog whose text mentions Settings. The grant that follows opens the
        // system's all-files access screen for this package, started for a result.
        activity.onRequestPermissionsResult(103, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue("a refusal is explained", texts(latestDialog().window!!.decorView).contains("Settings"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(103, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:com.valrivia", settings.dataString)

        // With all-files access now granted, Allow goes straight to home and finishes this
        // activity.
        storageAccess(true)
        click(binding.btnAllow)
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun belowApi30AllowAsksForTheStoragePermissions() {
        // API 29 (Q) has no all-files access setting, so Allow requests read and write storage
        // permissions instead.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            val (activity, binding) = open()
            click(binding.btnAllow)
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())

            shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Granting both results, one per requested permission, leads to home.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
            assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
        } finally {
            // Restores the static SDK level so later tests run at the default one.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun exitCloses() {
        storageAccess(false)
        val (activity, binding) = open()
        click(binding.btnExit)
        assertTrue(activity.isFinishing)
    }
}

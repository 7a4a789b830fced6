// Stand-in for com.bitsboy.imaganize.common.PermissionManager, a library that is not served: it
// checks, asks for and explains runtime permissions with the platform's own calls.
package com.bitsboy.imaganize.common

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionManager {

    companion object {
        val instance: PermissionManager by lazy { PermissionManager() }
    }

    /** True when every one of the permissions is granted. */
    fun isPermissions(activity: Activity, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * True when every requested permission was granted. Otherwise explains why in a dialog whose
     * button opens this app's page in the system settings through settingsLauncher.
     */
    fun isPermissions(
        activity: Activity,
        results: Map<String, Boolean>,
        message: String,
        settingsLauncher: ActivityResultLauncher<Intent>,
    ): Boolean {
        if (results.isNotEmpty() && results.values.all { it }) return true
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton("Settings") { _, _ ->
                settingsLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        return false
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}

/*
 * Gates entry to HomeActivity until the storage access this device's Android version needs, plus
 * notification permission on API 33 and up, is in place. permission() is the dispatcher: it
 * branches on SDK level and either opens HomeActivity and closes the task, or asks for whatever is
 * missing. That means a notification request, the all-files-access settings screen (directly or
 * after a dialog), or runtime storage permissions below API 30. Every result path loops back
 * through permission() or allPermission(), so the flow repeats until everything is granted or the
 * user exits. The launchers are property initializers so they are registered before the activity
 * starts, as the Activity Result API requires.
 */
package com.valrivia.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valrivia.R
import com.valrivia.base.BaseActivity
import com.valrivia.databinding.ActivityPermissionBinding
import com.valrivia.utils.Constants

class PermissionActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    private val binding: ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.app_name)

        binding.btnAllow.setOnClickListener {
            permission()
        }
        binding.btnExit.setOnClickListener {
            // Closes this activity and those beneath it in the task, leaving the app without
            // granting anything.
            finishAffinity()
        }
    }

    /**
     * Receives a map of permission name to granted flag. The map, a message and the settings
     * launcher go to permissionManager.isPermissions, and only a true answer continues. Then
     * allPermission() is rechecked: if everything is in place HomeActivity opens, otherwise
     * permission() runs again. A false answer does nothing here, so the user stays on this screen.
     * Reached only from checkPermissions(), i.e. below API 30.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Check if the permission has been granted
            val isPermissionGranted = permissionManager.isPermissions(this, permissions, "Use Storage?\n\nAllow APP to access this device's storage?",permissionSettingLauncher)
            if (isPermissionGranted) {
                if (allPermission())
                {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finishAffinity()
                }
                else
                {
                    permission()
                }
            }
        }

    /**
     * Handed to permissionManager.isPermissions as the way back from a settings screen. On return
     * the grants are read again, and the user either goes on to HomeActivity or re-enters
     * permission().
     */
    private val permissionSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (allPermission())
            {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
            else {
                permission()
            }
        }

    /**
     * Runs on return from the all-files-access settings screen. permission() is re-entered only if
     * access is now granted, because on API 33 and up notification permission may still be needed.
     * If access is still missing, nothing happens and the user can tap Allow again.
     */
    private var allFilesAccessLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    permission()
                }
            }
        }

    /**
     * A negative button with no listener just dismisses the dialog. Only the positive button goes
     * on to the settings screen.
     */
    @RequiresApi(Build.VERSION_CODES.R) private fun openPermissionDialog() {
        MaterialAlertDialogBuilder(this@PermissionActivity).setTitle(getString(R.string.storage_permission)).setMessage(getString(R.string.please_enable_storage_permission)).setPositiveButton(getString(R.string.allow)) { _, _ -> openIntent() }
            .setNegativeButton(getString(R.string.cancel), null).show()
    }

    @RequiresApi(Build.VERSION_CODES.R) private fun openIntent() {
        // Tries the settings page for this package first. If launching it throws, the catch opens
        // the general all-files-access list with no package data.
        try {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.fromParts("package", this.packageName, null)
            allFilesAccessLauncher.launch(intent)
        } catch (ex: Exception) {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            allFilesAccessLauncher.launch(intent)
        }
    }

    /**
     * Path used only below API 30. Permissions already held skip the request and go straight to
     * HomeActivity.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkPermissions() {
        // Check if the permission is already granted
        if (permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE_10)) {
            // Permission is already granted, go to the next screen
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else {
            // Permission is not granted, request it
            storagePermissionLauncher.launch(Constants.Permissions.PERMISSIONS_STORAGE_10)
        }
    }

    /**
     * Uses the same SDK tiers as permission() but only reports. For example, an API 31 device with
     * all-files access returns true whatever the notification state, while API 33 needs both.
     */
    private fun allPermission():Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (Environment.isExternalStorageManager() && permissionManager.isPermissions(this@PermissionActivity, Constants.Permissions.PERMISSION_NOTIFICATION))
            {
                return true
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            if (Environment.isExternalStorageManager())
            {
                return true
            }
        }
        else
        {
            if (permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE_10))
            {
                return true
            }
        }
        return false
    }

    /**
     * Order on API 33 and up: notification permission is asked first, and only once it is held
     * does the all-files-access screen open. Example: API 34 with storage access but no
     * notification grant sends request 103, and the answer arrives in onRequestPermissionsResult.
     */
    private fun permission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (Environment.isExternalStorageManager() && permissionManager.isPermissions(this@PermissionActivity, Constants.Permissions.PERMISSION_NOTIFICATION))
            {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionManager.isPermissions(
                        this@PermissionActivity,
                        Constants.Permissions.PERMISSION_NOTIFICATION
                    )
                ) {
                    // The request code 103 must match the check in onRequestPermissionsResult, or
                    // the answer is ignored.
                    permissionManager.requestPermissions(
                        this,
                        Constants.Permissions.PERMISSION_NOTIFICATION,
                        103
                    )
                } else {
                    openIntent()
                }
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            if (Environment.isExternalStorageManager())
            {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
            else
            {
                // API 30 to 32 shows an explanatory dialog before sending the user to settings.
                openPermissionDialog()
            }        }
        else
        {
            checkPermissions()
        }
    }

    /**
     * The answer to the notification request (code 103) from permission(): once granted the flow
     * goes on; a refusal is explained, with a way to this app's settings page.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Pairs names with results by index, turning grantResults into booleans, so ["p"] with
        // [PERMISSION_GRANTED] becomes {"p": true}. That is the same map shape
        // storagePermissionLauncher receives.
        if (requestCode == 103 && permissionManager.isPermissions(this, permissions.zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap(), "Use Notifications?\n\nAllow APP to send you notifications?", permissionSettingLauncher)) {
            permission()
        }
    }


}

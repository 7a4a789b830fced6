/*
 * Runs the app's main screen: a navigation host driven by a bottom bar, a storage-permission flow
 * whose success creates the app folder through CommonMethod.createFolder, app-open ad handling, an
 * update check and an exit dialog. onCreate shows the app-open ad and starts the update check from
 * its callback. It then wires a destination listener that feeds the ad counters and picks the
 * permission path by Android version. onResume reloads the app-open ad only while
 * Constants.isOneSignalAppOpen is set, and onDestroy ends the process unless the activity is being
 * recreated.
 */
package com.valrivia.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratetia.approck.lib.admob.AdMobUtil
import com.valrivia.ApplicationGlobal
import com.valrivia.R
import com.valrivia.base.BaseActivity
import com.valrivia.databinding.ActivityHomeBinding
import com.valrivia.databinding.DialogExitBinding
import com.valrivia.utils.AppOpenManager
import com.valrivia.utils.CommonMethod
import com.valrivia.utils.Constants
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.ibrahimsn.lib.SmoothBottomBar
import kotlin.system.exitProcess

class HomeActivity : BaseActivity() {

    private lateinit var bottomBar: SmoothBottomBar
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }
    /**
     * Last destination id seen by the listener; starting at homeFragment means arriving on home at
     * launch is not counted as a change.
     */
    var selectedFragment: Int = R.id.homeFragment

    companion object {
        /**
         * While true, the destination listener skips both ad counters, though selectedFragment is
         * still updated.
         */
        var isBackFromFragment = false
    }

    /**
     * Receives a map of permission to grant state; isPermissions judges it, passing the rationale
     * text and the settings launcher, and only a true result creates the folder.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (permissionManager.isPermissions(this, it, "Use Storage?\n\nAllow APP to access this device's storage?", permissionSettingLauncher)) {
            CommonMethod.createFolder(this)
        }
    }

    /**
     * On return from settings, the result is ignored and the storage permissions are checked again
     * from scratch.
     */
    private val permissionSettingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE_10)) {
            CommonMethod.createFolder(this)
        }
    }

    /**
     * The result code is ignored: only isExternalStorageManager decides, and below Android 11
     * nothing happens.
     */
    private var allFilesAccessLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    CommonMethod.createFolder(this)
                }
            }
        }

    val appOpenAd = ApplicationGlobal.instance.appOpenManager

    override fun onResume() {
        super.onResume()
        // A new scope is made on every resume; it waits 200 ms off the main thread, then runs the
        // ad logic on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(200)
            withContext(Dispatchers.Main) {
                if (Constants.isOneSignalAppOpen){
                    // Removing before adding keeps a single registration however many times
                    // onResume runs.
                    appOpenAd.removeObserver()
                    appOpenAd.addObserver()
                    if (!AppOpenManager.isShowingAd && !Constants.isOneSignalAdDismissed) {
                        appOpenAd.loadAppOpenSplash(this@HomeActivity){
                            appOpenAd.showAppOpenSplash(this@HomeActivity)
                            // The flag is cleared only inside the load callback, after the ad is
                            // shown, so a load that never calls back leaves it set for the next
                            // resume.
                            Constants.isOneSignalAppOpen=false
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        StartingActivity.isSplashEnd = false
        // The update check waits for the ad flow to finish, since it runs from this callback.
        appOpenAd.showAppOpenSplash(this) {
           openAutoUpdateDialog()
        }

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_graph) as NavHostFragment
        navController = navHostFragment.navController
        bottomBar = binding.bottomBar
        // For example, going from home to settingsFragment counts a tab change, any other new
        // destination counts a screen open, and the same id delivered twice counts nothing.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (selectedFragment != destination.id) {
                if (!isBackFromFragment) {
                    if (destination.id in listOf(
                            R.id.homeFragment,
                            R.id.settingsFragment,
                            R.id.savedPdfFragment
                        )
                    ) {
                        AdMobUtil.tabChangeCount(this)
                    } else {
                        AdMobUtil.screenOpenCount(this)
                    }
                }
            }
            selectedFragment = destination.id
        }

        // Android 11 and later need all-files access from system settings; older versions use the
        // runtime storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                CommonMethod.createFolder(this)
            } else {
                openPermissionDialog()
            }
        } else {
            checkPermissions()
        }
        setupSmoothBottomMenu()
    }

    /**
     * On the first call it stores the current time and starts the update; later it starts whenever
     * now is at or past the stored time, which is never changed here, so a past timestamp starts
     * it on every call.
     */
    private fun openAutoUpdateDialog() {
        val currentDate = Calendar.getInstance().time
        val nowTime = currentDate.time
        when {
            sharedPrefManager.contain("is_update_available") -> {
                val time = sharedPrefManager.getLong("is_update_available", -1)
                if (nowTime.compareTo(time) >= 0) {
                    updateManager.start()
                }
            }
            else -> {
                sharedPrefManager.putLong("is_update_available", nowTime)
                updateManager.start()
            }
        }
    }

    private fun setupSmoothBottomMenu() {
        // The popup is never shown; it only turns the menu resource into a Menu for the bottom
        // bar.
        val popupMenu = PopupMenu(this, bottomBar);
        popupMenu.inflate(R.menu.bottom_menu)
        val menu = popupMenu.menu
        bottomBar.setupWithNavController(menu, navController)
    }

    private fun openPermissionDialog() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(this.getString(R.string.storage_permission))
            .setMessage(this.getString(R.string.please_enable_storage_permission)).setPositiveButton(this.getString(R.string.allow)) { _, _ ->
                openIntent()
            }.setNegativeButton(this.getString(R.string.cancel), null).show()
    }

    private fun openIntent() {
        // Opens this app's own all-files access page, with data set to package:<packageName>.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri;
        allFilesAccessLauncher.launch(intent)
    }

    private fun checkPermissions() {
        if (permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE_10)) {
            CommonMethod.createFolder(this)
        } else storagePermissionLauncher.launch(Constants.Permissions.PERMISSIONS_STORAGE_10)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back on home asks before leaving; on any other destination it falls through to normal
        // back handling.
        if (navController.currentDestination?.id == R.id.homeFragment) {
            openExitDialog()
        } else {
            super.onBackPressed() // Notify the system to handle the back press
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default only when the nav controller has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun openExitDialog() {
        val binding = DialogExitBinding.inflate(LayoutInflater.from(this), null, false)
        // Not cancelable, so only the two buttons close it; Exit finishes every activity in the
        // task, which then reaches onDestroy and ends the process.
        val dialog = AlertDialog.Builder(this).setCancelable(false).setView(binding.root).create()
        AdMobUtil.showNativeAd(binding.flNative)
        binding.btnExit.setOnClickListener {
            finishAffinity()
        }
        binding.btnNo.setOnClickListener { dialog.dismiss() }
        val drawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent background is inset by 50 pixels on each side, leaving a margin around
        // the dialog view.
        val inset = InsetDrawable(drawable, 50)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards request and result codes so the update manager can react to its own flow's
        // outcome.
        updateManager.activityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the whole process, not just this activity, so any later launch starts from a fresh
        // process. A recreation for a configuration change, such as a rotation, keeps it.
        if (!isChangingConfigurations) exitProcess(0)
    }
}

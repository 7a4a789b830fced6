package com.valrivia.inappupdate

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Asks Play for a newer version and starts its update flow. An AppUpdateManager can be handed in;
 * otherwise Play's own is made on the first check.
 */
class UpdateManager(private val activity: Activity, manager: AppUpdateManager? = null)
{
    private val appUpdateManager by lazy { manager ?: AppUpdateManagerFactory.create(activity) }

    private val updateType = UpdateManagerConstant.IMMEDIATE

    fun start()
    {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType))
            {
                appUpdateManager.startUpdateFlowForResult(info, updateType, activity, UpdateManagerConstant.REQUEST_CODE)
            }
        }
    }

    /**
     * A cancelled or failed update is only logged; the next check offers it again.
     */
    fun activityResult(requestCode: Int, resultCode: Int)
    {
        if (requestCode == UpdateManagerConstant.REQUEST_CODE && resultCode != Activity.RESULT_OK)
        {
            Log.e(UpdateManager::class.simpleName, "update flow ended with result $resultCode")
        }
    }
}

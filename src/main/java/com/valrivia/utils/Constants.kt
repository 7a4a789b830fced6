package com.valrivia.utils

import android.Manifest

object Constants
{
    /** Set by a notification open; nothing in this app sets them yet. */
    var isOneSignalAppOpen = false
    var isOneSignalAdDismissed = false

    object AdMob
    {
        const val APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921"
    }

    object Permissions
    {
        val PERMISSIONS_STORAGE_10 = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        val PERMISSION_NOTIFICATION = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }
}

// Stand-in for the maker's com.bratetia.approck.lib.Utils, which is not served: network state,
// the no-internet dialog, the store page and the purchase callback that the billing stand-in uses.
package com.bratetia.approck.lib

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog

object Utils {

    private var purchaseCallback: ((Boolean) -> Unit)? = null

    /** The no-internet dialog while it is up. */
    var alertDialog: AlertDialog? = null

    fun setPurchaseCallback(callback: (Boolean) -> Unit) {
        purchaseCallback = callback
    }

    fun reportPurchase(isPurchased: Boolean) {
        purchaseCallback?.invoke(isPurchased)
    }

    /** From the system's network state; nothing is sent. */
    fun hasInternetConnection(context: Context, callback: (Boolean) -> Unit) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        callback(connectivityManager?.activeNetworkInfo?.isConnected == true)
    }

    fun internetDialog(activity: Activity, callback: () -> Unit) {
        alertDialog = AlertDialog.Builder(activity)
            .setTitle("No internet")
            .setMessage("Check your connection. The app goes on without it.")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback() }
            .show()
    }

    /** The store page of appId, or appLink in a browser when no store app is there. */
    fun openPlayStore(context: Context, appLink: String, appId: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
        }
    }
}

// Stand-in for the maker's ad helper com.bratetia.approck.lib.admob.AdMobUtil, which is not
// served. Ads are not served on this host: no ad is ever shown and the ad frames stay empty.
package com.bratetia.approck.lib.admob

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

object AdMobUtil {

    fun initialize(context: Context) {}

    fun tabChangeCount(activity: Activity) {}

    fun screenOpenCount(activity: Activity) {}

    fun buttonClickCount(activity: Activity) {}

    fun showNativeAd(frame: FrameLayout) {}

    fun loadBanner(frame: FrameLayout, adSize: AdSize) {}

    /** There is no interstitial to show, so onDone runs at once. */
    fun showInterstitial(activity: Activity, onDone: (() -> Unit)? = null) {
        onDone?.invoke()
    }
}

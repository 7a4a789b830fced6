// Stand-in for the Google Mobile Ads types the app uses. The served SDK can neither serve nor
// refuse an ad on this host, so this one never has an ad.
package com.google.android.gms.ads

class AdSize {
    companion object {
        val BANNER = AdSize()
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

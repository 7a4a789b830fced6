/*
 * Base fragment that keeps screens in step with purchase state from two shared billing managers
 * held on BaseActivity and logs to both Logcat and Crashlytics. On each resume it redraws with the
 * current premium flag, then registers a purchase callback. Subclasses override updateUI to react
 * to that flag.
 */
package com.valrivia.base

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.iap.InAppManager
import com.valrivia.ApplicationGlobal

open class BaseFragment : Fragment()
{
    /**
     * Tag used by log(); subclasses can reassign it to tag their own output.
     */
    var className = "BaseActivity"

    override fun onResume()
    {
        super.onResume()
        log("onResume")

        // Redraws right away from cached manager state so the screen is correct before any billing
        // callback arrives.
        updateUI(isPremium())

        // A positive result redraws as premium. A negative one creates and connects the
        // subscription manager the first time, after disconnecting the one-time manager. Once the
        // subscription manager exists, a negative result just redraws as not premium.
        Utils.setPurchaseCallback { isPurchased ->

            if (isPurchased)
            {
                updateUI(isPurchased)
            }
            else
            {
                if (BaseActivity.inAppSubs == null)
                {
                    BaseActivity.inAppManager?.disconnectConnection()

                    BaseActivity.inAppSubs = InAppManager(
                        "YOUR_PLAY_LICENSE_KEY", arrayListOf(
                            "week_subs",
                            "month_subs",
                            "year_subs",
                        ), "subs"
                    )
                    BaseActivity.inAppSubs?.setUpBillingClient(requireContext())

                } else
                {
                    updateUI(isPurchased)
                }
            }
        }
    }

    protected fun isPremium(): Boolean
    {
        // Elvis binds tighter than ||, so a null manager counts as false and either manager
        // reporting a purchase is enough.
        return BaseActivity.inAppManager?.isPurchased() ?: false || BaseActivity.inAppSubs?.isPurchased() ?: false
    }

    open fun updateUI(isPurchased: Boolean)
    {
        Log.e("updateUI: ", "data  $isPurchased")
    }

    fun log(msg: String, e: Throwable? = null)
    {
        Log.e(className, msg, e)
        // Also mirrored into the Crashlytics log with an "E/tag: " prefix.
        ApplicationGlobal.instance.firebaseCrashlytics.log("E/$className: $msg")
    }

    fun firebaseEvent(name: String, bundle: Bundle? = null)
    {
        ApplicationGlobal.instance.firebaseAnalytics.logEvent(name, bundle)
    }
}

/*
 * Drives the home screen under Robolectric and checks two ways out of it. The Remove ads icon on
 * home and the Remove ads entry in settings both start SubsActivity with the same plans. The promo
 * image starts a store-page view. The subscription test shares static state with other tests
 * through BaseActivity.inAppSubs and SubsActivity's companion fields, so it clears inAppSubs at
 * its start and end.
 */
package com.valrivia.fragment

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.valrivia.ApplicationGlobal
import com.valrivia.R
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.nextStarted
import com.valrivia.TestSupport.openScreen
import com.valrivia.TestSupport.viewWithText
import com.valrivia.TestSupport.waitFor
import com.valrivia.base.BaseActivity
import com.valrivia.databinding.FragmentHomeBinding
import com.valrivia.databinding.FragmentSettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun removeAdsOpensTheSubscriptionScreenWhereNothingIsBought() {
        BaseActivity.inAppSubs = null
        val home = openScreen<HomeFragment>(R.id.homeFragment)
        Utils.reportPurchase(false)
        val config = ApplicationGlobal.instance.firebaseRemoteConfig
        // Both clicks wait until remote config answers year_subs for selected_subs, the value
        // opensSubscriptions then expects in SubsActivity.selectedSubs.
        waitFor { config.getString("selected_subs") == "year_subs" }
        fun opensSubscriptions() {
            val intent = nextStarted()!!
            assertEquals(SubsActivity::class.java.name, intent.component!!.className)
            assertEquals(listOf("week_subs", "month_subs", "year_subs"), SubsActivity.purchaseModel)
            assertEquals("year_subs", SubsActivity.selectedSubs)
        }
        click(FragmentHomeBinding.bind(home.requireView()).ivRemoveAds)
        opensSubscriptions()
        // Settings is reached through home's own nav controller; the wait ends once
        // SettingsFragment is the primary navigation fragment, whose view is then bound.
        home.findNavController().navigate(R.id.settingsFragment)
        waitFor { home.parentFragmentManager.primaryNavigationFragment is SettingsFragment }
        click(FragmentSettingsBinding.bind(home.parentFragmentManager.primaryNavigationFragment!!.requireView()).tvRemoveAds)
        opensSubscriptions()

        // SubsActivity is built with an empty Intent: its plans come from the companion fields
        // left by the clicks, and without the from_splash extra Close only finishes and never
        // invokes callback.
        val screen = Robolectric.buildActivity(SubsActivity::class.java, Intent()).setup().get()
        // InAppManager.purchase always returns false, so Subscribe only fills the status text.
        click(viewWithText(screen, "Subscribe"))
        assertTrue(viewWithText(screen, "nothing was bought").let { it is TextView && it.isShown })
        click(viewWithText(screen, "Close"))
        assertTrue(screen.isFinishing)
        assertNull("back where the user was", nextStarted())
        BaseActivity.inAppSubs = null
    }

    @Test
    fun thePromoImageShowsAndOpensTheStorePageFromRemoteConfig() {
        val binding = FragmentHomeBinding.bind(openScreen<HomeFragment>(R.id.homeFragment).requireView())
        // The store id comes from the remote config key app_id, so the click waits for that value
        // as well as for the image to load.
        waitFor { binding.ivCrossPromo.drawable != null }
        val config = ApplicationGlobal.instance.firebaseRemoteConfig
        waitFor { config.getString("app_id").isNotEmpty() }
        click(binding.ivCrossPromo)
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.example.placeholder.app", intent.dataString)
    }
}

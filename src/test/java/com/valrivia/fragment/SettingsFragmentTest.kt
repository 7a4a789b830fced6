/*
 * Checks the settings screen: its version label, and that each link entry starts a VIEW intent
 * with the expected URI. It also checks that sharing wraps a text ending with the app's store
 * details, and that the Remove ads entry follows purchase reports sent through Utils. open clears
 * BaseActivity's static managers so that the first report in a test creates them anew.
 */
package com.valrivia.fragment

import android.content.Intent
import com.bratetia.approck.lib.Utils
import com.valrivia.BuildConfig
import com.valrivia.R
import com.valrivia.TestSupport.click
import com.valrivia.TestSupport.nextStarted
import com.valrivia.TestSupport.openScreen
import com.valrivia.base.BaseActivity
import com.valrivia.databinding.FragmentSettingsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private lateinit var binding: FragmentSettingsBinding

    @Before
    fun open() {
        BaseActivity.inAppManager = null
        BaseActivity.inAppSubs = null
        binding = FragmentSettingsBinding.bind(openScreen<SettingsFragment>(R.id.settingsFragment).requireView())
    }

    @After
    fun unpaid() {
        BaseActivity.inAppSubs = null
    }

    @Test
    fun showsTheVersionAndEachEntryStartsItsIntent() {
        assertEquals("Version: 2.8", binding.tvVersionCode.text)
        // More apps and the privacy policy link to fixed addresses; Rate app points at the app's
        // own id from BuildConfig.
        val expected = mapOf(
            binding.tvMoreApp to "market://details?id=com.example.placeholder.app",
            binding.tvRateApp to "market://details?id=" + BuildConfig.APPLICATION_ID,
            binding.tvPrivacyPolicy to "https://apps.example/privacy-policy",
        )
        for ((entry, uri) in expected) {
            click(entry)
            val intent = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(uri, intent.dataString)
        }
        click(binding.tvShareApp)
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + BuildConfig.APPLICATION_ID))
    }

    @Test
    fun theRemoveAdsEntryFollowsThePurchaseState() {
        assertTrue(binding.tvRemoveAds.isShown)
        Utils.reportPurchase(false)
        // The first unpaid report creates BaseActivity.inAppSubs with the three plan ids; a second
        // report keeps that same instance.
        val subs = BaseActivity.inAppSubs!!
        assertEquals(listOf("week_subs", "month_subs", "year_subs"), subs.allProductList)
        Utils.reportPurchase(false)
        assertSame("created once", subs, BaseActivity.inAppSubs)

        // setPurchased(true) itself reports true through Utils, which hides the entry; the next
        // unpaid report shows it again.
        subs.setPurchased(true)
        assertFalse(binding.tvRemoveAds.isShown)
        Utils.reportPurchase(false)
        assertTrue(binding.tvRemoveAds.isShown)
    }
}

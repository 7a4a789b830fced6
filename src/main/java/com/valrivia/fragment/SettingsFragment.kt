/*
 * Builds the settings screen from its view binding, links each row to an outside action (store
 * listing, rating, sharing, subscription purchase, privacy page) and shows a native ad. The
 * binding is set in onCreateView before the listeners attach, and updateUI also reads it, so
 * updateUI must not run before the view exists.
 */
package com.valrivia.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.admob.AdMobUtil
import com.valrivia.ApplicationGlobal
import com.valrivia.R
import com.valrivia.activity.HomeActivity
import com.valrivia.base.BaseActivity
import com.valrivia.base.BaseFragment
import com.valrivia.databinding.FragmentSettingsBinding
import com.valrivia.utils.CommonMethod

class SettingsFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // The static flag is true only while popBackStack runs, so code reacting to this pop sees
        // it, and it is cleared afterwards for later navigation.
        binding.toolbar.setNavigationOnClickListener {
            HomeActivity.isBackFromFragment = true
            findNavController().popBackStack()
            HomeActivity.isBackFromFragment = false
        }

        // The label joins the localized prefix with a fixed version number.
        binding.tvVersionCode.text = context?.getString(R.string.version) + ": 2.8"

        clickListeners()
        AdMobUtil.showNativeAd(binding.flNativeAd)
        return binding.root
    }

    private fun clickListeners() {
        binding.tvMoreApp.setOnClickListener {
            openPlayStore()
        }
        binding.tvRateApp.setOnClickListener {
            CommonMethod.rateApp(requireActivity())
        }
        binding.tvShareApp.setOnClickListener {
            CommonMethod.shareApp(requireActivity())
        }
        binding.tvRemoveAds.setOnClickListener {
            // The click is counted through AdMobUtil before the purchase screen opens.
            AdMobUtil.buttonClickCount(requireActivity())

            // The product list and remote-config choice go into SubsActivity's static fields
            // before it starts, because the intent carries no extras; purchaseModel is null when
            // inAppSubs is null.
            SubsActivity.purchaseModel = BaseActivity.inAppSubs?.getAllProductList()
            SubsActivity.selectedSubs = ApplicationGlobal.instance.firebaseRemoteConfig.getString("selected_subs")
            startActivity(Intent(requireContext(), SubsActivity::class.java))
            firebaseEvent("click_remove_adds")
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            openPrivacyPolicy()
        }
    }

    private fun openPlayStore() {
        // The market scheme is tried first and throws ActivityNotFoundException when nothing
        // handles it.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.placeholder.app")))
        } catch (anfe: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.placeholder.app")))
        }
    }

    private fun openPrivacyPolicy() {
        // There is no catch here, so a device without a browser makes startActivity throw.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy-policy"))
        startActivity(intent)
    }

    override fun updateUI(isPurchased: Boolean) {
        super.updateUI(isPurchased)

        // Setting isVisible to false makes the row GONE, so it takes no space.
        binding.tvRemoveAds.isVisible = !isPurchased
    }
}

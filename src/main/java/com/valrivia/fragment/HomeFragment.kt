/*
 * Home screen with three tool tiles (merge, split, compress), a banner ad, a promo image and a
 * remove-ads button. A tile navigates only once storage access is in place. On Android 11 and
 * later that means all-files access, requested through a dialog and the system settings page.
 * Earlier versions request runtime permissions through a launcher whose result goes to
 * PermissionManager, which can send the user to settings through a second launcher. Returning from
 * settings creates the app folder if permission was granted. The destination is not kept, so after
 * any grant the tile must be tapped again.
 */
package com.valrivia.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.bitsboy.imaganize.common.PermissionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdSize
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.admob.AdMobUtil
import com.valrivia.ApplicationGlobal
import com.valrivia.R
import com.valrivia.base.BaseActivity
import com.valrivia.base.BaseFragment
import com.valrivia.databinding.FragmentHomeBinding
import com.valrivia.utils.CommonMethod
import com.valrivia.utils.Constants

class HomeFragment : BaseFragment()
{
    private lateinit var binding: FragmentHomeBinding
    private var permissionManager = PermissionManager.instance

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment is started. permissionSettingLauncher is declared below but only read
     * when this callback runs, so it is initialized by then.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Passes the grant map, a rationale text and the settings launcher to PermissionManager;
        // the Boolean it returns is ignored here.
        permissionManager.isPermissions(
            requireActivity(),
            it,
            "Use Storage?\n\nAllow APP to access this device's storage?",
            permissionSettingLauncher
        )
    }
    private val permissionSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Rechecks the permissions themselves rather than the result code, since the user may or
        // may not have changed them in settings.
        if (permissionManager.isPermissions(
                requireActivity(),
                Constants.Permissions.PERMISSIONS_STORAGE_10
            )
        )
        {
            CommonMethod.createFolder(requireContext())
        }
    }

    private var allFilesAccessLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result  ->
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(requireContext(), getString(R.string.permission_granted), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // binding must be set before clickListener() and the other view setup below, or the
        // lateinit access throws.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        clickListener()
        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)

        Glide.with(this).load(R.drawable.animated_gif_yellow).apply(RequestOptions().centerCrop()).into(binding.ivCrossPromo)
        binding.ivCrossPromo.setOnClickListener {
            firebaseEvent("click_promo_button")
            // Link and id come from Remote Config at tap time, so changed values apply without a
            // new build.
            val appLink =
                ApplicationGlobal.instance.firebaseRemoteConfig.getString("floating_button_link")
            val appId =
                ApplicationGlobal.instance.firebaseRemoteConfig.getString("app_id")
            Utils.openPlayStore(requireContext(), appLink, appId)
        }

        binding.ivRemoveAds.setOnClickListener {
            AdMobUtil.buttonClickCount(requireActivity())
            // These static fields are set before startActivity so SubsActivity can read them. If
            // the subscription manager is not yet created, purchaseModel is null.
            SubsActivity.purchaseModel = BaseActivity.inAppSubs?.getAllProductList()
            SubsActivity.selectedSubs =
                ApplicationGlobal.instance.firebaseRemoteConfig.getString("selected_subs")
            startActivity(Intent(requireContext(), SubsActivity::class.java))
            firebaseEvent("click_remove_adds")
        }

        return binding.root
    }

    private fun clickListener()
    {
        binding.clMergeContainer.setOnClickListener {
            checkPermissions(R.id.mergePdfFragment)
        }
        binding.clSplitContainer.setOnClickListener {
            checkPermissions(R.id.splitPdfFragment)
        }
        binding.clCompressContainer.setOnClickListener {
            checkPermissions(R.id.compressPdfFragment)
        }
    }

    /**
     * Example: on API 30 without all-files access, tapping split shows the dialog instead of
     * opening splitPdfFragment.
     */
    private fun checkPermissions(destinationId: Int)
    {
        // Android 11+ needs all-files access; older versions use runtime storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            if (Environment.isExternalStorageManager())
            {
                findNavController().navigate(destinationId)
            }
            else
            {
                openPermissionDialog()
            }
        }
        else
        {
            if (permissionManager.isPermissions(requireActivity(), Constants.Permissions.PERMISSIONS_STORAGE_10))
            {
                findNavController().navigate(destinationId)
            }
            else
            {
                storagePermissionLauncher.launch(Constants.Permissions.PERMISSIONS_STORAGE_10)
            }
        }
    }

    private fun openPermissionDialog()
    {
        MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.storage_permission))
            .setMessage(getString(R.string.please_enable_storage_permission))
            .setPositiveButton(getString(R.string.allow)) { _, _ ->
                openIntent()
            }.setNegativeButton(getString(R.string.cancel), null).show()
    }

    private fun openIntent()
    {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        // The package-scheme URI points the settings screen at this app's own entry.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        allFilesAccessLauncher.launch(intent)
    }

    /**
     * Adds nothing beyond the base logging.
     */
    override fun updateUI(isPurchased: Boolean) {
        super.updateUI(isPurchased)

    }
}

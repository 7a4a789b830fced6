/*
 * Binds the settings screen layout: a scroll view and toolbar, a native ad frame, and a column of
 * text rows. inflate calls bind, and bind can also take a root inflated elsewhere. bind finds
 * eleven children by id in a fixed order and passes them, with the root cast to ConstraintLayout,
 * to the private constructor. A failed lookup skips construction, and the id that failed becomes
 * the message of a NullPointerException.
 */
package com.valrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrivia.R;

public final class FragmentSettingsBinding implements ViewBinding {
/**
 * Returned by getRoot; a caller hosting this screen shows this view.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * A child found by id, distinct from the root, even though both are ConstraintLayouts.
 */
@NonNull
public final ConstraintLayout clContainer;

@NonNull
public final FrameLayout flNativeAd;

@NonNull
public final ScrollView scrollView;

@NonNull
public final MaterialToolbar toolbar;

@NonNull
public final TextView tvMoreApp;

@NonNull
public final TextView tvPrivacyPolicy;

@NonNull
public final TextView tvRateApp;

@NonNull
public final TextView tvRemoveAds;

@NonNull
public final TextView tvShareApp;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView tvVersionCode;

/**
 * Only bind calls this, after each argument has been found non-null.
 */
private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flNativeAd,
    @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvMoreApp,
    @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateApp, @NonNull TextView tvRemoveAds,
    @NonNull TextView tvShareApp, @NonNull TextView tvTitle, @NonNull TextView tvVersionCode) {
  this.rootView = rootView;
  this.clContainer = clContainer;
  this.flNativeAd = flNativeAd;
  this.scrollView = scrollView;
  this.toolbar = toolbar;
  this.tvMoreApp = tvMoreApp;
  this.tvPrivacyPolicy = tvPrivacyPolicy;
  this.tvRateApp = tvRateApp;
  this.tvRemoveAds = tvRemoveAds;
  this.tvShareApp = tvShareApp;
  this.tvTitle = tvTitle;
  this.tvVersionCode = tvVersionCode;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Without a parent, any layout params declared on the layout's root have no container to be
 * resolved against.
 */
@NonNull
public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent may be null unless attachToParent is true, because addView is its only dereference here.
 */
@NonNull
public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToRoot false returns the layout root itself, which bind then searches;
  // true would return the parent instead.
  View root = inflater.inflate(R.layout.fragment_settings, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * The root must be a ConstraintLayout; any other type makes the cast before construction throw
 * ClassCastException.
 */
@NonNull
public static FragmentSettingsBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Every lookup first writes its id into id, so breaking out of this block leaves the failing id
  // for the error path below. Lookups run in field order, so with several views missing only the
  // first is named.
  missingId: {
    id = R.id.cl_container;
    ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
    if (clContainer == null) {
      break missingId;
    }

    id = R.id.fl_native_ad;
    FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
    if (flNativeAd == null) {
      break missingId;
    }

    id = R.id.scrollView;
    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.tv_more_app;
    TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
    if (tvMoreApp == null) {
      break missingId;
    }

    id = R.id.tv_privacy_policy;
    TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
    if (tvPrivacyPolicy == null) {
      break missingId;
    }

    id = R.id.tv_rate_app;
    TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
    if (tvRateApp == null) {
      break missingId;
    }

    id = R.id.tv_remove_ads;
    TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
    if (tvRemoveAds == null) {
      break missingId;
    }

    id = R.id.tv_share_app;
    TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
    if (tvShareApp == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    id = R.id.tv_version_code;
    TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
    if (tvVersionCode == null) {
      break missingId;
    }

    // Only reached once all eleven lookups have returned a view.
    return new FragmentSettingsBinding((ConstraintLayout) rootView, clContainer, flNativeAd,
        scrollView, toolbar, tvMoreApp, tvPrivacyPolicy, tvRateApp, tvRemoveAds, tvShareApp, tvTitle,
        tvVersionCode);
  }
  // Turns the numeric id into its resource name for the message, such as
  // "com.valrivia:id/tv_rate_app".
  String missingId = rootView.getResources().getResourceName(id);
  // Missing views surface here as a NullPointerException carrying the resource name, not as a null
  // field later.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Binds the home screen's fragment_home layout by resolving nineteen required child views once and
 * holding them, with the ConstraintLayout root, in final fields. These are four nested
 * ConstraintLayout containers, a FrameLayout, six ShapeableImageViews, a ScrollView, a toolbar,
 * one MaterialTextView, three TextViews and two plain Views. inflate always hands its root to
 * bind, and bind constructs the binding only after every lookup returns non-null. If any lookup
 * fails, bind throws naming the first missing ID in its fixed order. The fields are set once in
 * the private constructor and never change, so callers can cache the binding for the life of the
 * view.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.valrivia.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind; distinct from clContainer, which is a nested
   * container found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompressContainer;

  /**
   * Must be a descendant of the root, since the ID lookup searches below rootView and does not
   * match rootView itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clMergeContainer;

  @NonNull
  public final ConstraintLayout clSplitContainer;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final ShapeableImageView ivCompress;

  @NonNull
  public final ShapeableImageView ivCrossPromo;

  @NonNull
  public final ShapeableImageView ivMerge;

  @NonNull
  public final ShapeableImageView ivRemoveAds;

  @NonNull
  public final ShapeableImageView ivSplit;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Declared as MaterialTextView rather than TextView, so the inflated view with this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final MaterialTextView tvAdsTitle;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvSplit;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewRectangleOne;

  @NonNull
  public final View viewRectangleTwo;

  /**
   * Private: only bind calls it, after checking all nineteen views for null, and arguments must
   * follow field order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompressContainer, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clMergeContainer, @NonNull ConstraintLayout clSplitContainer,
      @NonNull FrameLayout flBannerAd, @NonNull ShapeableImageView ivAppIcon,
      @NonNull ShapeableImageView ivCompress, @NonNull ShapeableImageView ivCrossPromo,
      @NonNull ShapeableImageView ivMerge, @NonNull ShapeableImageView ivRemoveAds,
      @NonNull ShapeableImageView ivSplit, @NonNull ScrollView svContainer,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvAdsTitle,
      @NonNull TextView tvCompress, @NonNull TextView tvMerge, @NonNull TextView tvSplit,
      @NonNull View viewRectangleOne, @NonNull View viewRectangleTwo) {
    this.rootView = rootView;
    this.clCompressContainer = clCompressContainer;
    this.clContainer = clContainer;
    this.clMergeContainer = clMergeContainer;
    this.clSplitContainer = clSplitContainer;
    this.flBannerAd = flBannerAd;
    this.ivAppIcon = ivAppIcon;
    this.ivCompress = ivCompress;
    this.ivCrossPromo = ivCrossPromo;
    this.ivMerge = ivMerge;
    this.ivRemoveAds = ivRemoveAds;
    this.ivSplit = ivSplit;
    this.svContainer = svContainer;
    this.toolbar = toolbar;
    this.tvAdsTitle = tvAdsTitle;
    this.tvCompress = tvCompress;
    this.tvMerge = tvMerge;
    this.tvSplit = tvSplit;
    this.viewRectangleOne = viewRectangleOne;
    this.viewRectangleTwo = viewRectangleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and addView below
    // runs only on request. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so when a break occurs it holds exactly
      // the ID that failed.
      id = R.id.cl_compress_container;
      ConstraintLayout clCompressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCompressContainer == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_merge_container;
      ConstraintLayout clMergeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMergeContainer == null) {
        break missingId;
      }

      id = R.id.cl_split_container;
      ConstraintLayout clSplitContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSplitContainer == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_compress;
      ShapeableImageView ivCompress = ViewBindings.findChildViewById(rootView, id);
      if (ivCompress == null) {
        break missingId;
      }

      id = R.id.iv_cross_promo;
      ShapeableImageView ivCrossPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPromo == null) {
        break missingId;
      }

      id = R.id.iv_merge;
      ShapeableImageView ivMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivMerge == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads;
      ShapeableImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.iv_split;
      ShapeableImageView ivSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivSplit == null) {
        break missingId;
      }

      id = R.id.sv_container;
      // A view with this ID of another type makes the typed assignment throw ClassCastException
      // rather than reach the missing-view path.
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ads_title;
      // The typed assignment enforces MaterialTextView; a plain TextView here would throw
      // ClassCastException, not the missing-view error.
      MaterialTextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      id = R.id.tv_compress;
      TextView tvCompress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompress == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.view_rectangle_one;
      View viewRectangleOne = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangleOne == null) {
        break missingId;
      }

      id = R.id.view_rectangle_two;
      View viewRectangleTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewRectangleTwo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clCompressContainer, clContainer,
          clMergeContainer, clSplitContainer, flBannerAd, ivAppIcon, ivCompress, ivCrossPromo,
          ivMerge, ivRemoveAds, ivSplit, svContainer, toolbar, tvAdsTitle, tvCompress, tvMerge,
          tvSplit, viewRectangleOne, viewRectangleTwo);
    }
    // With nineteen checks in sequence, only the earliest missing one is named; if iv_merge and
    // tv_merge are both absent, the message reports iv_merge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

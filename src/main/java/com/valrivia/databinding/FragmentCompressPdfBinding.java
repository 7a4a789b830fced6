/*
 * Wraps the fragment_compress_pdf layout: it inflates or accepts a root view, resolves nine
 * required children by ID, and stores them with the ConstraintLayout root in final fields. The
 * flow is always inflate, then bind, then the private constructor, and bind is the single place
 * that checks each view exists. A missing child stops binding with a NullPointerException naming
 * that ID, so a partly filled binding can never be returned. Callers use the public fields and
 * getRoot() to wire listeners and attach the tree.
 */
package com.valrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrivia.R;

public final class FragmentCompressPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button, edit text, list and placeholder are all required; a layout variant lacking any of
   * them cannot be bound.
   */
  @NonNull
  public final MaterialButton btnCompressPdf;

  @NonNull
  public final EditText etEnterName;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final RecyclerView rvCompressList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPlaceHolder;

  /**
   * Declared as plain View, so its concrete widget class is not checked here.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewRectangleOne;

  @NonNull
  public final View viewRectangleTwo;

  /**
   * Private: bind is the only caller and passes non-null views in field order.
   */
  private FragmentCompressPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCompressPdf, @NonNull EditText etEnterName,
      @NonNull FrameLayout flBannerAd, @NonNull RecyclerView rvCompressList,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvPlaceHolder, @NonNull View view,
      @NonNull View viewRectangleOne, @NonNull View viewRectangleTwo) {
    this.rootView = rootView;
    this.btnCompressPdf = btnCompressPdf;
    this.etEnterName = etEnterName;
    this.flBannerAd = flBannerAd;
    this.rvCompressList = rvCompressList;
    this.toolbar = toolbar;
    this.tvPlaceHolder = tvPlaceHolder;
    this.view = view;
    this.viewRectangleOne = viewRectangleOne;
    this.viewRectangleTwo = viewRectangleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done below only when asked. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_compress_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressPdfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Each lookup is scoped to the descendants of rootView, so app-wide IDs such as toolbar or
      // et_enter_name that also appear in other layouts do not clash.
      id = R.id.btn_compress_pdf;
      MaterialButton btnCompressPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnCompressPdf == null) {
        break missingId;
      }

      id = R.id.et_enter_name;
      EditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.rv_compress_list;
      // If the view with this ID is not a RecyclerView, the typed assignment throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rvCompressList = ViewBindings.findChildViewById(rootView, id);
      if (rvCompressList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_place_holder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentCompressPdfBinding((ConstraintLayout) rootView, btnCompressPdf,
          etEnterName, flBannerAd, rvCompressList, toolbar, tvPlaceHolder, view, viewRectangleOne,
          viewRectangleTwo);
    }
    // Only the first failing lookup in order is reported; with et_enter_name and view both
    // missing, the message names et_enter_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

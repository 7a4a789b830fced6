/*
 * Wraps the fragment_merge_pdf layout by inflating or accepting a root, resolving its nine
 * required children by ID, and keeping them with the ConstraintLayout root in final fields. Every
 * path runs inflate, then bind, then the private constructor, and only bind checks that views
 * exist. A missing child aborts with a NullPointerException naming its ID, so no binding is ever
 * returned with absent views. Callers read the public fields to wire the merge button, name field
 * and list, and use getRoot() to attach the tree.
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

public final class FragmentMergePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The merge button, name field, list and placeholder text must all exist in the layout, or
   * binding fails.
   */
  @NonNull
  public final MaterialButton btnMergePdf;

  @NonNull
  public final EditText etEnterName;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final RecyclerView rvMergeList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPlaceHolder;

  /**
   * Only presence is checked here; as a plain View its widget class is not constrained.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewRectangleOne;

  @NonNull
  public final View viewRectangleTwo;

  /**
   * Private, so every instance comes from bind with null-checked views supplied in field order.
   */
  private FragmentMergePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMergePdf, @NonNull EditText etEnterName,
      @NonNull FrameLayout flBannerAd, @NonNull RecyclerView rvMergeList,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvPlaceHolder, @NonNull View view,
      @NonNull View viewRectangleOne, @NonNull View viewRectangleTwo) {
    this.rootView = rootView;
    this.btnMergePdf = btnMergePdf;
    this.etEnterName = etEnterName;
    this.flBannerAd = flBannerAd;
    this.rvMergeList = rvMergeList;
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
  public static FragmentMergePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. attachToParent true performs addView below, and
    // combining it with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_merge_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergePdfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_merge_pdf;
      MaterialButton btnMergePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnMergePdf == null) {
        break missingId;
      }

      // Lookups search only the descendants of rootView, so IDs shared with other layouts, like
      // et_enter_name and toolbar, resolve to this layout's own views.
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

      id = R.id.rv_merge_list;
      // A view with this ID that is not a RecyclerView causes a ClassCastException at this
      // assignment, not the missing-view message.
      RecyclerView rvMergeList = ViewBindings.findChildViewById(rootView, id);
      if (rvMergeList == null) {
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

      // Succeeds only if rootView itself is a ConstraintLayout.
      return new FragmentMergePdfBinding((ConstraintLayout) rootView, btnMergePdf, etEnterName,
          flBannerAd, rvMergeList, toolbar, tvPlaceHolder, view, viewRectangleOne,
          viewRectangleTwo);
    }
    // Reports only the first lookup to fail in order; with rv_merge_list and view_rectangle_two
    // both absent, the message names rv_merge_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

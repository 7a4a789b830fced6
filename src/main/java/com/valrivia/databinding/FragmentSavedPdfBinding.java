/*
 * Binds the saved PDF screen layout into one object with a typed, non-null field per view. Both
 * inflate methods end in bind, and bind can also take a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order and builds the object only when all ten lookups
 * succeed. The first id that is not found stops the search and is named in a NullPointerException.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.valrivia.R;

public final class FragmentSavedPdfBinding implements ViewBinding {
/**
 * Private and reached through getRoot; it is typed ConstraintLayout because bind casts the root to
 * that class.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final EditText etEnterName;

@NonNull
public final FrameLayout flBannerAd;

@NonNull
public final ShapeableImageView ivCancel;

@NonNull
public final ShapeableImageView ivDelete;

@NonNull
public final RecyclerView rvSavedPdf;

@NonNull
public final MaterialToolbar toolbar;

@NonNull
public final TextView tvPlaceHolder;

@NonNull
public final View view;

@NonNull
public final View viewRectangleOne;

@NonNull
public final View viewRectangleTwo;

/**
 * Private, so bind is the only way to get an instance, and bind passes a found view for every
 * field.
 */
private FragmentSavedPdfBinding(@NonNull ConstraintLayout rootView,
    @NonNull EditText etEnterName, @NonNull FrameLayout flBannerAd,
    @NonNull ShapeableImageView ivCancel, @NonNull ShapeableImageView ivDelete,
    @NonNull RecyclerView rvSavedPdf, @NonNull MaterialToolbar toolbar,
    @NonNull TextView tvPlaceHolder, @NonNull View view, @NonNull View viewRectangleOne,
    @NonNull View viewRectangleTwo) {
  this.rootView = rootView;
  this.etEnterName = etEnterName;
  this.flBannerAd = flBannerAd;
  this.ivCancel = ivCancel;
  this.ivDelete = ivDelete;
  this.rvSavedPdf = rvSavedPdf;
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

/**
 * Passes no parent, so the root gets no layout params from a container and is left unattached.
 */
@NonNull
public static FragmentSavedPdfBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The parent supplies layout params for the root and, when attachToParent is true, is the target
 * of addView, so a caller passing true must also pass a non-null parent.
 */
@NonNull
public static FragmentSavedPdfBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the inflater returns the layout's own root rather than the parent,
  // and that root is what bind needs.
  View root = inflater.inflate(R.layout.fragment_saved_pdf, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Accepts any view inflated from this layout, not only one from inflate; the root must be a
 * ConstraintLayout, or the cast before the constructor call throws ClassCastException.
 */
@NonNull
public static FragmentSavedPdfBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // id always holds the id of the lookup in progress, so a break leaves it on the view that was
  // not found; when two views are missing, only the earlier one in this order is reported.
  missingId: {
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

    id = R.id.iv_cancel;
    ShapeableImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
    if (ivCancel == null) {
      break missingId;
    }

    id = R.id.iv_delete;
    ShapeableImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
    if (ivDelete == null) {
      break missingId;
    }

    id = R.id.rv_saved_pdf;
    RecyclerView rvSavedPdf = ViewBindings.findChildViewById(rootView, id);
    if (rvSavedPdf == null) {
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

    // Reached only when none of the ten lookups returned null.
    return new FragmentSavedPdfBinding((ConstraintLayout) rootView, etEnterName, flBannerAd,
        ivCancel, ivDelete, rvSavedPdf, toolbar, tvPlaceHolder, view, viewRectangleOne,
        viewRectangleTwo);
  }
  // Yields the full resource name, for example "com.valrivia:id/et_enter_name", so the
  // failure names the missing view rather than a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  // This line runs only after a break, so the exception always concerns a required child and never
  // the root.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Binds the split PDF screen layout into one object with a field for each required view, including
 * a split button, a name field and a list. The inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind resolves nine
 * children by id in a set order and constructs the object only when none are missing. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class FragmentSplitPdfBinding implements ViewBinding {
/**
 * Private and exposed through getRoot; bind casts the root to ConstraintLayout to fill it.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final MaterialButton btnSplitPdf;

@NonNull
public final EditText etEnterName;

@NonNull
public final FrameLayout flBannerAd;

@NonNull
public final RecyclerView rvSplitList;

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
 * Private; instances come only from bind, so every field is non-null.
 */
private FragmentSplitPdfBinding(@NonNull ConstraintLayout rootView,
    @NonNull MaterialButton btnSplitPdf, @NonNull EditText etEnterName,
    @NonNull FrameLayout flBannerAd, @NonNull RecyclerView rvSplitList,
    @NonNull MaterialToolbar toolbar, @NonNull TextView tvPlaceHolder, @NonNull View view,
    @NonNull View viewRectangleOne, @NonNull View viewRectangleTwo) {
  this.rootView = rootView;
  this.btnSplitPdf = btnSplitPdf;
  this.etEnterName = etEnterName;
  this.flBannerAd = flBannerAd;
  this.rvSplitList = rvSplitList;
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
 * The one-argument form is the same as passing a null parent and false.
 */
@NonNull
public static FragmentSplitPdfBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * A caller passing true for attachToParent must pass a non-null parent, since addView is called on
 * it.
 */
@NonNull
public static FragmentSplitPdfBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with false and adding the view by hand keeps the returned view as the layout root in
  // both cases.
  View root = inflater.inflate(R.layout.fragment_split_pdf, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
 */
@NonNull
public static FragmentSplitPdfBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // id is overwritten before each lookup, so on a break it still holds the id that failed; the
  // order of lookups decides which one is reported when several are missing.
  missingId: {
    id = R.id.btn_split_pdf;
    MaterialButton btnSplitPdf = ViewBindings.findChildViewById(rootView, id);
    if (btnSplitPdf == null) {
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

    id = R.id.rv_split_list;
    RecyclerView rvSplitList = ViewBindings.findChildViewById(rootView, id);
    if (rvSplitList == null) {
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

    // Reached only when all nine lookups succeeded.
    return new FragmentSplitPdfBinding((ConstraintLayout) rootView, btnSplitPdf, etEnterName,
        flBannerAd, rvSplitList, toolbar, tvPlaceHolder, view, viewRectangleOne, viewRectangleTwo);
  }
  // The message carries the full name, for example "com.valrivia:id/btn_split_pdf".
  String missingId = rootView.getResources().getResourceName(id);
  // Reports a missing view by resource name through a NullPointerException instead of building an
  // object with a null field.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

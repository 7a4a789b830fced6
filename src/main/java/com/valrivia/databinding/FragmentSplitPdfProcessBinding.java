/*
 * Binds the split PDF process screen, which has the most views of these bindings, into one object.
 * Its top document row is held as a nested ItemDocumentBinding instead of a plain view. inflate
 * leads to bind, which resolves seventeen children by id in field order. When it reaches
 * layout_top, bind immediately binds that view's own children through ItemDocumentBinding.bind and
 * then continues with the rest. A missing view at either level ends the process with a
 * NullPointerException that names the id.
 */
package com.valrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrivia.R;

public final class FragmentSplitPdfProcessBinding implements ViewBinding {
/**
 * Private, read through getRoot; bind fills it by casting the root to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final MaterialButton btnSplitPdf;

@NonNull
public final ConstraintLayout clChooseTypeContainer;

@NonNull
public final ConstraintLayout clContainer;

@NonNull
public final EditText etNumberRange;

@NonNull
public final FrameLayout flBannerAd;

/**
 * Holds a full binding for the row with id layout_top; that binding's getRoot returns the view
 * found for that id, and its own fields reach the row's children.
 */
@NonNull
public final ItemDocumentBinding layoutTop;

@NonNull
public final RelativeLayout rlContainerTop;

@NonNull
public final RecyclerView rvSplitList;

@NonNull
public final NestedScrollView scrollView;

@NonNull
public final MaterialToolbar toolbar;

@NonNull
public final TextView tvFileSize;

@NonNull
public final TextView tvInstruction;

@NonNull
public final TextView tvPreviewTitle;

@NonNull
public final TextView tvSplitType;

@NonNull
public final View view;

@NonNull
public final View viewRectangleOne;

@NonNull
public final View viewRectangleTwo;

/**
 * Takes the nested row as an ItemDocumentBinding rather than a View, so the row's children have
 * already been found by the time the constructor runs.
 */
private FragmentSplitPdfProcessBinding(@NonNull ConstraintLayout rootView,
    @NonNull MaterialButton btnSplitPdf, @NonNull ConstraintLayout clChooseTypeContainer,
    @NonNull ConstraintLayout clContainer, @NonNull EditText etNumberRange,
    @NonNull FrameLayout flBannerAd, @NonNull ItemDocumentBinding layoutTop,
    @NonNull RelativeLayout rlContainerTop, @NonNull RecyclerView rvSplitList,
    @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
    @NonNull TextView tvFileSize, @NonNull TextView tvInstruction,
    @NonNull TextView tvPreviewTitle, @NonNull TextView tvSplitType, @NonNull View view,
    @NonNull View viewRectangleOne, @NonNull View viewRectangleTwo) {
  this.rootView = rootView;
  this.btnSplitPdf = btnSplitPdf;
  this.clChooseTypeContainer = clChooseTypeContainer;
  this.clContainer = clContainer;
  this.etNumberRange = etNumberRange;
  this.flBannerAd = flBannerAd;
  this.layoutTop = layoutTop;
  this.rlContainerTop = rlContainerTop;
  this.rvSplitList = rvSplitList;
  this.scrollView = scrollView;
  this.toolbar = toolbar;
  this.tvFileSize = tvFileSize;
  this.tvInstruction = tvInstruction;
  this.tvPreviewTitle = tvPreviewTitle;
  this.tvSplitType = tvSplitType;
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
 * Equivalent to a null parent with no attaching, so the root receives no layout params from a
 * container.
 */
@NonNull
public static FragmentSplitPdfProcessBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent is dereferenced only when attachToParent is true; callers passing true must therefore
 * give a non-null parent.
 */
@NonNull
public static FragmentSplitPdfProcessBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the inflater hands back the layout root itself, the view that bind
  // searches.
  View root = inflater.inflate(R.layout.fragment_split_pdf_process, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Works for any root inflated from this layout; a root that is not a ConstraintLayout makes the
 * cast at construction throw ClassCastException.
 */
@NonNull
public static FragmentSplitPdfProcessBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // id holds the id of the current lookup, so a break exits with the failing id. With several
  // views missing, only the first in this order is named.
  missingId: {
    id = R.id.btn_split_pdf;
    MaterialButton btnSplitPdf = ViewBindings.findChildViewById(rootView, id);
    if (btnSplitPdf == null) {
      break missingId;
    }

    id = R.id.cl_choose_type_container;
    ConstraintLayout clChooseTypeContainer = ViewBindings.findChildViewById(rootView, id);
    if (clChooseTypeContainer == null) {
      break missingId;
    }

    id = R.id.cl_container;
    ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
    if (clContainer == null) {
      break missingId;
    }

    id = R.id.et_number_range;
    EditText etNumberRange = ViewBindings.findChildViewById(rootView, id);
    if (etNumberRange == null) {
      break missingId;
    }

    id = R.id.fl_banner_ad;
    FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
    if (flBannerAd == null) {
      break missingId;
    }

    id = R.id.layout_top;
    // Found as a plain View because its concrete type is checked by the cast inside
    // ItemDocumentBinding.bind.
    View layoutTop = ViewBindings.findChildViewById(rootView, id);
    if (layoutTop == null) {
      break missingId;
    }
    // Runs before the remaining lookups. If a child of the row is missing, that call throws its
    // own NullPointerException naming the inner id, and no later lookup here runs. If the row's
    // root is not a ConstraintLayout, it throws ClassCastException instead.
    ItemDocumentBinding binding_layoutTop = ItemDocumentBinding.bind(layoutTop);

    id = R.id.rl_container_top;
    RelativeLayout rlContainerTop = ViewBindings.findChildViewById(rootView, id);
    if (rlContainerTop == null) {
      break missingId;
    }

    id = R.id.rv_split_list;
    RecyclerView rvSplitList = ViewBindings.findChildViewById(rootView, id);
    if (rvSplitList == null) {
      break missingId;
    }

    id = R.id.scrollView;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.tv_file_size;
    TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
    if (tvFileSize == null) {
      break missingId;
    }

    id = R.id.tv_instruction;
    TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
    if (tvInstruction == null) {
      break missingId;
    }

    id = R.id.tv_preview_title;
    TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvPreviewTitle == null) {
      break missingId;
    }

    id = R.id.tv_split_type;
    TextView tvSplitType = ViewBindings.findChildViewById(rootView, id);
    if (tvSplitType == null) {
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

    // Reached only when all seventeen lookups succeeded and the nested row bound without throwing.
    return new FragmentSplitPdfProcessBinding((ConstraintLayout) rootView, btnSplitPdf,
        clChooseTypeContainer, clContainer, etNumberRange, flBannerAd, binding_layoutTop,
        rlContainerTop, rvSplitList, scrollView, toolbar, tvFileSize, tvInstruction, tvPreviewTitle,
        tvSplitType, view, viewRectangleOne, viewRectangleTwo);
  }
  // Gives a readable name for the message, such as "com.valrivia:id/et_number_range".
  String missingId = rootView.getResources().getResourceName(id);
  // Reached only by a break, so the named id is one of this layout's direct lookups and never a
  // child of the nested row.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

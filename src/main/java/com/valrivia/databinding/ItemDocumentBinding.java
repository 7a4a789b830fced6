/*
 * Binds a single document row: an icon, a radio-style image, and name, date and size texts. The
 * row can be inflated on its own, or bound on a view that already exists;
 * FragmentSplitPdfProcessBinding binds an included row this second way. bind casts the root first,
 * then finds five children by id in a fixed order. The first missing one ends the process with a
 * NullPointerException.
 */
package com.valrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrivia.R;

public final class ItemDocumentBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Refers to the same object as rootView, because bind uses the root as the container.
 */
@NonNull
public final ConstraintLayout clContainer;

@NonNull
public final ShapeableImageView ivDocument;

@NonNull
public final ShapeableImageView ivRadioButton;

@NonNull
public final TextView tvDate;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvSize;

/**
 * Only bind calls this; clContainer and rootView arrive as the same view.
 */
private ItemDocumentBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout clContainer, @NonNull ShapeableImageView ivDocument,
    @NonNull ShapeableImageView ivRadioButton, @NonNull TextView tvDate, @NonNull TextView tvName,
    @NonNull TextView tvSize) {
  this.rootView = rootView;
  this.clContainer = clContainer;
  this.ivDocument = ivDocument;
  this.ivRadioButton = ivRadioButton;
  this.tvDate = tvDate;
  this.tvName = tvName;
  this.tvSize = tvSize;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * A caller passing true for attachToParent must also pass a parent, since addView is called on it.
 */
@NonNull
public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // With attachToRoot false the inflater returns the row's own root, which bind needs.
  View root = inflater.inflate(R.layout.item_document, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * The cast on the first line runs before any lookup, so a root that is not a ConstraintLayout
 * throws ClassCastException even when its children are all present.
 */
@NonNull
public static ItemDocumentBinding bind(@NonNull View rootView) {
  // The root view doubles as the container.
  ConstraintLayout clContainer = (ConstraintLayout) rootView;

  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // id tracks the lookup in progress; a break keeps the failing id for the message below.
  missingId: {
    id = R.id.iv_document;
    ShapeableImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
    if (ivDocument == null) {
      break missingId;
    }

    id = R.id.iv_radio_button;
    ShapeableImageView ivRadioButton = ViewBindings.findChildViewById(rootView, id);
    if (ivRadioButton == null) {
      break missingId;
    }

    id = R.id.tv_date;
    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDate == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tv_size;
    TextView tvSize = ViewBindings.findChildViewById(rootView, id);
    if (tvSize == null) {
      break missingId;
    }

    // Reached only after all five children were found; the root is cast again here and passed as
    // both rootView and clContainer.
    return new ItemDocumentBinding((ConstraintLayout) rootView, clContainer, ivDocument,
        ivRadioButton, tvDate, tvName, tvSize);
  }
  // Reports the first missing id in lookup order, for example "com.valrivia:id/iv_document".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Gives typed access to six text views of the dialog_details layout. inflate produces the view
 * tree and bind turns it into fields; the parent, when given, lends layout params and receives the
 * root only if attachToParent is true. bind checks the six IDs in alphabetical order and stops at
 * the first that matches no view under the root.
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

import com.valrivia.R;

/**
 * Holds the six views of the dialog_details layout that the code uses. bind is the only way in,
 * and it rejects a root missing any of them, so no field is ever null.
 */
public final class DialogDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvModified;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  private DialogDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvModified, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvPath, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvModified = tvModified;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the next lines do that only when asked.
    View root = inflater.inflate(R.layout.dialog_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // Finding tv_cancel and tv_modified but not tv_name breaks out with id at tv_name; the two
    // views already found are dropped.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_modified;
      TextView tvModified = ViewBindings.findChildViewById(rootView, id);
      if (tvModified == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new DialogDetailsBinding((ConstraintLayout) rootView, tvCancel, tvModified, tvName,
          tvOpen, tvPath, tvSize);
    }
    // The message carries the full resource name, in package:id/tv_name form, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

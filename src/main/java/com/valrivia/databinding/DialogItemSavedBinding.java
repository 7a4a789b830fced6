/*
 * Binds the dialog_item_saved layout by looking up eight required child views once (an icon, five
 * text views and two plain views) and keeping them in final fields beside the ConstraintLayout
 * root. Both inflate paths end in bind, which builds an instance only after every lookup succeeds.
 * Otherwise bind throws, naming the first missing ID. Callers then read the public fields directly
 * instead of calling findViewById.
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

public final class DialogItemSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSize;

  /**
   * Typed only as View, so callers must cast to reach any widget-specific methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes views already checked for null, in
   * field order.
   */
  private DialogItemSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvFileName, @NonNull TextView tvSize,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvSize = tvSize;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller adds getRoot() to a container or hands
    // it to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent still lends its layout
    // params, and attachToParent then adds the view manually. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_item_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSavedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.view_1;
      // Because view_1 and view_2 are declared as plain View, any widget with those IDs passes;
      // only absence fails.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout, or ClassCastException is
      // thrown here after all lookups succeed.
      return new DialogItemSavedBinding((ConstraintLayout) rootView, ivIcon, tvCancel, tvConfirm,
          tvDate, tvFileName, tvSize, view1, view2);
    }
    // The ID reported is whichever lookup broke out first; with tv_date and view_2 both missing,
    // the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

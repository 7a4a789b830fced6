/*
 * Gives typed access to the dialog_enter_saved_rename views: one EditText and five text views.
 * inflate turns the layout into a detached tree, attaches it to the parent only when asked, and
 * hands it to bind. bind resolves six IDs one after another, holding each view in a local, and
 * builds the binding only when every lookup found a view; the root is cast to ConstraintLayout.
 */
package com.valrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrivia.R;

/**
 * Holds the six views of the dialog_enter_saved_rename layout that the code uses. bind is the only
 * way in, and it rejects a root missing any of them, so no field is ever null.
 */
public final class DialogEnterSavedRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEnterName;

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

  private DialogEnterSavedRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEnterName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvFileName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.etEnterName = etEnterName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterSavedRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned unattached and without parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterSavedRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without adding
    // it.
    View root = inflater.inflate(R.layout.dialog_enter_saved_rename, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterSavedRenameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // The checks run in field order, so a layout missing both tv_date and tv_size reports tv_date,
    // the earlier one.
    missingId: {
      id = R.id.et_enter_name;
      EditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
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

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new DialogEnterSavedRenameBinding((ConstraintLayout) rootView, etEnterName, tvCancel,
          tvConfirm, tvDate, tvFileName, tvSize);
    }
    // Reached only after a break, when id holds the ID that matched no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_compress_pdf views, among them an EditText, a Material Slider
 * and three text views. The single-argument inflate forwards with no parent and no attaching; the
 * three-argument one inflates, optionally attaches, and binds. bind resolves the IDs in field
 * order and builds the binding around the root as a ConstraintLayout, or throws with the resource
 * name of the first ID that found nothing.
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

import com.google.android.material.slider.Slider;
import com.valrivia.R;

/**
 * Holds the five views of the dialog_compress_pdf layout that the code uses. bind is the only way
 * in, and it rejects a root missing any of them, so no field is ever null.
 */
public final class DialogCompressPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEnterName;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPercentage;

  private DialogCompressPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEnterName, @NonNull Slider slider, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.etEnterName = etEnterName;
    this.slider = slider;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompressPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompressPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_compress_pdf, parent, false);
    // Adding after inflation keeps the order inflate, attach, bind; a null parent with true fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompressPdfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // If et_enter_name is found but slider is not, the break leaves id at R.id.slider and the
    // three text views are never looked up.
    missingId: {
      id = R.id.et_enter_name;
      EditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogCompressPdfBinding((ConstraintLayout) rootView, etEnterName, slider,
          tvCancel, tvConfirm, tvPercentage);
    }
    // getResourceName gives the package:id/name form, such as package:id/slider, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

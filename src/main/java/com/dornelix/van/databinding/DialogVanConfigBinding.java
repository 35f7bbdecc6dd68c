/*
 * Binds the views of the VAN configuration dialog layout to typed fields: three EditText inputs
 * and two TextView buttons under a ConstraintLayout root. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up each child by id and fails with the resource name of
 * the first one it cannot find.
 */
package com.dornelix.van.databinding;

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

import com.dornelix.van.R;

public final class DialogVanConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bisEdit;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final EditText snEdit;

  @NonNull
  public final EditText tidEdit;

  private DialogVanConfigBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bisEdit,
      @NonNull TextView cancelBtn, @NonNull TextView saveBtn, @NonNull EditText snEdit,
      @NonNull EditText tidEdit) {
    this.rootView = rootView;
    this.bisEdit = bisEdit;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
    this.snEdit = snEdit;
    this.tidEdit = tidEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVanConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVanConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself, so root is the layout's
    // own root view rather than the parent, and bind can cast it. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_van_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVanConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // Lookups stop at the first missing view, and later ones are not reported.
    missingId: {
      id = R.id.bis_edit;
      EditText bisEdit = ViewBindings.findChildViewById(rootView, id);
      if (bisEdit == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sn_edit;
      EditText snEdit = ViewBindings.findChildViewById(rootView, id);
      if (snEdit == null) {
        break missingId;
      }

      id = R.id.tid_edit;
      EditText tidEdit = ViewBindings.findChildViewById(rootView, id);
      if (tidEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogVanConfigBinding((ConstraintLayout) rootView, bisEdit, cancelBtn, saveBtn,
          snEdit, tidEdit);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

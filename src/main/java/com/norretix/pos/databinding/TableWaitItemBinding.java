/*
 * Holds typed references to nine children of R.layout.table_wait_item and to its LinearLayout
 * root. inflate loads the layout, optionally adds it to a parent, and hands it to bind; bind
 * resolves the ids one after another and either constructs the binding with all of them or throws
 * naming the first id it could not find. Because construction happens only after every lookup
 * succeeds, every public field is non-null on a returned instance.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Final fields and a private constructor make each instance a fixed record of the lookups done in
 * bind.
 */
public final class TableWaitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cName;

  @NonNull
  public final TextView cNameTxt;

  @NonNull
  public final EditText cPhone;

  @NonNull
  public final TextView cPhoneTxt;

  @NonNull
  public final Button cancelWaitBtn;

  @NonNull
  public final Button okWaitBtn;

  /**
   * Plain View fields: any widget type with these ids passes, and only absence fails.
   */
  @NonNull
  public final View waitLine1;

  @NonNull
  public final View waitLine2;

  @NonNull
  public final TextView waitTxt;

  private TableWaitItemBinding(@NonNull LinearLayout rootView, @NonNull EditText cName,
      @NonNull TextView cNameTxt, @NonNull EditText cPhone, @NonNull TextView cPhoneTxt,
      @NonNull Button cancelWaitBtn, @NonNull Button okWaitBtn, @NonNull View waitLine1,
      @NonNull View waitLine2, @NonNull TextView waitTxt) {
    this.rootView = rootView;
    this.cName = cName;
    this.cNameTxt = cNameTxt;
    this.cPhone = cPhone;
    this.cPhoneTxt = cPhoneTxt;
    this.cancelWaitBtn = cancelWaitBtn;
    this.okWaitBtn = okWaitBtn;
    this.waitLine1 = waitLine1;
    this.waitLine2 = waitLine2;
    this.waitTxt = waitTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableWaitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and with no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableWaitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below does it, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.table_wait_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableWaitItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Nine lookups in a fixed order; with cPhone and waitTxt both absent, the block breaks at
    // cPhone, the third lookup, and waitTxt is never searched for.
    missingId: {
      id = R.id.cName;
      EditText cName = ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.cNameTxt;
      TextView cNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (cNameTxt == null) {
        break missingId;
      }

      id = R.id.cPhone;
      EditText cPhone = ViewBindings.findChildViewById(rootView, id);
      if (cPhone == null) {
        break missingId;
      }

      id = R.id.cPhoneTxt;
      TextView cPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (cPhoneTxt == null) {
        break missingId;
      }

      id = R.id.cancelWaitBtn;
      Button cancelWaitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelWaitBtn == null) {
        break missingId;
      }

      id = R.id.okWaitBtn;
      Button okWaitBtn = ViewBindings.findChildViewById(rootView, id);
      if (okWaitBtn == null) {
        break missingId;
      }

      id = R.id.waitLine1;
      View waitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (waitLine1 == null) {
        break missingId;
      }

      id = R.id.waitLine2;
      View waitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (waitLine2 == null) {
        break missingId;
      }

      id = R.id.waitTxt;
      TextView waitTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout and throws ClassCastException
      // otherwise.
      return new TableWaitItemBinding((LinearLayout) rootView, cName, cNameTxt, cPhone, cPhoneTxt,
          cancelWaitBtn, okWaitBtn, waitLine1, waitLine2, waitTxt);
    }
    // id holds the one whose lookup returned null, because each assignment to id comes right
    // before its lookup and the block exits on that null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

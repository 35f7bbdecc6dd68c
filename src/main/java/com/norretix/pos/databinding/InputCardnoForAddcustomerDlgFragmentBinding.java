/*
 * Gives typed access to the views of the input_cardno_for_addcustomer_dlg_fragment layout: the
 * exit button, the title row, a number pad, and four text views for the card number, the added
 * points and their labels. Both inflate overloads end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up the eight children in a fixed order and calls
 * the private constructor only when all of them are present, so every field of a returned instance
 * holds a view.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class InputCardnoForAddcustomerDlgFragmentBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final LinearLayout llCustomerTitle;

  /**
   * A project-specific view type; if the layout element with this id has another type, the
   * assignment in bind fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tvAddedPoint;

  @NonNull
  public final TextView tvAddedPointTxt;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoTxt;

  @NonNull
  public final TextView tvTitle;

  private InputCardnoForAddcustomerDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitBtn, @NonNull LinearLayout llCustomerTitle,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tvAddedPoint,
      @NonNull TextView tvAddedPointTxt, @NonNull TextView tvCardNo, @NonNull TextView tvCardNoTxt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.llCustomerTitle = llCustomerTitle;
    this.numPadLayout = numPadLayout;
    this.tvAddedPoint = tvAddedPoint;
    this.tvAddedPointTxt = tvAddedPointTxt;
    this.tvCardNo = tvCardNo;
    this.tvCardNoTxt = tvCardNoTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCardnoForAddcustomerDlgFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot supply layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCardnoForAddcustomerDlgFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the branch below does the attaching, while parent,
    // when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.input_cardno_for_addcustomer_dlg_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCardnoForAddcustomerDlgFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first view not
    // found. For example, if exitBtn is found but llCustomerTitle is not, the message names
    // llCustomerTitle and the later lookups never run.
    missingId: {
      id = R.id.exitBtn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.llCustomerTitle;
      LinearLayout llCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTitle == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tvAddedPoint;
      TextView tvAddedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedPoint == null) {
        break missingId;
      }

      id = R.id.tvAddedPointTxt;
      TextView tvAddedPointTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedPointTxt == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvCardNoTxt;
      TextView tvCardNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new InputCardnoForAddcustomerDlgFragmentBinding((LinearLayout) rootView, exitBtn,
          llCustomerTitle, numPadLayout, tvAddedPoint, tvAddedPointTxt, tvCardNo, tvCardNoTxt,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the widgets of the delivery_item layout: an outer LinearLayout holding
 * four buttons, five phone-number TextViews, four ImageViews and a nested LinearLayout. Both
 * inflate overloads end in bind, which looks up each child by id under the root and passes the
 * results to the private constructor. An instance therefore exists only when every view was found.
 * Callers keep the instance, put getRoot into a hierarchy, and reach each widget through the
 * public final fields.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Instances come only from bind, because the constructor is private; the references never change
 * after construction.
 */
public final class DeliveryItemBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button collectionBtn;

  @NonNull
  public final Button deilveryBtn1;

  @NonNull
  public final Button deliveryCashBtn;

  @NonNull
  public final Button deliveryEmpBtn;

  @NonNull
  public final TextView deliveryPhoneNum1;

  @NonNull
  public final TextView deliveryPhoneNum2;

  @NonNull
  public final TextView deliveryPhoneNum3;

  @NonNull
  public final TextView deliveryPhoneNum4;

  @NonNull
  public final TextView deliveryPhoneNum5;

  @NonNull
  public final ImageView deliveryicon1;

  @NonNull
  public final ImageView deliveryicon2;

  @NonNull
  public final ImageView deliveryicon4;

  @NonNull
  public final ImageView deliveryicon5;

  @NonNull
  public final LinearLayout linearLayoutBtn;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null; the parameter
   * order must match the order bind passes them in.
   */
  private DeliveryItemBinding(@NonNull LinearLayout rootView, @NonNull Button collectionBtn,
      @NonNull Button deilveryBtn1, @NonNull Button deliveryCashBtn, @NonNull Button deliveryEmpBtn,
      @NonNull TextView deliveryPhoneNum1, @NonNull TextView deliveryPhoneNum2,
      @NonNull TextView deliveryPhoneNum3, @NonNull TextView deliveryPhoneNum4,
      @NonNull TextView deliveryPhoneNum5, @NonNull ImageView deliveryicon1,
      @NonNull ImageView deliveryicon2, @NonNull ImageView deliveryicon4,
      @NonNull ImageView deliveryicon5, @NonNull LinearLayout linearLayoutBtn) {
    this.rootView = rootView;
    this.collectionBtn = collectionBtn;
    this.deilveryBtn1 = deilveryBtn1;
    this.deliveryCashBtn = deliveryCashBtn;
    this.deliveryEmpBtn = deliveryEmpBtn;
    this.deliveryPhoneNum1 = deliveryPhoneNum1;
    this.deliveryPhoneNum2 = deliveryPhoneNum2;
    this.deliveryPhoneNum3 = deliveryPhoneNum3;
    this.deliveryPhoneNum4 = deliveryPhoneNum4;
    this.deliveryPhoneNum5 = deliveryPhoneNum5;
    this.deliveryicon1 = deliveryicon1;
    this.deliveryicon2 = deliveryicon2;
    this.deliveryicon4 = deliveryicon4;
    this.deliveryicon5 = deliveryicon5;
    this.linearLayoutBtn = linearLayoutBtn;
  }

  /**
   * Returns the LinearLayout given to bind, narrowed from the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from; the caller attaches the returned root itself.
   */
  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the root gets layout params
   * matching the parent's type but is not yet added; when attachToParent is true the view is added
   * here instead, and parent must then be non-null because addView is called on it.
   */
  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that has a descendant for every id below, or
   * this throws. Each step stores the id before looking it up, so on a null result id still names
   * the view that was absent.
   */
  @NonNull
  public static DeliveryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return to the error code after the block, and the
    // return at its end is the only normal exit. The label and the String after the block share a
    // name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.collectionBtn;
      Button collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.deilveryBtn1;
      Button deilveryBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (deilveryBtn1 == null) {
        break missingId;
      }

      id = R.id.deliveryCashBtn;
      Button deliveryCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCashBtn == null) {
        break missingId;
      }

      id = R.id.deliveryEmpBtn;
      Button deliveryEmpBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEmpBtn == null) {
        break missingId;
      }

      id = R.id.deliveryPhoneNum1;
      TextView deliveryPhoneNum1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNum1 == null) {
        break missingId;
      }

      id = R.id.deliveryPhoneNum2;
      TextView deliveryPhoneNum2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNum2 == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both deliveryPhoneNum3 and
      // deliveryicon5 are absent, the break happens here with id equal to R.id.deliveryPhoneNum3,
      // and the error names only that view.
      id = R.id.deliveryPhoneNum3;
      TextView deliveryPhoneNum3 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNum3 == null) {
        break missingId;
      }

      id = R.id.deliveryPhoneNum4;
      TextView deliveryPhoneNum4 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNum4 == null) {
        break missingId;
      }

      id = R.id.deliveryPhoneNum5;
      TextView deliveryPhoneNum5 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNum5 == null) {
        break missingId;
      }

      id = R.id.deliveryicon1;
      ImageView deliveryicon1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryicon1 == null) {
        break missingId;
      }

      id = R.id.deliveryicon2;
      ImageView deliveryicon2 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryicon2 == null) {
        break missingId;
      }

      id = R.id.deliveryicon4;
      ImageView deliveryicon4 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryicon4 == null) {
        break missingId;
      }

      id = R.id.deliveryicon5;
      ImageView deliveryicon5 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryicon5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutBtn;
      LinearLayout linearLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      // The arguments must line up with the constructor's parameters: most neighbours share a
      // type, so swapping two of them would still compile.
      return new DeliveryItemBinding((LinearLayout) rootView, collectionBtn, deilveryBtn1,
          deliveryCashBtn, deliveryEmpBtn, deliveryPhoneNum1, deliveryPhoneNum2,
          deliveryPhoneNum3, deliveryPhoneNum4, deliveryPhoneNum5, deliveryicon1, deliveryicon2,
          deliveryicon4, deliveryicon5, linearLayoutBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at bind time, rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

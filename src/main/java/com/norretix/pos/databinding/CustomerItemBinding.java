/*
 * Binds the customer_item layout: inflate creates the view tree, and bind finds its named children
 * under a LinearLayout root and stores them in public final fields. Both inflate overloads call
 * bind after any attaching. If a required child is absent, bind throws instead of returning a
 * partial binding.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Fields are final and non-null once built, because the private constructor is reached only from
 * bind after every lookup succeeded.
 */
public final class CustomerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerAmt;

  @NonNull
  public final TextView customerCnt;

  @NonNull
  public final TextView customerNo;

  @NonNull
  public final TextView customerNumber;

  @NonNull
  public final TextView customerday;

  @NonNull
  public final LinearLayout deliveryCustomerLinearLayout;

  private CustomerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView customerAmt,
      @NonNull TextView customerCnt, @NonNull TextView customerNo,
      @NonNull TextView customerNumber, @NonNull TextView customerday,
      @NonNull LinearLayout deliveryCustomerLinearLayout) {
    this.rootView = rootView;
    this.customerAmt = customerAmt;
    this.customerCnt = customerCnt;
    this.customerNo = customerNo;
    this.customerNumber = customerNumber;
    this.customerday = customerday;
    this.deliveryCustomerLinearLayout = deliveryCustomerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent. Attaching is done below so
    // that bind receives the item root itself.
    View root = inflater.inflate(R.layout.customer_item, parent, false);
    // A true attachToParent with a null parent fails on addView. When attaching succeeds but bind
    // later throws, the root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched in the order written, and the first missing one is reported. For
   * example, with customerAmt and customerCnt present but customerNo absent, the error names
   * customerNo and the last three lookups are skipped.
   */
  @NonNull
  public static CustomerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.customerAmt;
      TextView customerAmt = ViewBindings.findChildViewById(rootView, id);
      if (customerAmt == null) {
        break missingId;
      }

      id = R.id.customerCnt;
      TextView customerCnt = ViewBindings.findChildViewById(rootView, id);
      if (customerCnt == null) {
        break missingId;
      }

      id = R.id.customerNo;
      TextView customerNo = ViewBindings.findChildViewById(rootView, id);
      if (customerNo == null) {
        break missingId;
      }

      id = R.id.customerNumber;
      TextView customerNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.customerday;
      TextView customerday = ViewBindings.findChildViewById(rootView, id);
      if (customerday == null) {
        break missingId;
      }

      id = R.id.deliveryCustomerLinearLayout;
      LinearLayout deliveryCustomerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCustomerLinearLayout == null) {
        break missingId;
      }

      // The root is cast after the six lookups, so a non-LinearLayout root raises a
      // ClassCastException only once every child has been found.
      return new CustomerItemBinding((LinearLayout) rootView, customerAmt, customerCnt, customerNo,
          customerNumber, customerday, deliveryCustomerLinearLayout);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

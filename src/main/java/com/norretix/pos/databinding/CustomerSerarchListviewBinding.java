/*
 * Binds the customer_serarch_listview layout, whose LinearLayout root holds four TextViews:
 * cardNum, customerName, email and mobileNum. Each inflate overload inflates the layout and calls
 * bind, which finds all four by id and only then builds the instance, so the fields are never
 * null.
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

public final class CustomerSerarchListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView mobileNum;

  private CustomerSerarchListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNum,
      @NonNull TextView customerName, @NonNull TextView email, @NonNull TextView mobileNum) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.customerName = customerName;
    this.email = email;
    this.mobileNum = mobileNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSerarchListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSerarchListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout parameters
    // without adding the root to it. Adding happens only below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.customer_serarch_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSerarchListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and id is set before each one, so a break leaves it on the first
    // missing TextView. For example, if cardNum and customerName exist but email does not, id is
    // R.id.email and mobileNum is never searched.
    missingId: {
      id = R.id.cardNum;
      TextView cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobileNum;
      TextView mobileNum = ViewBindings.findChildViewById(rootView, id);
      if (mobileNum == null) {
        break missingId;
      }

      // All four TextViews were found; the root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new CustomerSerarchListviewBinding((LinearLayout) rootView, cardNum, customerName,
          email, mobileNum);
    }
    // The full resource name, for example one ending in id/email, is appended to the message so
    // the missing layout id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

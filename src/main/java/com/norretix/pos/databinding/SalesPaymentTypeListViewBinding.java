/*
 * Binds the sales_payment_type_list_view layout: a LinearLayout root holding a nested LinearLayout
 * and the payment and paymentAmt TextViews. inflate always builds the layout unattached and
 * attaches it only when asked. bind returns a binding only if all three ids are present, and
 * otherwise throws with the resource name of the first missing one.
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

public final class SalesPaymentTypeListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camel-cased form of the layout id collection_title_hearer, as the lookup
   * in bind shows; renaming the id in the layout changes both.
   */
  @NonNull
  public final LinearLayout collectionTitleHearer;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView paymentAmt;

  private SalesPaymentTypeListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionTitleHearer, @NonNull TextView payment,
      @NonNull TextView paymentAmt) {
    this.rootView = rootView;
    this.collectionTitleHearer = collectionTitleHearer;
    this.payment = payment;
    this.paymentAmt = paymentAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesPaymentTypeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesPaymentTypeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater can still use parent for layout params; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.sales_payment_type_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesPaymentTypeListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order collection_title_hearer, payment, paymentAmt; the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.collection_title_hearer;
      LinearLayout collectionTitleHearer = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleHearer == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentAmt;
      TextView paymentAmt = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmt == null) {
        break missingId;
      }

      // Only reached with all three views found; rootView must be a LinearLayout or the cast
      // throws.
      return new SalesPaymentTypeListViewBinding((LinearLayout) rootView, collectionTitleHearer,
          payment, paymentAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

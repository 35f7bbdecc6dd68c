/*
 * Binds the recall_saleaclist_item layout, a LinearLayout row with payment amount and payment
 * method text views, to typed fields. Both inflate overloads pass the new view to bind. bind looks
 * up each child by id and builds the binding only when both are found; otherwise it throws, naming
 * the first missing id. The one-argument inflate delegates with a null parent and no attaching.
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

public final class RecallSaleaclistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recallOrderaclistPaymentamount;

  @NonNull
  public final TextView recallOrderaclistPaymentmethod;

  private RecallSaleaclistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recallOrderaclistPaymentamount,
      @NonNull TextView recallOrderaclistPaymentmethod) {
    this.rootView = rootView;
    this.recallOrderaclistPaymentamount = recallOrderaclistPaymentamount;
    this.recallOrderaclistPaymentmethod = recallOrderaclistPaymentmethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallSaleaclistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallSaleaclistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and parent only supplies layout
    // parameters. addView below attaches it when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.recall_saleaclist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallSaleaclistItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id still
    // holding the failed lookup. For example, if the amount view is found but the method view is
    // not, id is recall_orderaclist_paymentmethod.
    missingId: {
      id = R.id.recall_orderaclist_paymentamount;
      TextView recallOrderaclistPaymentamount = ViewBindings.findChildViewById(rootView, id);
      if (recallOrderaclistPaymentamount == null) {
        break missingId;
      }

      id = R.id.recall_orderaclist_paymentmethod;
      TextView recallOrderaclistPaymentmethod = ViewBindings.findChildViewById(rootView, id);
      if (recallOrderaclistPaymentmethod == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the getRoot return
      // type.
      return new RecallSaleaclistItemBinding((LinearLayout) rootView,
          recallOrderaclistPaymentamount, recallOrderaclistPaymentmethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

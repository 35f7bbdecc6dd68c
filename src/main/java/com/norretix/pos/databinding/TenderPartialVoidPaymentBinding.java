/*
 * Holds typed references to the four children of the tender_partial_void_payment layout: a
 * LinearLayout frame, a ListView, a title TextView and an ImageView with id void_exitBtn. The
 * inflate overloads inflate the layout and pass its LinearLayout root to bind, which checks each
 * child and builds the object only when all four are found.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TenderPartialVoidPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerTitle;

  @NonNull
  public final ListView saleacListview;

  @NonNull
  public final TextView tenderVoidTitle;

  /**
   * An ImageView rather than a Button, so only View-level listeners and methods apply without a
   * cast.
   */
  @NonNull
  public final ImageView voidExitBtn;

  private TenderPartialVoidPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomerTitle, @NonNull ListView saleacListview,
      @NonNull TextView tenderVoidTitle, @NonNull ImageView voidExitBtn) {
    this.rootView = rootView;
    this.llCustomerTitle = llCustomerTitle;
    this.saleacListview = saleacListview;
    this.tenderVoidTitle = tenderVoidTitle;
    this.voidExitBtn = voidExitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderPartialVoidPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderPartialVoidPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching happens afterwards.
    View root = inflater.inflate(R.layout.tender_partial_void_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderPartialVoidPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.llCustomerTitle;
      LinearLayout llCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTitle == null) {
        break missingId;
      }

      id = R.id.saleac_listview;
      ListView saleacListview = ViewBindings.findChildViewById(rootView, id);
      if (saleacListview == null) {
        break missingId;
      }

      id = R.id.tender_void_title;
      TextView tenderVoidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderVoidTitle == null) {
        break missingId;
      }

      id = R.id.void_exitBtn;
      ImageView voidExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (voidExitBtn == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires the layout root to be a
      // LinearLayout.
      return new TenderPartialVoidPaymentBinding((LinearLayout) rootView, llCustomerTitle,
          saleacListview, tenderVoidTitle, voidExitBtn);
    }
    // Names the missing view in the error by turning its numeric id into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

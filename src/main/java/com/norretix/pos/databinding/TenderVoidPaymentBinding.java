/*
 * Wraps the views of the tender_void_payment layout in typed fields so callers can reach them
 * without looking them up again. Both inflate overloads build the layout unattached, add it to the
 * parent only when asked, and then hand it to bind. bind finds each required view by ID and
 * returns the binding once all three are found. If any view is missing it throws a
 * NullPointerException naming that view's resource.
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

import com.norretix.pos.R;

public final class TenderVoidPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView saleacListview;

  @NonNull
  public final TextView tenderVoidTitle;

  @NonNull
  public final ImageView voidExitBtn;

  private TenderVoidPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView saleacListview, @NonNull TextView tenderVoidTitle,
      @NonNull ImageView voidExitBtn) {
    this.rootView = rootView;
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
  public static TenderVoidPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the layout gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderVoidPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand below, so the parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tender_void_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderVoidPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break out of this block leaves id holding the
    // first ID that found no view, and the message below names it.
    missingId: {
      id = R.id.saleac_listview;
      ListView saleacListview = rootView.findViewById(id);
      if (saleacListview == null) {
        break missingId;
      }

      id = R.id.tender_void_title;
      TextView tenderVoidTitle = rootView.findViewById(id);
      if (tenderVoidTitle == null) {
        break missingId;
      }

      id = R.id.void_exitBtn;
      ImageView voidExitBtn = rootView.findViewById(id);
      if (voidExitBtn == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new TenderVoidPaymentBinding((LinearLayout) rootView, saleacListview, tenderVoidTitle,
          voidExitBtn);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

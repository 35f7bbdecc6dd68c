/*
 * Binds the tender_void_payment_item layout by holding its LinearLayout root and four ID'd
 * children. Both inflate overloads end in bind, which resolves all four children before building
 * the instance. If any child is absent, bind throws, naming the first missing ID.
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

public final class TenderVoidPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payamt;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final LinearLayout paymentTypeFrm;

  /**
   * The constructor is private, so instances come only from bind, with every field already checked
   * for null.
   */
  private TenderVoidPaymentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView payamt,
      @NonNull ImageView paymentIcon, @NonNull TextView paymentType,
      @NonNull LinearLayout paymentTypeFrm) {
    this.rootView = rootView;
    this.payamt = payamt;
    this.paymentIcon = paymentIcon;
    this.paymentType = paymentType;
    this.paymentTypeFrm = paymentTypeFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderVoidPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderVoidPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment is decided by the flag that
    // follows.
    View root = inflater.inflate(R.layout.tender_void_payment_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderVoidPaymentItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order payamt, payment_icon, payment_type, payment_type_frm. If both the
    // icon and the frame are missing, the icon's ID is the one reported.
    missingId: {
      id = R.id.payamt;
      TextView payamt = ViewBindings.findChildViewById(rootView, id);
      if (payamt == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.payment_type_frm;
      LinearLayout paymentTypeFrm = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeFrm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new TenderVoidPaymentItemBinding((LinearLayout) rootView, payamt, paymentIcon,
          paymentType, paymentTypeFrm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

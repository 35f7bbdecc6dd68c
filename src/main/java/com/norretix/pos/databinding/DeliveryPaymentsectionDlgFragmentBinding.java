/*
 * Gives typed access to the widgets of the delivery_paymentsection_dlg_fragment layout: an exit
 * button, a card button, a cash button, a title TextView and a title-bar LinearLayout under an
 * outer LinearLayout. Both inflate overloads pass the new root to bind. bind finds each child by
 * id and builds the instance, or throws naming the first id it could not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class DeliveryPaymentsectionDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deliveryPaymentSectionExitBtn;

  /**
   * Looked up through R.id.delivery_payment_title, whose snake_case spelling differs from this
   * field's name.
   */
  @NonNull
  public final LinearLayout deliveryPaymentTitle;

  @NonNull
  public final Button paymentSectionCardBtn;

  @NonNull
  public final Button paymentSectionCashBtn;

  @NonNull
  public final TextView titleName;

  /**
   * Reached only from bind once all five lookups succeeded, so no reference is null.
   */
  private DeliveryPaymentsectionDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button deliveryPaymentSectionExitBtn, @NonNull LinearLayout deliveryPaymentTitle,
      @NonNull Button paymentSectionCardBtn, @NonNull Button paymentSectionCashBtn,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.deliveryPaymentSectionExitBtn = deliveryPaymentSectionExitBtn;
    this.deliveryPaymentTitle = deliveryPaymentTitle;
    this.paymentSectionCardBtn = paymentSectionCardBtn;
    this.paymentSectionCashBtn = paymentSectionCashBtn;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static DeliveryPaymentsectionDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call so that bind sees a root it can cast. When
   * attachToParent is true the root is added here, which requires a non-null parent.
   */
  @NonNull
  public static DeliveryPaymentsectionDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_paymentsection_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with every id below among its descendants. id is assigned
   * before each lookup so that the error path after the block can report the view that was absent.
   */
  @NonNull
  public static DeliveryPaymentsectionDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deliveryPaymentSectionExitBtn;
      Button deliveryPaymentSectionExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPaymentSectionExitBtn == null) {
        break missingId;
      }

      // Only the first miss is reported: with both this title bar and titleName absent, the break
      // leaves id equal to R.id.delivery_payment_title.
      id = R.id.delivery_payment_title;
      LinearLayout deliveryPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPaymentTitle == null) {
        break missingId;
      }

      id = R.id.paymentSectionCardBtn;
      Button paymentSectionCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentSectionCardBtn == null) {
        break missingId;
      }

      id = R.id.paymentSectionCashBtn;
      Button paymentSectionCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentSectionCashBtn == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when every
      // child was found.
      return new DeliveryPaymentsectionDlgFragmentBinding((LinearLayout) rootView,
          deliveryPaymentSectionExitBtn, deliveryPaymentTitle, paymentSectionCardBtn,
          paymentSectionCashBtn, titleName);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName makes
    // the message show the XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gift card tender layout to typed fields for the screen that shows card number,
 * balance, amount received and remaining points. Calls to inflate build the layout and pass its
 * root to bind, which checks fifteen child views by id in a fixed order before building one
 * immutable binding. If a required view is missing, bind throws a NullPointerException naming that
 * id instead of returning a binding with gaps. The numeric keypad is bound as one NumPadLayout_
 * view rather than as separate buttons.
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
import com.norretix.pos.view.NumPadLayout_;

public final class TenderGiftcardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a whole custom view, so the binding exposes only the container; any keys inside it
   * are reached through that class, not through fields here.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderGiftBalanceLabel;

  @NonNull
  public final TextView tenderGiftCardNumber;

  @NonNull
  public final TextView tenderGiftCardNumberLabel;

  /**
   * Typed as plain View, so the layout may use any View subclass for this id without causing a
   * cast failure in bind.
   */
  @NonNull
  public final View tenderGiftCardNumberUnderline;

  @NonNull
  public final Button tenderGiftExitBtn;

  @NonNull
  public final TextView tenderGiftReceivedLabel;

  @NonNull
  public final TextView tenderGiftTitle;

  @NonNull
  public final TextView tenderGiftcardBalance;

  @NonNull
  public final Button tenderGiftcardBtnSearch;

  @NonNull
  public final TextView tenderGiftcardReceived;

  @NonNull
  public final View tenderGiftcardReceivedUnderline;

  @NonNull
  public final TextView tenderGiftcardRemainingPoint;

  @NonNull
  public final TextView tenderGiftcardRemainingPointLabel;

  /**
   * A nested LinearLayout found by id under the root; it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Takes views that bind has already checked for null and just stores them, so it does no
   * validation of its own.
   */
  private TenderGiftcardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderGiftBalanceLabel,
      @NonNull TextView tenderGiftCardNumber, @NonNull TextView tenderGiftCardNumberLabel,
      @NonNull View tenderGiftCardNumberUnderline, @NonNull Button tenderGiftExitBtn,
      @NonNull TextView tenderGiftReceivedLabel, @NonNull TextView tenderGiftTitle,
      @NonNull TextView tenderGiftcardBalance, @NonNull Button tenderGiftcardBtnSearch,
      @NonNull TextView tenderGiftcardReceived, @NonNull View tenderGiftcardReceivedUnderline,
      @NonNull TextView tenderGiftcardRemainingPoint,
      @NonNull TextView tenderGiftcardRemainingPointLabel, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderGiftBalanceLabel = tenderGiftBalanceLabel;
    this.tenderGiftCardNumber = tenderGiftCardNumber;
    this.tenderGiftCardNumberLabel = tenderGiftCardNumberLabel;
    this.tenderGiftCardNumberUnderline = tenderGiftCardNumberUnderline;
    this.tenderGiftExitBtn = tenderGiftExitBtn;
    this.tenderGiftReceivedLabel = tenderGiftReceivedLabel;
    this.tenderGiftTitle = tenderGiftTitle;
    this.tenderGiftcardBalance = tenderGiftcardBalance;
    this.tenderGiftcardBtnSearch = tenderGiftcardBtnSearch;
    this.tenderGiftcardReceived = tenderGiftcardReceived;
    this.tenderGiftcardReceivedUnderline = tenderGiftcardReceivedUnderline;
    this.tenderGiftcardRemainingPoint = tenderGiftcardRemainingPoint;
    this.tenderGiftcardRemainingPointLabel = tenderGiftcardRemainingPointLabel;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderGiftcardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderGiftcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the optional addView that follows makes the result
    // match the attachToParent flag, and it needs a non-null parent when that flag is true.
    View root = inflater.inflate(R.layout.tender_giftcard_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderGiftcardPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    // The first lookup that returns null ends the block, so later views are never searched and the
    // error names only that first gap.
    missingId: {
      id = R.id.numPadLayout;
      // The result of the lookup is cast to NumPadLayout_ on assignment, so a view of another
      // class with this id throws ClassCastException instead of reaching the null check.
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_gift_balance_label;
      TextView tenderGiftBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_gift_card_number;
      TextView tenderGiftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftCardNumber == null) {
        break missingId;
      }

      id = R.id.tender_gift_card_number_label;
      TextView tenderGiftCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.tender_gift_card_number_underline;
      View tenderGiftCardNumberUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftCardNumberUnderline == null) {
        break missingId;
      }

      id = R.id.tender_gift_exitBtn;
      Button tenderGiftExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_gift_received_label;
      TextView tenderGiftReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_gift_title;
      TextView tenderGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftTitle == null) {
        break missingId;
      }

      id = R.id.tender_giftcard_balance;
      TextView tenderGiftcardBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftcardBalance == null) {
        break missingId;
      }

      id = R.id.tender_giftcard_btn_search;
      Button tenderGiftcardBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftcardBtnSearch == null) {
        break missingId;
      }

      id = R.id.tender_giftcard_received;
      TextView tenderGiftcardReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftcardReceived == null) {
        break missingId;
      }

      id = R.id.tender_giftcard_received_underline;
      View tenderGiftcardReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftcardReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_giftcard_remaining_point;
      TextView tenderGiftcardRemainingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftcardRemainingPoint == null) {
        break missingId;
      }

      id = R.id.tender_giftcard_remaining_point_label;
      TextView tenderGiftcardRemainingPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderGiftcardRemainingPointLabel == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // Every local here has passed its null check, and rootView must be a LinearLayout for this
      // cast to succeed.
      return new TenderGiftcardPaymentBinding((LinearLayout) rootView, numPadLayout,
          tenderGiftBalanceLabel, tenderGiftCardNumber, tenderGiftCardNumberLabel,
          tenderGiftCardNumberUnderline, tenderGiftExitBtn, tenderGiftReceivedLabel,
          tenderGiftTitle, tenderGiftcardBalance, tenderGiftcardBtnSearch, tenderGiftcardReceived,
          tenderGiftcardReceivedUnderline, tenderGiftcardRemainingPoint,
          tenderGiftcardRemainingPointLabel, titleFrm);
    }
    // The resource name is looked up only on this failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

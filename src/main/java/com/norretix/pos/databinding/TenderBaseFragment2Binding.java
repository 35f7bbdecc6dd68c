/*
 * Binds the views of the tender_base_fragment2 layout to typed, public final fields so callers can
 * reach them without their own lookups. Callers get an instance through either inflate overload,
 * which inflates the layout and hands the root to bind, or by calling bind directly on a root they
 * already hold. bind looks up every ID in a fixed order and stops at the first required view that
 * is absent, throwing with that view's resource name. Views that bind does not require are stored
 * as null when absent, so callers must test those @Nullable fields before use.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.customcontrol.AppVersionTextView;

/**
 * Holds one reference per bound view plus the root; every field is final and set once in the
 * private constructor, so an instance reflects the view tree only as it stood when bind ran.
 */
public final class TenderBaseFragment2Binding implements ViewBinding {
  /**
   * The exact view passed to bind, kept as a plain View so this binding accepts a root of any
   * type, unlike the LinearLayout root of the sibling binding.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final Button annaBtn;

  /**
   * Declared as View rather than a widget subtype, so only View methods are available without a
   * cast; bind guarantees it is non-null.
   */
  @NonNull
  public final View appCardBtn;

  @Nullable
  public final TextView appCardBtnText;

  @NonNull
  public final View cashBtn;

  @Nullable
  public final TextView cashBtnText;

  @Nullable
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final View creditBtn;

  @Nullable
  public final TextView creditBtnText;

  @NonNull
  public final View creditOfflineBtn;

  @Nullable
  public final TextView creditOfflineBtnText;

  @Nullable
  public final ImageView customerSearchTitleImg;

  @Nullable
  public final ImageView divider1;

  @Nullable
  public final ImageView divider2;

  @Nullable
  public final Button guestBtn;

  @Nullable
  public final AppVersionTextView nTabInfo;

  @Nullable
  public final TextView nowTimeText;

  @NonNull
  public final View pointBtn;

  @Nullable
  public final TextView pointBtnText;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final View simplePayBtn;

  @Nullable
  public final TextView simplePayBtnText;

  /**
   * The one bound ToggleButton; its checked state lives in the widget itself, not in this binding.
   */
  @NonNull
  public final ToggleButton splitPayBtn;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final TextView tenderBalance;

  @NonNull
  public final TextView tenderBalanceLabel;

  @NonNull
  public final LinearLayout tenderDynamicArea;

  /**
   * Kept as a View here, whereas the other tender binding binds the same ID as a Button, so code
   * shared between the two must not assume the Button type.
   */
  @NonNull
  public final View tenderExitBtn;

  @NonNull
  public final TextView tenderOrderpaymentInfoCustomerName;

  @NonNull
  public final TextView tenderOrderpaymentInfoCustomerPoint;

  @NonNull
  public final ListView tenderPaymentListView;

  @NonNull
  public final TextView tenderPaymentlistDel;

  @NonNull
  public final TextView tenderPaymentlistPayment;

  @NonNull
  public final LinearLayout tenderPaymentlistTitleFrm;

  @NonNull
  public final TextView tenderPaymentlistType;

  @Nullable
  public final LinearLayout tenderTogglemenubtnArea;

  @NonNull
  public final LinearLayout tenderTopFrm;

  @NonNull
  public final TextView tenderTotalReceived;

  @NonNull
  public final TextView tenderTotalReceivedLabel;

  private TenderBaseFragment2Binding(@NonNull View rootView, @Nullable Button annaBtn,
      @NonNull View appCardBtn, @Nullable TextView appCardBtnText, @NonNull View cashBtn,
      @Nullable TextView cashBtnText, @Nullable LinearLayout commandRecallLayout,
      @NonNull View creditBtn, @Nullable TextView creditBtnText, @NonNull View creditOfflineBtn,
      @Nullable TextView creditOfflineBtnText, @Nullable ImageView customerSearchTitleImg,
      @Nullable ImageView divider1, @Nullable ImageView divider2, @Nullable Button guestBtn,
      @Nullable AppVersionTextView nTabInfo, @Nullable TextView nowTimeText, @NonNull View pointBtn,
      @Nullable TextView pointBtnText, @NonNull LinearLayout rightContentLayout,
      @NonNull View simplePayBtn, @Nullable TextView simplePayBtnText,
      @NonNull ToggleButton splitPayBtn, @NonNull TextView tableName,
      @NonNull TextView tenderBalance, @NonNull TextView tenderBalanceLabel,
      @NonNull LinearLayout tenderDynamicArea, @NonNull View tenderExitBtn,
      @NonNull TextView tenderOrderpaymentInfoCustomerName,
      @NonNull TextView tenderOrderpaymentInfoCustomerPoint,
      @NonNull ListView tenderPaymentListView, @NonNull TextView tenderPaymentlistDel,
      @NonNull TextView tenderPaymentlistPayment,
      @NonNull LinearLayout tenderPaymentlistTitleFrm, @NonNull TextView tenderPaymentlistType,
      @Nullable LinearLayout tenderTogglemenubtnArea, @NonNull LinearLayout tenderTopFrm,
      @NonNull TextView tenderTotalReceived, @NonNull TextView tenderTotalReceivedLabel) {
    this.rootView = rootView;
    this.annaBtn = annaBtn;
    this.appCardBtn = appCardBtn;
    this.appCardBtnText = appCardBtnText;
    this.cashBtn = cashBtn;
    this.cashBtnText = cashBtnText;
    this.commandRecallLayout = commandRecallLayout;
    this.creditBtn = creditBtn;
    this.creditBtnText = creditBtnText;
    this.creditOfflineBtn = creditOfflineBtn;
    this.creditOfflineBtnText = creditOfflineBtnText;
    this.customerSearchTitleImg = customerSearchTitleImg;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guestBtn = guestBtn;
    this.nTabInfo = nTabInfo;
    this.nowTimeText = nowTimeText;
    this.pointBtn = pointBtn;
    this.pointBtnText = pointBtnText;
    this.rightContentLayout = rightContentLayout;
    this.simplePayBtn = simplePayBtn;
    this.simplePayBtnText = simplePayBtnText;
    this.splitPayBtn = splitPayBtn;
    this.tableName = tableName;
    this.tenderBalance = tenderBalance;
    this.tenderBalanceLabel = tenderBalanceLabel;
    this.tenderDynamicArea = tenderDynamicArea;
    this.tenderExitBtn = tenderExitBtn;
    this.tenderOrderpaymentInfoCustomerName = tenderOrderpaymentInfoCustomerName;
    this.tenderOrderpaymentInfoCustomerPoint = tenderOrderpaymentInfoCustomerPoint;
    this.tenderPaymentListView = tenderPaymentListView;
    this.tenderPaymentlistDel = tenderPaymentlistDel;
    this.tenderPaymentlistPayment = tenderPaymentlistPayment;
    this.tenderPaymentlistTitleFrm = tenderPaymentlistTitleFrm;
    this.tenderPaymentlistType = tenderPaymentlistType;
    this.tenderTogglemenubtnArea = tenderTogglemenubtnArea;
    this.tenderTopFrm = tenderTopFrm;
    this.tenderTotalReceived = tenderTotalReceived;
    this.tenderTotalReceivedLabel = tenderTotalReceivedLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderBaseFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderBaseFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater build layout params for that
    // parent type without attaching, so the root is added below in one explicit step.
    View root = inflater.inflate(R.layout.tender_base_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing a required ID throws here,
    // after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static TenderBaseFragment2Binding bind(@NonNull View rootView) {
    // Views without a null check are optional in some layout variants.
    int id;
    // A labeled block stands in for an error flag: any break jumps past the return to the throw,
    // and id still holds the ID whose lookup just failed.
    missingId: {
      // id must be assigned before each lookup, so that a break reports the view that was actually
      // missing rather than the previous one.
      id = R.id.annaBtn;
      Button annaBtn = rootView.findViewById(id);

      id = R.id.appCardBtn;
      View appCardBtn = rootView.findViewById(id);
      // The first missing required view ends the search, so a layout lacking several of them
      // reports only the earliest in this order.
      if (appCardBtn == null) {
        break missingId;
      }

      id = R.id.appCardBtnText;
      TextView appCardBtnText = rootView.findViewById(id);

      id = R.id.cashBtn;
      View cashBtn = rootView.findViewById(id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.cashBtnText;
      TextView cashBtnText = rootView.findViewById(id);

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = rootView.findViewById(id);

      id = R.id.creditBtn;
      View creditBtn = rootView.findViewById(id);
      if (creditBtn == null) {
        break missingId;
      }

      id = R.id.creditBtnText;
      TextView creditBtnText = rootView.findViewById(id);

      id = R.id.creditOfflineBtn;
      View creditOfflineBtn = rootView.findViewById(id);
      if (creditOfflineBtn == null) {
        break missingId;
      }

      id = R.id.creditOfflineBtnText;
      TextView creditOfflineBtnText = rootView.findViewById(id);

      id = R.id.customerSearchTitleImg;
      ImageView customerSearchTitleImg = rootView.findViewById(id);

      id = R.id.divider1;
      ImageView divider1 = rootView.findViewById(id);

      id = R.id.divider2;
      ImageView divider2 = rootView.findViewById(id);

      id = R.id.guestBtn;
      Button guestBtn = rootView.findViewById(id);

      id = R.id.nTabInfo;
      AppVersionTextView nTabInfo = rootView.findViewById(id);

      id = R.id.nowTimeText;
      TextView nowTimeText = rootView.findViewById(id);

      id = R.id.pointBtn;
      View pointBtn = rootView.findViewById(id);
      if (pointBtn == null) {
        break missingId;
      }

      id = R.id.pointBtnText;
      TextView pointBtnText = rootView.findViewById(id);

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = rootView.findViewById(id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.simplePayBtn;
      View simplePayBtn = rootView.findViewById(id);
      if (simplePayBtn == null) {
        break missingId;
      }

      id = R.id.simplePayBtnText;
      TextView simplePayBtnText = rootView.findViewById(id);

      id = R.id.splitPayBtn;
      ToggleButton splitPayBtn = rootView.findViewById(id);
      if (splitPayBtn == null) {
        break missingId;
      }

      id = R.id.tableName;
      TextView tableName = rootView.findViewById(id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tender_balance;
      TextView tenderBalance = rootView.findViewById(id);
      if (tenderBalance == null) {
        break missingId;
      }

      id = R.id.tender_balance_label;
      TextView tenderBalanceLabel = rootView.findViewById(id);
      if (tenderBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_dynamicArea;
      LinearLayout tenderDynamicArea = rootView.findViewById(id);
      if (tenderDynamicArea == null) {
        break missingId;
      }

      id = R.id.tender_exit_btn;
      View tenderExitBtn = rootView.findViewById(id);
      if (tenderExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_info_customer_name;
      TextView tenderOrderpaymentInfoCustomerName = rootView.findViewById(id);
      if (tenderOrderpaymentInfoCustomerName == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_info_customer_point;
      TextView tenderOrderpaymentInfoCustomerPoint = rootView.findViewById(id);
      if (tenderOrderpaymentInfoCustomerPoint == null) {
        break missingId;
      }

      id = R.id.tenderPaymentListView;
      ListView tenderPaymentListView = rootView.findViewById(id);
      if (tenderPaymentListView == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_del;
      TextView tenderPaymentlistDel = rootView.findViewById(id);
      if (tenderPaymentlistDel == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_payment;
      TextView tenderPaymentlistPayment = rootView.findViewById(id);
      if (tenderPaymentlistPayment == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_title_frm;
      LinearLayout tenderPaymentlistTitleFrm = rootView.findViewById(id);
      if (tenderPaymentlistTitleFrm == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_type;
      TextView tenderPaymentlistType = rootView.findViewById(id);
      if (tenderPaymentlistType == null) {
        break missingId;
      }

      // Optional like annaBtn: an absent tender_togglemenubtnArea leaves the field null instead of
      // failing the bind.
      id = R.id.tender_togglemenubtnArea;
      LinearLayout tenderTogglemenubtnArea = rootView.findViewById(id);

      id = R.id.tender_topFrm;
      LinearLayout tenderTopFrm = rootView.findViewById(id);
      if (tenderTopFrm == null) {
        break missingId;
      }

      id = R.id.tender_total_received;
      TextView tenderTotalReceived = rootView.findViewById(id);
      if (tenderTotalReceived == null) {
        break missingId;
      }

      id = R.id.tender_total_received_label;
      TextView tenderTotalReceivedLabel = rootView.findViewById(id);
      if (tenderTotalReceivedLabel == null) {
        break missingId;
      }

      // Reached only after every required check has passed; optional views may still be null here.
      return new TenderBaseFragment2Binding(rootView, annaBtn, appCardBtn, appCardBtnText, cashBtn,
          cashBtnText, commandRecallLayout, creditBtn, creditBtnText, creditOfflineBtn,
          creditOfflineBtnText, customerSearchTitleImg, divider1, divider2, guestBtn, nTabInfo,
          nowTimeText, pointBtn, pointBtnText, rightContentLayout, simplePayBtn, simplePayBtnText,
          splitPayBtn, tableName, tenderBalance, tenderBalanceLabel, tenderDynamicArea,
          tenderExitBtn, tenderOrderpaymentInfoCustomerName, tenderOrderpaymentInfoCustomerPoint,
          tenderPaymentListView, tenderPaymentlistDel, tenderPaymentlistPayment,
          tenderPaymentlistTitleFrm, tenderPaymentlistType, tenderTogglemenubtnArea, tenderTopFrm,
          tenderTotalReceived, tenderTotalReceivedLabel);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form; for a missing
    // tender_balance the entry part is tender_balance.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only their own exception types will
    // not intercept a bind failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the complex_base_fragment layout in a typed holder of its views. inflate turns the layout
 * resource into a view tree and hands the root to bind. bind looks up each required child by id
 * under that root and passes them to the private constructor, which stores them in public final
 * fields. Both inflate overloads end in bind, so every instance comes from a bind that found every
 * child over a RelativeLayout root. The first absent child stops the lookup with an exception
 * naming it, so a partly filled binding is never returned.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Every field is final and set once in the constructor. None can be null, because bind only
 * constructs after each lookup returned a view.
 */
public final class ComplexBaseFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type is enforced by the cast in
   * bind, not by the layout lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appCardBtn;

  @NonNull
  public final TextView appCardBtnText;

  @NonNull
  public final LinearLayout cashBtn;

  @NonNull
  public final TextView cashBtnText;

  @NonNull
  public final LinearLayout creditBtn;

  @NonNull
  public final TextView creditBtnText;

  @NonNull
  public final LinearLayout creditOfflineBtn;

  @NonNull
  public final TextView creditOfflineBtnText;

  @NonNull
  public final LinearLayout customerInfoLayout;

  @NonNull
  public final ImageView customerSearchTitleImg;

  @NonNull
  public final LinearLayout easyPayBtn;

  @NonNull
  public final TextView easyPayTitleText;

  @NonNull
  public final TextView nowTimeText;

  @NonNull
  public final LinearLayout pointBtn;

  @NonNull
  public final TextView pointBtnText;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final TextView tenderBalance;

  @NonNull
  public final TextView tenderBalanceLabel;

  @NonNull
  public final LinearLayout tenderDynamicArea;

  @NonNull
  public final LinearLayout tenderExitBtn;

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

  @NonNull
  public final LinearLayout tenderTogglemenubtnArea;

  @NonNull
  public final LinearLayout tenderTopFrm;

  @NonNull
  public final TextView tenderTotalReceived;

  @NonNull
  public final TextView tenderTotalReceivedLabel;

  /**
   * Private, so instances are made only by bind. The non-null annotations hold because bind checks
   * every argument before this call.
   */
  private ComplexBaseFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout appCardBtn,
      @NonNull TextView appCardBtnText, @NonNull LinearLayout cashBtn, @NonNull TextView cashBtnText,
      @NonNull LinearLayout creditBtn, @NonNull TextView creditBtnText,
      @NonNull LinearLayout creditOfflineBtn, @NonNull TextView creditOfflineBtnText,
      @NonNull LinearLayout customerInfoLayout, @NonNull ImageView customerSearchTitleImg,
      @NonNull LinearLayout easyPayBtn, @NonNull TextView easyPayTitleText,
      @NonNull TextView nowTimeText, @NonNull LinearLayout pointBtn,
      @NonNull TextView pointBtnText, @NonNull LinearLayout rightContentLayout,
      @NonNull TextView tableName, @NonNull TextView tenderBalance,
      @NonNull TextView tenderBalanceLabel, @NonNull LinearLayout tenderDynamicArea,
      @NonNull LinearLayout tenderExitBtn, @NonNull TextView tenderOrderpaymentInfoCustomerName,
      @NonNull TextView tenderOrderpaymentInfoCustomerPoint,
      @NonNull ListView tenderPaymentListView, @NonNull TextView tenderPaymentlistDel,
      @NonNull TextView tenderPaymentlistPayment,
      @NonNull LinearLayout tenderPaymentlistTitleFrm, @NonNull TextView tenderPaymentlistType,
      @NonNull LinearLayout tenderTogglemenubtnArea, @NonNull LinearLayout tenderTopFrm,
      @NonNull TextView tenderTotalReceived, @NonNull TextView tenderTotalReceivedLabel) {
    this.rootView = rootView;
    this.appCardBtn = appCardBtn;
    this.appCardBtnText = appCardBtnText;
    this.cashBtn = cashBtn;
    this.cashBtnText = cashBtnText;
    this.creditBtn = creditBtn;
    this.creditBtnText = creditBtnText;
    this.creditOfflineBtn = creditOfflineBtn;
    this.creditOfflineBtnText = creditOfflineBtnText;
    this.customerInfoLayout = customerInfoLayout;
    this.customerSearchTitleImg = customerSearchTitleImg;
    this.easyPayBtn = easyPayBtn;
    this.easyPayTitleText = easyPayTitleText;
    this.nowTimeText = nowTimeText;
    this.pointBtn = pointBtn;
    this.pointBtnText = pointBtnText;
    this.rightContentLayout = rightContentLayout;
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

  /**
   * Returns the same RelativeLayout object that bind received and cast, so a caller can add it to
   * or remove it from a hierarchy directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is returned detached, and the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ComplexBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. Inflating with true would return the parent
    // instead of the layout root, and bind would then run against the wrong view. The parent, when
    // given, still informs the root's layout parameters.
    View root = inflater.inflate(R.layout.complex_base_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the root is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Requires a view inflated from this layout, or one with the same ids and a RelativeLayout root.
   * Lookups run in the order below, and the first id not found decides the error. For example, if
   * every view up to tender_balance exists but tender_balance does not, id still holds
   * R.id.tender_balance when the block is left, and no later lookup runs.
   */
  @NonNull
  public static ComplexBaseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The block is left normally only through the return at its end. Each break skips that return
    // and falls through to the error path after the block.
    missingId: {
      id = R.id.appCardBtn;
      // The result type is inferred from the assignment. A view that has this id but is of another
      // class fails with a ClassCastException here rather than with the missing-view error.
      LinearLayout appCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (appCardBtn == null) {
        break missingId;
      }

      id = R.id.appCardBtnText;
      TextView appCardBtnText = ViewBindings.findChildViewById(rootView, id);
      if (appCardBtnText == null) {
        break missingId;
      }

      id = R.id.cashBtn;
      LinearLayout cashBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.cashBtnText;
      TextView cashBtnText = ViewBindings.findChildViewById(rootView, id);
      if (cashBtnText == null) {
        break missingId;
      }

      id = R.id.creditBtn;
      LinearLayout creditBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditBtn == null) {
        break missingId;
      }

      id = R.id.creditBtnText;
      TextView creditBtnText = ViewBindings.findChildViewById(rootView, id);
      if (creditBtnText == null) {
        break missingId;
      }

      id = R.id.creditOfflineBtn;
      LinearLayout creditOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditOfflineBtn == null) {
        break missingId;
      }

      id = R.id.creditOfflineBtnText;
      TextView creditOfflineBtnText = ViewBindings.findChildViewById(rootView, id);
      if (creditOfflineBtnText == null) {
        break missingId;
      }

      id = R.id.customer_info_layout;
      LinearLayout customerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoLayout == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleImg;
      ImageView customerSearchTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleImg == null) {
        break missingId;
      }

      id = R.id.easy_pay_btn;
      LinearLayout easyPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (easyPayBtn == null) {
        break missingId;
      }

      id = R.id.easy_pay_title_text;
      TextView easyPayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (easyPayTitleText == null) {
        break missingId;
      }

      id = R.id.nowTimeText;
      TextView nowTimeText = ViewBindings.findChildViewById(rootView, id);
      if (nowTimeText == null) {
        break missingId;
      }

      id = R.id.pointBtn;
      LinearLayout pointBtn = ViewBindings.findChildViewById(rootView, id);
      if (pointBtn == null) {
        break missingId;
      }

      id = R.id.pointBtnText;
      TextView pointBtnText = ViewBindings.findChildViewById(rootView, id);
      if (pointBtnText == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.tableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tender_balance;
      TextView tenderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderBalance == null) {
        break missingId;
      }

      id = R.id.tender_balance_label;
      TextView tenderBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_dynamicArea;
      LinearLayout tenderDynamicArea = ViewBindings.findChildViewById(rootView, id);
      if (tenderDynamicArea == null) {
        break missingId;
      }

      id = R.id.tender_exit_btn;
      LinearLayout tenderExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_info_customer_name;
      TextView tenderOrderpaymentInfoCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentInfoCustomerName == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_info_customer_point;
      TextView tenderOrderpaymentInfoCustomerPoint = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentInfoCustomerPoint == null) {
        break missingId;
      }

      id = R.id.tenderPaymentListView;
      ListView tenderPaymentListView = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentListView == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_del;
      TextView tenderPaymentlistDel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentlistDel == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_payment;
      TextView tenderPaymentlistPayment = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentlistPayment == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_title_frm;
      LinearLayout tenderPaymentlistTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentlistTitleFrm == null) {
        break missingId;
      }

      id = R.id.tender_paymentlist_type;
      TextView tenderPaymentlistType = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentlistType == null) {
        break missingId;
      }

      id = R.id.tender_togglemenubtnArea;
      LinearLayout tenderTogglemenubtnArea = ViewBindings.findChildViewById(rootView, id);
      if (tenderTogglemenubtnArea == null) {
        break missingId;
      }

      id = R.id.tender_topFrm;
      LinearLayout tenderTopFrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderTopFrm == null) {
        break missingId;
      }

      id = R.id.tender_total_received;
      TextView tenderTotalReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderTotalReceived == null) {
        break missingId;
      }

      id = R.id.tender_total_received_label;
      TextView tenderTotalReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderTotalReceivedLabel == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a RelativeLayout
      // therefore throws a ClassCastException even when all children exist.
      return new ComplexBaseFragmentBinding((RelativeLayout) rootView, appCardBtn, appCardBtnText,
          cashBtn, cashBtnText, creditBtn, creditBtnText, creditOfflineBtn, creditOfflineBtnText,
          customerInfoLayout, customerSearchTitleImg, easyPayBtn, easyPayTitleText, nowTimeText,
          pointBtn, pointBtnText, rightContentLayout, tableName, tenderBalance, tenderBalanceLabel,
          tenderDynamicArea, tenderExitBtn, tenderOrderpaymentInfoCustomerName,
          tenderOrderpaymentInfoCustomerPoint, tenderPaymentListView, tenderPaymentlistDel,
          tenderPaymentlistPayment, tenderPaymentlistTitleFrm, tenderPaymentlistType,
          tenderTogglemenubtnArea, tenderTopFrm, tenderTotalReceived, tenderTotalReceivedLabel);
    }
    // id is the id of the first failed lookup. getResourceName turns it into the full
    // "package:id/entry" name, which makes the message readable where a bare integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException with a fixed prefix, so callers of inflate
    // or bind get no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tender_base_vertical_fragment layout and gives code typed, non-null access to its root
 * LinearLayout and twenty-four child views. A caller can inflate the layout through one of two
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which fetches each
 * child by ID, stops at the first one that is absent, and otherwise hands every reference to the
 * private constructor. The resulting object only holds final references and does not follow later
 * changes to the view tree, so a view removed after binding is still referenced here. Calling bind
 * twice on one tree yields two objects that point at the same views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.customcontrol.AppVersionTextView;

public final class TenderBaseVerticalFragmentBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button annaBtn;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final Button guestBtn;

  /**
   * Declared as AppVersionTextView, so the view with ID nTabInfo must be that class or a subclass,
   * or bind fails with a ClassCastException when assigning it.
   */
  @NonNull
  public final AppVersionTextView nTabInfo;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final TextView tableName;

  /**
   * Balance and total-received values each have a separate label view, and all four are found
   * independently, so a value can be updated without touching its label.
   */
  @NonNull
  public final TextView tenderBalance;

  @NonNull
  public final TextView tenderBalanceLabel;

  @NonNull
  public final LinearLayout tenderDynamicArea;

  @NonNull
  public final Button tenderExitBtn;

  @NonNull
  public final TextView tenderMenubtnLabel;

  @NonNull
  public final TextView tenderOrderpaymentInfoCustomerName;

  @NonNull
  public final TextView tenderOrderpaymentInfoCustomerPoint;

  @NonNull
  public final ListView tenderPaymentListView;

  /**
   * These header views are found on their own and are not linked to tenderPaymentListView by this
   * class; keeping header and rows consistent is up to the code that fills them.
   */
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
   * Private, so the only way to obtain an instance is through bind. Parameters follow field order
   * and are matched by position, so adding a view means changing the fields, this signature and
   * the call in bind together.
   */
  private TenderBaseVerticalFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button annaBtn,
      @NonNull LinearLayout commandRecallLayout, @NonNull ImageView divider1,
      @NonNull ImageView divider2, @NonNull Button guestBtn, @NonNull AppVersionTextView nTabInfo,
      @NonNull LinearLayout rightContentLayout, @NonNull TextView tableName,
      @NonNull TextView tenderBalance, @NonNull TextView tenderBalanceLabel,
      @NonNull LinearLayout tenderDynamicArea, @NonNull Button tenderExitBtn,
      @NonNull TextView tenderMenubtnLabel, @NonNull TextView tenderOrderpaymentInfoCustomerName,
      @NonNull TextView tenderOrderpaymentInfoCustomerPoint,
      @NonNull ListView tenderPaymentListView, @NonNull TextView tenderPaymentlistDel,
      @NonNull TextView tenderPaymentlistPayment,
      @NonNull LinearLayout tenderPaymentlistTitleFrm, @NonNull TextView tenderPaymentlistType,
      @NonNull LinearLayout tenderTogglemenubtnArea, @NonNull LinearLayout tenderTopFrm,
      @NonNull TextView tenderTotalReceived, @NonNull TextView tenderTotalReceivedLabel) {
    this.rootView = rootView;
    this.annaBtn = annaBtn;
    this.commandRecallLayout = commandRecallLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guestBtn = guestBtn;
    this.nTabInfo = nTabInfo;
    this.rightContentLayout = rightContentLayout;
    this.tableName = tableName;
    this.tenderBalance = tenderBalance;
    this.tenderBalanceLabel = tenderBalanceLabel;
    this.tenderDynamicArea = tenderDynamicArea;
    this.tenderExitBtn = tenderExitBtn;
    this.tenderMenubtnLabel = tenderMenubtnLabel;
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
  public LinearLayout getRoot() {
    // Same object bind received, so callers can add this view to a container or return it as the
    // content view.
    return rootView;
  }

  @NonNull
  public static TenderBaseVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any container; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderBaseVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // requires; parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.tender_base_vertical_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderBaseVerticalFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent ID searched, so a break leaves it on the first missing view.
    // For instance, if tender_balance_label is absent, the thrown message names that ID even when
    // later views are also missing.
    missingId: {
      id = R.id.annaBtn;
      // findViewById is generic, so its result is cast to the declared type at this assignment; a
      // view of another class fails here, not at the null check.
      Button annaBtn = rootView.findViewById(id);
      if (annaBtn == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = rootView.findViewById(id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.guestBtn;
      Button guestBtn = rootView.findViewById(id);
      if (guestBtn == null) {
        break missingId;
      }

      id = R.id.nTabInfo;
      AppVersionTextView nTabInfo = rootView.findViewById(id);
      if (nTabInfo == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = rootView.findViewById(id);
      if (rightContentLayout == null) {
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
      Button tenderExitBtn = rootView.findViewById(id);
      if (tenderExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_menubtn_label;
      TextView tenderMenubtnLabel = rootView.findViewById(id);
      if (tenderMenubtnLabel == null) {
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

      id = R.id.tender_togglemenubtnArea;
      LinearLayout tenderTogglemenubtnArea = rootView.findViewById(id);
      if (tenderTogglemenubtnArea == null) {
        break missingId;
      }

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

      // All lookups have succeeded by this point; the cast of rootView is the one step left that
      // can still fail.
      return new TenderBaseVerticalFragmentBinding((LinearLayout) rootView, annaBtn,
          commandRecallLayout, divider1, divider2, guestBtn, nTabInfo, rightContentLayout, tableName,
          tenderBalance, tenderBalanceLabel, tenderDynamicArea, tenderExitBtn, tenderMenubtnLabel,
          tenderOrderpaymentInfoCustomerName, tenderOrderpaymentInfoCustomerPoint,
          tenderPaymentListView, tenderPaymentlistDel, tenderPaymentlistPayment,
          tenderPaymentlistTitleFrm, tenderPaymentlistType, tenderTogglemenubtnArea, tenderTopFrm,
          tenderTotalReceived, tenderTotalReceivedLabel);
    }
    // Turns the numeric ID into its package:type/entry name for the message; it runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind see it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

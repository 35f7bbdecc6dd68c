/*
 * Turns the refund tender layout into one object that holds a typed reference to each of its
 * required views. A caller either uses one of the inflate overloads, which inflate
 * R.layout.tender_base_fragment_refund, optionally attach it and pass it to bind, or calls bind
 * directly on a view it already has. bind looks up every required id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. After construction nothing
 * changes, and getRoot hands back the outer LinearLayout that the other views were found under.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Each field is assigned once in the private constructor, so an instance can only come from
 * inflate or bind, and then every reference in it is non-null.
 */
public final class TenderBaseFragmentRefundBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, which narrows the View return type of ViewBinding to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button annaBtn;

  @NonNull
  public final Button btnSearchBarcode;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  /**
   * The only EditText held here, so it is the one field in this binding whose text the user can
   * type into directly.
   */
  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final Button guestBtn;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final LinearLayout orderBarcodeFrm;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final LinearLayout searchBtnLayout;

  @NonNull
  public final TextView tableName;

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

  /**
   * Only the ListView itself is held; nothing in this class sets an adapter, so any rows must come
   * from whoever uses the binding.
   */
  @NonNull
  public final ListView tenderPaymentListView;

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

  @NonNull
  public final TextView tvBarcodeLabel;

  @NonNull
  public final TextView tvItemMsg;

  /**
   * Arguments are positional and many share a type, such as the twelve TextViews, so swapping two
   * in the call from bind would still compile but wire the wrong views. Adding a view means adding
   * a field, a parameter here and a lookup in bind, all in matching order.
   */
  private TenderBaseFragmentRefundBinding(@NonNull LinearLayout rootView, @NonNull Button annaBtn,
      @NonNull Button btnSearchBarcode, @NonNull LinearLayout commandRecallLayout,
      @NonNull ImageView divider1, @NonNull ImageView divider2, @NonNull EditText etBarcode,
      @NonNull Button guestBtn, @NonNull LinearLayout msgLayout,
      @NonNull LinearLayout orderBarcodeFrm, @NonNull LinearLayout rightContentLayout,
      @NonNull LinearLayout searchBtnLayout, @NonNull TextView tableName,
      @NonNull TextView tenderBalance, @NonNull TextView tenderBalanceLabel,
      @NonNull LinearLayout tenderDynamicArea, @NonNull Button tenderExitBtn,
      @NonNull TextView tenderMenubtnLabel, @NonNull ListView tenderPaymentListView,
      @NonNull TextView tenderPaymentlistPayment,
      @NonNull LinearLayout tenderPaymentlistTitleFrm, @NonNull TextView tenderPaymentlistType,
      @NonNull LinearLayout tenderTogglemenubtnArea, @NonNull LinearLayout tenderTopFrm,
      @NonNull TextView tenderTotalReceived, @NonNull TextView tenderTotalReceivedLabel,
      @NonNull TextView tvBarcodeLabel, @NonNull TextView tvItemMsg) {
    this.rootView = rootView;
    this.annaBtn = annaBtn;
    this.btnSearchBarcode = btnSearchBarcode;
    this.commandRecallLayout = commandRecallLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etBarcode = etBarcode;
    this.guestBtn = guestBtn;
    this.msgLayout = msgLayout;
    this.orderBarcodeFrm = orderBarcodeFrm;
    this.rightContentLayout = rightContentLayout;
    this.searchBtnLayout = searchBtnLayout;
    this.tableName = tableName;
    this.tenderBalance = tenderBalance;
    this.tenderBalanceLabel = tenderBalanceLabel;
    this.tenderDynamicArea = tenderDynamicArea;
    this.tenderExitBtn = tenderExitBtn;
    this.tenderMenubtnLabel = tenderMenubtnLabel;
    this.tenderPaymentListView = tenderPaymentListView;
    this.tenderPaymentlistPayment = tenderPaymentlistPayment;
    this.tenderPaymentlistTitleFrm = tenderPaymentlistTitleFrm;
    this.tenderPaymentlistType = tenderPaymentlistType;
    this.tenderTogglemenubtnArea = tenderTogglemenubtnArea;
    this.tenderTopFrm = tenderTopFrm;
    this.tenderTotalReceived = tenderTotalReceived;
    this.tenderTotalReceivedLabel = tenderTotalReceivedLabel;
    this.tvBarcodeLabel = tvBarcodeLabel;
    this.tvItemMsg = tvItemMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static TenderBaseFragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderBaseFragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater returns the parent
    // instead of the inflated layout, and bind would search the wrong view. The parent is still
    // passed so the root gets layout params that suit that parent.
    View root = inflater.inflate(R.layout.tender_base_fragment_refund, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose descendants carry all the ids below, not only one just inflated. The
   * variable id always holds the id of the lookup in progress, and that is what the error path
   * reports.
   */
  @NonNull
  public static TenderBaseFragmentRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Finishing every lookup returns from inside this block. The only way past its closing brace
    // is a break, so the lines after it run only when a lookup came back null.
    missingId: {
      id = R.id.annaBtn;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id, which sends control to the throw below.
      Button annaBtn = ViewBindings.findChildViewById(rootView, id);
      if (annaBtn == null) {
        break missingId;
      }

      id = R.id.btnSearchBarcode;
      Button btnSearchBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBarcode == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.etBarcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.guestBtn;
      Button guestBtn = ViewBindings.findChildViewById(rootView, id);
      if (guestBtn == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.orderBarcodeFrm;
      LinearLayout orderBarcodeFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderBarcodeFrm == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.searchBtnLayout;
      LinearLayout searchBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnLayout == null) {
        break missingId;
      }

      id = R.id.tableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      // Underscored ids map to camel-cased fields, so R.id.tender_balance fills tenderBalance;
      // renaming an id in the layout means renaming both here.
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
      Button tenderExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_menubtn_label;
      TextView tenderMenubtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderMenubtnLabel == null) {
        break missingId;
      }

      id = R.id.tenderPaymentListView;
      ListView tenderPaymentListView = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentListView == null) {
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

      id = R.id.tvBarcodeLabel;
      TextView tvBarcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeLabel == null) {
        break missingId;
      }

      id = R.id.tvItemMsg;
      TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsg == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type fails here
      // with ClassCastException, after every id has been found.
      return new TenderBaseFragmentRefundBinding((LinearLayout) rootView, annaBtn, btnSearchBarcode,
          commandRecallLayout, divider1, divider2, etBarcode, guestBtn, msgLayout, orderBarcodeFrm,
          rightContentLayout, searchBtnLayout, tableName, tenderBalance, tenderBalanceLabel,
          tenderDynamicArea, tenderExitBtn, tenderMenubtnLabel, tenderPaymentListView,
          tenderPaymentlistPayment, tenderPaymentlistTitleFrm, tenderPaymentlistType,
          tenderTogglemenubtnArea, tenderTopFrm, tenderTotalReceived, tenderTotalReceivedLabel,
          tvBarcodeLabel, tvItemMsg);
    }
    // Converts the int id into its full resource name in package:type/entry form, so the message
    // says which view is absent rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind, and the message
    // carries only the first missing id even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

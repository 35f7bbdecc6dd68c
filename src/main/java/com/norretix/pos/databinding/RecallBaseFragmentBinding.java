/*
 * Binds the views of the recall_base_fragment layout to typed fields so callers do not have to
 * look them up. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up 35 required child ids in a fixed order, stops at the first one that is absent, and
 * throws with that id's resource name. The private constructor runs only after every lookup
 * succeeds, so a built instance holds a non-null reference in each field. The instance keeps no
 * other state, and every field points into the one view tree returned by getRoot().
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
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RecallBaseFragmentBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout, not a child found by id; callers
   * reach it only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final Button lastReceiptBtn;

  @NonNull
  public final Button recallCalendarBtn;

  @NonNull
  public final Button recallExitBtn;

  /**
   * The recallListheader fields from here through recallListheaderTablename are TextViews, except
   * recallListheaderSideview, which is an ImageView, so TextView calls on it will not compile.
   */
  @NonNull
  public final TextView recallListheaderAcmount;

  @NonNull
  public final TextView recallListheaderDatetime;

  @NonNull
  public final TextView recallListheaderDiscount;

  @NonNull
  public final TextView recallListheaderEmploayeename;

  @NonNull
  public final TextView recallListheaderItemdiscount;

  @NonNull
  public final TextView recallListheaderNo;

  @NonNull
  public final TextView recallListheaderPartysize;

  @NonNull
  public final TextView recallListheaderPaymentamount;

  @NonNull
  public final TextView recallListheaderPaymentmethod;

  @NonNull
  public final TextView recallListheaderProductname;

  @NonNull
  public final TextView recallListheaderQty;

  @NonNull
  public final TextView recallListheaderReceiptnumber;

  @NonNull
  public final TextView recallListheaderSalesprice;

  @NonNull
  public final ImageView recallListheaderSideview;

  @NonNull
  public final TextView recallListheaderStatus;

  @NonNull
  public final TextView recallListheaderTablename;

  @NonNull
  public final TextView recallMenubtnLabel;

  @NonNull
  public final LinearLayout recallReceiptlistHeader;

  @NonNull
  public final Button recallRefundBtn;

  @NonNull
  public final LinearLayout recallSaleaclistHeader;

  /**
   * The three ListView fields get no adapters from this class, so whatever rows they show must be
   * supplied by the code that uses the binding.
   */
  @NonNull
  public final ListView recallSaleaclistview;

  @NonNull
  public final ListView recallSalehlistview;

  @NonNull
  public final ListView recallSaleitemlistview;

  @NonNull
  public final LinearLayout recallSaleitmelistHeader;

  @NonNull
  public final Button recallSearchBtn;

  @NonNull
  public final TextView recallSearchDate;

  @NonNull
  public final TextView recallSearchNumber;

  @NonNull
  public final TextView recallTitle;

  @NonNull
  public final LinearLayout recallTitlebar;

  @NonNull
  public final Button recallVoidBtn;

  @NonNull
  public final Button reprintBtn;

  /**
   * Only bind calls this, so the non-null guarantee on each field rests on bind's checks, not on
   * anything done here. Parameters follow field order, and many share the TextView type, so if
   * this list and the call in bind fall out of step the code still compiles but puts views in the
   * wrong fields.
   */
  private RecallBaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commandRecallLayout, @NonNull Button lastReceiptBtn,
      @NonNull Button recallCalendarBtn, @NonNull Button recallExitBtn,
      @NonNull TextView recallListheaderAcmount, @NonNull TextView recallListheaderDatetime,
      @NonNull TextView recallListheaderDiscount,
      @NonNull TextView recallListheaderEmploayeename,
      @NonNull TextView recallListheaderItemdiscount, @NonNull TextView recallListheaderNo,
      @NonNull TextView recallListheaderPartysize,
      @NonNull TextView recallListheaderPaymentamount,
      @NonNull TextView recallListheaderPaymentmethod,
      @NonNull TextView recallListheaderProductname, @NonNull TextView recallListheaderQty,
      @NonNull TextView recallListheaderReceiptnumber,
      @NonNull TextView recallListheaderSalesprice, @NonNull ImageView recallListheaderSideview,
      @NonNull TextView recallListheaderStatus, @NonNull TextView recallListheaderTablename,
      @NonNull TextView recallMenubtnLabel, @NonNull LinearLayout recallReceiptlistHeader,
      @NonNull Button recallRefundBtn, @NonNull LinearLayout recallSaleaclistHeader,
      @NonNull ListView recallSaleaclistview, @NonNull ListView recallSalehlistview,
      @NonNull ListView recallSaleitemlistview, @NonNull LinearLayout recallSaleitmelistHeader,
      @NonNull Button recallSearchBtn, @NonNull TextView recallSearchDate,
      @NonNull TextView recallSearchNumber, @NonNull TextView recallTitle,
      @NonNull LinearLayout recallTitlebar, @NonNull Button recallVoidBtn,
      @NonNull Button reprintBtn) {
    this.rootView = rootView;
    this.commandRecallLayout = commandRecallLayout;
    this.lastReceiptBtn = lastReceiptBtn;
    this.recallCalendarBtn = recallCalendarBtn;
    this.recallExitBtn = recallExitBtn;
    this.recallListheaderAcmount = recallListheaderAcmount;
    this.recallListheaderDatetime = recallListheaderDatetime;
    this.recallListheaderDiscount = recallListheaderDiscount;
    this.recallListheaderEmploayeename = recallListheaderEmploayeename;
    this.recallListheaderItemdiscount = recallListheaderItemdiscount;
    this.recallListheaderNo = recallListheaderNo;
    this.recallListheaderPartysize = recallListheaderPartysize;
    this.recallListheaderPaymentamount = recallListheaderPaymentamount;
    this.recallListheaderPaymentmethod = recallListheaderPaymentmethod;
    this.recallListheaderProductname = recallListheaderProductname;
    this.recallListheaderQty = recallListheaderQty;
    this.recallListheaderReceiptnumber = recallListheaderReceiptnumber;
    this.recallListheaderSalesprice = recallListheaderSalesprice;
    this.recallListheaderSideview = recallListheaderSideview;
    this.recallListheaderStatus = recallListheaderStatus;
    this.recallListheaderTablename = recallListheaderTablename;
    this.recallMenubtnLabel = recallMenubtnLabel;
    this.recallReceiptlistHeader = recallReceiptlistHeader;
    this.recallRefundBtn = recallRefundBtn;
    this.recallSaleaclistHeader = recallSaleaclistHeader;
    this.recallSaleaclistview = recallSaleaclistview;
    this.recallSalehlistview = recallSalehlistview;
    this.recallSaleitemlistview = recallSaleitemlistview;
    this.recallSaleitmelistHeader = recallSaleitmelistHeader;
    this.recallSearchBtn = recallSearchBtn;
    this.recallSearchDate = recallSearchDate;
    this.recallSearchNumber = recallSearchNumber;
    this.recallTitle = recallTitle;
    this.recallTitlebar = recallTitlebar;
    this.recallVoidBtn = recallVoidBtn;
    this.reprintBtn = reprintBtn;
  }

  /**
   * Returns the same object bind received, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached for the caller to add. With no
   * parent, the inflater has nothing to build the root's layout parameters against.
   */
  @NonNull
  public static RecallBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent only shapes the root's layout parameters.
   */
  @NonNull
  public static RecallBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, so bind searches the inflated tree. Attaching is done by hand on the next step.
    View root = inflater.inflate(R.layout.recall_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions are that rootView is a LinearLayout and that every required id exists under it
   * with the declared view class. A missing id ends in the NullPointerException below. A view of
   * the wrong class under a found id, or a root that is not a LinearLayout, ends in a
   * ClassCastException instead.
   */
  @NonNull
  public static RecallBaseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if commandRecallLayout is found but lastReceiptBtn is not, id equals
    // R.id.lastReceiptBtn at the break.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; the rest surface one at a time as each is added back.
      id = R.id.commandRecallLayout;
      // findChildViewById searches the descendants of rootView, so a view anywhere inside the tree
      // satisfies the lookup, not just a direct child.
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.lastReceiptBtn;
      // The local's declared type casts the found view. A non-Button under this id fails here with
      // a ClassCastException, not with the missing-view exception.
      Button lastReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastReceiptBtn == null) {
        break missingId;
      }

      id = R.id.recall_calendar_btn;
      Button recallCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallCalendarBtn == null) {
        break missingId;
      }

      id = R.id.recall_exitBtn;
      Button recallExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallExitBtn == null) {
        break missingId;
      }

      id = R.id.recall_listheader_acmount;
      TextView recallListheaderAcmount = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderAcmount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_datetime;
      TextView recallListheaderDatetime = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderDatetime == null) {
        break missingId;
      }

      id = R.id.recall_listheader_discount;
      TextView recallListheaderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderDiscount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_emploayeename;
      TextView recallListheaderEmploayeename = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderEmploayeename == null) {
        break missingId;
      }

      id = R.id.recall_listheader_itemdiscount;
      TextView recallListheaderItemdiscount = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderItemdiscount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_no;
      TextView recallListheaderNo = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderNo == null) {
        break missingId;
      }

      id = R.id.recall_listheader_partysize;
      TextView recallListheaderPartysize = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderPartysize == null) {
        break missingId;
      }

      id = R.id.recall_listheader_paymentamount;
      TextView recallListheaderPaymentamount = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderPaymentamount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_paymentmethod;
      TextView recallListheaderPaymentmethod = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderPaymentmethod == null) {
        break missingId;
      }

      id = R.id.recall_listheader_productname;
      TextView recallListheaderProductname = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderProductname == null) {
        break missingId;
      }

      id = R.id.recall_listheader_qty;
      TextView recallListheaderQty = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderQty == null) {
        break missingId;
      }

      id = R.id.recall_listheader_receiptnumber;
      TextView recallListheaderReceiptnumber = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderReceiptnumber == null) {
        break missingId;
      }

      id = R.id.recall_listheader_salesprice;
      TextView recallListheaderSalesprice = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderSalesprice == null) {
        break missingId;
      }

      // This is the only header lookup that expects an ImageView; changing that view's class in
      // the layout means changing both this local and the field.
      id = R.id.recall_listheader_sideview;
      ImageView recallListheaderSideview = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderSideview == null) {
        break missingId;
      }

      id = R.id.recall_listheader_status;
      TextView recallListheaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderStatus == null) {
        break missingId;
      }

      id = R.id.recall_listheader_tablename;
      TextView recallListheaderTablename = ViewBindings.findChildViewById(rootView, id);
      if (recallListheaderTablename == null) {
        break missingId;
      }

      id = R.id.recall_menubtn_label;
      TextView recallMenubtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (recallMenubtnLabel == null) {
        break missingId;
      }

      id = R.id.recall_receiptlist_header;
      LinearLayout recallReceiptlistHeader = ViewBindings.findChildViewById(rootView, id);
      if (recallReceiptlistHeader == null) {
        break missingId;
      }

      id = R.id.recall_refund_btn;
      Button recallRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallRefundBtn == null) {
        break missingId;
      }

      id = R.id.recall_saleaclist_header;
      LinearLayout recallSaleaclistHeader = ViewBindings.findChildViewById(rootView, id);
      if (recallSaleaclistHeader == null) {
        break missingId;
      }

      // The three ListView lookups below run one after another, and any of them can end the block,
      // even though the headers before them were found.
      id = R.id.recall_saleaclistview;
      ListView recallSaleaclistview = ViewBindings.findChildViewById(rootView, id);
      if (recallSaleaclistview == null) {
        break missingId;
      }

      id = R.id.recall_salehlistview;
      ListView recallSalehlistview = ViewBindings.findChildViewById(rootView, id);
      if (recallSalehlistview == null) {
        break missingId;
      }

      id = R.id.recall_saleitemlistview;
      ListView recallSaleitemlistview = ViewBindings.findChildViewById(rootView, id);
      if (recallSaleitemlistview == null) {
        break missingId;
      }

      id = R.id.recall_saleitmelist_header;
      LinearLayout recallSaleitmelistHeader = ViewBindings.findChildViewById(rootView, id);
      if (recallSaleitmelistHeader == null) {
        break missingId;
      }

      id = R.id.recall_search_btn;
      Button recallSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallSearchBtn == null) {
        break missingId;
      }

      id = R.id.recall_search_date;
      TextView recallSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (recallSearchDate == null) {
        break missingId;
      }

      id = R.id.recall_search_number;
      TextView recallSearchNumber = ViewBindings.findChildViewById(rootView, id);
      if (recallSearchNumber == null) {
        break missingId;
      }

      id = R.id.recall_title;
      TextView recallTitle = ViewBindings.findChildViewById(rootView, id);
      if (recallTitle == null) {
        break missingId;
      }

      id = R.id.recall_titlebar;
      LinearLayout recallTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (recallTitlebar == null) {
        break missingId;
      }

      id = R.id.recall_void_btn;
      Button recallVoidBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallVoidBtn == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor call means all 35 views were found.
      id = R.id.reprintBtn;
      Button reprintBtn = ViewBindings.findChildViewById(rootView, id);
      if (reprintBtn == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found, so a root that is not a
      // LinearLayout is reported only when the whole layout is otherwise complete. Arguments must
      // stay in constructor parameter order.
      return new RecallBaseFragmentBinding((LinearLayout) rootView, commandRecallLayout,
          lastReceiptBtn, recallCalendarBtn, recallExitBtn, recallListheaderAcmount,
          recallListheaderDatetime, recallListheaderDiscount, recallListheaderEmploayeename,
          recallListheaderItemdiscount, recallListheaderNo, recallListheaderPartysize,
          recallListheaderPaymentamount, recallListheaderPaymentmethod, recallListheaderProductname,
          recallListheaderQty, recallListheaderReceiptnumber, recallListheaderSalesprice,
          recallListheaderSideview, recallListheaderStatus, recallListheaderTablename,
          recallMenubtnLabel, recallReceiptlistHeader, recallRefundBtn, recallSaleaclistHeader,
          recallSaleaclistview, recallSalehlistview, recallSaleitemlistview, recallSaleitmelistHeader,
          recallSearchBtn, recallSearchDate, recallSearchNumber, recallTitle, recallTitlebar,
          recallVoidBtn, reprintBtn);
    }
    // getResourceName gives a name of the form package:type/entry, so a missing lastReceiptBtn
    // yields a name ending in ":id/lastReceiptBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Produces a message such as "Missing required view with ID: " followed by that full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated recall_base_fragment2 layout and holds typed references to its LinearLayout
 * root and the child views under it: header text views, list views, spinners, search fields and
 * button views. Both inflate overloads end in bind, which looks up every child by id, in the same
 * order as the constructor parameters, and calls the private constructor only once each required
 * lookup succeeds. Five text views are looked up without a check and may be null. A required view
 * that cannot be found aborts binding with a NullPointerException naming its resource id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class RecallBaseFragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commandRecallLayout;

  /**
   * Typed as plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View lastReceiptBtn;

  /**
   * May be null: bind stores whatever findViewById returns for this id without checking it, so
   * callers must test it before use.
   */
  @Nullable
  public final TextView lastReceiptBtnText;

  @NonNull
  public final View recallCalendarBtn;

  @NonNull
  public final View recallExitBtn;

  /**
   * Each list header view below comes from its own id lookup, and bind aborts if any one of them
   * is absent.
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

  /**
   * The one header entry typed as ImageView; its lookup fails binding the same way a missing text
   * view does.
   */
  @NonNull
  public final ImageView recallListheaderSideview;

  @NonNull
  public final TextView recallListheaderStatus;

  @NonNull
  public final TextView recallListheaderTablename;

  @NonNull
  public final TextView recallNumberSearch;

  @NonNull
  public final View recallPartialVoidBtn;

  /**
   * Nullable for the same reason as lastReceiptBtnText; the paired recallPartialVoidBtn is still
   * required.
   */
  @Nullable
  public final TextView recallPartialVoidBtnText;

  @NonNull
  public final LinearLayout recallReceiptlistHeader;

  @NonNull
  public final Button recallRefundBtn;

  @NonNull
  public final View recallReorderBtn;

  @Nullable
  public final TextView recallReorderBtnText;

  @NonNull
  public final LinearLayout recallSaleaclistHeader;

  /**
   * Three separate list views; each must be present for bind to return.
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

  /**
   * One of two Spinner fields; both are required by bind.
   */
  @NonNull
  public final Spinner recallSpinnerOrderby;

  @NonNull
  public final TextView recallTitle;

  @NonNull
  public final LinearLayout recallTitlebar;

  @NonNull
  public final View recallVoidBtn;

  /**
   * Nullable, unlike recallVoidBtn, which bind requires.
   */
  @Nullable
  public final TextView recallVoidBtnText;

  @NonNull
  public final View reprintBtn;

  /**
   * Nullable partner of the required reprintBtn.
   */
  @Nullable
  public final TextView reprintBtnText;

  @NonNull
  public final Spinner selectSpinnerRecall;

  private RecallBaseFragment2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commandRecallLayout, @NonNull View lastReceiptBtn,
      @Nullable TextView lastReceiptBtnText, @NonNull View recallCalendarBtn,
      @NonNull View recallExitBtn, @NonNull TextView recallListheaderAcmount,
      @NonNull TextView recallListheaderDatetime, @NonNull TextView recallListheaderDiscount,
      @NonNull TextView recallListheaderEmploayeename, @NonNull TextView recallListheaderItemdiscount,
      @NonNull TextView recallListheaderNo, @NonNull TextView recallListheaderPartysize,
      @NonNull TextView recallListheaderPaymentamount,
      @NonNull TextView recallListheaderPaymentmethod, @NonNull TextView recallListheaderProductname,
      @NonNull TextView recallListheaderQty, @NonNull TextView recallListheaderReceiptnumber,
      @NonNull TextView recallListheaderSalesprice, @NonNull ImageView recallListheaderSideview,
      @NonNull TextView recallListheaderStatus, @NonNull TextView recallListheaderTablename,
      @NonNull TextView recallNumberSearch, @NonNull View recallPartialVoidBtn,
      @Nullable TextView recallPartialVoidBtnText, @NonNull LinearLayout recallReceiptlistHeader,
      @NonNull Button recallRefundBtn, @NonNull View recallReorderBtn,
      @Nullable TextView recallReorderBtnText, @NonNull LinearLayout recallSaleaclistHeader,
      @NonNull ListView recallSaleaclistview, @NonNull ListView recallSalehlistview,
      @NonNull ListView recallSaleitemlistview, @NonNull LinearLayout recallSaleitmelistHeader,
      @NonNull Button recallSearchBtn, @NonNull TextView recallSearchDate,
      @NonNull TextView recallSearchNumber, @NonNull Spinner recallSpinnerOrderby,
      @NonNull TextView recallTitle, @NonNull LinearLayout recallTitlebar,
      @NonNull View recallVoidBtn, @Nullable TextView recallVoidBtnText, @NonNull View reprintBtn,
      @Nullable TextView reprintBtnText, @NonNull Spinner selectSpinnerRecall) {
    this.rootView = rootView;
    this.commandRecallLayout = commandRecallLayout;
    this.lastReceiptBtn = lastReceiptBtn;
    this.lastReceiptBtnText = lastReceiptBtnText;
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
    this.recallNumberSearch = recallNumberSearch;
    this.recallPartialVoidBtn = recallPartialVoidBtn;
    this.recallPartialVoidBtnText = recallPartialVoidBtnText;
    this.recallReceiptlistHeader = recallReceiptlistHeader;
    this.recallRefundBtn = recallRefundBtn;
    this.recallReorderBtn = recallReorderBtn;
    this.recallReorderBtnText = recallReorderBtnText;
    this.recallSaleaclistHeader = recallSaleaclistHeader;
    this.recallSaleaclistview = recallSaleaclistview;
    this.recallSalehlistview = recallSalehlistview;
    this.recallSaleitemlistview = recallSaleitemlistview;
    this.recallSaleitmelistHeader = recallSaleitmelistHeader;
    this.recallSearchBtn = recallSearchBtn;
    this.recallSearchDate = recallSearchDate;
    this.recallSearchNumber = recallSearchNumber;
    this.recallSpinnerOrderby = recallSpinnerOrderby;
    this.recallTitle = recallTitle;
    this.recallTitlebar = recallTitlebar;
    this.recallVoidBtn = recallVoidBtn;
    this.recallVoidBtnText = recallVoidBtnText;
    this.reprintBtn = reprintBtn;
    this.reprintBtnText = reprintBtnText;
    this.selectSpinnerRecall = selectSpinnerRecall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static RecallBaseFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallBaseFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; passing false here
    // and adding the view below keeps inflation and attaching as two steps.
    View root = inflater.inflate(R.layout.recall_base_fragment2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static RecallBaseFragment2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break inside this block jumps straight to the throw after it, skipping the later
    // lookups and the constructor call, with id naming the lookup that failed.
    missingId: {
      // id is set before each required lookup so that, if this one returns null, the throw reports
      // this id.
      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = rootView.findViewById(id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.lastReceiptBtn;
      View lastReceiptBtn = rootView.findViewById(id);
      if (lastReceiptBtn == null) {
        break missingId;
      }

      // Looked up by its id directly and never assigned to id, so a null result neither stops
      // binding nor can be reported; the value goes to the constructor as is.
      TextView lastReceiptBtnText = rootView.findViewById(R.id.lastReceiptBtnText);

      id = R.id.recall_calendar_btn;
      View recallCalendarBtn = rootView.findViewById(id);
      if (recallCalendarBtn == null) {
        break missingId;
      }

      id = R.id.recall_exitBtn;
      View recallExitBtn = rootView.findViewById(id);
      if (recallExitBtn == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so a view with this id at any depth
      // under the root satisfies the check.
      id = R.id.recall_listheader_acmount;
      TextView recallListheaderAcmount = rootView.findViewById(id);
      if (recallListheaderAcmount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_datetime;
      TextView recallListheaderDatetime = rootView.findViewById(id);
      if (recallListheaderDatetime == null) {
        break missingId;
      }

      id = R.id.recall_listheader_discount;
      TextView recallListheaderDiscount = rootView.findViewById(id);
      if (recallListheaderDiscount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_emploayeename;
      TextView recallListheaderEmploayeename = rootView.findViewById(id);
      if (recallListheaderEmploayeename == null) {
        break missingId;
      }

      id = R.id.recall_listheader_itemdiscount;
      TextView recallListheaderItemdiscount = rootView.findViewById(id);
      if (recallListheaderItemdiscount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_no;
      TextView recallListheaderNo = rootView.findViewById(id);
      if (recallListheaderNo == null) {
        break missingId;
      }

      id = R.id.recall_listheader_partysize;
      TextView recallListheaderPartysize = rootView.findViewById(id);
      if (recallListheaderPartysize == null) {
        break missingId;
      }

      id = R.id.recall_listheader_paymentamount;
      TextView recallListheaderPaymentamount = rootView.findViewById(id);
      if (recallListheaderPaymentamount == null) {
        break missingId;
      }

      id = R.id.recall_listheader_paymentmethod;
      TextView recallListheaderPaymentmethod = rootView.findViewById(id);
      if (recallListheaderPaymentmethod == null) {
        break missingId;
      }

      id = R.id.recall_listheader_productname;
      TextView recallListheaderProductname = rootView.findViewById(id);
      if (recallListheaderProductname == null) {
        break missingId;
      }

      id = R.id.recall_listheader_qty;
      TextView recallListheaderQty = rootView.findViewById(id);
      if (recallListheaderQty == null) {
        break missingId;
      }

      id = R.id.recall_listheader_receiptnumber;
      TextView recallListheaderReceiptnumber = rootView.findViewById(id);
      if (recallListheaderReceiptnumber == null) {
        break missingId;
      }

      id = R.id.recall_listheader_salesprice;
      TextView recallListheaderSalesprice = rootView.findViewById(id);
      if (recallListheaderSalesprice == null) {
        break missingId;
      }

      // Same required-lookup pattern, but typed as ImageView, so the cast fails if a view with
      // this id has a different class.
      id = R.id.recall_listheader_sideview;
      ImageView recallListheaderSideview = rootView.findViewById(id);
      if (recallListheaderSideview == null) {
        break missingId;
      }

      id = R.id.recall_listheader_status;
      TextView recallListheaderStatus = rootView.findViewById(id);
      if (recallListheaderStatus == null) {
        break missingId;
      }

      id = R.id.recall_listheader_tablename;
      TextView recallListheaderTablename = rootView.findViewById(id);
      if (recallListheaderTablename == null) {
        break missingId;
      }

      id = R.id.recall_number_search;
      TextView recallNumberSearch = rootView.findViewById(id);
      if (recallNumberSearch == null) {
        break missingId;
      }

      id = R.id.recall_partial_void_btn;
      View recallPartialVoidBtn = rootView.findViewById(id);
      if (recallPartialVoidBtn == null) {
        break missingId;
      }

      // Optional lookup: a null result is kept and passed on, and id still holds the previous
      // required id.
      TextView recallPartialVoidBtnText = rootView.findViewById(R.id.recall_partial_void_btn_text);

      id = R.id.recall_receiptlist_header;
      LinearLayout recallReceiptlistHeader = rootView.findViewById(id);
      if (recallReceiptlistHeader == null) {
        break missingId;
      }

      id = R.id.recall_refund_btn;
      Button recallRefundBtn = rootView.findViewById(id);
      if (recallRefundBtn == null) {
        break missingId;
      }

      id = R.id.recall_reorder_btn;
      View recallReorderBtn = rootView.findViewById(id);
      if (recallReorderBtn == null) {
        break missingId;
      }

      // Optional like the other button texts, so only recallReorderBtn above can stop binding
      // here.
      TextView recallReorderBtnText = rootView.findViewById(R.id.recall_reorder_btn_text);

      id = R.id.recall_saleaclist_header;
      LinearLayout recallSaleaclistHeader = rootView.findViewById(id);
      if (recallSaleaclistHeader == null) {
        break missingId;
      }

      // From here the three list views are checked in turn; the first absent one decides the
      // reported id.
      id = R.id.recall_saleaclistview;
      ListView recallSaleaclistview = rootView.findViewById(id);
      if (recallSaleaclistview == null) {
        break missingId;
      }

      id = R.id.recall_salehlistview;
      ListView recallSalehlistview = rootView.findViewById(id);
      if (recallSalehlistview == null) {
        break missingId;
      }

      id = R.id.recall_saleitemlistview;
      ListView recallSaleitemlistview = rootView.findViewById(id);
      if (recallSaleitemlistview == null) {
        break missingId;
      }

      id = R.id.recall_saleitmelist_header;
      LinearLayout recallSaleitmelistHeader = rootView.findViewById(id);
      if (recallSaleitmelistHeader == null) {
        break missingId;
      }

      id = R.id.recall_search_btn;
      Button recallSearchBtn = rootView.findViewById(id);
      if (recallSearchBtn == null) {
        break missingId;
      }

      id = R.id.recall_search_date;
      TextView recallSearchDate = rootView.findViewById(id);
      if (recallSearchDate == null) {
        break missingId;
      }

      id = R.id.recall_search_number;
      TextView recallSearchNumber = rootView.findViewById(id);
      if (recallSearchNumber == null) {
        break missingId;
      }

      id = R.id.recall_spinner_orderby;
      Spinner recallSpinnerOrderby = rootView.findViewById(id);
      if (recallSpinnerOrderby == null) {
        break missingId;
      }

      id = R.id.recall_title;
      TextView recallTitle = rootView.findViewById(id);
      if (recallTitle == null) {
        break missingId;
      }

      id = R.id.recall_titlebar;
      LinearLayout recallTitlebar = rootView.findViewById(id);
      if (recallTitlebar == null) {
        break missingId;
      }

      // Required, while its text view on the next lookup is not.
      id = R.id.recall_void_btn;
      View recallVoidBtn = rootView.findViewById(id);
      if (recallVoidBtn == null) {
        break missingId;
      }

      // Optional lookup; null is stored in recallVoidBtnText without aborting.
      TextView recallVoidBtnText = rootView.findViewById(R.id.recall_void_btn_text);

      id = R.id.reprintBtn;
      View reprintBtn = rootView.findViewById(id);
      if (reprintBtn == null) {
        break missingId;
      }

      // Last of the five unchecked lookups; a missing reprintBtnText leaves that field null.
      TextView reprintBtnText = rootView.findViewById(R.id.reprintBtnText);

      // Last required lookup; passing it means every required view was found.
      id = R.id.select_spinner_recall;
      Spinner selectSpinnerRecall = rootView.findViewById(id);
      if (selectSpinnerRecall == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // when all lookups succeeded.
      return new RecallBaseFragment2Binding((LinearLayout) rootView, commandRecallLayout,
          lastReceiptBtn, lastReceiptBtnText, recallCalendarBtn, recallExitBtn,
          recallListheaderAcmount, recallListheaderDatetime, recallListheaderDiscount,
          recallListheaderEmploayeename, recallListheaderItemdiscount, recallListheaderNo,
          recallListheaderPartysize, recallListheaderPaymentamount, recallListheaderPaymentmethod,
          recallListheaderProductname, recallListheaderQty, recallListheaderReceiptnumber,
          recallListheaderSalesprice, recallListheaderSideview, recallListheaderStatus,
          recallListheaderTablename, recallNumberSearch, recallPartialVoidBtn,
          recallPartialVoidBtnText, recallReceiptlistHeader, recallRefundBtn, recallReorderBtn,
          recallReorderBtnText, recallSaleaclistHeader, recallSaleaclistview, recallSalehlistview,
          recallSaleitemlistview, recallSaleitmelistHeader, recallSearchBtn, recallSearchDate,
          recallSearchNumber, recallSpinnerOrderby, recallTitle, recallTitlebar, recallVoidBtn,
          recallVoidBtnText, reprintBtn, reprintBtnText, selectSpinnerRecall);
    }
    // Example: if recall_title cannot be found, id equals R.id.recall_title at the break,
    // getResourceName returns its full package-qualified name, and that name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers cannot tell it apart by type from other null
    // failures, only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

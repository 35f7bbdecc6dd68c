/*
 * Binds the views of the receipt_management_fragment layout to typed final fields, so callers
 * reach each control without repeated lookups. Callers get an instance only through inflate or
 * bind. inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * hands the root to bind. bind looks up every required child by its generated id in a fixed order.
 * At the first one not found it throws, naming that id's resource, instead of returning a partly
 * filled object. A returned binding therefore holds a non-null reference in every field, all fixed
 * at construction, and getRoot returns the LinearLayout at the top of that tree.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by the private rootView. The constructor
 * is private, so the static factories are the only way to get an instance, and bind makes sure no
 * field is null before constructing one.
 */
public final class ReceiptManagementFragmentBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is kept private and exposed only through getRoot, which narrows
     * the return type from View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView calendarBtn;
    /**
     * Typed LinearLayout rather than Button, as are several other ...Btn fields here. Its caption
     * lives in the separate cashReceiptPublishText field, so changing the text means writing to
     * that TextView, not to this container.
     */
    @NonNull
    public final LinearLayout cashReceiptPublishBtn;
    @NonNull
    public final TextView cashReceiptPublishText;
    @NonNull
    public final LinearLayout commandRecallLayout;
    @NonNull
    public final LinearLayout lastReceiptBtn;
    @NonNull
    public final TextView lastReceiptBtnText;
    /**
     * Unlike the other LinearLayout ...Btn fields, this one has no paired text field in the
     * binding.
     */
    @NonNull
    public final LinearLayout recallExitBtn;
    /**
     * Field names copy the layout ids with underscores removed and camel-cased, spelling included,
     * as bind shows (recall_listheader_acmount becomes recallListheaderAcmount). Renaming an id in
     * the XML renames the field and breaks every caller that uses it.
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
     * The only ImageView among the recallListheader fields; every other one is a TextView.
     */
    @NonNull
    public final ImageView recallListheaderSideview;
    @NonNull
    public final TextView recallListheaderStatus;
    @NonNull
    public final TextView recallListheaderTablename;
    /**
     * recallNumberSearch and recallSearchNumber are distinct TextViews bound from distinct ids.
     * Swapping one for the other still compiles, because both have the same type.
     */
    @NonNull
    public final TextView recallNumberSearch;
    @NonNull
    public final LinearLayout recallPartialVoidBtn;
    @NonNull
    public final TextView recallPartialVoidBtnText;
    @NonNull
    public final LinearLayout recallReceiptlistHeader;
    /**
     * A real Button, like recallSearchBtn, so setText and other TextView methods act on it
     * directly, with no separate label field.
     */
    @NonNull
    public final Button recallRefundBtn;
    @NonNull
    public final LinearLayout recallReorderBtn;
    @NonNull
    public final TextView recallReorderBtnText;
    @NonNull
    public final LinearLayout recallSaleaclistHeader;
    /**
     * The three ListView fields are separate from the three ...Header LinearLayouts. The binding
     * only holds references, so setting adapters and filling headers is left to the caller.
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
     * One of two Spinners bound here, the other being selectSpinnerRecall. The binding attaches no
     * adapter or selection listener to either.
     */
    @NonNull
    public final Spinner recallSpinnerOrderby;
    @NonNull
    public final TextView recallTitle;
    @NonNull
    public final LinearLayout recallTitlebar;
    @NonNull
    public final LinearLayout recallVoidBtn;
    @NonNull
    public final TextView recallVoidBtnText;
    @NonNull
    public final LinearLayout reprintBtn;
    @NonNull
    public final TextView reprintBtnText;
    @NonNull
    public final Spinner selectSpinnerRecall;
    /**
     * Both CheckBox fields start in whatever checked state the layout declares; the binding reads
     * and changes nothing on them.
     */
    @NonNull
    public final CheckBox summaryReceiptCheck;
    @NonNull
    public final CheckBox voidKitchenPrintCheck;

    /**
     * Takes every view already resolved by bind. It performs no lookups or null checks of its own
     * and relies on bind having rejected any missing view.
     */
    private ReceiptManagementFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView calendarBtn, @NonNull LinearLayout cashReceiptPublishBtn,
            @NonNull TextView cashReceiptPublishText, @NonNull LinearLayout commandRecallLayout,
            @NonNull LinearLayout lastReceiptBtn, @NonNull TextView lastReceiptBtnText,
            @NonNull LinearLayout recallExitBtn, @NonNull TextView recallListheaderAcmount,
            @NonNull TextView recallListheaderDatetime, @NonNull TextView recallListheaderDiscount,
            @NonNull TextView recallListheaderEmploayeename,
            @NonNull TextView recallListheaderItemdiscount, @NonNull TextView recallListheaderNo,
            @NonNull TextView recallListheaderPartysize,
            @NonNull TextView recallListheaderPaymentamount,
            @NonNull TextView recallListheaderPaymentmethod,
            @NonNull TextView recallListheaderProductname, @NonNull TextView recallListheaderQty,
            @NonNull TextView recallListheaderReceiptnumber,
            @NonNull TextView recallListheaderSalesprice,
            @NonNull ImageView recallListheaderSideview, @NonNull TextView recallListheaderStatus,
            @NonNull TextView recallListheaderTablename, @NonNull TextView recallNumberSearch,
            @NonNull LinearLayout recallPartialVoidBtn,
            @NonNull TextView recallPartialVoidBtnText,
            @NonNull LinearLayout recallReceiptlistHeader, @NonNull Button recallRefundBtn,
            @NonNull LinearLayout recallReorderBtn, @NonNull TextView recallReorderBtnText,
            @NonNull LinearLayout recallSaleaclistHeader, @NonNull ListView recallSaleaclistview,
            @NonNull ListView recallSalehlistview, @NonNull ListView recallSaleitemlistview,
            @NonNull LinearLayout recallSaleitmelistHeader, @NonNull Button recallSearchBtn,
            @NonNull TextView recallSearchDate, @NonNull TextView recallSearchNumber,
            @NonNull Spinner recallSpinnerOrderby, @NonNull TextView recallTitle,
            @NonNull LinearLayout recallTitlebar, @NonNull LinearLayout recallVoidBtn,
            @NonNull TextView recallVoidBtnText, @NonNull LinearLayout reprintBtn,
            @NonNull TextView reprintBtnText, @NonNull Spinner selectSpinnerRecall,
            @NonNull CheckBox summaryReceiptCheck, @NonNull CheckBox voidKitchenPrintCheck) {
        // Each argument is stored once in a final field, so the references cannot be replaced
        // after construction; a freshly inflated layout needs a new binding.
        this.rootView = rootView;
        this.calendarBtn = calendarBtn;
        this.cashReceiptPublishBtn = cashReceiptPublishBtn;
        this.cashReceiptPublishText = cashReceiptPublishText;
        this.commandRecallLayout = commandRecallLayout;
        this.lastReceiptBtn = lastReceiptBtn;
        this.lastReceiptBtnText = lastReceiptBtnText;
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
        this.summaryReceiptCheck = summaryReceiptCheck;
        this.voidKitchenPrintCheck = voidKitchenPrintCheck;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return, so callers that hold this
     * concrete type need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind received, cast once at construction; it stays the same
        // for the life of the binding.
        return rootView;
    }

    @NonNull
    public static ReceiptManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater sets no LayoutParams from the root element's
        // layout_ attributes; the caller's later addView decides the params instead.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the view is added with
     * parent.addView. With a null parent and attachToParent false, this behaves like the
     * one-argument overload.
     */
    @NonNull
    public static ReceiptManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the new root, and bind would then search the wrong tree and cast the
        // parent. Passing parent still lets the root's layout_ attributes produce LayoutParams
        // suited to that parent.
        View root = inflater.inflate(R.layout.receipt_management_fragment, parent, false);
        if (attachToParent) {
            // Adds the root before bind runs. bind searches only below the root it is given, so
            // this order does not change which views are found.
            parent.addView(root);
        }
        // Any failure in bind propagates out of this call, so inflate either returns a fully
        // filled binding or throws.
        return bind(root);
    }

    /**
     * Works on any tree that holds the required ids, including one inflated elsewhere. The tree
     * must be rooted at a LinearLayout and contain every listed id, or this method throws.
     */
    @NonNull
    public static ReceiptManagementFragmentBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
        // A labeled block used as a forward jump. Each failed lookup breaks out to the error path
        // after the block, while full success returns from inside it, so the code after the block
        // runs only on failure.
        missingId: {
            // id is assigned before each lookup so that at any break it names the view just
            // missed. When several views are missing, only the first in this sequence is reported.
            id = R.id.calendar_btn;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id. Its generic result is cast to the local's declared type, so a view of
            // another class under this id throws ClassCastException here instead of returning
            // null.
            ImageView calendarBtn = ViewBindings.findChildViewById(rootView, id);
            if (calendarBtn == null) {
                break missingId;
            }

            // The lookups follow the field order of the class. Reordering them changes only which
            // missing id is reported first, never the resulting binding.
            id = R.id.cash_receipt_publish_btn;
            LinearLayout cashReceiptPublishBtn = ViewBindings.findChildViewById(rootView, id);
            if (cashReceiptPublishBtn == null) {
                break missingId;
            }

            id = R.id.cash_receipt_publish_text;
            TextView cashReceiptPublishText = ViewBindings.findChildViewById(rootView, id);
            if (cashReceiptPublishText == null) {
                break missingId;
            }

            // Ids in this layout mix snake_case and camelCase, as here. R.id names are used
            // exactly as declared in the XML, so the field names follow whatever case the layout
            // uses.
            id = R.id.commandRecallLayout;
            LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
            if (commandRecallLayout == null) {
                break missingId;
            }

            id = R.id.lastReceiptBtn;
            LinearLayout lastReceiptBtn = ViewBindings.findChildViewById(rootView, id);
            if (lastReceiptBtn == null) {
                break missingId;
            }

            id = R.id.lastReceiptBtnText;
            TextView lastReceiptBtnText = ViewBindings.findChildViewById(rootView, id);
            if (lastReceiptBtnText == null) {
                break missingId;
            }

            id = R.id.recall_exitBtn;
            LinearLayout recallExitBtn = ViewBindings.findChildViewById(rootView, id);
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

            // Declared as ImageView, so the layout element with this id must be an ImageView or a
            // subclass of it.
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

            id = R.id.recall_number_search;
            TextView recallNumberSearch = ViewBindings.findChildViewById(rootView, id);
            if (recallNumberSearch == null) {
                break missingId;
            }

            id = R.id.recall_partial_void_btn;
            LinearLayout recallPartialVoidBtn = ViewBindings.findChildViewById(rootView, id);
            if (recallPartialVoidBtn == null) {
                break missingId;
            }

            id = R.id.recall_partial_void_btn_text;
            TextView recallPartialVoidBtnText = ViewBindings.findChildViewById(rootView, id);
            if (recallPartialVoidBtnText == null) {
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

            id = R.id.recall_reorder_btn;
            LinearLayout recallReorderBtn = ViewBindings.findChildViewById(rootView, id);
            if (recallReorderBtn == null) {
                break missingId;
            }

            id = R.id.recall_reorder_btn_text;
            TextView recallReorderBtnText = ViewBindings.findChildViewById(rootView, id);
            if (recallReorderBtnText == null) {
                break missingId;
            }

            id = R.id.recall_saleaclist_header;
            LinearLayout recallSaleaclistHeader = ViewBindings.findChildViewById(rootView, id);
            if (recallSaleaclistHeader == null) {
                break missingId;
            }

            // Each ListView lookup is checked like the others. An empty list is fine; only an
            // absent view fails.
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

            // A Spinner with no entries still passes; the check is for the view's existence only,
            // not its contents.
            id = R.id.recall_spinner_orderby;
            Spinner recallSpinnerOrderby = ViewBindings.findChildViewById(rootView, id);
            if (recallSpinnerOrderby == null) {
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
            LinearLayout recallVoidBtn = ViewBindings.findChildViewById(rootView, id);
            if (recallVoidBtn == null) {
                break missingId;
            }

            id = R.id.recall_void_btn_text;
            TextView recallVoidBtnText = ViewBindings.findChildViewById(rootView, id);
            if (recallVoidBtnText == null) {
                break missingId;
            }

            id = R.id.reprintBtn;
            LinearLayout reprintBtn = ViewBindings.findChildViewById(rootView, id);
            if (reprintBtn == null) {
                break missingId;
            }

            id = R.id.reprintBtnText;
            TextView reprintBtnText = ViewBindings.findChildViewById(rootView, id);
            if (reprintBtnText == null) {
                break missingId;
            }

            id = R.id.select_spinner_recall;
            Spinner selectSpinnerRecall = ViewBindings.findChildViewById(rootView, id);
            if (selectSpinnerRecall == null) {
                break missingId;
            }

            id = R.id.summary_receipt_check;
            CheckBox summaryReceiptCheck = ViewBindings.findChildViewById(rootView, id);
            if (summaryReceiptCheck == null) {
                break missingId;
            }

            // This is the last check. Reaching the return below means every lookup in the block
            // found its view.
            id = R.id.void_kitchen_print_check;
            CheckBox voidKitchenPrintCheck = ViewBindings.findChildViewById(rootView, id);
            if (voidKitchenPrintCheck == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout. Any other root type
            // fails here with ClassCastException, even after all the children were found.
            return new ReceiptManagementFragmentBinding((LinearLayout) rootView, calendarBtn,
                    cashReceiptPublishBtn, cashReceiptPublishText, commandRecallLayout,
                    lastReceiptBtn, lastReceiptBtnText, recallExitBtn, recallListheaderAcmount,
                    recallListheaderDatetime, recallListheaderDiscount, recallListheaderEmploayeename,
                    recallListheaderItemdiscount, recallListheaderNo, recallListheaderPartysize,
                    recallListheaderPaymentamount, recallListheaderPaymentmethod,
                    recallListheaderProductname, recallListheaderQty, recallListheaderReceiptnumber,
                    recallListheaderSalesprice, recallListheaderSideview, recallListheaderStatus,
                    recallListheaderTablename, recallNumberSearch, recallPartialVoidBtn,
                    recallPartialVoidBtnText, recallReceiptlistHeader, recallRefundBtn,
                    recallReorderBtn, recallReorderBtnText, recallSaleaclistHeader,
                    recallSaleaclistview, recallSalehlistview, recallSaleitemlistview,
                    recallSaleitmelistHeader, recallSearchBtn, recallSearchDate, recallSearchNumber,
                    recallSpinnerOrderby, recallTitle, recallTitlebar, recallVoidBtn,
                    recallVoidBtnText, reprintBtn, reprintBtnText, selectSpinnerRecall,
                    summaryReceiptCheck, voidKitchenPrintCheck);
        }
        // Worked case: if calendar_btn is found but cash_receipt_publish_btn is not, id still
        // holds R.id.cash_receipt_publish_btn. getResourceName turns that into its
        // package:id/cash_receipt_publish_btn form, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch only other exception types will
        // not intercept a layout missing a required view. No partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

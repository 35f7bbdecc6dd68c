/*
 * Holds direct references to the views of the receipt_management_salehlist_item layout: a
 * LinearLayout row containing one ImageView, one nested LinearLayout and nine TextViews. Both
 * inflate overloads end in bind, and so does a caller that passes in a row it already inflated.
 * bind looks up every child by id and only then calls the private constructor, so a binding exists
 * only when all eleven views were found. A missing child stops binding with a NullPointerException
 * that names the missing id.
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

/**
 * Every public field is final and assigned once in the constructor, so a binding points at the
 * same view objects for its whole lifetime.
 */
@SuppressWarnings("all")
public final class ReceiptManagementSalehlistItemBinding implements ViewBinding {
    /**
     * Kept private and typed LinearLayout because bind casts the inflated root to that type;
     * callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final ImageView recallListheaderSideview;

    @NonNull
    public final TextView recallOrderhlistAmount;

    @NonNull
    public final TextView recallOrderhlistDatetime;

    @NonNull
    public final TextView recallOrderhlistDiscount;

    @NonNull
    public final TextView recallOrderhlistEmployeename;

    @NonNull
    public final TextView recallOrderhlistNo;

    @NonNull
    public final TextView recallOrderhlistPartysize;

    @NonNull
    public final TextView recallOrderhlistReceiptnumber;

    @NonNull
    public final TextView recallOrderhlistStatus;

    @NonNull
    public final TextView recallOrderhlistTablename;

    /**
     * Private so that only bind creates instances, after each argument has passed its null check;
     * the values are stored exactly as bind passes them.
     */
    private ReceiptManagementSalehlistItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
            @NonNull ImageView recallListheaderSideview, @NonNull TextView recallOrderhlistAmount,
            @NonNull TextView recallOrderhlistDatetime, @NonNull TextView recallOrderhlistDiscount,
            @NonNull TextView recallOrderhlistEmployeename, @NonNull TextView recallOrderhlistNo,
            @NonNull TextView recallOrderhlistPartysize, @NonNull TextView recallOrderhlistReceiptnumber,
            @NonNull TextView recallOrderhlistStatus, @NonNull TextView recallOrderhlistTablename) {
        this.rootView = rootView;
        this.line = line;
        this.recallListheaderSideview = recallListheaderSideview;
        this.recallOrderhlistAmount = recallOrderhlistAmount;
        this.recallOrderhlistDatetime = recallOrderhlistDatetime;
        this.recallOrderhlistDiscount = recallOrderhlistDiscount;
        this.recallOrderhlistEmployeename = recallOrderhlistEmployeename;
        this.recallOrderhlistNo = recallOrderhlistNo;
        this.recallOrderhlistPartysize = recallOrderhlistPartysize;
        this.recallOrderhlistReceiptnumber = recallOrderhlistReceiptnumber;
        this.recallOrderhlistStatus = recallOrderhlistStatus;
        this.recallOrderhlistTablename = recallOrderhlistTablename;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the row's own layout_ attributes and attaches it
     * nowhere, so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ReceiptManagementSalehlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static ReceiptManagementSalehlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the row itself rather than parent, which is
        // what bind needs; parent still supplies the row's layout params.
        View root = inflater.inflate(R.layout.receipt_management_salehlist_item, parent, false);
        if (attachToParent) {
            // The row is added before bind runs, so it stays in parent even if bind then throws
            // for a missing view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and stops at the first absent one, so only that id is
     * reported. rootView must be a LinearLayout, or the cast in the final return throws
     * ClassCastException after every lookup has succeeded.
     */
    @NonNull
    public static ReceiptManagementSalehlistItemBinding bind(@NonNull View rootView) {
        // Each lookup that fails records its id and leaves the block to report it.
        int id;
        // Code leaves this labeled block only through break, when a lookup returns null; a
        // complete set of views returns from inside it, so the lines after the block run only on
        // failure.
        missingId: {
            LinearLayout line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }
            ImageView recallListheaderSideview = ViewBindings.findChildViewById(rootView, R.id.recall_listheader_sideview);
            if (recallListheaderSideview == null) {
                id = R.id.recall_listheader_sideview;
                break missingId;
            }
            TextView recallOrderhlistAmount = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_amount);
            if (recallOrderhlistAmount == null) {
                id = R.id.recall_orderhlist_amount;
                break missingId;
            }
            TextView recallOrderhlistDatetime = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_datetime);
            if (recallOrderhlistDatetime == null) {
                id = R.id.recall_orderhlist_datetime;
                break missingId;
            }
            TextView recallOrderhlistDiscount = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_discount);
            if (recallOrderhlistDiscount == null) {
                id = R.id.recall_orderhlist_discount;
                break missingId;
            }
            TextView recallOrderhlistEmployeename = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_employeename);
            if (recallOrderhlistEmployeename == null) {
                id = R.id.recall_orderhlist_employeename;
                break missingId;
            }
            TextView recallOrderhlistNo = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_no);
            if (recallOrderhlistNo == null) {
                id = R.id.recall_orderhlist_no;
                break missingId;
            }
            TextView recallOrderhlistPartysize = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_partysize);
            if (recallOrderhlistPartysize == null) {
                id = R.id.recall_orderhlist_partysize;
                break missingId;
            }
            TextView recallOrderhlistReceiptnumber = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_receiptnumber);
            if (recallOrderhlistReceiptnumber == null) {
                id = R.id.recall_orderhlist_receiptnumber;
                break missingId;
            }
            TextView recallOrderhlistStatus = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_status);
            if (recallOrderhlistStatus == null) {
                id = R.id.recall_orderhlist_status;
                break missingId;
            }
            TextView recallOrderhlistTablename = ViewBindings.findChildViewById(rootView, R.id.recall_orderhlist_tablename);
            if (recallOrderhlistTablename == null) {
                id = R.id.recall_orderhlist_tablename;
                break missingId;
            }
            // Every local is non-null here, since each null case broke out of the block above.
            return new ReceiptManagementSalehlistItemBinding((LinearLayout) rootView, line, recallListheaderSideview,
                    recallOrderhlistAmount, recallOrderhlistDatetime, recallOrderhlistDiscount,
                    recallOrderhlistEmployeename, recallOrderhlistNo, recallOrderhlistPartysize,
                    recallOrderhlistReceiptnumber, recallOrderhlistStatus, recallOrderhlistTablename);
        }
        // getResourceName turns the numeric id into a package:type/entry name, so a missing line
        // view is reported as "…:id/line" rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

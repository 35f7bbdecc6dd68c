/*
 * Holds direct references to the views of the tender_houseaccount_payment layout so callers can
 * reach them without repeated lookups. Both inflate overloads lead to bind, which looks up each
 * required child by ID in a fixed order and passes them all to the private constructor. bind is
 * the only path that creates an instance. The object keeps no state beyond these final view
 * references, all fixed at construction. If the layout lacks any of the eighteen expected
 * children, or its root is not a LinearLayout, bind throws rather than return a partial binding.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class TenderHouseaccountPaymentBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed only through getRoot, which
     * narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and non-null once built, because bind throws before reaching
     * the constructor if any lookup returns null.
     */
    @NonNull
    public final NumPadLayout_ numPadLayout;

    @NonNull
    public final TextView tenderHouseaccountBalance;

    @NonNull
    public final TextView tenderHouseaccountBalanceLabel;

    @NonNull
    public final ToggleButton tenderHouseaccountCardno;

    @NonNull
    public final TextView tenderHouseaccountCardnoLabel;

    /**
     * Typed as plain View, so bind only requires that some view with this ID exists, of any View
     * subclass.
     */
    @NonNull
    public final View tenderHouseaccountCardnoUnderline;

    @NonNull
    public final TextView tenderHouseaccountContactphone;

    @NonNull
    public final TextView tenderHouseaccountContactphoneLabel;

    @NonNull
    public final Button tenderHouseaccountExitBtn;

    @NonNull
    public final TextView tenderHouseaccountMembername;

    @NonNull
    public final TextView tenderHouseaccountMembernameLabel;

    @NonNull
    public final ToggleButton tenderHouseaccountReceived;

    @NonNull
    public final TextView tenderHouseaccountReceivedLabel;

    @NonNull
    public final View tenderHouseaccountReceivedUnderline;

    @NonNull
    public final TextView tenderHouseaccountRemainingpoint;

    @NonNull
    public final TextView tenderHouseaccountRemainingpointLabel;

    @NonNull
    public final TextView tenderHouseaccountTitle;

    /**
     * Looked up last in bind, so its ID is reported as missing only when all seventeen earlier
     * views were found.
     */
    @NonNull
    public final LinearLayout titleFrm;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It stores its
     * arguments without further checks.
     */
    private TenderHouseaccountPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderHouseaccountBalance,
            @NonNull TextView tenderHouseaccountBalanceLabel,
            @NonNull ToggleButton tenderHouseaccountCardno,
            @NonNull TextView tenderHouseaccountCardnoLabel,
            @NonNull View tenderHouseaccountCardnoUnderline,
            @NonNull TextView tenderHouseaccountContactphone,
            @NonNull TextView tenderHouseaccountContactphoneLabel,
            @NonNull Button tenderHouseaccountExitBtn,
            @NonNull TextView tenderHouseaccountMembername,
            @NonNull TextView tenderHouseaccountMembernameLabel,
            @NonNull ToggleButton tenderHouseaccountReceived,
            @NonNull TextView tenderHouseaccountReceivedLabel,
            @NonNull View tenderHouseaccountReceivedUnderline,
            @NonNull TextView tenderHouseaccountRemainingpoint,
            @NonNull TextView tenderHouseaccountRemainingpointLabel,
            @NonNull TextView tenderHouseaccountTitle, @NonNull LinearLayout titleFrm) {
        this.rootView = rootView;
        this.numPadLayout = numPadLayout;
        this.tenderHouseaccountBalance = tenderHouseaccountBalance;
        this.tenderHouseaccountBalanceLabel = tenderHouseaccountBalanceLabel;
        this.tenderHouseaccountCardno = tenderHouseaccountCardno;
        this.tenderHouseaccountCardnoLabel = tenderHouseaccountCardnoLabel;
        this.tenderHouseaccountCardnoUnderline = tenderHouseaccountCardnoUnderline;
        this.tenderHouseaccountContactphone = tenderHouseaccountContactphone;
        this.tenderHouseaccountContactphoneLabel = tenderHouseaccountContactphoneLabel;
        this.tenderHouseaccountExitBtn = tenderHouseaccountExitBtn;
        this.tenderHouseaccountMembername = tenderHouseaccountMembername;
        this.tenderHouseaccountMembernameLabel = tenderHouseaccountMembernameLabel;
        this.tenderHouseaccountReceived = tenderHouseaccountReceived;
        this.tenderHouseaccountReceivedLabel = tenderHouseaccountReceivedLabel;
        this.tenderHouseaccountReceivedUnderline = tenderHouseaccountReceivedUnderline;
        this.tenderHouseaccountRemainingpoint = tenderHouseaccountRemainingpoint;
        this.tenderHouseaccountRemainingpointLabel = tenderHouseaccountRemainingpointLabel;
        this.tenderHouseaccountTitle = tenderHouseaccountTitle;
        this.titleFrm = titleFrm;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root gets no parent-derived layout params and stays
     * detached. The caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static TenderHouseaccountPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent for layout params but attaches separately. When attachToParent is true, parent
     * must be non-null, since addView is called on it.
     */
    @NonNull
    public static TenderHouseaccountPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.tender_houseaccount_payment, parent, false);
        if (attachToParent) {
            // Adds the view as the last child of parent, keeping the layout params the inflater
            // derived from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding whose fields are descendants of rootView. rootView itself must be a
     * LinearLayout, or the cast before the constructor throws ClassCastException.
     */
    @NonNull
    public static TenderHouseaccountPaymentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so that after a break it still holds the ID of the first
        // view not found. Because the lookups run in a fixed order, only that first missing ID is
        // reported even when several are absent.
        missingId: {
            id = R.id.numPadLayout;
            // findChildViewById searches rootView's children and their descendants, so rootView's
            // own ID never satisfies a lookup.
            NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
            if (numPadLayout == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_balance;
            TextView tenderHouseaccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountBalance == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_balance_label;
            TextView tenderHouseaccountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountBalanceLabel == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_cardno;
            // The result is assigned to a ToggleButton variable, so a view of another type under
            // this ID fails here with ClassCastException instead of the missing-view error.
            ToggleButton tenderHouseaccountCardno = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountCardno == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_cardno_label;
            TextView tenderHouseaccountCardnoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountCardnoLabel == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_cardno_underline;
            View tenderHouseaccountCardnoUnderline = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountCardnoUnderline == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_contactphone;
            TextView tenderHouseaccountContactphone = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountContactphone == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_contactphone_label;
            TextView tenderHouseaccountContactphoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountContactphoneLabel == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_exitBtn;
            Button tenderHouseaccountExitBtn = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountExitBtn == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_membername;
            TextView tenderHouseaccountMembername = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountMembername == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_membername_label;
            TextView tenderHouseaccountMembernameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountMembernameLabel == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_received;
            ToggleButton tenderHouseaccountReceived = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountReceived == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_received_label;
            TextView tenderHouseaccountReceivedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountReceivedLabel == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_received_underline;
            View tenderHouseaccountReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountReceivedUnderline == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_remainingpoint;
            TextView tenderHouseaccountRemainingpoint = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountRemainingpoint == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_remainingpoint_label;
            TextView tenderHouseaccountRemainingpointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountRemainingpointLabel == null) {
                break missingId;
            }

            id = R.id.tender_houseaccount_title;
            TextView tenderHouseaccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tenderHouseaccountTitle == null) {
                break missingId;
            }

            id = R.id.titleFrm;
            LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
            if (titleFrm == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null views.
            return new TenderHouseaccountPaymentBinding((LinearLayout) rootView, numPadLayout,
                    tenderHouseaccountBalance, tenderHouseaccountBalanceLabel,
                    tenderHouseaccountCardno, tenderHouseaccountCardnoLabel,
                    tenderHouseaccountCardnoUnderline, tenderHouseaccountContactphone,
                    tenderHouseaccountContactphoneLabel, tenderHouseaccountExitBtn,
                    tenderHouseaccountMembername, tenderHouseaccountMembernameLabel,
                    tenderHouseaccountReceived, tenderHouseaccountReceivedLabel,
                    tenderHouseaccountReceivedUnderline, tenderHouseaccountRemainingpoint,
                    tenderHouseaccountRemainingpointLabel, tenderHouseaccountTitle, titleFrm);
        }
        // Example: if numPadLayout is found but tender_houseaccount_balance is not, id holds
        // R.id.tender_houseaccount_balance. getResourceName then returns its full name in
        // package:id/entry form, which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A missing view surfaces only as this NullPointerException,
        // which also propagates out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

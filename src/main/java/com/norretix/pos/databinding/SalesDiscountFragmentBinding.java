/*
 * Holds typed references to the views of the sales_discount_fragment layout, so calling code can
 * reach them without looking each one up by ID. Either inflate overload creates the view tree and
 * hands its root to bind. bind finds all 17 required child views in a fixed order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it passes them to the
 * private constructor. The root must be a FrameLayout because bind casts it to one. Every field is
 * final and set once, so a binding always points at the views of the one tree it was built from.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalesDiscountFragmentBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which the ViewBinding interface
     * requires; the public fields below are all views that bind found under it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is non-null by construction, because bind throws before the constructor
     * runs if any lookup returns null.
     */
    @NonNull
    public final LinearLayout commandLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final Button downBtn;

    @NonNull
    public final Button exitBtn;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final ImageView reportTitleImg;

    @NonNull
    public final LinearLayout reportTitleLayout;

    @NonNull
    public final TextView reportTitleTv;

    @NonNull
    public final Button salesCashInOutBtn;

    @NonNull
    public final Button salesDiscountBtn;

    @NonNull
    public final Button salesHistoryReceiptBtn;

    @NonNull
    public final Button salesStatementPaymentMethodBtn;

    @NonNull
    public final Button salesStatementTimeBtn;

    @NonNull
    public final Button salesStatusReceiptBtn;

    @NonNull
    public final Button salesSummaryGroupBtn;

    @NonNull
    public final Button salesSummaryItemBtn;

    @NonNull
    public final Button upBtn;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument; the parameter order matches the lookup order in bind.
     */
    private SalesDiscountFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout commandLayout, @NonNull FrameLayout contentLayout,
            @NonNull Button downBtn, @NonNull Button exitBtn,
            @NonNull RelativeLayout progressLayout, @NonNull ImageView reportTitleImg,
            @NonNull LinearLayout reportTitleLayout, @NonNull TextView reportTitleTv,
            @NonNull Button salesCashInOutBtn, @NonNull Button salesDiscountBtn,
            @NonNull Button salesHistoryReceiptBtn, @NonNull Button salesStatementPaymentMethodBtn,
            @NonNull Button salesStatementTimeBtn, @NonNull Button salesStatusReceiptBtn,
            @NonNull Button salesSummaryGroupBtn, @NonNull Button salesSummaryItemBtn,
            @NonNull Button upBtn) {
        this.rootView = rootView;
        this.commandLayout = commandLayout;
        this.contentLayout = contentLayout;
        this.downBtn = downBtn;
        this.exitBtn = exitBtn;
        this.progressLayout = progressLayout;
        this.reportTitleImg = reportTitleImg;
        this.reportTitleLayout = reportTitleLayout;
        this.reportTitleTv = reportTitleTv;
        this.salesCashInOutBtn = salesCashInOutBtn;
        this.salesDiscountBtn = salesDiscountBtn;
        this.salesHistoryReceiptBtn = salesHistoryReceiptBtn;
        this.salesStatementPaymentMethodBtn = salesStatementPaymentMethodBtn;
        this.salesStatementTimeBtn = salesStatementTimeBtn;
        this.salesStatusReceiptBtn = salesStatusReceiptBtn;
        this.salesSummaryGroupBtn = salesSummaryGroupBtn;
        this.salesSummaryItemBtn = salesSummaryItemBtn;
        this.upBtn = upBtn;
    }

    /**
     * Returns the same FrameLayout that bind received, typed as its concrete class so callers need
     * no cast of their own.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root gets no layout parameters from a container and
     * is not attached anywhere; the caller places it in a hierarchy itself.
     */
    @NonNull
    public static SalesDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesDiscountFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout's own root rather than
        // parent, which is what bind needs; the parent, when given, still supplies layout
        // parameters for that root.
        View root = inflater.inflate(R.layout.sales_discount_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static SalesDiscountFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // The labelled block ends in one of two ways: it returns a complete binding, or it breaks
        // out on the first null lookup. id always holds the ID that was just tried, so the code
        // after the block knows which view was missing.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first in
            // the list is reported; for example, with both downBtn and upBtn missing, the error
            // names downBtn.
            id = R.id.commandLayout;
            LinearLayout commandLayout = ViewBindings.findChildViewById(rootView, id);
            if (commandLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.downBtn;
            Button downBtn = ViewBindings.findChildViewById(rootView, id);
            if (downBtn == null) {
                break missingId;
            }

            id = R.id.exitBtn;
            Button exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.reportTitleImg;
            ImageView reportTitleImg = ViewBindings.findChildViewById(rootView, id);
            if (reportTitleImg == null) {
                break missingId;
            }

            id = R.id.reportTitleLayout;
            LinearLayout reportTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportTitleLayout == null) {
                break missingId;
            }

            id = R.id.reportTitleTv;
            TextView reportTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (reportTitleTv == null) {
                break missingId;
            }

            id = R.id.salesCashInOutBtn;
            Button salesCashInOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesCashInOutBtn == null) {
                break missingId;
            }

            id = R.id.salesDiscountBtn;
            Button salesDiscountBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesDiscountBtn == null) {
                break missingId;
            }

            id = R.id.salesHistoryReceiptBtn;
            Button salesHistoryReceiptBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesHistoryReceiptBtn == null) {
                break missingId;
            }

            id = R.id.salesStatementPaymentMethodBtn;
            Button salesStatementPaymentMethodBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesStatementPaymentMethodBtn == null) {
                break missingId;
            }

            id = R.id.salesStatementTimeBtn;
            Button salesStatementTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesStatementTimeBtn == null) {
                break missingId;
            }

            id = R.id.salesStatusReceiptBtn;
            Button salesStatusReceiptBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesStatusReceiptBtn == null) {
                break missingId;
            }

            id = R.id.salesSummaryGroupBtn;
            Button salesSummaryGroupBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesSummaryGroupBtn == null) {
                break missingId;
            }

            id = R.id.salesSummaryItemBtn;
            Button salesSummaryItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (salesSummaryItemBtn == null) {
                break missingId;
            }

            id = R.id.upBtn;
            Button upBtn = ViewBindings.findChildViewById(rootView, id);
            if (upBtn == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout; any other root type throws
            // ClassCastException here, and only after all 17 child lookups have succeeded.
            return new SalesDiscountFragmentBinding((FrameLayout) rootView, commandLayout,
                    contentLayout, downBtn, exitBtn, progressLayout, reportTitleImg,
                    reportTitleLayout, reportTitleTv, salesCashInOutBtn, salesDiscountBtn,
                    salesHistoryReceiptBtn, salesStatementPaymentMethodBtn, salesStatementTimeBtn,
                    salesStatusReceiptBtn, salesSummaryGroupBtn, salesSummaryItemBtn, upBtn);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message reads
        // as a package, type and entry name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind need no try block;
        // reaching this line means the layout and this class disagree about which views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

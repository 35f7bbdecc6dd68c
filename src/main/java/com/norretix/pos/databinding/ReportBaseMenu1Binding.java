/*
 * Holds direct references to the views of the report_base_menu_1 layout: a FrameLayout root
 * containing one RadioGroup and eight RadioButtons. Both inflate overloads end in bind, which
 * finds all nine children by id before the private constructor stores them. A missing child leads
 * to a NullPointerException naming its id instead of a binding. This binding shares the ids
 * salesMenuGroup, salesCashInOutBtn and salesSummaryItemBtn with report_base_menu_2, but each bind
 * searches only below its own root.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * @Description 报表父界面菜单条
 */
@SuppressWarnings("all")
public final class ReportBaseMenu1Binding implements ViewBinding {
    /**
     * Private and typed FrameLayout, matching the cast in bind; exposed through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton salesAcquireNameBtn;

    @NonNull
    public final RadioButton salesCashInOutBtn;

    @NonNull
    public final RadioButton salesCashReceiptBtn;

    @NonNull
    public final RadioButton salesDailyBtn;

    @NonNull
    public final RadioButton salesHistoryReceiptBtn;

    /**
     * Held separately from the buttons; bind finds it by id from the root, not through any button.
     */
    @NonNull
    public final RadioGroup salesMenuGroup;

    @NonNull
    public final RadioButton salesMonthlytBtn;

    @NonNull
    public final RadioButton salesSummaryCategoryBtn;

    @NonNull
    public final RadioButton salesSummaryItemBtn;

    /**
     * Only bind calls this, after all nine views are confirmed non-null.
     */
    private ReportBaseMenu1Binding(@NonNull FrameLayout rootView, @NonNull RadioButton salesAcquireNameBtn,
            @NonNull RadioButton salesCashInOutBtn, @NonNull RadioButton salesCashReceiptBtn,
            @NonNull RadioButton salesDailyBtn, @NonNull RadioButton salesHistoryReceiptBtn,
            @NonNull RadioGroup salesMenuGroup, @NonNull RadioButton salesMonthlytBtn,
            @NonNull RadioButton salesSummaryCategoryBtn, @NonNull RadioButton salesSummaryItemBtn) {
        this.rootView = rootView;
        this.salesAcquireNameBtn = salesAcquireNameBtn;
        this.salesCashInOutBtn = salesCashInOutBtn;
        this.salesCashReceiptBtn = salesCashReceiptBtn;
        this.salesDailyBtn = salesDailyBtn;
        this.salesHistoryReceiptBtn = salesHistoryReceiptBtn;
        this.salesMenuGroup = salesMenuGroup;
        this.salesMonthlytBtn = salesMonthlytBtn;
        this.salesSummaryCategoryBtn = salesSummaryCategoryBtn;
        this.salesSummaryItemBtn = salesSummaryItemBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so layout_ attributes on the menu root are ignored until the caller
     * places getRoot() in a container.
     */
    @NonNull
    public static ReportBaseMenu1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the attach step uses it
     * without a check.
     */
    @NonNull
    public static ReportBaseMenu1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the menu's root rather than parent, which bind
        // expects.
        View root = inflater.inflate(R.layout.report_base_menu_1, parent, false);
        if (attachToParent) {
            // Runs before bind, so a later missing-view exception still leaves the menu in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs nine lookups in a fixed order and reports only the first missing id. A root of
     * another type passes every lookup and then fails at the FrameLayout cast.
     */
    @NonNull
    public static ReportBaseMenu1Binding bind(@NonNull View rootView) {
        // Each lookup that fails records its id and leaves the block to report it.
        int id;
        // Each break jumps past the return to the error lines after the block, carrying the id set
        // just before it.
        missingId: {
            RadioButton salesAcquireNameBtn = ViewBindings.findChildViewById(rootView, R.id.salesAcquireNameBtn);
            if (salesAcquireNameBtn == null) {
                id = R.id.salesAcquireNameBtn;
                break missingId;
            }
            RadioButton salesCashInOutBtn = ViewBindings.findChildViewById(rootView, R.id.salesCashInOutBtn);
            if (salesCashInOutBtn == null) {
                id = R.id.salesCashInOutBtn;
                break missingId;
            }
            RadioButton salesCashReceiptBtn = ViewBindings.findChildViewById(rootView, R.id.salesCashReceiptBtn);
            if (salesCashReceiptBtn == null) {
                id = R.id.salesCashReceiptBtn;
                break missingId;
            }
            RadioButton salesDailyBtn = ViewBindings.findChildViewById(rootView, R.id.salesDailyBtn);
            if (salesDailyBtn == null) {
                id = R.id.salesDailyBtn;
                break missingId;
            }
            RadioButton salesHistoryReceiptBtn = ViewBindings.findChildViewById(rootView, R.id.salesHistoryReceiptBtn);
            if (salesHistoryReceiptBtn == null) {
                id = R.id.salesHistoryReceiptBtn;
                break missingId;
            }
            RadioGroup salesMenuGroup = ViewBindings.findChildViewById(rootView, R.id.salesMenuGroup);
            if (salesMenuGroup == null) {
                id = R.id.salesMenuGroup;
                break missingId;
            }
            RadioButton salesMonthlytBtn = ViewBindings.findChildViewById(rootView, R.id.salesMonthlytBtn);
            if (salesMonthlytBtn == null) {
                id = R.id.salesMonthlytBtn;
                break missingId;
            }
            RadioButton salesSummaryCategoryBtn = ViewBindings.findChildViewById(rootView, R.id.salesSummaryCategoryBtn);
            if (salesSummaryCategoryBtn == null) {
                id = R.id.salesSummaryCategoryBtn;
                break missingId;
            }
            RadioButton salesSummaryItemBtn = ViewBindings.findChildViewById(rootView, R.id.salesSummaryItemBtn);
            if (salesSummaryItemBtn == null) {
                id = R.id.salesSummaryItemBtn;
                break missingId;
            }
            // Reaching this line means no lookup broke out, so every argument is non-null.
            return new ReportBaseMenu1Binding((FrameLayout) rootView, salesAcquireNameBtn, salesCashInOutBtn,
                    salesCashReceiptBtn, salesDailyBtn, salesHistoryReceiptBtn, salesMenuGroup, salesMonthlytBtn,
                    salesSummaryCategoryBtn, salesSummaryItemBtn);
        }
        // Resolves the numeric id to its package:type/entry name, for example
        // "…:id/salesDailyBtn", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

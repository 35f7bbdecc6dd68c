/*
 * Holds direct references to the views of the report_base_menu_2 layout: a FrameLayout root
 * containing one RadioGroup and eight RadioButtons. The inflate overloads pass the inflated root
 * to bind, which finds each child by id and constructs the binding only when all nine exist.
 * Otherwise it throws a NullPointerException naming the first missing id. The ids salesMenuGroup,
 * salesCashInOutBtn and salesSummaryItemBtn also appear in report_base_menu_1. Because each lookup
 * stays inside its own root, both menus can be bound at once without picking up each other's
 * views.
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
public final class ReportBaseMenu2Binding implements ViewBinding {
    /**
     * Private root, typed FrameLayout as cast in bind and reached through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton deliverySaleBtn;

    @NonNull
    public final RadioButton salesCashInOutBtn;

    @NonNull
    public final RadioButton salesCashierOutBtn;

    @NonNull
    public final RadioButton salesDiscountBtn;

    /**
     * The group is found by its own id from the root, independently of the buttons around it.
     */
    @NonNull
    public final RadioGroup salesMenuGroup;

    @NonNull
    public final RadioButton salesStatementPaymentMethodBtn;

    @NonNull
    public final RadioButton salesStatementTimeBtn;

    @NonNull
    public final RadioButton salesSummaryGroupBtn;

    @NonNull
    public final RadioButton salesSummaryItemBtn;

    /**
     * Private so instances come only from bind, which has already rejected null views.
     */
    private ReportBaseMenu2Binding(@NonNull FrameLayout rootView, @NonNull RadioButton deliverySaleBtn,
            @NonNull RadioButton salesCashInOutBtn, @NonNull RadioButton salesCashierOutBtn,
            @NonNull RadioButton salesDiscountBtn, @NonNull RadioGroup salesMenuGroup,
            @NonNull RadioButton salesStatementPaymentMethodBtn, @NonNull RadioButton salesStatementTimeBtn,
            @NonNull RadioButton salesSummaryGroupBtn, @NonNull RadioButton salesSummaryItemBtn) {
        this.rootView = rootView;
        this.deliverySaleBtn = deliverySaleBtn;
        this.salesCashInOutBtn = salesCashInOutBtn;
        this.salesCashierOutBtn = salesCashierOutBtn;
        this.salesDiscountBtn = salesDiscountBtn;
        this.salesMenuGroup = salesMenuGroup;
        this.salesStatementPaymentMethodBtn = salesStatementPaymentMethodBtn;
        this.salesStatementTimeBtn = salesStatementTimeBtn;
        this.salesSummaryGroupBtn = salesSummaryGroupBtn;
        this.salesSummaryItemBtn = salesSummaryItemBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach; the caller must place
     * getRoot() itself.
     */
    @NonNull
    public static ReportBaseMenu2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false, since addView is called on it
     * directly.
     */
    @NonNull
    public static ReportBaseMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here, so the inflater returns the menu root that bind needs;
        // attaching is done below.
        View root = inflater.inflate(R.layout.report_base_menu_2, parent, false);
        if (attachToParent) {
            // The menu joins parent before bind runs, and stays there if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nine ids in a fixed order, starting with deliverySaleBtn, and stops at the first
     * missing one. The FrameLayout cast on rootView happens only after every lookup succeeds.
     */
    @NonNull
    public static ReportBaseMenu2Binding bind(@NonNull View rootView) {
        // Each lookup that fails records its id and leaves the block to report it.
        int id;
        // Lookups break out of this labeled block only on null; a full set returns from inside, so
        // the code after the block handles only failure.
        missingId: {
            RadioButton deliverySaleBtn = ViewBindings.findChildViewById(rootView, R.id.deliverySaleBtn);
            if (deliverySaleBtn == null) {
                id = R.id.deliverySaleBtn;
                break missingId;
            }
            RadioButton salesCashInOutBtn = ViewBindings.findChildViewById(rootView, R.id.salesCashInOutBtn);
            if (salesCashInOutBtn == null) {
                id = R.id.salesCashInOutBtn;
                break missingId;
            }
            RadioButton salesCashierOutBtn = ViewBindings.findChildViewById(rootView, R.id.salesCashierOutBtn);
            if (salesCashierOutBtn == null) {
                id = R.id.salesCashierOutBtn;
                break missingId;
            }
            RadioButton salesDiscountBtn = ViewBindings.findChildViewById(rootView, R.id.salesDiscountBtn);
            if (salesDiscountBtn == null) {
                id = R.id.salesDiscountBtn;
                break missingId;
            }
            RadioGroup salesMenuGroup = ViewBindings.findChildViewById(rootView, R.id.salesMenuGroup);
            if (salesMenuGroup == null) {
                id = R.id.salesMenuGroup;
                break missingId;
            }
            RadioButton salesStatementPaymentMethodBtn = ViewBindings.findChildViewById(rootView, R.id.salesStatementPaymentMethodBtn);
            if (salesStatementPaymentMethodBtn == null) {
                id = R.id.salesStatementPaymentMethodBtn;
                break missingId;
            }
            RadioButton salesStatementTimeBtn = ViewBindings.findChildViewById(rootView, R.id.salesStatementTimeBtn);
            if (salesStatementTimeBtn == null) {
                id = R.id.salesStatementTimeBtn;
                break missingId;
            }
            RadioButton salesSummaryGroupBtn = ViewBindings.findChildViewById(rootView, R.id.salesSummaryGroupBtn);
            if (salesSummaryGroupBtn == null) {
                id = R.id.salesSummaryGroupBtn;
                break missingId;
            }
            RadioButton salesSummaryItemBtn = ViewBindings.findChildViewById(rootView, R.id.salesSummaryItemBtn);
            if (salesSummaryItemBtn == null) {
                id = R.id.salesSummaryItemBtn;
                break missingId;
            }
            // All nine views passed their null checks, which the @NonNull constructor parameters
            // rely on.
            return new ReportBaseMenu2Binding((FrameLayout) rootView, deliverySaleBtn, salesCashInOutBtn,
                    salesCashierOutBtn, salesDiscountBtn, salesMenuGroup, salesStatementPaymentMethodBtn,
                    salesStatementTimeBtn, salesSummaryGroupBtn, salesSummaryItemBtn);
        }
        // getResourceName gives the readable name of the recorded id, for example
        // "…:id/salesDiscountBtn", which the exception message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

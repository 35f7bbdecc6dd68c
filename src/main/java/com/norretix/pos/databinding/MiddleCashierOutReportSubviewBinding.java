/*
 * Connects Java code to the views of the middle_cashier_out_report_subview layout: it inflates
 * that layout, looks up every child view that has a field here by its resource ID, and keeps the
 * views in final public fields for callers to fill in. Callers either call inflate, which inflates
 * the layout and hands the root to bind, or call bind directly on a view tree they already
 * inflated. bind checks each ID in a fixed order and builds an instance only if every view is
 * found, so an object that exists always has all of its fields set. If any ID is absent, bind
 * throws instead of returning a partial binding.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class MiddleCashierOutReportSubviewBinding implements ViewBinding {
    /**
     * The top-level view that bind received, cast to LinearLayout; getRoot returns it, and it is
     * the view a caller adds to a window or parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView TextView01;

    /**
     * Each value-style field here has a same-named Txt partner bound to its own ID, for example
     * aOrderAmount and aOrderAmountTxt, so writing text to one leaves the other unchanged.
     */
    @NonNull
    public final TextView aOrderAmount;

    @NonNull
    public final TextView aOrderAmountTxt;

    @NonNull
    public final TextView aOrderCustomer;

    @NonNull
    public final TextView aOrderCustomerTxt;

    @NonNull
    public final TextView aOrderDiscount;

    @NonNull
    public final TextView aOrderDiscountTxt;

    @NonNull
    public final TextView aOrderNetSales;

    @NonNull
    public final TextView aOrderNetSalesTxt;

    @NonNull
    public final TextView aOrderTableCount;

    @NonNull
    public final TextView aOrderTableCountTxt;

    @NonNull
    public final TextView aTitle;

    /**
     * amount10, count10 and unit10 are plain TextViews looked up like the rest; nothing in this
     * class links them to each other.
     */
    @NonNull
    public final TextView amount10;

    @NonNull
    public final TextView bTitle;

    @NonNull
    public final TextView bTypeAppCard;

    @NonNull
    public final TextView bTypeAppCardTxt;

    @NonNull
    public final TextView bTypeCard;

    @NonNull
    public final TextView bTypeCardTxt;

    @NonNull
    public final TextView bTypeCash;

    @NonNull
    public final TextView bTypeCashReceipt;

    @NonNull
    public final TextView bTypeCashReceiptTxt;

    @NonNull
    public final TextView bTypeCashTxt;

    @NonNull
    public final TextView bTypeCustomerCount;

    @NonNull
    public final TextView bTypeCustomerCountTxt;

    @NonNull
    public final TextView bTypeDiscount;

    @NonNull
    public final TextView bTypeDiscountTxt;

    @NonNull
    public final TextView bTypeNetSales;

    @NonNull
    public final TextView bTypeNetSalesTxt;

    /**
     * This field's partner is bTypePointPayTxt, not bTypePointTxt, so the usual name plus Txt
     * pattern does not find it.
     */
    @NonNull
    public final TextView bTypePoint;

    @NonNull
    public final TextView bTypePointPayTxt;

    @NonNull
    public final TextView bTypeRefund;

    @NonNull
    public final TextView bTypeRefundTxt;

    @NonNull
    public final TextView bTypeSimplePay;

    @NonNull
    public final TextView bTypeSimplePayTxt;

    @NonNull
    public final TextView bTypeTotal;

    @NonNull
    public final TextView bTypeTotalTxt;

    @NonNull
    public final TextView cNetSales;

    @NonNull
    public final TextView cNetSalesTxt;

    @NonNull
    public final TextView cTitle;

    @NonNull
    public final TextView cTotalCustomerCount;

    @NonNull
    public final TextView cTotalCustomerCountTxt;

    @NonNull
    public final TextView cTotalSales;

    @NonNull
    public final TextView cTotalSalesTxt;

    /**
     * Unlike its cardUnit neighbours, this field is a LinearLayout, so callers can add child views
     * to it or change its visibility as a group.
     */
    @NonNull
    public final LinearLayout cardUnitGroup;

    @NonNull
    public final TextView cardUnitTotalAmount;

    @NonNull
    public final TextView cardUnitTotalCnt;

    @NonNull
    public final TextView cardUnitTotalTxt;

    @NonNull
    public final TextView count10;

    /**
     * sub1Area, sub2Area, sub4Area and sub6Area are LinearLayout containers; bind casts each
     * lookup to LinearLayout, so a view of another class under these IDs fails at bind time.
     */
    @NonNull
    public final LinearLayout sub1Area;

    @NonNull
    public final LinearLayout sub2Area;

    @NonNull
    public final LinearLayout sub4Area;

    @NonNull
    public final LinearLayout sub6Area;

    @NonNull
    public final TextView unit10;

    /**
     * Private, so bind is the only way to create an instance, which guarantees every argument was
     * checked for null first.
     */
    private MiddleCashierOutReportSubviewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView TextView01,
            @NonNull TextView aOrderAmount,
            @NonNull TextView aOrderAmountTxt,
            @NonNull TextView aOrderCustomer,
            @NonNull TextView aOrderCustomerTxt,
            @NonNull TextView aOrderDiscount,
            @NonNull TextView aOrderDiscountTxt,
            @NonNull TextView aOrderNetSales,
            @NonNull TextView aOrderNetSalesTxt,
            @NonNull TextView aOrderTableCount,
            @NonNull TextView aOrderTableCountTxt,
            @NonNull TextView aTitle,
            @NonNull TextView amount10,
            @NonNull TextView bTitle,
            @NonNull TextView bTypeAppCard,
            @NonNull TextView bTypeAppCardTxt,
            @NonNull TextView bTypeCard,
            @NonNull TextView bTypeCardTxt,
            @NonNull TextView bTypeCash,
            @NonNull TextView bTypeCashReceipt,
            @NonNull TextView bTypeCashReceiptTxt,
            @NonNull TextView bTypeCashTxt,
            @NonNull TextView bTypeCustomerCount,
            @NonNull TextView bTypeCustomerCountTxt,
            @NonNull TextView bTypeDiscount,
            @NonNull TextView bTypeDiscountTxt,
            @NonNull TextView bTypeNetSales,
            @NonNull TextView bTypeNetSalesTxt,
            @NonNull TextView bTypePoint,
            @NonNull TextView bTypePointPayTxt,
            @NonNull TextView bTypeRefund,
            @NonNull TextView bTypeRefundTxt,
            @NonNull TextView bTypeSimplePay,
            @NonNull TextView bTypeSimplePayTxt,
            @NonNull TextView bTypeTotal,
            @NonNull TextView bTypeTotalTxt,
            @NonNull TextView cNetSales,
            @NonNull TextView cNetSalesTxt,
            @NonNull TextView cTitle,
            @NonNull TextView cTotalCustomerCount,
            @NonNull TextView cTotalCustomerCountTxt,
            @NonNull TextView cTotalSales,
            @NonNull TextView cTotalSalesTxt,
            @NonNull LinearLayout cardUnitGroup,
            @NonNull TextView cardUnitTotalAmount,
            @NonNull TextView cardUnitTotalCnt,
            @NonNull TextView cardUnitTotalTxt,
            @NonNull TextView count10,
            @NonNull LinearLayout sub1Area,
            @NonNull LinearLayout sub2Area,
            @NonNull LinearLayout sub4Area,
            @NonNull LinearLayout sub6Area,
            @NonNull TextView unit10) {
        // Plain field copies with no checks; all validation happens in bind before this
        // constructor is reached.
        this.rootView = rootView;
        this.TextView01 = TextView01;
        this.aOrderAmount = aOrderAmount;
        this.aOrderAmountTxt = aOrderAmountTxt;
        this.aOrderCustomer = aOrderCustomer;
        this.aOrderCustomerTxt = aOrderCustomerTxt;
        this.aOrderDiscount = aOrderDiscount;
        this.aOrderDiscountTxt = aOrderDiscountTxt;
        this.aOrderNetSales = aOrderNetSales;
        this.aOrderNetSalesTxt = aOrderNetSalesTxt;
        this.aOrderTableCount = aOrderTableCount;
        this.aOrderTableCountTxt = aOrderTableCountTxt;
        this.aTitle = aTitle;
        this.amount10 = amount10;
        this.bTitle = bTitle;
        this.bTypeAppCard = bTypeAppCard;
        this.bTypeAppCardTxt = bTypeAppCardTxt;
        this.bTypeCard = bTypeCard;
        this.bTypeCardTxt = bTypeCardTxt;
        this.bTypeCash = bTypeCash;
        this.bTypeCashReceipt = bTypeCashReceipt;
        this.bTypeCashReceiptTxt = bTypeCashReceiptTxt;
        this.bTypeCashTxt = bTypeCashTxt;
        this.bTypeCustomerCount = bTypeCustomerCount;
        this.bTypeCustomerCountTxt = bTypeCustomerCountTxt;
        this.bTypeDiscount = bTypeDiscount;
        this.bTypeDiscountTxt = bTypeDiscountTxt;
        this.bTypeNetSales = bTypeNetSales;
        this.bTypeNetSalesTxt = bTypeNetSalesTxt;
        this.bTypePoint = bTypePoint;
        this.bTypePointPayTxt = bTypePointPayTxt;
        this.bTypeRefund = bTypeRefund;
        this.bTypeRefundTxt = bTypeRefundTxt;
        this.bTypeSimplePay = bTypeSimplePay;
        this.bTypeSimplePayTxt = bTypeSimplePayTxt;
        this.bTypeTotal = bTypeTotal;
        this.bTypeTotalTxt = bTypeTotalTxt;
        this.cNetSales = cNetSales;
        this.cNetSalesTxt = cNetSalesTxt;
        this.cTitle = cTitle;
        this.cTotalCustomerCount = cTotalCustomerCount;
        this.cTotalCustomerCountTxt = cTotalCustomerCountTxt;
        this.cTotalSales = cTotalSales;
        this.cTotalSalesTxt = cTotalSalesTxt;
        this.cardUnitGroup = cardUnitGroup;
        this.cardUnitTotalAmount = cardUnitTotalAmount;
        this.cardUnitTotalCnt = cardUnitTotalCnt;
        this.cardUnitTotalTxt = cardUnitTotalTxt;
        this.count10 = count10;
        this.sub1Area = sub1Area;
        this.sub2Area = sub2Area;
        this.sub4Area = sub4Area;
        this.sub6Area = sub6Area;
        this.unit10 = unit10;
    }

    /**
     * Required by ViewBinding; the return type is narrowed to LinearLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object on every call; the binding never replaces its root.
        return rootView;
    }

    /**
     * Convenience form for a view that is not being placed in a parent yet.
     */
    @NonNull
    public static MiddleCashierOutReportSubviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no parent to read the root's layout_ attributes
        // against, so those attributes are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: if attachToParent is true, parent must be non-null, because the code calls
     * parent.addView on it.
     */
    @NonNull
    public static MiddleCashierOutReportSubviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach; with
        // false the inflater returns the layout's own root rather than the parent, and bind needs
        // that root.
        View root = inflater.inflate(R.layout.middle_cashier_out_report_subview, parent, false);
        // Attaching is done by hand after inflation so that the view passed to bind is the
        // inflated root in both cases; parent's layout params still apply because parent was
        // passed to inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw here, after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Result: a binding whose fields all hold views found under rootView, or a
     * NullPointerException naming the first ID that could not be found.
     */
    @NonNull
    public static MiddleCashierOutReportSubviewBinding bind(@NonNull View rootView) {
         // Declared outside the labelled block so the ID being checked when a lookup fails is
         // still readable after the break, for building the error message.
         int id;
// A labelled block used as a jump target: any break skips the return at the end of the block and
// falls through to the throw below.
missingId: {
            // id is assigned before each lookup, never after, so at a break it always holds the ID
            // that was just searched for and not found.
            id = R.id.TextView01;
            // findChildViewById searches the views below rootView for this ID; a null result means
            // the layout has no such view and stops the whole bind.
            TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
            if (TextView01 == null) {
                break missingId;
            }

            id = R.id.aOrderAmount;
            TextView aOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (aOrderAmount == null) {
                break missingId;
            }

            id = R.id.aOrderAmountTxt;
            TextView aOrderAmountTxt = ViewBindings.findChildViewById(rootView, id);
            if (aOrderAmountTxt == null) {
                break missingId;
            }

            id = R.id.aOrderCustomer;
            TextView aOrderCustomer = ViewBindings.findChildViewById(rootView, id);
            if (aOrderCustomer == null) {
                break missingId;
            }

            id = R.id.aOrderCustomerTxt;
            TextView aOrderCustomerTxt = ViewBindings.findChildViewById(rootView, id);
            if (aOrderCustomerTxt == null) {
                break missingId;
            }

            id = R.id.aOrderDiscount;
            TextView aOrderDiscount = ViewBindings.findChildViewById(rootView, id);
            if (aOrderDiscount == null) {
                break missingId;
            }

            id = R.id.aOrderDiscountTxt;
            TextView aOrderDiscountTxt = ViewBindings.findChildViewById(rootView, id);
            if (aOrderDiscountTxt == null) {
                break missingId;
            }

            id = R.id.aOrderNetSales;
            TextView aOrderNetSales = ViewBindings.findChildViewById(rootView, id);
            if (aOrderNetSales == null) {
                break missingId;
            }

            id = R.id.aOrderNetSalesTxt;
            TextView aOrderNetSalesTxt = ViewBindings.findChildViewById(rootView, id);
            if (aOrderNetSalesTxt == null) {
                break missingId;
            }

            id = R.id.aOrderTableCount;
            TextView aOrderTableCount = ViewBindings.findChildViewById(rootView, id);
            if (aOrderTableCount == null) {
                break missingId;
            }

            id = R.id.aOrderTableCountTxt;
            TextView aOrderTableCountTxt = ViewBindings.findChildViewById(rootView, id);
            if (aOrderTableCountTxt == null) {
                break missingId;
            }

            id = R.id.aTitle;
            TextView aTitle = ViewBindings.findChildViewById(rootView, id);
            if (aTitle == null) {
                break missingId;
            }

            // The checks run in declaration order, so with amount10 and bTitle both absent, id
            // holds R.id.amount10 at the break and the message names amount10 only.
            id = R.id.amount10;
            TextView amount10 = ViewBindings.findChildViewById(rootView, id);
            if (amount10 == null) {
                break missingId;
            }

            id = R.id.bTitle;
            TextView bTitle = ViewBindings.findChildViewById(rootView, id);
            if (bTitle == null) {
                break missingId;
            }

            id = R.id.bTypeAppCard;
            TextView bTypeAppCard = ViewBindings.findChildViewById(rootView, id);
            if (bTypeAppCard == null) {
                break missingId;
            }

            id = R.id.bTypeAppCardTxt;
            TextView bTypeAppCardTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeAppCardTxt == null) {
                break missingId;
            }

            id = R.id.bTypeCard;
            TextView bTypeCard = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCard == null) {
                break missingId;
            }

            id = R.id.bTypeCardTxt;
            TextView bTypeCardTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCardTxt == null) {
                break missingId;
            }

            id = R.id.bTypeCash;
            TextView bTypeCash = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCash == null) {
                break missingId;
            }

            id = R.id.bTypeCashReceipt;
            TextView bTypeCashReceipt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCashReceipt == null) {
                break missingId;
            }

            id = R.id.bTypeCashReceiptTxt;
            TextView bTypeCashReceiptTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCashReceiptTxt == null) {
                break missingId;
            }

            id = R.id.bTypeCashTxt;
            TextView bTypeCashTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCashTxt == null) {
                break missingId;
            }

            id = R.id.bTypeCustomerCount;
            TextView bTypeCustomerCount = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCustomerCount == null) {
                break missingId;
            }

            id = R.id.bTypeCustomerCountTxt;
            TextView bTypeCustomerCountTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeCustomerCountTxt == null) {
                break missingId;
            }

            id = R.id.bTypeDiscount;
            TextView bTypeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (bTypeDiscount == null) {
                break missingId;
            }

            id = R.id.bTypeDiscountTxt;
            TextView bTypeDiscountTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeDiscountTxt == null) {
                break missingId;
            }

            id = R.id.bTypeNetSales;
            TextView bTypeNetSales = ViewBindings.findChildViewById(rootView, id);
            if (bTypeNetSales == null) {
                break missingId;
            }

            id = R.id.bTypeNetSalesTxt;
            TextView bTypeNetSalesTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeNetSalesTxt == null) {
                break missingId;
            }

            id = R.id.bTypePoint;
            TextView bTypePoint = ViewBindings.findChildViewById(rootView, id);
            if (bTypePoint == null) {
                break missingId;
            }

            // The ID checked here is R.id.bTypePointPayTxt; renaming it in the layout without
            // changing this line makes every bind fail at this step.
            id = R.id.bTypePointPayTxt;
            TextView bTypePointPayTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypePointPayTxt == null) {
                break missingId;
            }

            id = R.id.bTypeRefund;
            TextView bTypeRefund = ViewBindings.findChildViewById(rootView, id);
            if (bTypeRefund == null) {
                break missingId;
            }

            id = R.id.bTypeRefundTxt;
            TextView bTypeRefundTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeRefundTxt == null) {
                break missingId;
            }

            id = R.id.bTypeSimplePay;
            TextView bTypeSimplePay = ViewBindings.findChildViewById(rootView, id);
            if (bTypeSimplePay == null) {
                break missingId;
            }

            id = R.id.bTypeSimplePayTxt;
            TextView bTypeSimplePayTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeSimplePayTxt == null) {
                break missingId;
            }

            id = R.id.bTypeTotal;
            TextView bTypeTotal = ViewBindings.findChildViewById(rootView, id);
            if (bTypeTotal == null) {
                break missingId;
            }

            id = R.id.bTypeTotalTxt;
            TextView bTypeTotalTxt = ViewBindings.findChildViewById(rootView, id);
            if (bTypeTotalTxt == null) {
                break missingId;
            }

            id = R.id.cNetSales;
            TextView cNetSales = ViewBindings.findChildViewById(rootView, id);
            if (cNetSales == null) {
                break missingId;
            }

            id = R.id.cNetSalesTxt;
            TextView cNetSalesTxt = ViewBindings.findChildViewById(rootView, id);
            if (cNetSalesTxt == null) {
                break missingId;
            }

            id = R.id.cTitle;
            TextView cTitle = ViewBindings.findChildViewById(rootView, id);
            if (cTitle == null) {
                break missingId;
            }

            id = R.id.cTotalCustomerCount;
            TextView cTotalCustomerCount = ViewBindings.findChildViewById(rootView, id);
            if (cTotalCustomerCount == null) {
                break missingId;
            }

            id = R.id.cTotalCustomerCountTxt;
            TextView cTotalCustomerCountTxt = ViewBindings.findChildViewById(rootView, id);
            if (cTotalCustomerCountTxt == null) {
                break missingId;
            }

            id = R.id.cTotalSales;
            TextView cTotalSales = ViewBindings.findChildViewById(rootView, id);
            if (cTotalSales == null) {
                break missingId;
            }

            id = R.id.cTotalSalesTxt;
            TextView cTotalSalesTxt = ViewBindings.findChildViewById(rootView, id);
            if (cTotalSalesTxt == null) {
                break missingId;
            }

            // findChildViewById returns whatever type the assignment asks for, so if this ID
            // belongs to a view that is not a LinearLayout, the assignment throws
            // ClassCastException instead of taking the missing-ID path.
            id = R.id.cardUnitGroup;
            LinearLayout cardUnitGroup = ViewBindings.findChildViewById(rootView, id);
            if (cardUnitGroup == null) {
                break missingId;
            }

            id = R.id.cardUnitTotalAmount;
            TextView cardUnitTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardUnitTotalAmount == null) {
                break missingId;
            }

            id = R.id.cardUnitTotalCnt;
            TextView cardUnitTotalCnt = ViewBindings.findChildViewById(rootView, id);
            if (cardUnitTotalCnt == null) {
                break missingId;
            }

            id = R.id.cardUnitTotalTxt;
            TextView cardUnitTotalTxt = ViewBindings.findChildViewById(rootView, id);
            if (cardUnitTotalTxt == null) {
                break missingId;
            }

            id = R.id.count10;
            TextView count10 = ViewBindings.findChildViewById(rootView, id);
            if (count10 == null) {
                break missingId;
            }

            // Same cast rule as cardUnitGroup: each sub area must be a LinearLayout in the layout,
            // or bind throws ClassCastException here.
            id = R.id.sub1Area;
            LinearLayout sub1Area = ViewBindings.findChildViewById(rootView, id);
            if (sub1Area == null) {
                break missingId;
            }

            id = R.id.sub2Area;
            LinearLayout sub2Area = ViewBindings.findChildViewById(rootView, id);
            if (sub2Area == null) {
                break missingId;
            }

            id = R.id.sub4Area;
            LinearLayout sub4Area = ViewBindings.findChildViewById(rootView, id);
            if (sub4Area == null) {
                break missingId;
            }

            id = R.id.sub6Area;
            LinearLayout sub6Area = ViewBindings.findChildViewById(rootView, id);
            if (sub6Area == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local passed to the constructor below is known to
            // be non-null.
            id = R.id.unit10;
            TextView unit10 = ViewBindings.findChildViewById(rootView, id);
            if (unit10 == null) {
                break missingId;
            }

            // rootView itself is cast to LinearLayout only here, after all lookups, so a root of
            // another class fails with ClassCastException. Most parameters are TextViews, so
            // swapping two arguments would still compile but bind the wrong views; keep this order
            // matching the constructor.
            return new MiddleCashierOutReportSubviewBinding((LinearLayout) rootView, TextView01,
                    aOrderAmount, aOrderAmountTxt, aOrderCustomer, aOrderCustomerTxt,
                    aOrderDiscount, aOrderDiscountTxt, aOrderNetSales, aOrderNetSalesTxt,
                    aOrderTableCount, aOrderTableCountTxt, aTitle, amount10, bTitle, bTypeAppCard,
                    bTypeAppCardTxt, bTypeCard, bTypeCardTxt, bTypeCash, bTypeCashReceipt,
                    bTypeCashReceiptTxt, bTypeCashTxt, bTypeCustomerCount, bTypeCustomerCountTxt,
                    bTypeDiscount, bTypeDiscountTxt, bTypeNetSales, bTypeNetSalesTxt, bTypePoint,
                    bTypePointPayTxt, bTypeRefund, bTypeRefundTxt, bTypeSimplePay, bTypeSimplePayTxt,
                    bTypeTotal, bTypeTotalTxt, cNetSales, cNetSalesTxt, cTitle, cTotalCustomerCount,
                    cTotalCustomerCountTxt, cTotalSales, cTotalSalesTxt, cardUnitGroup,
                    cardUnitTotalAmount, cardUnitTotalCnt, cardUnitTotalTxt, count10, sub1Area,
                    sub2Area, sub4Area, sub6Area, unit10);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry name so the message is readable, and it throws
        // Resources.NotFoundException instead if the ID has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for a missing view; callers that catch it can
        // read the resource name from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item-discount layout's root RelativeLayout and keeps typed references to its
 * twenty-eight required child views. Among them are eighteen numbered toggle buttons, left and
 * right buttons that each have a background LinearLayout, two further toggles and a ViewPager2Ex.
 * Either inflate overload inflates the layout and passes its root to bind, or bind can be called
 * on a tree inflated elsewhere. bind looks up every child by id before calling the private
 * constructor, so a binding that exists has no null field, and its final references stay fixed
 * afterwards.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.ViewPager2Ex;

public final class OrderRightContentsItemDiscountBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the view it is given to RelativeLayout, so
     * a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A RelativeLayout found by id among the root's descendants. It is a separate view from
     * rootView, even though both have the same type.
     */
    @NonNull
    public final RelativeLayout discountFrm;

    /**
     * Typed only as View, so any widget class may carry this id in the layout and pass the lookup.
     * Callers need a cast to reach any subclass methods.
     */
    @NonNull
    public final View discountFrmLine;

    /**
     * The only member with the discountUnit prefix that is not a button; every numbered
     * discountUnit member after it is a ToggleButton.
     */
    @NonNull
    public final TextView discountUnit;

    /**
     * The numbered toggle buttons follow the text order of their names, so discountUnit10 through
     * discountUnit18 come right after discountUnit1 and before discountUnit2. The constructor and
     * bind keep the same order, so a member's position does not match its number.
     */
    @NonNull
    public final ToggleButton discountUnit1;

    @NonNull
    public final ToggleButton discountUnit10;

    @NonNull
    public final ToggleButton discountUnit11;

    @NonNull
    public final ToggleButton discountUnit12;

    @NonNull
    public final ToggleButton discountUnit13;

    @NonNull
    public final ToggleButton discountUnit14;

    @NonNull
    public final ToggleButton discountUnit15;

    @NonNull
    public final ToggleButton discountUnit16;

    @NonNull
    public final ToggleButton discountUnit17;

    @NonNull
    public final ToggleButton discountUnit18;

    @NonNull
    public final ToggleButton discountUnit2;

    @NonNull
    public final ToggleButton discountUnit3;

    @NonNull
    public final ToggleButton discountUnit4;

    @NonNull
    public final ToggleButton discountUnit5;

    @NonNull
    public final ToggleButton discountUnit6;

    @NonNull
    public final ToggleButton discountUnit7;

    @NonNull
    public final ToggleButton discountUnit8;

    @NonNull
    public final ToggleButton discountUnit9;

    /**
     * The left and right buttons each have a separate LinearLayout, the member ending in Bg. Each
     * button and its background are two distinct views, and callers handle each one separately.
     */
    @NonNull
    public final Button discountUnitMvLeft;

    @NonNull
    public final LinearLayout discountUnitMvLeftBg;

    @NonNull
    public final Button discountUnitMvRight;

    @NonNull
    public final LinearLayout discountUnitMvRightBg;

    /**
     * itemDiscountBtn and lineDiscountBtn are independent toggle buttons. Nothing in the binding
     * makes them mutually exclusive.
     */
    @NonNull
    public final ToggleButton itemDiscountBtn;

    @NonNull
    public final ToggleButton lineDiscountBtn;

    /**
     * findChildViewById returns this typed as ViewPager2Ex, so the layout must use that class for
     * the id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager2Ex viewItemLayout;

    /**
     * Private, so bind is the only caller, and it passes only references that have already been
     * checked. Twenty parameters are ToggleButton, so a reordered argument list would still
     * compile and would silently swap buttons, for example discountUnit2 with discountUnit10.
     */
    private OrderRightContentsItemDiscountBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout discountFrm, @NonNull View discountFrmLine,
            @NonNull TextView discountUnit, @NonNull ToggleButton discountUnit1,
            @NonNull ToggleButton discountUnit10, @NonNull ToggleButton discountUnit11,
            @NonNull ToggleButton discountUnit12, @NonNull ToggleButton discountUnit13,
            @NonNull ToggleButton discountUnit14, @NonNull ToggleButton discountUnit15,
            @NonNull ToggleButton discountUnit16, @NonNull ToggleButton discountUnit17,
            @NonNull ToggleButton discountUnit18, @NonNull ToggleButton discountUnit2,
            @NonNull ToggleButton discountUnit3, @NonNull ToggleButton discountUnit4,
            @NonNull ToggleButton discountUnit5, @NonNull ToggleButton discountUnit6,
            @NonNull ToggleButton discountUnit7, @NonNull ToggleButton discountUnit8,
            @NonNull ToggleButton discountUnit9, @NonNull Button discountUnitMvLeft,
            @NonNull LinearLayout discountUnitMvLeftBg, @NonNull Button discountUnitMvRight,
            @NonNull LinearLayout discountUnitMvRightBg, @NonNull ToggleButton itemDiscountBtn,
            @NonNull ToggleButton lineDiscountBtn, @NonNull ViewPager2Ex viewItemLayout) {
        this.rootView = rootView;
        this.discountFrm = discountFrm;
        this.discountFrmLine = discountFrmLine;
        this.discountUnit = discountUnit;
        this.discountUnit1 = discountUnit1;
        this.discountUnit10 = discountUnit10;
        this.discountUnit11 = discountUnit11;
        this.discountUnit12 = discountUnit12;
        this.discountUnit13 = discountUnit13;
        this.discountUnit14 = discountUnit14;
        this.discountUnit15 = discountUnit15;
        this.discountUnit16 = discountUnit16;
        this.discountUnit17 = discountUnit17;
        this.discountUnit18 = discountUnit18;
        this.discountUnit2 = discountUnit2;
        this.discountUnit3 = discountUnit3;
        this.discountUnit4 = discountUnit4;
        this.discountUnit5 = discountUnit5;
        this.discountUnit6 = discountUnit6;
        this.discountUnit7 = discountUnit7;
        this.discountUnit8 = discountUnit8;
        this.discountUnit9 = discountUnit9;
        this.discountUnitMvLeft = discountUnitMvLeft;
        this.discountUnitMvLeftBg = discountUnitMvLeftBg;
        this.discountUnitMvRight = discountUnitMvRight;
        this.discountUnitMvRightBg = discountUnitMvRightBg;
        this.itemDiscountBtn = itemDiscountBtn;
        this.lineDiscountBtn = lineDiscountBtn;
        this.viewItemLayout = viewItemLayout;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use relative-layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds getRoot somewhere.
     */
    @NonNull
    public static OrderRightContentsItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRightContentsItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens through addView below,
        // because inflating with attach on would return the parent, while bind must receive the
        // layout root that it casts to RelativeLayout.
        View root = inflater.inflate(R.layout.order_right_contents_item_discount, parent, false);
        // attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderRightContentsItemDiscountBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run in the order below, so the reported id is the first absent one in that
        // order. For example, a layout missing both discountUnit2 and discountUnit10 reports
        // discountUnit10, because it is checked earlier.
        missingId: {
            id = R.id.discountFrm;
            // findChildViewById searches descendants of rootView at any depth, so views nested
            // inside discountFrm or other containers are still found from the root.
            RelativeLayout discountFrm = ViewBindings.findChildViewById(rootView, id);
            if (discountFrm == null) {
                break missingId;
            }

            id = R.id.discountFrmLine;
            // Looked up as View, so a view of any widget type with this id passes this step.
            View discountFrmLine = ViewBindings.findChildViewById(rootView, id);
            if (discountFrmLine == null) {
                break missingId;
            }

            id = R.id.discountUnit;
            TextView discountUnit = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit == null) {
                break missingId;
            }

            id = R.id.discountUnit1;
            ToggleButton discountUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit1 == null) {
                break missingId;
            }

            id = R.id.discountUnit10;
            ToggleButton discountUnit10 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit10 == null) {
                break missingId;
            }

            id = R.id.discountUnit11;
            ToggleButton discountUnit11 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit11 == null) {
                break missingId;
            }

            id = R.id.discountUnit12;
            ToggleButton discountUnit12 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit12 == null) {
                break missingId;
            }

            id = R.id.discountUnit13;
            ToggleButton discountUnit13 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit13 == null) {
                break missingId;
            }

            id = R.id.discountUnit14;
            ToggleButton discountUnit14 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit14 == null) {
                break missingId;
            }

            id = R.id.discountUnit15;
            ToggleButton discountUnit15 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit15 == null) {
                break missingId;
            }

            id = R.id.discountUnit16;
            ToggleButton discountUnit16 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit16 == null) {
                break missingId;
            }

            id = R.id.discountUnit17;
            ToggleButton discountUnit17 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit17 == null) {
                break missingId;
            }

            id = R.id.discountUnit18;
            ToggleButton discountUnit18 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit18 == null) {
                break missingId;
            }

            id = R.id.discountUnit2;
            ToggleButton discountUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit2 == null) {
                break missingId;
            }

            id = R.id.discountUnit3;
            ToggleButton discountUnit3 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit3 == null) {
                break missingId;
            }

            id = R.id.discountUnit4;
            ToggleButton discountUnit4 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit4 == null) {
                break missingId;
            }

            id = R.id.discountUnit5;
            ToggleButton discountUnit5 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit5 == null) {
                break missingId;
            }

            id = R.id.discountUnit6;
            ToggleButton discountUnit6 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit6 == null) {
                break missingId;
            }

            id = R.id.discountUnit7;
            ToggleButton discountUnit7 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit7 == null) {
                break missingId;
            }

            id = R.id.discountUnit8;
            ToggleButton discountUnit8 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit8 == null) {
                break missingId;
            }

            id = R.id.discountUnit9;
            ToggleButton discountUnit9 = ViewBindings.findChildViewById(rootView, id);
            if (discountUnit9 == null) {
                break missingId;
            }

            id = R.id.discountUnitMvLeft;
            Button discountUnitMvLeft = ViewBindings.findChildViewById(rootView, id);
            if (discountUnitMvLeft == null) {
                break missingId;
            }

            id = R.id.discountUnitMvLeftBg;
            LinearLayout discountUnitMvLeftBg = ViewBindings.findChildViewById(rootView, id);
            if (discountUnitMvLeftBg == null) {
                break missingId;
            }

            id = R.id.discountUnitMvRight;
            Button discountUnitMvRight = ViewBindings.findChildViewById(rootView, id);
            if (discountUnitMvRight == null) {
                break missingId;
            }

            id = R.id.discountUnitMvRightBg;
            LinearLayout discountUnitMvRightBg = ViewBindings.findChildViewById(rootView, id);
            if (discountUnitMvRightBg == null) {
                break missingId;
            }

            id = R.id.itemDiscountBtn;
            ToggleButton itemDiscountBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemDiscountBtn == null) {
                break missingId;
            }

            id = R.id.lineDiscountBtn;
            ToggleButton lineDiscountBtn = ViewBindings.findChildViewById(rootView, id);
            if (lineDiscountBtn == null) {
                break missingId;
            }

            id = R.id.viewItemLayout;
            ViewPager2Ex viewItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewItemLayout == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout. Another root type throws
            // ClassCastException here even after all twenty-eight children were found.
            return new OrderRightContentsItemDiscountBinding((RelativeLayout) rootView, discountFrm,
                    discountFrmLine, discountUnit, discountUnit1, discountUnit10, discountUnit11,
                    discountUnit12, discountUnit13, discountUnit14, discountUnit15, discountUnit16,
                    discountUnit17, discountUnit18, discountUnit2, discountUnit3, discountUnit4,
                    discountUnit5, discountUnit6, discountUnit7, discountUnit8, discountUnit9,
                    discountUnitMvLeft, discountUnitMvLeftBg, discountUnitMvRight,
                    discountUnitMvRightBg, itemDiscountBtn, lineDiscountBtn, viewItemLayout);
        }
        // Reached only through a break. getResourceName turns the int id into its full name, in
        // the form package:id/entry, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, instead of building a partial binding, keeps the non-null contract on
        // every field true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

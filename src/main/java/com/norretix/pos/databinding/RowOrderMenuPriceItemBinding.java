/*
 * Holds typed references to the views of the row_order_menu_price_item layout for an ordered menu
 * line with its price, discount, seat, memo, modifier and set-item areas. Either inflate overload
 * builds the tree and gives its root to bind, which looks up fifteen child views by id and hands
 * them with the root to the private constructor. All references are final, so a binding belongs to
 * one view tree for its whole life.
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

public final class RowOrderMenuPriceItemBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view below comes from a successful lookup in bind, so none is null; as final
     * fields they cannot be swapped after construction.
     */
    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountName;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final TextView discountQty;

    @NonNull
    public final TextView discountUnitPrice;

    @NonNull
    public final LinearLayout kitchenmemoLayout;

    @NonNull
    public final LinearLayout modifierItemLayout;

    @NonNull
    public final ImageView orderItemHold;

    @NonNull
    public final TextView orderItemname;

    @NonNull
    public final TextView orderPrice;

    @NonNull
    public final TextView orderQty;

    @NonNull
    public final TextView orderUnitPrice;

    @NonNull
    public final LinearLayout seatLayout;

    @NonNull
    public final TextView seatName;

    @NonNull
    public final LinearLayout setItemLayout;

    /**
     * Private: bind is the only caller and invokes it only after all fifteen lookups have found a
     * view.
     */
    private RowOrderMenuPriceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout discountLayout,
            @NonNull TextView discountName, @NonNull TextView discountPrice, @NonNull TextView discountQty,
            @NonNull TextView discountUnitPrice, @NonNull LinearLayout kitchenmemoLayout,
            @NonNull LinearLayout modifierItemLayout, @NonNull ImageView orderItemHold, @NonNull TextView orderItemname,
            @NonNull TextView orderPrice, @NonNull TextView orderQty, @NonNull TextView orderUnitPrice,
            @NonNull LinearLayout seatLayout, @NonNull TextView seatName, @NonNull LinearLayout setItemLayout) {
        this.rootView = rootView;
        this.discountLayout = discountLayout;
        this.discountName = discountName;
        this.discountPrice = discountPrice;
        this.discountQty = discountQty;
        this.discountUnitPrice = discountUnitPrice;
        this.kitchenmemoLayout = kitchenmemoLayout;
        this.modifierItemLayout = modifierItemLayout;
        this.orderItemHold = orderItemHold;
        this.orderItemname = orderItemname;
        this.orderPrice = orderPrice;
        this.orderQty = orderQty;
        this.orderUnitPrice = orderUnitPrice;
        this.seatLayout = seatLayout;
        this.seatName = seatName;
        this.setItemLayout = setItemLayout;
    }

    /**
     * Returns the LinearLayout given to the constructor, the view to add to a list or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the row gets no parent layout params and is not attached anywhere.
     */
    @NonNull
    public static RowOrderMenuPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here so the inflater returns the row's root and not the parent;
     * a non-null parent still supplies matching layout params. When attachToParent is true, parent
     * must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static RowOrderMenuPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_order_menu_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderMenuPriceItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // Lookups run in the order below and stop at the first absent view, so that view's id is
        // the one reported; with kitchenmemoLayout and seatLayout both absent, kitchenmemoLayout
        // is named.
        missingId: {
            id = R.id.discountLayout;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view has the id; a view with the id but of another class fails with
            // ClassCastException at this assignment rather than being reported.
            LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discountName;
            TextView discountName = ViewBindings.findChildViewById(rootView, id);
            if (discountName == null) {
                break missingId;
            }

            id = R.id.discountPrice;
            TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountPrice == null) {
                break missingId;
            }

            id = R.id.discountQty;
            TextView discountQty = ViewBindings.findChildViewById(rootView, id);
            if (discountQty == null) {
                break missingId;
            }

            id = R.id.discountUnitPrice;
            TextView discountUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountUnitPrice == null) {
                break missingId;
            }

            id = R.id.kitchenmemoLayout;
            LinearLayout kitchenmemoLayout = ViewBindings.findChildViewById(rootView, id);
            if (kitchenmemoLayout == null) {
                break missingId;
            }

            id = R.id.modifierItemLayout;
            LinearLayout modifierItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (modifierItemLayout == null) {
                break missingId;
            }

            // This layout has no noText view, so orderItemHold follows modifierItemLayout
            // directly.
            id = R.id.orderItemHold;
            ImageView orderItemHold = ViewBindings.findChildViewById(rootView, id);
            if (orderItemHold == null) {
                break missingId;
            }

            id = R.id.orderItemname;
            TextView orderItemname = ViewBindings.findChildViewById(rootView, id);
            if (orderItemname == null) {
                break missingId;
            }

            id = R.id.orderPrice;
            TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
            if (orderPrice == null) {
                break missingId;
            }

            id = R.id.orderQty;
            TextView orderQty = ViewBindings.findChildViewById(rootView, id);
            if (orderQty == null) {
                break missingId;
            }

            id = R.id.orderUnitPrice;
            TextView orderUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (orderUnitPrice == null) {
                break missingId;
            }

            id = R.id.seatLayout;
            LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
            if (seatLayout == null) {
                break missingId;
            }

            id = R.id.seatName;
            TextView seatName = ViewBindings.findChildViewById(rootView, id);
            if (seatName == null) {
                break missingId;
            }

            id = R.id.setItemLayout;
            LinearLayout setItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (setItemLayout == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; a root of another class throws
            // ClassCastException.
            return new RowOrderMenuPriceItemBinding((LinearLayout) rootView, discountLayout, discountName,
                    discountPrice, discountQty, discountUnitPrice, kitchenmemoLayout, modifierItemLayout, orderItemHold,
                    orderItemname, orderPrice, orderQty, orderUnitPrice, seatLayout, seatName, setItemLayout);
        }
        // getResourceName gives the id's package:type/entry name, which is appended to the message
        // so the absent view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the row_hold_item layout so a held-order row can be
 * filled without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which resolves sixteen child views by id and passes them, with the root, to the
 * private constructor. Every reference is final and set once, so a binding stays tied to the one
 * view tree it was built from. It looks up the same views as RowOrderMenuPriceItemBinding plus
 * noText.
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

public final class RowHoldItemBinding implements ViewBinding {
    /**
     * Outermost view of the row, exposed only through getRoot; bind requires it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view below is found by bind under the root and is non-null for the life of the
     * binding; the fields are final, so using a different view tree means building a new binding.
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
    public final TextView noText;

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
     * Private so that bind is the only way to create a binding; bind calls it only after every
     * lookup has succeeded, which is why no field can be null.
     */
    private RowHoldItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout discountLayout,
            @NonNull TextView discountName, @NonNull TextView discountPrice, @NonNull TextView discountQty,
            @NonNull TextView discountUnitPrice, @NonNull LinearLayout kitchenmemoLayout,
            @NonNull LinearLayout modifierItemLayout, @NonNull TextView noText, @NonNull ImageView orderItemHold,
            @NonNull TextView orderItemname, @NonNull TextView orderPrice, @NonNull TextView orderQty,
            @NonNull TextView orderUnitPrice, @NonNull LinearLayout seatLayout, @NonNull TextView seatName,
            @NonNull LinearLayout setItemLayout) {
        this.rootView = rootView;
        this.discountLayout = discountLayout;
        this.discountName = discountName;
        this.discountPrice = discountPrice;
        this.discountQty = discountQty;
        this.discountUnitPrice = discountUnitPrice;
        this.kitchenmemoLayout = kitchenmemoLayout;
        this.modifierItemLayout = modifierItemLayout;
        this.noText = noText;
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
     * Returns the same LinearLayout passed to the constructor, the view a caller places in a list
     * or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the row gets no layout params from one and stays detached until the caller
     * adds it somewhere.
     */
    @NonNull
    public static RowHoldItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the row's own root rather than
     * the parent, while a non-null parent still supplies matching layout params; the row is then
     * added by hand only when asked. attachToParent true needs a non-null parent, or
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static RowHoldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_hold_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowHoldItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // Ids are checked in the order below and the first one not found ends the search, so with
        // both discountName and seatName absent the error names discountName; id always holds the
        // id of the lookup that failed.
        missingId: {
            id = R.id.discountLayout;
            // findChildViewById searches the views under rootView, not rootView itself, and gives
            // null when none has the id; a view with the id but of another class fails with
            // ClassCastException at this assignment instead of being reported as missing.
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

            // noText is the one view here that RowOrderMenuPriceItemBinding does not look up.
            id = R.id.noText;
            TextView noText = ViewBindings.findChildViewById(rootView, id);
            if (noText == null) {
                break missingId;
            }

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

            // The root is cast only after all sixteen lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException.
            return new RowHoldItemBinding((LinearLayout) rootView, discountLayout, discountName, discountPrice,
                    discountQty, discountUnitPrice, kitchenmemoLayout, modifierItemLayout, noText, orderItemHold,
                    orderItemname, orderPrice, orderQty, orderUnitPrice, seatLayout, seatName, setItemLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the sales_history_receipt_listview layout: a LinearLayout root holding eleven TextViews,
 * txt1 to txt11, each of which must be present. The inflate overloads create the tree and call
 * bind, which looks the views up in text order, stops at the first missing one and throws a
 * NullPointerException with its resource name. Otherwise the private constructor stores the views
 * in final fields. A binding therefore refers to one inflated copy of the layout for its whole
 * life, and each copy needs a binding of its own.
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

public final class SalesHistoryReceiptListviewBinding implements ViewBinding {
    /**
     * The root is reachable only through getRoot; the txt fields are looked up beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are in text order, so txt10 and txt11 come right after txt1, matching both the
     * constructor and bind.
     */
    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt10;

    @NonNull
    public final TextView txt11;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txt4;

    @NonNull
    public final TextView txt5;

    @NonNull
    public final TextView txt6;

    @NonNull
    public final TextView txt7;

    @NonNull
    public final TextView txt8;

    @NonNull
    public final TextView txt9;

    /**
     * Only bind creates instances, after confirming all eleven views are non-null. The arguments
     * are positional and all of one type, so the compiler would not catch a mistake in their
     * order.
     */
    private SalesHistoryReceiptListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView txt1,
            @NonNull TextView txt10, @NonNull TextView txt11, @NonNull TextView txt2,
            @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
            @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
            @NonNull TextView txt9) {
        this.rootView = rootView;
        this.txt1 = txt1;
        this.txt10 = txt10;
        this.txt11 = txt11;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
        this.txt8 = txt8;
        this.txt9 = txt9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryReceiptListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater give the root the parent's layout parameters, while attach
     * stays false so the returned view is the layout root itself.
     */
    @NonNull
    public static SalesHistoryReceiptListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sales_history_receipt_listview, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesHistoryReceiptListviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // id tracks the lookup in progress. A null result breaks out of the block with id naming
        // that view, and reaching the return means all eleven views were found.
        missingId: {
            id = R.id.txt1;
            TextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            // Checked before txt2, so if txt2 and txt10 are both missing the message names txt10.
            id = R.id.txt10;
            TextView txt10 = ViewBindings.findChildViewById(rootView, id);
            if (txt10 == null) {
                break missingId;
            }

            id = R.id.txt11;
            TextView txt11 = ViewBindings.findChildViewById(rootView, id);
            if (txt11 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txt5;
            TextView txt5 = ViewBindings.findChildViewById(rootView, id);
            if (txt5 == null) {
                break missingId;
            }

            id = R.id.txt6;
            TextView txt6 = ViewBindings.findChildViewById(rootView, id);
            if (txt6 == null) {
                break missingId;
            }

            id = R.id.txt7;
            TextView txt7 = ViewBindings.findChildViewById(rootView, id);
            if (txt7 == null) {
                break missingId;
            }

            id = R.id.txt8;
            TextView txt8 = ViewBindings.findChildViewById(rootView, id);
            if (txt8 == null) {
                break missingId;
            }

            id = R.id.txt9;
            TextView txt9 = ViewBindings.findChildViewById(rootView, id);
            if (txt9 == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new SalesHistoryReceiptListviewBinding((LinearLayout) rootView, txt1, txt10, txt11,
                    txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the sales_history_receipt_fragment layout to typed fields: a LinearLayout root and 24
 * required descendants. These are two text-and-button pairs (sDate/sDateBtn and eDate/eDateBtn), a
 * search button, fourteen header texts inside a header layout field, a ListView and three sum
 * texts. Either inflate overload builds the tree and passes its root to bind, which looks up each
 * view by ID in a fixed order and throws a NullPointerException naming the first one it does not
 * find. Only when all lookups succeed does bind call the private constructor, so every field of a
 * returned binding is non-null and fixed for its lifetime.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalesHistoryReceiptFragmentBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; all the public fields are views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView eDate;

    @NonNull
    public final Button eDateBtn;

    /**
     * The header fields and their lookups are ordered as text (header1, header10 to header14, then
     * header2 to header9) rather than numerically, and the constructor's parameter list follows
     * the same order; keep all three in step when adding a column.
     */
    @NonNull
    public final TextView header1;

    @NonNull
    public final TextView header10;

    @NonNull
    public final TextView header11;

    @NonNull
    public final TextView header12;

    @NonNull
    public final TextView header13;

    @NonNull
    public final TextView header14;

    @NonNull
    public final TextView header2;

    @NonNull
    public final TextView header3;

    @NonNull
    public final TextView header4;

    @NonNull
    public final TextView header5;

    @NonNull
    public final TextView header6;

    @NonNull
    public final TextView header7;

    @NonNull
    public final TextView header8;

    @NonNull
    public final TextView header9;

    /**
     * headerLayout is looked up on its own; bind does not check that the fourteen header texts sit
     * inside it, only that each exists under the root.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Only the ListView itself is bound; its rows are not part of this layout and are not reached
     * through this class.
     */
    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView sDate;

    @NonNull
    public final Button sDateBtn;

    @NonNull
    public final Button searchBtn;

    @NonNull
    public final TextView sumTxt1;

    @NonNull
    public final TextView sumTxt2;

    @NonNull
    public final TextView sumTxt3;

    /**
     * Private, so instances come only from bind after every argument has been checked for null.
     * The 25 arguments are matched by position, so swapping two same-typed TextViews would still
     * compile and bind the wrong views.
     */
    private SalesHistoryReceiptFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView eDate,
            @NonNull Button eDateBtn, @NonNull TextView header1, @NonNull TextView header10,
            @NonNull TextView header11, @NonNull TextView header12, @NonNull TextView header13,
            @NonNull TextView header14, @NonNull TextView header2, @NonNull TextView header3,
            @NonNull TextView header4, @NonNull TextView header5, @NonNull TextView header6,
            @NonNull TextView header7, @NonNull TextView header8, @NonNull TextView header9,
            @NonNull LinearLayout headerLayout, @NonNull ListView listView, @NonNull TextView sDate,
            @NonNull Button sDateBtn, @NonNull Button searchBtn, @NonNull TextView sumTxt1,
            @NonNull TextView sumTxt2, @NonNull TextView sumTxt3) {
        this.rootView = rootView;
        this.eDate = eDate;
        this.eDateBtn = eDateBtn;
        this.header1 = header1;
        this.header10 = header10;
        this.header11 = header11;
        this.header12 = header12;
        this.header13 = header13;
        this.header14 = header14;
        this.header2 = header2;
        this.header3 = header3;
        this.header4 = header4;
        this.header5 = header5;
        this.header6 = header6;
        this.header7 = header7;
        this.header8 = header8;
        this.header9 = header9;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.sDate = sDate;
        this.sDateBtn = sDateBtn;
        this.searchBtn = searchBtn;
        this.sumTxt1 = sumTxt1;
        this.sumTxt2 = sumTxt2;
        this.sumTxt3 = sumTxt3;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument, the same object inflate created.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without container layout parameters and is left
     * detached for the caller to place.
     */
    @NonNull
    public static SalesHistoryReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout's own root instead of
        // parent; the parent, when given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.sales_history_receipt_fragment, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing the exception is
        // thrown with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static SalesHistoryReceiptFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // Each failed lookup jumps past the return with id still set to the failing ID. id is
        // reassigned before every lookup, so it never names an earlier view that was found.
        missingId: {
            id = R.id.eDate;
            TextView eDate = ViewBindings.findChildViewById(rootView, id);
            if (eDate == null) {
                break missingId;
            }

            id = R.id.eDateBtn;
            Button eDateBtn = ViewBindings.findChildViewById(rootView, id);
            if (eDateBtn == null) {
                break missingId;
            }

            // Because header10 is checked before header2, a layout missing both reports header10.
            id = R.id.header1;
            TextView header1 = ViewBindings.findChildViewById(rootView, id);
            if (header1 == null) {
                break missingId;
            }

            id = R.id.header10;
            TextView header10 = ViewBindings.findChildViewById(rootView, id);
            if (header10 == null) {
                break missingId;
            }

            id = R.id.header11;
            TextView header11 = ViewBindings.findChildViewById(rootView, id);
            if (header11 == null) {
                break missingId;
            }

            id = R.id.header12;
            TextView header12 = ViewBindings.findChildViewById(rootView, id);
            if (header12 == null) {
                break missingId;
            }

            id = R.id.header13;
            TextView header13 = ViewBindings.findChildViewById(rootView, id);
            if (header13 == null) {
                break missingId;
            }

            id = R.id.header14;
            TextView header14 = ViewBindings.findChildViewById(rootView, id);
            if (header14 == null) {
                break missingId;
            }

            id = R.id.header2;
            TextView header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.header3;
            TextView header3 = ViewBindings.findChildViewById(rootView, id);
            if (header3 == null) {
                break missingId;
            }

            id = R.id.header4;
            TextView header4 = ViewBindings.findChildViewById(rootView, id);
            if (header4 == null) {
                break missingId;
            }

            id = R.id.header5;
            TextView header5 = ViewBindings.findChildViewById(rootView, id);
            if (header5 == null) {
                break missingId;
            }

            id = R.id.header6;
            TextView header6 = ViewBindings.findChildViewById(rootView, id);
            if (header6 == null) {
                break missingId;
            }

            id = R.id.header7;
            TextView header7 = ViewBindings.findChildViewById(rootView, id);
            if (header7 == null) {
                break missingId;
            }

            id = R.id.header8;
            TextView header8 = ViewBindings.findChildViewById(rootView, id);
            if (header8 == null) {
                break missingId;
            }

            id = R.id.header9;
            TextView header9 = ViewBindings.findChildViewById(rootView, id);
            if (header9 == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.sDate;
            TextView sDate = ViewBindings.findChildViewById(rootView, id);
            if (sDate == null) {
                break missingId;
            }

            id = R.id.sDateBtn;
            Button sDateBtn = ViewBindings.findChildViewById(rootView, id);
            if (sDateBtn == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            Button searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.sumTxt1;
            TextView sumTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (sumTxt1 == null) {
                break missingId;
            }

            id = R.id.sumTxt2;
            TextView sumTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (sumTxt2 == null) {
                break missingId;
            }

            id = R.id.sumTxt3;
            TextView sumTxt3 = ViewBindings.findChildViewById(rootView, id);
            if (sumTxt3 == null) {
                break missingId;
            }

            // The cast makes a LinearLayout root a requirement. It is checked only after all 24
            // lookups pass, so a wrong root type throws ClassCastException rather than the
            // missing-view error.
            return new SalesHistoryReceiptFragmentBinding((LinearLayout) rootView, eDate, eDateBtn,
                    header1, header10, header11, header12, header13, header14, header2, header3,
                    header4, header5, header6, header7, header8, header9, headerLayout, listView,
                    sDate, sDateBtn, searchBtn, sumTxt1, sumTxt2, sumTxt3);
        }
        // The numeric ID is turned into its resource name for the message, so the error states
        // which entry of the layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

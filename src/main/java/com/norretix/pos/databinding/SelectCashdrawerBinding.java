/*
 * Wraps the select_cashdrawer layout so callers reach its eight drawer toggle buttons, the OK
 * button, the exit image and the title text through typed fields instead of repeated ID lookups.
 * Callers either inflate the layout with one of the two inflate methods, which both end in bind,
 * or pass an already inflated view straight to bind. bind looks up every child once, in a fixed
 * order, and only builds an instance when all eleven are present, so every public field is
 * non-null for the life of the object. A layout that lacks any of them makes bind throw instead of
 * returning a partial binding.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * A view binding for the select_cashdrawer.xml layout file.
 */
public final class SelectCashdrawerBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the view it is given to LinearLayout
     * only after all lookups succeed, so a root of another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eight drawer toggles are separate fields rather than an array, so code that needs to
     * walk through them must name all eight itself.
     */
    @NonNull
    public final ToggleButton cashdrawerItem1;

    @NonNull
    public final ToggleButton cashdrawerItem2;

    @NonNull
    public final ToggleButton cashdrawerItem3;

    @NonNull
    public final ToggleButton cashdrawerItem4;

    @NonNull
    public final ToggleButton cashdrawerItem5;

    @NonNull
    public final ToggleButton cashdrawerItem6;

    @NonNull
    public final ToggleButton cashdrawerItem7;

    @NonNull
    public final ToggleButton cashdrawerItem8;

    @NonNull
    public final Button cashdrawerOk;

    @NonNull
    public final ImageView cashierExitBtn;

    @NonNull
    public final TextView selectCashdrawerTitle;

    /**
     * Private, so bind is the only way to get an instance; it receives views that have already
     * passed their null checks and only stores them.
     */
    private SelectCashdrawerBinding(@NonNull LinearLayout rootView,
            @NonNull ToggleButton cashdrawerItem1, @NonNull ToggleButton cashdrawerItem2,
            @NonNull ToggleButton cashdrawerItem3, @NonNull ToggleButton cashdrawerItem4,
            @NonNull ToggleButton cashdrawerItem5, @NonNull ToggleButton cashdrawerItem6,
            @NonNull ToggleButton cashdrawerItem7, @NonNull ToggleButton cashdrawerItem8,
            @NonNull Button cashdrawerOk, @NonNull ImageView cashierExitBtn,
            @NonNull TextView selectCashdrawerTitle) {
        this.rootView = rootView;
        this.cashdrawerItem1 = cashdrawerItem1;
        this.cashdrawerItem2 = cashdrawerItem2;
        this.cashdrawerItem3 = cashdrawerItem3;
        this.cashdrawerItem4 = cashdrawerItem4;
        this.cashdrawerItem5 = cashdrawerItem5;
        this.cashdrawerItem6 = cashdrawerItem6;
        this.cashdrawerItem7 = cashdrawerItem7;
        this.cashdrawerItem8 = cashdrawerItem8;
        this.cashdrawerOk = cashdrawerOk;
        this.cashierExitBtn = cashierExitBtn;
        this.selectCashdrawerTitle = selectCashdrawerTitle;
    }

    /**
     * Returns the exact view that was handed to bind, not a copy or a new lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static SelectCashdrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false is always passed to the inflater, so the parent only supplies layout parameters and
     * attaching happens in the separate step below; when attachToParent is true the parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static SelectCashdrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_cashdrawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the root goes through the same lookups in bind.
        return bind(root);
    }

    /**
     * Each lookup stores its resource ID in id before searching, so when a search returns null, id
     * still holds the ID of the view that was not found; only the first missing view in this order
     * is reported, even if later ones are also missing.
     */
    @NonNull
    public static SelectCashdrawerBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.cashdrawer_item1;
            ToggleButton cashdrawerItem1 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem1 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_item2;
            ToggleButton cashdrawerItem2 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem2 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_item3;
            ToggleButton cashdrawerItem3 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem3 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_item4;
            ToggleButton cashdrawerItem4 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem4 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_item5;
            ToggleButton cashdrawerItem5 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem5 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_item6;
            ToggleButton cashdrawerItem6 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem6 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_item7;
            ToggleButton cashdrawerItem7 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem7 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_item8;
            ToggleButton cashdrawerItem8 = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerItem8 == null) {
                break missingId;
            }

            id = R.id.cashdrawer_ok;
            Button cashdrawerOk = ViewBindings.findChildViewById(rootView, id);
            if (cashdrawerOk == null) {
                break missingId;
            }

            id = R.id.cashier_exitBtn;
            ImageView cashierExitBtn = ViewBindings.findChildViewById(rootView, id);
            if (cashierExitBtn == null) {
                break missingId;
            }

            id = R.id.select_cashdrawer_title;
            TextView selectCashdrawerTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectCashdrawerTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new SelectCashdrawerBinding((LinearLayout) rootView, cashdrawerItem1,
                    cashdrawerItem2, cashdrawerItem3, cashdrawerItem4, cashdrawerItem5,
                    cashdrawerItem6, cashdrawerItem7, cashdrawerItem8, cashdrawerOk,
                    cashierExitBtn, selectCashdrawerTitle);
        }
        // Converts the numeric ID into its full resource name of the form package:id/entry so the
        // message names the view; the String may share the label's name because Java keeps labels
        // and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, is what lets bind keep its @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the select_usermode layout, exposing three buttons, a title bar icon and a title text as
 * typed fields on one object. Both inflate methods create the layout without attaching it during
 * inflation and pass it to bind, which can also be given a view inflated elsewhere. bind looks up
 * all five children and either returns a complete binding or throws naming the first one it could
 * not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * A view binding for the select_usermode.xml layout file.
 */
public final class SelectUsermodeBinding implements ViewBinding {
    /**
     * Top view, cast from bind's argument only after all five lookups succeed, so the layout's
     * root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCashierIn;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnStaffBanker;

    @NonNull
    public final ImageView payinoutTitlebarIcon;

    /**
     * Found through R.id.select_cashdrawer_title, an ID also used by the cash drawer and employee
     * layouts; the lookup searches only below this binding's root.
     */
    @NonNull
    public final TextView selectCashdrawerTitle;

    private SelectUsermodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCashierIn,
            @NonNull Button btnExit, @NonNull Button btnStaffBanker,
            @NonNull ImageView payinoutTitlebarIcon, @NonNull TextView selectCashdrawerTitle) {
        this.rootView = rootView;
        this.btnCashierIn = btnCashierIn;
        this.btnExit = btnExit;
        this.btnStaffBanker = btnStaffBanker;
        this.payinoutTitlebarIcon = payinoutTitlebarIcon;
        this.selectCashdrawerTitle = selectCashdrawerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectUsermodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false is always passed to the inflater, so parent only gives layout parameters; with
     * attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static SelectUsermodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_usermode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the constructor's argument order, starting with btnCashierIn; if several
     * views are missing, only the first in this order is reported.
     */
    @NonNull
    public static SelectUsermodeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.btnCashierIn;
            Button btnCashierIn = ViewBindings.findChildViewById(rootView, id);
            if (btnCashierIn == null) {
                break missingId;
            }

            id = R.id.btnExit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnStaffBanker;
            Button btnStaffBanker = ViewBindings.findChildViewById(rootView, id);
            if (btnStaffBanker == null) {
                break missingId;
            }

            id = R.id.payinout_titlebar_icon;
            ImageView payinoutTitlebarIcon = ViewBindings.findChildViewById(rootView, id);
            if (payinoutTitlebarIcon == null) {
                break missingId;
            }

            id = R.id.select_cashdrawer_title;
            TextView selectCashdrawerTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectCashdrawerTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view.
            return new SelectUsermodeBinding((LinearLayout) rootView, btnCashierIn, btnExit,
                    btnStaffBanker, payinoutTitlebarIcon, selectCashdrawerTitle);
        }
        // Gives the message the resource name, of the form package:id/entry, instead of the bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

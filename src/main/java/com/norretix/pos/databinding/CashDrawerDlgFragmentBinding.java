/*
 * Wraps a layout for a cash-drawer screen whose root is a LinearLayout, exposing its eight
 * required children as typed final fields. The children are a title frame and title text, clear
 * and OK buttons, a reason input and label, an image used as the exit control, and a grid view.
 * Both inflate overloads end in bind, which checks the children in a fixed order and only then
 * builds the holder. The holder keeps no other state, and getRoot returns the root that was passed
 * to bind.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

@SuppressWarnings("ALL")
public final class CashDrawerDlgFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cashdrawerTitleFrm;

    @NonNull
    public final Button drawerBtnClear;

    @NonNull
    public final Button drawerBtnOK;

    @NonNull
    public final EditText etInputReason;

    /**
     * The exit control here is an ImageView, so code that expects a Button with this name will not
     * compile against this binding.
     */
    @NonNull
    public final ImageView exitBtn;

    /**
     * The XML ID is gv_memoSection; the field name drops the underscore and uses camel case.
     */
    @NonNull
    public final GridView gvMemoSection;

    @NonNull
    public final TextView tvCashdrawerTitle;

    @NonNull
    public final TextView tvOpenReason;

    /**
     * Private so that every instance comes from bind, after all eight children have been found.
     */
    private CashDrawerDlgFragmentBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout cashdrawerTitleFrm,
            @NonNull final Button drawerBtnClear, @NonNull final Button drawerBtnOK, @NonNull final EditText etInputReason,
            @NonNull final ImageView exitBtn, @NonNull final GridView gvMemoSection,
            @NonNull final TextView tvCashdrawerTitle, @NonNull final TextView tvOpenReason) {
        this.rootView = rootView;
        this.cashdrawerTitleFrm = cashdrawerTitleFrm;
        this.drawerBtnClear = drawerBtnClear;
        this.drawerBtnOK = drawerBtnOK;
        this.etInputReason = etInputReason;
        this.exitBtn = exitBtn;
        this.gvMemoSection = gvMemoSection;
        this.tvCashdrawerTitle = tvCashdrawerTitle;
        this.tvOpenReason = tvOpenReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashDrawerDlgFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashDrawerDlgFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater is never asked to attach the view. The parent only supplies layout
        // parameters, and attaching is handled on the next lines.
        final View root = inflater.inflate(R.layout.cash_drawer_dlg_fragment, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashDrawerDlgFragmentBinding bind(@NonNull final View rootView) {
        // Each lookup overwrites this ID, so when one fails it names the first missing child. For
        // example, if drawerBtnOK is absent, id still holds R.id.drawerBtnOK, and the five later
        // lookups are never tried.
        int id;
        id = R.id.cashdrawerTitleFrm;
        // Lookups run in field order, and each one runs only if every lookup before it succeeded.
        final LinearLayout cashdrawerTitleFrm = ViewBindings.findChildViewById(rootView, id);
        if (cashdrawerTitleFrm != null) {
            id = R.id.drawerBtnClear;
            final Button drawerBtnClear = ViewBindings.findChildViewById(rootView, id);
            if (drawerBtnClear != null) {
                id = R.id.drawerBtnOK;
                final Button drawerBtnOK = ViewBindings.findChildViewById(rootView, id);
                if (drawerBtnOK != null) {
                    id = R.id.etInputReason;
                    final EditText etInputReason = ViewBindings.findChildViewById(rootView, id);
                    if (etInputReason != null) {
                        id = R.id.exitBtn;
                        final ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
                        if (exitBtn != null) {
                            id = R.id.gv_memoSection;
                            final GridView gvMemoSection = ViewBindings.findChildViewById(rootView, id);
                            if (gvMemoSection != null) {
                                id = R.id.tvCashdrawerTitle;
                                final TextView tvCashdrawerTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvCashdrawerTitle != null) {
                                    id = R.id.tvOpenReason;
                                    final TextView tvOpenReason = ViewBindings.findChildViewById(rootView, id);
                                    if (tvOpenReason != null) {
                                        // Every nested check has passed here. The root is cast to
                                        // LinearLayout, so a root of another type throws
                                        // ClassCastException.
                                        return new CashDrawerDlgFragmentBinding((LinearLayout) rootView, cashdrawerTitleFrm,
                                                drawerBtnClear, drawerBtnOK, etInputReason, exitBtn, gvMemoSection, tvCashdrawerTitle,
                                                tvOpenReason);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reachable when a lookup returned null. The resource name of that ID goes into the
        // NullPointerException message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a layout whose root is a LinearLayout holding two text views and a button, so callers
 * reach those children through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child and only then builds the immutable
 * holder; getRoot hands back the same root view that was bound.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

@SuppressWarnings("ALL")
public final class CashDlgFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView balanceTxt;

    @NonNull
    public final Button exitBtn;

    @NonNull
    public final TextView receivedTxt;

    /**
     * Private so that every instance comes from bind, which has already checked that each child is
     * present.
     */
    private CashDlgFragmentBinding(@NonNull final LinearLayout rootView, @NonNull final TextView balanceTxt,
                                   @NonNull final Button exitBtn, @NonNull final TextView receivedTxt) {
        this.rootView = rootView;
        this.balanceTxt = balanceTxt;
        this.exitBtn = exitBtn;
        this.receivedTxt = receivedTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the root then gets no layout
     * parameters from a container.
     */
    @NonNull
    public static CashDlgFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashDlgFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching is done by hand on the next lines, so the inflater is always told false.
        final View root = inflater.inflate(R.layout.cash_dlg_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashDlgFragmentBinding bind(@NonNull final View rootView) {
        // The variable is reused for each lookup, so after a failed check it still holds the ID
        // that could not be found.
        int id;
        id = R.id.balanceTxt;
        final TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
        if (balanceTxt != null) {
            id = R.id.exitBtn;
            final Button exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn != null) {
                id = R.id.receivedTxt;
                final TextView receivedTxt = ViewBindings.findChildViewById(rootView, id);
                if (receivedTxt != null) {
                    // The root must really be a LinearLayout; any other view type makes this cast
                    // throw ClassCastException.
                    return new CashDlgFragmentBinding((LinearLayout) rootView, balanceTxt, exitBtn, receivedTxt);
                }
            }
        }
        // This line is reached only when a lookup returned null, and the resource name of that
        // missing ID goes into the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a one-line item layout, a LinearLayout root holding a single text view. bind checks that
 * the view with ID tv_openReason is present, and both inflate overloads go through bind.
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

@SuppressWarnings("ALL")
public final class CashDrawerItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOpenReason;

    private CashDrawerItemViewBinding(@NonNull final LinearLayout rootView, @NonNull final TextView tvOpenReason) {
        this.rootView = rootView;
        this.tvOpenReason = tvOpenReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashDrawerItemViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashDrawerItemViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent, when given, only supplies layout parameters for the root; attaching happens
        // below and needs a non-null parent.
        final View root = inflater.inflate(R.layout.cash_drawer_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashDrawerItemViewBinding bind(@NonNull final View rootView) {
        // With a single child, the ID is set once and can be final, unlike the reused variable in
        // the larger bindings.
        final int id;
        id = R.id.tv_openReason;
        final TextView tvOpenReason = ViewBindings.findChildViewById(rootView, id);
        if (tvOpenReason == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new CashDrawerItemViewBinding((LinearLayout) rootView, tvOpenReason);
    }
}

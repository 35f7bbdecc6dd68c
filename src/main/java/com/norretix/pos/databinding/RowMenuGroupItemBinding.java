/*
 * Binds the row_menu_group_item layout: a ConstraintLayout root holding a title TextView and a
 * plain View named viewLine. inflate builds the tree and bind looks both children up by id before
 * creating the binding, so a binding never exists with either view missing.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RowMenuGroupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final View viewLine;

    /**
     * Private; reached only from bind once both views have been found.
     */
    private RowMenuGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the row's own root; it is added to parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_menu_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMenuGroupItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // viewLine is typed as plain View, so any view class with this id is accepted and no
            // cast can fail for it.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new RowMenuGroupItemBinding((ConstraintLayout) rootView, txtTitle, viewLine);
        }
        // Reached only by a break above; id is whichever of the two lookups came back null,
        // txt_title being tried first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

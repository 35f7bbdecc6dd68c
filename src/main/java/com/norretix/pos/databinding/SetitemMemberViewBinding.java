/*
 * Wraps the setitem_member_view layout, whose RelativeLayout root holds an item type text and a
 * toggle button, matching SetitemMemberNewViewBinding field for field while inflating a different
 * layout. Callers go through inflate or bind, and bind builds the binding only when both children
 * are found. A missing child makes bind throw with its resource name.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * A view binding for the setitem_member_view.xml layout file.
 */
public final class SetitemMemberViewBinding implements ViewBinding {
    /**
     * A RelativeLayout; bind casts to this type without a check, so the layout's root must stay
     * one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemType;

    @NonNull
    public final ToggleButton setitemMemberTglBtn;

    private SetitemMemberViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemType,
            @NonNull ToggleButton setitemMemberTglBtn) {
        this.rootView = rootView;
        this.itemType = itemType;
        this.setitemMemberTglBtn = setitemMemberTglBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetitemMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false always goes to the inflater, so parent only gives layout parameters; attachToParent
     * true needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static SetitemMemberViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setitem_member_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses the same two IDs as the new view layout, but searches only below the root it is given;
     * itemType is looked up first, so it is the one reported when both are missing.
     */
    @NonNull
    public static SetitemMemberViewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.itemType;
            TextView itemType = ViewBindings.findChildViewById(rootView, id);
            if (itemType == null) {
                break missingId;
            }

            id = R.id.setitemMemberTglBtn;
            ToggleButton setitemMemberTglBtn = ViewBindings.findChildViewById(rootView, id);
            if (setitemMemberTglBtn == null) {
                break missingId;
            }

            // Reached only after both lookups found a view.
            return new SetitemMemberViewBinding((RelativeLayout) rootView, itemType,
                    setitemMemberTglBtn);
        }
        // Gives the message the resource name, of the form package:id/entry, instead of the bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the row_menu_item layout, whose RelativeLayout root contains one FrameLayout with the id
 * menuItemLayout. inflate builds the view tree and passes its root to bind, which performs that
 * single lookup and creates the binding, or throws naming the id if the FrameLayout is absent.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RowMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout menuItemLayout;

    /**
     * Only bind calls this, after the FrameLayout lookup has succeeded.
     */
    private RowMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout menuItemLayout) {
        this.rootView = rootView;
        this.menuItemLayout = menuItemLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the row's own root; attachToParent true adds it to
        // parent and then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMenuItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // With one lookup, a failure here is the only way to reach the error below.
            id = R.id.menuItemLayout;
            FrameLayout menuItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuItemLayout == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new RowMenuItemBinding((RelativeLayout) rootView, menuItemLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

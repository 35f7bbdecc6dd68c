/*
 * Wraps the kitchen-memo layout: a FrameLayout root with one required ListView, which bind finds
 * by id and which both inflate overloads reach through bind.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderRightContentsKitchenMemoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child reference. The binding sets no adapter, so filling the list is left to the
     * caller.
     */
    @NonNull
    public final ListView kitchenMemoListView;

    private OrderRightContentsKitchenMemoBinding(@NonNull FrameLayout rootView,
            @NonNull ListView kitchenMemoListView) {
        this.rootView = rootView;
        this.kitchenMemoListView = kitchenMemoListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderRightContentsKitchenMemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRightContentsKitchenMemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by addView, so bind receives
        // the layout root and not the parent.
        View root = inflater.inflate(R.layout.order_right_contents_kitchen_memo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderRightContentsKitchenMemoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.kitchenMemoListView;
            ListView kitchenMemoListView = ViewBindings.findChildViewById(rootView, id);
            if (kitchenMemoListView == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new OrderRightContentsKitchenMemoBinding((FrameLayout) rootView,
                    kitchenMemoListView);
        }
        // Reached only when the list view is absent. The message carries the full resource name of
        // its id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

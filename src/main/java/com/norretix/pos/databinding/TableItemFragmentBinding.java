/*
 * Wraps the table_item_fragment layout, whose root FrameLayout is its only bound view, exposing it
 * both through getRoot and through roomAreaFrm. inflate creates the layout and hands it to bind,
 * which needs no child lookups.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class TableItemFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout roomAreaFrm;

    private TableItemFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout roomAreaFrm) {
        this.rootView = rootView;
        this.roomAreaFrm = roomAreaFrm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation, and the view is added by
        // hand if asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.table_item_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableItemFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The bound view is the root itself, so both fields hold one object. A root of any other
        // type throws ClassCastException.
        FrameLayout roomAreaFrm = (FrameLayout) rootView;

        return new TableItemFragmentBinding((FrameLayout) rootView, roomAreaFrm);
    }
}

/*
 * Binds the row_select_store layout, whose root is itself a RadioButton, so no child views are
 * looked up. bind casts the root and keeps it both as the private root and as the public
 * selectStoreRadioButton, so the two fields always hold one and the same object.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class RowSelectStoreBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    @NonNull
    public final RadioButton selectStoreRadioButton;

    /**
     * Called only from bind, which passes the same RadioButton for both parameters.
     */
    private RowSelectStoreBinding(@NonNull RadioButton rootView, @NonNull RadioButton selectStoreRadioButton) {
        this.rootView = rootView;
        this.selectStoreRadioButton = selectStoreRadioButton;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the button itself; attachToParent true then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_select_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSelectStoreBinding bind(@NonNull View rootView) {
        // Rejects a null argument explicitly, since the annotation does not enforce it; the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the button, so there is no id lookup; a root of another class throws
        // ClassCastException here.
        RadioButton selectStoreRadioButton = (RadioButton) rootView;

        return new RowSelectStoreBinding((RadioButton) rootView, selectStoreRadioButton);
    }
}

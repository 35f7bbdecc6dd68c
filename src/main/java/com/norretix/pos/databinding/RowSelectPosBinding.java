/*
 * Binds the row_select_pos layout, whose root is itself a RadioButton, so no child views are
 * looked up. bind casts the root and stores it twice, as the private root and as the public
 * selectPosRadioButton, so both fields refer to the same object.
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

public final class RowSelectPosBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    @NonNull
    public final RadioButton selectPosRadioButton;

    /**
     * Both arguments are the same RadioButton when called from bind.
     */
    private RowSelectPosBinding(@NonNull RadioButton rootView, @NonNull RadioButton selectPosRadioButton) {
        this.rootView = rootView;
        this.selectPosRadioButton = selectPosRadioButton;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSelectPosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSelectPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the button itself; attachToParent true then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_select_pos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSelectPosBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null argument, so it is rejected here with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup: the root is the button, and a root of any other class throws
        // ClassCastException here.
        RadioButton selectPosRadioButton = (RadioButton) rootView;

        return new RowSelectPosBinding((RadioButton) rootView, selectPosRadioButton);
    }
}

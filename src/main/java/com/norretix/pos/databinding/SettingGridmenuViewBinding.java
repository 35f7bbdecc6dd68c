/*
 * Binds the setting_gridmenu_view layout, a LinearLayout with an icon and a name label, and
 * exposes the two views as typed fields. inflate creates the tree and passes it to bind, which
 * finds ivMenu and then tvMenuName. It builds the binding only if both exist, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingGridmenuViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final TextView tvMenuName;

    private SettingGridmenuViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
            @NonNull TextView tvMenuName) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.tvMenuName = tvMenuName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingGridmenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingGridmenuViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, since inflating with attach set to
        // true would return the parent rather than this layout's root; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.setting_gridmenu_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingGridmenuViewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so if ivMenu is missing the error names R.id.ivMenu, and
        // if only tvMenuName is missing it names R.id.tvMenuName.
        missingId: {
            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.tvMenuName;
            TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new SettingGridmenuViewBinding((LinearLayout) rootView, ivMenu, tvMenuName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

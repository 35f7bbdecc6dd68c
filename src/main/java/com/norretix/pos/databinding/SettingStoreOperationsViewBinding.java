/*
 * Gives typed access to the setting_store_operations_view layout, whose single looked-up child is
 * the GridView gvMenu: inflate builds the tree, bind finds gvMenu or throws an exception naming
 * its id, and getRoot returns the LinearLayout root.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class SettingStoreOperationsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvMenu;

  private SettingStoreOperationsViewBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvMenu) {
    this.rootView = rootView;
    this.gvMenu = gvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingStoreOperationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingStoreOperationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the layout's root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.setting_store_operations_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingStoreOperationsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gvMenu;
      GridView gvMenu = rootView.findViewById(id);
      if (gvMenu == null) {
        break missingId;
      }

      // Requires rootView itself to be a LinearLayout; a view of another type throws
      // ClassCastException even when gvMenu was found.
      return new SettingStoreOperationsViewBinding((LinearLayout) rootView, gvMenu);
    }
    // Reached only when gvMenu is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the setting_store_operations layout, whose LinearLayout root must hold a GridView with the
 * id gvMenu. Both inflate overloads go through bind, which makes the single lookup and either
 * builds the object or throws.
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
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingStoreOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvMenu;

  /**
   * Both references are fixed at construction, so getRoot returns the same LinearLayout on every
   * call.
   */
  private SettingStoreOperationsBinding(@NonNull LinearLayout rootView, @NonNull GridView gvMenu) {
    this.rootView = rootView;
    this.gvMenu = gvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingStoreOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingStoreOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the next line adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.setting_store_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingStoreOperationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gvMenu;
      GridView gvMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvMenu == null) {
        break missingId;
      }

      return new SettingStoreOperationsBinding((LinearLayout) rootView, gvMenu);
    }
    // Only the gvMenu lookup can break out of the block, so this message always carries gvMenu's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_none_printer layout, which exposes no child views, so the binding holds only
 * its top LinearLayout. inflate inflates the layout and passes it to bind, which checks it for
 * null and casts it without any id lookups.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class FragmentNonePrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNonePrinterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_none_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonePrinterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check bind makes. It names the parameter
    // rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNonePrinterBinding((LinearLayout) rootView);
  }
}

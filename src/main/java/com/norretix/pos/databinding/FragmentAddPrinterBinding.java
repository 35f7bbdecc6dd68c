/*
 * Wraps the fragment_add_printer layout, giving typed access to a printer-choice Spinner, a device
 * TextView, a save Button and a FrameLayout named detail_printer_setting. Instances come from
 * inflate, which inflates the layout and calls bind, or from bind on an existing view. bind checks
 * the four ids in a fixed order and throws a NullPointerException naming the first absent one, so
 * a returned binding never holds a null field.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentAddPrinterBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind reaches it by casting, so the layout's top view has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detailPrinterSetting;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final Button savePrinterBtn;

  @NonNull
  public final Spinner selectPrinterSpinner;

  private FragmentAddPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detailPrinterSetting, @NonNull TextView deviceTv,
      @NonNull Button savePrinterBtn, @NonNull Spinner selectPrinterSpinner) {
    this.rootView = rootView;
    this.detailPrinterSetting = detailPrinterSetting;
    this.deviceTv = deviceTv;
    this.savePrinterBtn = savePrinterBtn;
    this.selectPrinterSpinner = selectPrinterSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the inflated top view. The
    // parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_printer, parent, false);
    // A null parent with attachToParent true fails on the addView call with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrinterBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the code breaks out of this block with id still set to that
    // view, and the code after the block reports it.
    missingId: {
      id = R.id.detail_printer_setting;
      FrameLayout detailPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (detailPrinterSetting == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.save_printer_btn;
      Button savePrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (savePrinterBtn == null) {
        break missingId;
      }

      id = R.id.select_printer_spinner;
      Spinner selectPrinterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectPrinterSpinner == null) {
        break missingId;
      }

      return new FragmentAddPrinterBinding((ConstraintLayout) rootView, detailPrinterSetting,
          deviceTv, savePrinterBtn, selectPrinterSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

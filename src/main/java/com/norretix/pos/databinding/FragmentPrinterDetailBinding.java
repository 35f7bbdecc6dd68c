/*
 * Wraps the fragment_printer_detail layout, giving typed access to the printer-choice and
 * receipt-count Spinners, their labels, a save Button and the layouts around them. inflate
 * inflates the layout and hands its top view to bind, or a caller binds a view it already holds.
 * bind looks up eleven child ids in a fixed order and throws a NullPointerException naming the
 * first one missing, so a returned binding never holds a null field. The rootLayout field is not
 * looked up: it is the top view itself, the same object getRoot returns.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentPrinterDetailBinding implements ViewBinding {
  /**
   * Both this field and rootLayout end up holding the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id and the lookup still
   * fits.
   */
  @NonNull
  public final View controlPointCenter;

  @NonNull
  public final Spinner customerReceiptCountSpinner;

  @NonNull
  public final TextView customerReceiptCountText;

  @NonNull
  public final FrameLayout detailPrinterSetting;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final Spinner merchantReceiptCountSpinner;

  @NonNull
  public final TextView merchantReceiptCountText;

  @NonNull
  public final LinearLayout printCountLayout;

  /**
   * Same object as rootView, taken from the root without an id lookup. It lets callers reach the
   * root under its own field name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button savePrinterBtn;

  @NonNull
  public final Spinner selectPrinterSpinner;

  private FragmentPrinterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsLayout, @NonNull View controlPointCenter,
      @NonNull Spinner customerReceiptCountSpinner, @NonNull TextView customerReceiptCountText,
      @NonNull FrameLayout detailPrinterSetting, @NonNull TextView deviceTv,
      @NonNull Spinner merchantReceiptCountSpinner, @NonNull TextView merchantReceiptCountText,
      @NonNull LinearLayout printCountLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull Button savePrinterBtn, @NonNull Spinner selectPrinterSpinner) {
    this.rootView = rootView;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.controlPointCenter = controlPointCenter;
    this.customerReceiptCountSpinner = customerReceiptCountSpinner;
    this.customerReceiptCountText = customerReceiptCountText;
    this.detailPrinterSetting = detailPrinterSetting;
    this.deviceTv = deviceTv;
    this.merchantReceiptCountSpinner = merchantReceiptCountSpinner;
    this.merchantReceiptCountText = merchantReceiptCountText;
    this.printCountLayout = printCountLayout;
    this.rootLayout = rootLayout;
    this.savePrinterBtn = savePrinterBtn;
    this.selectPrinterSpinner = selectPrinterSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's top view, which bind
    // casts; the parent, if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_printer_detail, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block on a null result leaves the
    // missing view's id for the message after it. For example, if device_tv is absent, the first
    // five lookups succeed and the block is left with id equal to R.id.device_tv.
    missingId: {
      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.control_point_center;
      View controlPointCenter = ViewBindings.findChildViewById(rootView, id);
      if (controlPointCenter == null) {
        break missingId;
      }

      id = R.id.customer_receipt_count_spinner;
      Spinner customerReceiptCountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customerReceiptCountSpinner == null) {
        break missingId;
      }

      id = R.id.customer_receipt_count_text;
      TextView customerReceiptCountText = ViewBindings.findChildViewById(rootView, id);
      if (customerReceiptCountText == null) {
        break missingId;
      }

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

      id = R.id.merchant_receipt_count_spinner;
      Spinner merchantReceiptCountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (merchantReceiptCountSpinner == null) {
        break missingId;
      }

      id = R.id.merchant_receipt_count_text;
      TextView merchantReceiptCountText = ViewBindings.findChildViewById(rootView, id);
      if (merchantReceiptCountText == null) {
        break missingId;
      }

      id = R.id.print_count_layout;
      LinearLayout printCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (printCountLayout == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. The cast throws a
      // ClassCastException if the top view is not a ConstraintLayout, before the remaining two
      // lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      return new FragmentPrinterDetailBinding((ConstraintLayout) rootView, bottomButtonsLayout,
          controlPointCenter, customerReceiptCountSpinner, customerReceiptCountText,
          detailPrinterSetting, deviceTv, merchantReceiptCountSpinner, merchantReceiptCountText,
          printCountLayout, rootLayout, savePrinterBtn, selectPrinterSpinner);
    }
    // Converts the recorded id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

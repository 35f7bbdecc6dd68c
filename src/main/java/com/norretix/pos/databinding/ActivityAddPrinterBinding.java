/*
 * Typed holder for the add-printer layout. inflate inflates activity_add_printer and passes the
 * root to bind. bind looks up each required child by id and either builds the holder or throws,
 * naming the first id it could not find. Callers then get direct, non-null access to the header,
 * printer spinner, detail container and bottom buttons without repeated findViewById calls.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Fields never change after construction, and only bind calls the private constructor.
 */
public final class ActivityAddPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final View controlPointCenter;

  @NonNull
  public final Button deletePrinterBtn;

  @NonNull
  public final FrameLayout detailPrinterSetting;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final LinearLayout exitBtn;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView pageTitleImage;

  @NonNull
  public final TextView pageTitleTV;

  @NonNull
  public final Button savePrinterBtn;

  @NonNull
  public final Spinner selectPrinterSpinner;

  private ActivityAddPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsLayout, @NonNull View controlPointCenter,
      @NonNull Button deletePrinterBtn, @NonNull FrameLayout detailPrinterSetting,
      @NonNull TextView deviceTv, @NonNull LinearLayout exitBtn,
      @NonNull LinearLayout headerLayout, @NonNull ImageView pageTitleImage,
      @NonNull TextView pageTitleTV, @NonNull Button savePrinterBtn,
      @NonNull Spinner selectPrinterSpinner) {
    this.rootView = rootView;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.controlPointCenter = controlPointCenter;
    this.deletePrinterBtn = deletePrinterBtn;
    this.detailPrinterSetting = detailPrinterSetting;
    this.deviceTv = deviceTv;
    this.exitBtn = exitBtn;
    this.headerLayout = headerLayout;
    this.pageTitleImage = pageTitleImage;
    this.pageTitleTV = pageTitleTV;
    this.savePrinterBtn = savePrinterBtn;
    this.selectPrinterSpinner = selectPrinterSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params come from it, but attachToRoot is false so the
    // returned view is the layout root that bind expects; attaching is done by addView below. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrinterBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // The first null lookup breaks out of this block, skipping the return and reaching the throw.
    // Example: if delete_printer_btn is absent, id still holds R.id.delete_printer_btn and the
    // message names that resource; the later lookups never run.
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

      id = R.id.delete_printer_btn;
      Button deletePrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePrinterBtn == null) {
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

      id = R.id.exitBtn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.pageTitleImage;
      ImageView pageTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleImage == null) {
        break missingId;
      }

      id = R.id.pageTitleTV;
      TextView pageTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTV == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAddPrinterBinding((ConstraintLayout) rootView, bottomButtonsLayout,
          controlPointCenter, deletePrinterBtn, detailPrinterSetting, deviceTv, exitBtn,
          headerLayout, pageTitleImage, pageTitleTV, savePrinterBtn, selectPrinterSpinner);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the printer settings layout: its root, a detail container, and three matching rows for
 * kitchen, order and receipt printers. Each row is a ConstraintLayout with a title and a detail
 * TextView. inflate builds the view tree and defers to bind, which looks up all ten children,
 * stops at the first absent one and otherwise passes them to the private constructor. Because the
 * constructor is reached only from bind, an instance always holds all ten views.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentSettingPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final TextView kitchenPrinterDetailText;

  /**
   * Each printer row is a ConstraintLayout paired with two TextViews, and the same pattern repeats
   * for the order and receipt rows below.
   */
  @NonNull
  public final ConstraintLayout kitchenPrinterLayout;

  @NonNull
  public final TextView kitchenPrinterTitleText;

  @NonNull
  public final TextView orderPrinterDetailText;

  @NonNull
  public final ConstraintLayout orderPrinterLayout;

  @NonNull
  public final TextView orderPrinterTitleText;

  @NonNull
  public final TextView receiptPrinterDetailText;

  @NonNull
  public final ConstraintLayout receiptPrinterLayout;

  @NonNull
  public final TextView receiptPrinterTitleText;

  /**
   * Parameters follow the field names in alphabetical order, the same order bind passes them;
   * swapping two same-typed arguments, such as two TextViews, would still compile but bind the
   * wrong views.
   */
  private FragmentSettingPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailContainer, @NonNull TextView kitchenPrinterDetailText,
      @NonNull ConstraintLayout kitchenPrinterLayout, @NonNull TextView kitchenPrinterTitleText,
      @NonNull TextView orderPrinterDetailText, @NonNull ConstraintLayout orderPrinterLayout,
      @NonNull TextView orderPrinterTitleText, @NonNull TextView receiptPrinterDetailText,
      @NonNull ConstraintLayout receiptPrinterLayout, @NonNull TextView receiptPrinterTitleText) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.kitchenPrinterDetailText = kitchenPrinterDetailText;
    this.kitchenPrinterLayout = kitchenPrinterLayout;
    this.kitchenPrinterTitleText = kitchenPrinterTitleText;
    this.orderPrinterDetailText = orderPrinterDetailText;
    this.orderPrinterLayout = orderPrinterLayout;
    this.orderPrinterTitleText = orderPrinterTitleText;
    this.receiptPrinterDetailText = receiptPrinterDetailText;
    this.receiptPrinterLayout = receiptPrinterLayout;
    this.receiptPrinterTitleText = receiptPrinterTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false and done by hand below, so the value handed to bind is
    // the inflated root itself rather than parent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_setting_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPrinterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in field-name order, starting with detail_container, so when several views are
      // absent only the first one in this order is reported.
      id = R.id.detail_container;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.kitchen_printer_detail_text;
      TextView kitchenPrinterDetailText = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPrinterDetailText == null) {
        break missingId;
      }

      id = R.id.kitchen_printer_layout;
      ConstraintLayout kitchenPrinterLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPrinterLayout == null) {
        break missingId;
      }

      id = R.id.kitchen_printer_title_text;
      TextView kitchenPrinterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPrinterTitleText == null) {
        break missingId;
      }

      id = R.id.order_printer_detail_text;
      TextView orderPrinterDetailText = ViewBindings.findChildViewById(rootView, id);
      if (orderPrinterDetailText == null) {
        break missingId;
      }

      id = R.id.order_printer_layout;
      ConstraintLayout orderPrinterLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPrinterLayout == null) {
        break missingId;
      }

      id = R.id.order_printer_title_text;
      TextView orderPrinterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderPrinterTitleText == null) {
        break missingId;
      }

      id = R.id.receipt_printer_detail_text;
      TextView receiptPrinterDetailText = ViewBindings.findChildViewById(rootView, id);
      if (receiptPrinterDetailText == null) {
        break missingId;
      }

      // Example: if the receipt row layout is absent, the eight earlier lookups succeed and id is
      // left holding R.id.receipt_printer_layout. The break then skips the last lookup and the
      // constructor, and the error below names receipt_printer_layout.
      id = R.id.receipt_printer_layout;
      ConstraintLayout receiptPrinterLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptPrinterLayout == null) {
        break missingId;
      }

      id = R.id.receipt_printer_title_text;
      TextView receiptPrinterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (receiptPrinterTitleText == null) {
        break missingId;
      }

      return new FragmentSettingPrinterBinding((LinearLayout) rootView, detailContainer,
          kitchenPrinterDetailText, kitchenPrinterLayout, kitchenPrinterTitleText,
          orderPrinterDetailText, orderPrinterLayout, orderPrinterTitleText,
          receiptPrinterDetailText, receiptPrinterLayout, receiptPrinterTitleText);
    }
    // getResourceName turns the int id into its full resource name so the message is readable; the
    // thrown type is NullPointerException, so callers that catch by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

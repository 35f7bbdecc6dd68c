/*
 * Binds the sales_status_receipt_fragment layout to the same seventeen fields, with the same types
 * and ids, that SalesStatementTimeFragmentBinding uses for its own layout. An inflate overload
 * inflates the layout and hands the top view to bind. bind finds each child by id in a fixed order
 * and creates the object only if none is absent; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. Callers then use the public fields directly
 * and getRoot for the FrameLayout at the top.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalesStatusReceiptFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, kept as the root returned by getRoot; bind requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commandLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Button downBtn;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView reportTitleImg;

  @NonNull
  public final LinearLayout reportTitleLayout;

  @NonNull
  public final TextView reportTitleTv;

  @NonNull
  public final Button salesCashInOutBtn;

  @NonNull
  public final Button salesDiscountBtn;

  @NonNull
  public final Button salesHistoryReceiptBtn;

  @NonNull
  public final Button salesStatementPaymentMethodBtn;

  @NonNull
  public final Button salesStatementTimeBtn;

  @NonNull
  public final Button salesStatusReceiptBtn;

  @NonNull
  public final Button salesSummaryGroupBtn;

  @NonNull
  public final Button salesSummaryItemBtn;

  @NonNull
  public final Button upBtn;

  /**
   * Only bind calls this constructor, after confirming every view is present, so none of the
   * stored fields can be null.
   */
  private SalesStatusReceiptFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commandLayout, @NonNull FrameLayout contentLayout,
      @NonNull Button downBtn, @NonNull Button exitBtn, @NonNull RelativeLayout progressLayout,
      @NonNull ImageView reportTitleImg, @NonNull LinearLayout reportTitleLayout,
      @NonNull TextView reportTitleTv, @NonNull Button salesCashInOutBtn,
      @NonNull Button salesDiscountBtn, @NonNull Button salesHistoryReceiptBtn,
      @NonNull Button salesStatementPaymentMethodBtn, @NonNull Button salesStatementTimeBtn,
      @NonNull Button salesStatusReceiptBtn, @NonNull Button salesSummaryGroupBtn,
      @NonNull Button salesSummaryItemBtn, @NonNull Button upBtn) {
    this.rootView = rootView;
    this.commandLayout = commandLayout;
    this.contentLayout = contentLayout;
    this.downBtn = downBtn;
    this.exitBtn = exitBtn;
    this.progressLayout = progressLayout;
    this.reportTitleImg = reportTitleImg;
    this.reportTitleLayout = reportTitleLayout;
    this.reportTitleTv = reportTitleTv;
    this.salesCashInOutBtn = salesCashInOutBtn;
    this.salesDiscountBtn = salesDiscountBtn;
    this.salesHistoryReceiptBtn = salesHistoryReceiptBtn;
    this.salesStatementPaymentMethodBtn = salesStatementPaymentMethodBtn;
    this.salesStatementTimeBtn = salesStatementTimeBtn;
    this.salesStatusReceiptBtn = salesStatusReceiptBtn;
    this.salesSummaryGroupBtn = salesSummaryGroupBtn;
    this.salesSummaryItemBtn = salesSummaryItemBtn;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesStatusReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the top view's layout parameters from a parent are not applied
    // and nothing is attached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesStatusReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's top view rather than the
    // parent; passing the parent still lets it create layout parameters suited to that container.
    View root = inflater.inflate(R.layout.sales_status_receipt_fragment, parent, false);
    // Manual attach step; a true flag with a null parent fails here because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any of the seventeen ids makes this call throw instead of returning.
    return bind(root);
  }

  /**
   * Works on a view from any source, provided it is a FrameLayout whose descendants include all
   * seventeen ids.
   */
  @NonNull
  public static SalesStatusReceiptFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so a break reports
    // the first gap only; for example, if the first four views are found and progressLayout is
    // not, id is R.id.progressLayout when control leaves and the remaining views are never
    // searched.
    missingId: {
      id = R.id.commandLayout;
      LinearLayout commandLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.downBtn;
      Button downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.reportTitleImg;
      ImageView reportTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleImg == null) {
        break missingId;
      }

      id = R.id.reportTitleLayout;
      LinearLayout reportTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleLayout == null) {
        break missingId;
      }

      id = R.id.reportTitleTv;
      TextView reportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleTv == null) {
        break missingId;
      }

      id = R.id.salesCashInOutBtn;
      Button salesCashInOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesCashInOutBtn == null) {
        break missingId;
      }

      id = R.id.salesDiscountBtn;
      Button salesDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesDiscountBtn == null) {
        break missingId;
      }

      id = R.id.salesHistoryReceiptBtn;
      Button salesHistoryReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryReceiptBtn == null) {
        break missingId;
      }

      id = R.id.salesStatementPaymentMethodBtn;
      Button salesStatementPaymentMethodBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesStatementPaymentMethodBtn == null) {
        break missingId;
      }

      id = R.id.salesStatementTimeBtn;
      Button salesStatementTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesStatementTimeBtn == null) {
        break missingId;
      }

      id = R.id.salesStatusReceiptBtn;
      Button salesStatusReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesStatusReceiptBtn == null) {
        break missingId;
      }

      id = R.id.salesSummaryGroupBtn;
      Button salesSummaryGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryGroupBtn == null) {
        break missingId;
      }

      id = R.id.salesSummaryItemBtn;
      Button salesSummaryItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryItemBtn == null) {
        break missingId;
      }

      id = R.id.upBtn;
      Button upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; a root that is not a FrameLayout makes the cast
      // throw ClassCastException.
      return new SalesStatusReceiptFragmentBinding((FrameLayout) rootView, commandLayout,
          contentLayout, downBtn, exitBtn, progressLayout, reportTitleImg, reportTitleLayout,
          reportTitleTv, salesCashInOutBtn, salesDiscountBtn, salesHistoryReceiptBtn,
          salesStatementPaymentMethodBtn, salesStatementTimeBtn, salesStatusReceiptBtn,
          salesSummaryGroupBtn, salesSummaryItemBtn, upBtn);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

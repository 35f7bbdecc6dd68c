/*
 * Gives typed access to the sales_cash_in_out_fragment layout. Its top view is a FrameLayout, with
 * seventeen required children: eleven buttons, four layout containers, an image view and a text
 * view. inflate builds the tree and delegates to bind, which is the only path that creates
 * instances. bind looks up each child in the order the fields are declared and stops at the first
 * gap with an exception naming it. All fields are final, so the holder reflects exactly the views
 * that were present when bind ran.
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

public final class SalesCashInOutFragmentBinding implements ViewBinding {
  /**
   * Unlike the public fields, the top view is reached only through getRoot, and its type is
   * FrameLayout rather than the LinearLayout used by the other layouts in this package.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commandLayout;

  /**
   * A FrameLayout child that is separate from rootView even though they share a type. bind finds
   * it by its own id, never by position.
   */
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
   * Private, so the seventeen arguments can only come from bind, after each one has been checked
   * as non-null.
   */
  private SalesCashInOutFragmentBinding(@NonNull FrameLayout rootView,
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
    // The return type is narrowed to FrameLayout, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static SalesCashInOutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesCashInOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, the root is added to
    // parent below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.sales_cash_in_out_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesCashInOutFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Seventeen lookups run before anything is constructed. The check order, not the position of
    // views in the layout, decides which id the error reports.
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

      // The eight sales buttons are checked one after another. A tree missing salesCashInOutBtn
      // fails here, even if later buttons such as upBtn are also absent.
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

      // upBtn is checked last, so it is named only when all sixteen earlier lookups succeeded.
      id = R.id.upBtn;
      Button upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. A tree with all children present
      // but a different top view throws ClassCastException, not the missing-view error.
      return new SalesCashInOutFragmentBinding((FrameLayout) rootView, commandLayout, contentLayout,
          downBtn, exitBtn, progressLayout, reportTitleImg, reportTitleLayout, reportTitleTv,
          salesCashInOutBtn, salesDiscountBtn, salesHistoryReceiptBtn,
          salesStatementPaymentMethodBtn, salesStatementTimeBtn, salesStatusReceiptBtn,
          salesSummaryGroupBtn, salesSummaryItemBtn, upBtn);
    }
    // The resource name comes from the view's own Resources, turning the int id into a readable
    // name such as one ending in ":id/progressLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the report_base_menu layout, whose root is a ScrollView, to typed final
 * fields so that callers can reach them without calling findViewById themselves. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order and hands all of them to the private constructor. A binding is created only if
 * every lookup succeeds, so every public field is non-null. The first id that cannot be found ends
 * bind with a NullPointerException that names it.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ReportBaseMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot. bind casts the view it
   * is given to ScrollView, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton deliverySaleBtn;

  @NonNull
  public final RadioButton salesAcquireNameBtn;

  @NonNull
  public final RadioButton salesCashInOutBtn;

  @NonNull
  public final RadioButton salesCashReceiptBtn;

  @NonNull
  public final RadioButton salesCashierOutBtn;

  @NonNull
  public final RadioButton salesDailyBtn;

  @NonNull
  public final RadioButton salesDiscountBtn;

  @NonNull
  public final RadioButton salesHistoryReceiptBtn;

  /**
   * The only RadioGroup among the fields; every other public field is a RadioButton.
   */
  @NonNull
  public final RadioGroup salesMenuGroup;

  @NonNull
  public final RadioButton salesMonthlytBtn;

  @NonNull
  public final RadioButton salesStatementPaymentMethodBtn;

  @NonNull
  public final RadioButton salesStatementTimeBtn;

  @NonNull
  public final RadioButton salesSummaryCategoryBtn;

  @NonNull
  public final RadioButton salesSummaryGroupBtn;

  @NonNull
  public final RadioButton salesSummaryItemBtn;

  /**
   * Private so that instances come only from bind, after every view has been found. The parameters
   * follow the lookup order in bind, and most share the RadioButton type, so swapping two
   * arguments would still compile but would wire those fields to the wrong views.
   */
  private ReportBaseMenuBinding(@NonNull ScrollView rootView, @NonNull RadioButton deliverySaleBtn,
      @NonNull RadioButton salesAcquireNameBtn, @NonNull RadioButton salesCashInOutBtn,
      @NonNull RadioButton salesCashReceiptBtn, @NonNull RadioButton salesCashierOutBtn,
      @NonNull RadioButton salesDailyBtn, @NonNull RadioButton salesDiscountBtn,
      @NonNull RadioButton salesHistoryReceiptBtn, @NonNull RadioGroup salesMenuGroup,
      @NonNull RadioButton salesMonthlytBtn, @NonNull RadioButton salesStatementPaymentMethodBtn,
      @NonNull RadioButton salesStatementTimeBtn, @NonNull RadioButton salesSummaryCategoryBtn,
      @NonNull RadioButton salesSummaryGroupBtn, @NonNull RadioButton salesSummaryItemBtn) {
    this.rootView = rootView;
    this.deliverySaleBtn = deliverySaleBtn;
    this.salesAcquireNameBtn = salesAcquireNameBtn;
    this.salesCashInOutBtn = salesCashInOutBtn;
    this.salesCashReceiptBtn = salesCashReceiptBtn;
    this.salesCashierOutBtn = salesCashierOutBtn;
    this.salesDailyBtn = salesDailyBtn;
    this.salesDiscountBtn = salesDiscountBtn;
    this.salesHistoryReceiptBtn = salesHistoryReceiptBtn;
    this.salesMenuGroup = salesMenuGroup;
    this.salesMonthlytBtn = salesMonthlytBtn;
    this.salesStatementPaymentMethodBtn = salesStatementPaymentMethodBtn;
    this.salesStatementTimeBtn = salesStatementTimeBtn;
    this.salesSummaryCategoryBtn = salesSummaryCategoryBtn;
    this.salesSummaryGroupBtn = salesSummaryGroupBtn;
    this.salesSummaryItemBtn = salesSummaryItemBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the inflated view when it attaches. Inflating detached keeps root as the layout's
    // own root, while a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.report_base_menu, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBaseMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // holding the first missing view's id. Views after it in this order are never checked.
    missingId: {
      id = R.id.deliverySaleBtn;
      RadioButton deliverySaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliverySaleBtn == null) {
        break missingId;
      }

      id = R.id.salesAcquireNameBtn;
      RadioButton salesAcquireNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesAcquireNameBtn == null) {
        break missingId;
      }

      id = R.id.salesCashInOutBtn;
      RadioButton salesCashInOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesCashInOutBtn == null) {
        break missingId;
      }

      id = R.id.salesCashReceiptBtn;
      RadioButton salesCashReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesCashReceiptBtn == null) {
        break missingId;
      }

      id = R.id.salesCashierOutBtn;
      RadioButton salesCashierOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesCashierOutBtn == null) {
        break missingId;
      }

      id = R.id.salesDailyBtn;
      RadioButton salesDailyBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesDailyBtn == null) {
        break missingId;
      }

      id = R.id.salesDiscountBtn;
      RadioButton salesDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesDiscountBtn == null) {
        break missingId;
      }

      id = R.id.salesHistoryReceiptBtn;
      RadioButton salesHistoryReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryReceiptBtn == null) {
        break missingId;
      }

      id = R.id.salesMenuGroup;
      RadioGroup salesMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (salesMenuGroup == null) {
        break missingId;
      }

      id = R.id.salesMonthlytBtn;
      RadioButton salesMonthlytBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesMonthlytBtn == null) {
        break missingId;
      }

      id = R.id.salesStatementPaymentMethodBtn;
      RadioButton salesStatementPaymentMethodBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesStatementPaymentMethodBtn == null) {
        break missingId;
      }

      id = R.id.salesStatementTimeBtn;
      RadioButton salesStatementTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesStatementTimeBtn == null) {
        break missingId;
      }

      id = R.id.salesSummaryCategoryBtn;
      RadioButton salesSummaryCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryCategoryBtn == null) {
        break missingId;
      }

      id = R.id.salesSummaryGroupBtn;
      RadioButton salesSummaryGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryGroupBtn == null) {
        break missingId;
      }

      id = R.id.salesSummaryItemBtn;
      RadioButton salesSummaryItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryItemBtn == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no argument here is null.
      return new ReportBaseMenuBinding((ScrollView) rootView, deliverySaleBtn, salesAcquireNameBtn,
          salesCashInOutBtn, salesCashReceiptBtn, salesCashierOutBtn, salesDailyBtn,
          salesDiscountBtn, salesHistoryReceiptBtn, salesMenuGroup, salesMonthlytBtn,
          salesStatementPaymentMethodBtn, salesStatementTimeBtn, salesSummaryCategoryBtn,
          salesSummaryGroupBtn, salesSummaryItemBtn);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // "id/salesDailyBtn" when that button is absent, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

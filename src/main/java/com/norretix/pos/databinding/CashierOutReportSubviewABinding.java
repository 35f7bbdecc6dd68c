/*
 * Holds typed references to the 64 named child views of the cashier_out_report_subview_a layout,
 * plus its LinearLayout root, so callers can fill the report without repeated lookups. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind looks up
 * every child by id in a fixed order, stops at the first missing one with an exception naming that
 * id, and otherwise hands all views to the private constructor. After that the object only exposes
 * final references, so one instance stays tied to the one view tree it was built from.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances are
 * obtained only through inflate or bind, because the constructor is private.
 */
public final class CashierOutReportSubviewABinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; every lookup in bind searches
   * beneath it, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields come in groups named X, XAmount and XCount (card, cash, check, debit and so on),
   * each bound to the id with the matching snake_case name, e.g. cardAmount to R.id.card_amount.
   */
  @NonNull
  public final TextView card;

  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView cardCount;

  @NonNull
  public final TextView cash;

  @NonNull
  public final TextView cashAmount;

  @NonNull
  public final TextView cashCount;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView checkAmount;

  @NonNull
  public final TextView checkCount;

  @NonNull
  public final TextView creditCard;

  @NonNull
  public final TextView creditCardAmount;

  @NonNull
  public final TextView creditCardCount;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView debitAmount;

  @NonNull
  public final TextView debitCount;

  /**
   * Some groups have only a name and a Value view (discount, gratuity, the taxes, total), so they
   * carry no count field.
   */
  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView giftcard;

  @NonNull
  public final TextView giftcardAmount;

  @NonNull
  public final TextView giftcardCount;

  @NonNull
  public final TextView gratuity;

  @NonNull
  public final TextView gratuityValue;

  @NonNull
  public final TextView houseaccount;

  @NonNull
  public final TextView houseaccountAmount;

  @NonNull
  public final TextView houseaccountCount;

  @NonNull
  public final TextView itemDiscount;

  @NonNull
  public final TextView itemDiscountValue;

  @NonNull
  public final TextView itemSalesAmount;

  @NonNull
  public final TextView itemSalesAmountValue;

  /**
   * Unlike every other child field, the three lluserpayment fields are typed LinearLayout, so the
   * layout entries with these ids must be LinearLayouts or subclasses, otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lluserpayment1;

  @NonNull
  public final LinearLayout lluserpayment2;

  @NonNull
  public final LinearLayout lluserpayment3;

  @NonNull
  public final TextView offlineCard;

  @NonNull
  public final TextView offlineCardAmount;

  @NonNull
  public final TextView offlineCardCount;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointAmount;

  @NonNull
  public final TextView pointCount;

  @NonNull
  public final TextView tax1;

  @NonNull
  public final TextView tax1Value;

  @NonNull
  public final TextView tax2;

  @NonNull
  public final TextView tax2Value;

  @NonNull
  public final TextView tax3;

  @NonNull
  public final TextView tax3Value;

  /**
   * tenderFromSales is the only group with four views: a name, a value, and a separate formula
   * label and formula value.
   */
  @NonNull
  public final TextView tenderFromSales;

  @NonNull
  public final TextView tenderFromSalesFormula;

  @NonNull
  public final TextView tenderFromSalesFormulaValue;

  @NonNull
  public final TextView tenderFromSalesValue;

  @NonNull
  public final TextView tiptax;

  @NonNull
  public final TextView tiptaxValue;

  /**
   * The three title views have ids title_amount, title_count and title_unit and are looked up like
   * any other child.
   */
  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final TextView titleUnit;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  /**
   * The userpayment rows use the same triplet pattern as the fixed tender types, numbered 1 to 3
   * to match the three lluserpayment layouts.
   */
  @NonNull
  public final TextView userpayment1;

  @NonNull
  public final TextView userpayment1Amount;

  @NonNull
  public final TextView userpayment1Count;

  @NonNull
  public final TextView userpayment2;

  @NonNull
  public final TextView userpayment2Amount;

  @NonNull
  public final TextView userpayment2Count;

  @NonNull
  public final TextView userpayment3;

  @NonNull
  public final TextView userpayment3Amount;

  @NonNull
  public final TextView userpayment3Count;

  /**
   * Called only from bind. The parameter order is the field declaration order, and nearly all
   * parameters share the type TextView, so swapping two arguments still compiles but binds each
   * field to the other's view.
   */
  private CashierOutReportSubviewABinding(@NonNull LinearLayout rootView, @NonNull TextView card,
      @NonNull TextView cardAmount, @NonNull TextView cardCount, @NonNull TextView cash,
      @NonNull TextView cashAmount, @NonNull TextView cashCount, @NonNull TextView check,
      @NonNull TextView checkAmount, @NonNull TextView checkCount, @NonNull TextView creditCard,
      @NonNull TextView creditCardAmount, @NonNull TextView creditCardCount,
      @NonNull TextView debit, @NonNull TextView debitAmount, @NonNull TextView debitCount,
      @NonNull TextView discount, @NonNull TextView discountValue, @NonNull TextView giftcard,
      @NonNull TextView giftcardAmount, @NonNull TextView giftcardCount,
      @NonNull TextView gratuity, @NonNull TextView gratuityValue, @NonNull TextView houseaccount,
      @NonNull TextView houseaccountAmount, @NonNull TextView houseaccountCount,
      @NonNull TextView itemDiscount, @NonNull TextView itemDiscountValue,
      @NonNull TextView itemSalesAmount, @NonNull TextView itemSalesAmountValue,
      @NonNull LinearLayout lluserpayment1, @NonNull LinearLayout lluserpayment2,
      @NonNull LinearLayout lluserpayment3, @NonNull TextView offlineCard,
      @NonNull TextView offlineCardAmount, @NonNull TextView offlineCardCount,
      @NonNull TextView point, @NonNull TextView pointAmount, @NonNull TextView pointCount,
      @NonNull TextView tax1, @NonNull TextView tax1Value, @NonNull TextView tax2,
      @NonNull TextView tax2Value, @NonNull TextView tax3, @NonNull TextView tax3Value,
      @NonNull TextView tenderFromSales, @NonNull TextView tenderFromSalesFormula,
      @NonNull TextView tenderFromSalesFormulaValue, @NonNull TextView tenderFromSalesValue,
      @NonNull TextView tiptax, @NonNull TextView tiptaxValue, @NonNull TextView titleAmount,
      @NonNull TextView titleCount, @NonNull TextView titleUnit, @NonNull TextView total,
      @NonNull TextView totalValue, @NonNull TextView userpayment1,
      @NonNull TextView userpayment1Amount, @NonNull TextView userpayment1Count,
      @NonNull TextView userpayment2, @NonNull TextView userpayment2Amount,
      @NonNull TextView userpayment2Count, @NonNull TextView userpayment3,
      @NonNull TextView userpayment3Amount, @NonNull TextView userpayment3Count) {
    // Plain one-to-one assignments; no copying, so each field refers to a view that also lives in
    // the inflated tree and changes made through it show on screen.
    this.rootView = rootView;
    this.card = card;
    this.cardAmount = cardAmount;
    this.cardCount = cardCount;
    this.cash = cash;
    this.cashAmount = cashAmount;
    this.cashCount = cashCount;
    this.check = check;
    this.checkAmount = checkAmount;
    this.checkCount = checkCount;
    this.creditCard = creditCard;
    this.creditCardAmount = creditCardAmount;
    this.creditCardCount = creditCardCount;
    this.debit = debit;
    this.debitAmount = debitAmount;
    this.debitCount = debitCount;
    this.discount = discount;
    this.discountValue = discountValue;
    this.giftcard = giftcard;
    this.giftcardAmount = giftcardAmount;
    this.giftcardCount = giftcardCount;
    this.gratuity = gratuity;
    this.gratuityValue = gratuityValue;
    this.houseaccount = houseaccount;
    this.houseaccountAmount = houseaccountAmount;
    this.houseaccountCount = houseaccountCount;
    this.itemDiscount = itemDiscount;
    this.itemDiscountValue = itemDiscountValue;
    this.itemSalesAmount = itemSalesAmount;
    this.itemSalesAmountValue = itemSalesAmountValue;
    this.lluserpayment1 = lluserpayment1;
    this.lluserpayment2 = lluserpayment2;
    this.lluserpayment3 = lluserpayment3;
    this.offlineCard = offlineCard;
    this.offlineCardAmount = offlineCardAmount;
    this.offlineCardCount = offlineCardCount;
    this.point = point;
    this.pointAmount = pointAmount;
    this.pointCount = pointCount;
    this.tax1 = tax1;
    this.tax1Value = tax1Value;
    this.tax2 = tax2;
    this.tax2Value = tax2Value;
    this.tax3 = tax3;
    this.tax3Value = tax3Value;
    this.tenderFromSales = tenderFromSales;
    this.tenderFromSalesFormula = tenderFromSalesFormula;
    this.tenderFromSalesFormulaValue = tenderFromSalesFormulaValue;
    this.tenderFromSalesValue = tenderFromSalesValue;
    this.tiptax = tiptax;
    this.tiptaxValue = tiptaxValue;
    this.titleAmount = titleAmount;
    this.titleCount = titleCount;
    this.titleUnit = titleUnit;
    this.total = total;
    this.totalValue = totalValue;
    this.userpayment1 = userpayment1;
    this.userpayment1Amount = userpayment1Amount;
    this.userpayment1Count = userpayment1Count;
    this.userpayment2 = userpayment2;
    this.userpayment2Amount = userpayment2Amount;
    this.userpayment2Count = userpayment2Count;
    this.userpayment3 = userpayment3;
    this.userpayment3Amount = userpayment3Amount;
    this.userpayment3Count = userpayment3Count;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams from its XML layout
   * attributes until some later code adds it to a parent.
   */
  @NonNull
  public static CashierOutReportSubviewABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Two-step variant. The inflater always gets attach=false, and attaching happens here instead.
   */
  @NonNull
  public static CashierOutReportSubviewABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for the root from the parent's type,
    // while false makes inflate return the layout's own root rather than the parent. bind needs
    // that root, because it casts it to LinearLayout and searches beneath it.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_a, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException before any lookup is made.
    if (attachToParent) {
      // Appends the root as the last child of parent, using the LayoutParams that the inflater
      // already generated.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails inside inflate,
    // not later when a field is read.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate, e.g. a root that was inflated
   * elsewhere. The root must be a LinearLayout and must contain all 64 ids beneath it.
   */
  @NonNull
  public static CashierOutReportSubviewABinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error.
    int id;
    // The labelled block has only two exits: the return at its end, or a break from a failed
    // lookup. So reaching the lines after the block always means a lookup returned null.
    missingId: {
      // First of 64 lookups, done in the same alphabetical order as the fields. Only the first
      // missing id is reported; ids after it are never checked in that call.
      id = R.id.card;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing beneath it has this id.
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_amount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_count;
      TextView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_amount;
      TextView cashAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.cash_count;
      TextView cashCount = ViewBindings.findChildViewById(rootView, id);
      if (cashCount == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_amount;
      TextView checkAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkAmount == null) {
        break missingId;
      }

      id = R.id.check_count;
      TextView checkCount = ViewBindings.findChildViewById(rootView, id);
      if (checkCount == null) {
        break missingId;
      }

      id = R.id.credit_card;
      TextView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.credit_card_amount;
      TextView creditCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditCardAmount == null) {
        break missingId;
      }

      id = R.id.credit_card_count;
      TextView creditCardCount = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCount == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.debit_amount;
      TextView debitAmount = ViewBindings.findChildViewById(rootView, id);
      if (debitAmount == null) {
        break missingId;
      }

      id = R.id.debit_count;
      TextView debitCount = ViewBindings.findChildViewById(rootView, id);
      if (debitCount == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.giftcard;
      TextView giftcard = ViewBindings.findChildViewById(rootView, id);
      if (giftcard == null) {
        break missingId;
      }

      id = R.id.giftcard_amount;
      TextView giftcardAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_count;
      TextView giftcardCount = ViewBindings.findChildViewById(rootView, id);
      if (giftcardCount == null) {
        break missingId;
      }

      id = R.id.gratuity;
      TextView gratuity = ViewBindings.findChildViewById(rootView, id);
      if (gratuity == null) {
        break missingId;
      }

      id = R.id.gratuity_value;
      TextView gratuityValue = ViewBindings.findChildViewById(rootView, id);
      if (gratuityValue == null) {
        break missingId;
      }

      id = R.id.houseaccount;
      TextView houseaccount = ViewBindings.findChildViewById(rootView, id);
      if (houseaccount == null) {
        break missingId;
      }

      id = R.id.houseaccount_amount;
      TextView houseaccountAmount = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountAmount == null) {
        break missingId;
      }

      id = R.id.houseaccount_count;
      TextView houseaccountCount = ViewBindings.findChildViewById(rootView, id);
      if (houseaccountCount == null) {
        break missingId;
      }

      id = R.id.item_discount;
      TextView itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.item_discount_value;
      TextView itemDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountValue == null) {
        break missingId;
      }

      id = R.id.item_sales_amount;
      TextView itemSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemSalesAmount == null) {
        break missingId;
      }

      id = R.id.item_sales_amount_value;
      TextView itemSalesAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSalesAmountValue == null) {
        break missingId;
      }

      // The result type is inferred from the declared local, so this lookup returns the view as a
      // LinearLayout; a view of another type here throws ClassCastException, not the missing-view
      // error.
      id = R.id.lluserpayment1;
      LinearLayout lluserpayment1 = ViewBindings.findChildViewById(rootView, id);
      if (lluserpayment1 == null) {
        break missingId;
      }

      id = R.id.lluserpayment2;
      LinearLayout lluserpayment2 = ViewBindings.findChildViewById(rootView, id);
      if (lluserpayment2 == null) {
        break missingId;
      }

      id = R.id.lluserpayment3;
      LinearLayout lluserpayment3 = ViewBindings.findChildViewById(rootView, id);
      if (lluserpayment3 == null) {
        break missingId;
      }

      id = R.id.offline_card;
      TextView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.offline_card_amount;
      TextView offlineCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (offlineCardAmount == null) {
        break missingId;
      }

      id = R.id.offline_card_count;
      TextView offlineCardCount = ViewBindings.findChildViewById(rootView, id);
      if (offlineCardCount == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_amount;
      TextView pointAmount = ViewBindings.findChildViewById(rootView, id);
      if (pointAmount == null) {
        break missingId;
      }

      id = R.id.point_count;
      TextView pointCount = ViewBindings.findChildViewById(rootView, id);
      if (pointCount == null) {
        break missingId;
      }

      id = R.id.tax1;
      TextView tax1 = ViewBindings.findChildViewById(rootView, id);
      if (tax1 == null) {
        break missingId;
      }

      id = R.id.tax1_value;
      TextView tax1Value = ViewBindings.findChildViewById(rootView, id);
      if (tax1Value == null) {
        break missingId;
      }

      id = R.id.tax2;
      TextView tax2 = ViewBindings.findChildViewById(rootView, id);
      if (tax2 == null) {
        break missingId;
      }

      id = R.id.tax2_value;
      TextView tax2Value = ViewBindings.findChildViewById(rootView, id);
      if (tax2Value == null) {
        break missingId;
      }

      id = R.id.tax3;
      TextView tax3 = ViewBindings.findChildViewById(rootView, id);
      if (tax3 == null) {
        break missingId;
      }

      id = R.id.tax3_value;
      TextView tax3Value = ViewBindings.findChildViewById(rootView, id);
      if (tax3Value == null) {
        break missingId;
      }

      // The four tender-from-sales views are fetched one after another, in alphabetical order by
      // id: name, formula, formula value, value.
      id = R.id.tender_from_sales;
      TextView tenderFromSales = ViewBindings.findChildViewById(rootView, id);
      if (tenderFromSales == null) {
        break missingId;
      }

      id = R.id.tender_from_sales_formula;
      TextView tenderFromSalesFormula = ViewBindings.findChildViewById(rootView, id);
      if (tenderFromSalesFormula == null) {
        break missingId;
      }

      id = R.id.tender_from_sales_formula_value;
      TextView tenderFromSalesFormulaValue = ViewBindings.findChildViewById(rootView, id);
      if (tenderFromSalesFormulaValue == null) {
        break missingId;
      }

      id = R.id.tender_from_sales_value;
      TextView tenderFromSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (tenderFromSalesValue == null) {
        break missingId;
      }

      id = R.id.tiptax;
      TextView tiptax = ViewBindings.findChildViewById(rootView, id);
      if (tiptax == null) {
        break missingId;
      }

      id = R.id.tiptax_value;
      TextView tiptaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tiptaxValue == null) {
        break missingId;
      }

      // The title views take no special path; a layout without title_amount stops here like any
      // other missing id.
      id = R.id.title_amount;
      TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.title_count;
      TextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.title_unit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.userpayment1;
      TextView userpayment1 = ViewBindings.findChildViewById(rootView, id);
      if (userpayment1 == null) {
        break missingId;
      }

      id = R.id.userpayment1_amount;
      TextView userpayment1Amount = ViewBindings.findChildViewById(rootView, id);
      if (userpayment1Amount == null) {
        break missingId;
      }

      id = R.id.userpayment1_count;
      TextView userpayment1Count = ViewBindings.findChildViewById(rootView, id);
      if (userpayment1Count == null) {
        break missingId;
      }

      id = R.id.userpayment2;
      TextView userpayment2 = ViewBindings.findChildViewById(rootView, id);
      if (userpayment2 == null) {
        break missingId;
      }

      id = R.id.userpayment2_amount;
      TextView userpayment2Amount = ViewBindings.findChildViewById(rootView, id);
      if (userpayment2Amount == null) {
        break missingId;
      }

      id = R.id.userpayment2_count;
      TextView userpayment2Count = ViewBindings.findChildViewById(rootView, id);
      if (userpayment2Count == null) {
        break missingId;
      }

      id = R.id.userpayment3;
      TextView userpayment3 = ViewBindings.findChildViewById(rootView, id);
      if (userpayment3 == null) {
        break missingId;
      }

      id = R.id.userpayment3_amount;
      TextView userpayment3Amount = ViewBindings.findChildViewById(rootView, id);
      if (userpayment3Amount == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, all 64 locals are non-null, and this is the only path to
      // the constructor.
      id = R.id.userpayment3_count;
      TextView userpayment3Count = ViewBindings.findChildViewById(rootView, id);
      if (userpayment3Count == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed. A root that is some other ViewGroup
      // therefore throws ClassCastException here, even though all its children were found.
      return new CashierOutReportSubviewABinding((LinearLayout) rootView, card, cardAmount,
          cardCount, cash, cashAmount, cashCount, check, checkAmount, checkCount, creditCard,
          creditCardAmount, creditCardCount, debit, debitAmount, debitCount, discount, discountValue,
          giftcard, giftcardAmount, giftcardCount, gratuity, gratuityValue, houseaccount,
          houseaccountAmount, houseaccountCount, itemDiscount, itemDiscountValue, itemSalesAmount,
          itemSalesAmountValue, lluserpayment1, lluserpayment2, lluserpayment3, offlineCard,
          offlineCardAmount, offlineCardCount, point, pointAmount, pointCount, tax1, tax1Value,
          tax2, tax2Value, tax3, tax3Value, tenderFromSales, tenderFromSalesFormula,
          tenderFromSalesFormulaValue, tenderFromSalesValue, tiptax, tiptaxValue, titleAmount,
          titleCount, titleUnit, total, totalValue, userpayment1, userpayment1Amount,
          userpayment1Count, userpayment2, userpayment2Amount, userpayment2Count, userpayment3,
          userpayment3Amount, userpayment3Count);
    }
    // id still holds the value set just before the failed lookup. For example, if R.id.debit is
    // absent, lookups for card through credit_card_count succeed, id becomes R.id.debit, and
    // getResourceName returns its name in package:type/entry form, ending in id/debit.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException with message "Missing required view with ID: "
    // plus that resource name, so callers that want to handle a bad layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

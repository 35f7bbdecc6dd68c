/*
 * Holds direct references to every view in the cashier_out_report_subview_a_v layout, so callers
 * can fill in report values without repeated ID lookups. Callers get an instance in one of two
 * ways: they inflate the layout through one of the inflate overloads, or they pass an already
 * inflated root to bind. Both routes end in bind, which looks up each view by its R.id constant in
 * a fixed order and passes the results to the private constructor. If a required view is absent,
 * no partly filled instance is returned; bind throws a NullPointerException that names the first
 * ID it could not find.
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

import com.norretix.pos.R;

/**
 * The constructor is private, so an instance is only obtained through bind, directly or through
 * inflate; the final fields therefore always hold views that bind actually found.
 */
public final class CashierOutReportSubviewAVBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it stays private and is read only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the label view of a triple that shares the card prefix, bound from R.id.card,
   * R.id.card_amount and R.id.card_count; the same label/amount/count pattern repeats for cash,
   * check, creditCard, debit, giftcard, houseaccount, offlineCard, point and the three userpayment
   * rows.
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
   * The discount entries form a pair rather than a triple: a label view and a value view, bound
   * from R.id.discount and R.id.discount_value; the gratuity, itemDiscount, itemSalesAmount, tax1
   * to tax3, tiptax and total entries follow the same pair pattern.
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
   * This is one of three LinearLayout fields among the TextViews; it is found by
   * R.id.lluserpayment1, and bind rejects a view with that ID that is not a LinearLayout by
   * throwing ClassCastException at the assignment.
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
   * The tenderFromSales entries come as four views, tenderFromSales, tenderFromSalesFormula,
   * tenderFromSalesFormulaValue and tenderFromSalesValue, instead of the two or three that other
   * groups use.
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
   * These are the three title views, bound from R.id.title_amount, R.id.title_count and
   * R.id.title_unit; unlike the other groups, they have no matching label field.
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
   * The userpayment1 to userpayment3 triples use the same label/amount/count pattern as the fixed
   * payment rows, with IDs such as R.id.userpayment1_amount and R.id.userpayment1_count.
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
   * Every parameter has the same type, TextView, apart from the root and the three LinearLayouts,
   * and they are matched by position. The call in bind must list them in exactly this order,
   * because swapping two TextView arguments still compiles and would quietly put the wrong view in
   * a field.
   */
  private CashierOutReportSubviewAVBinding(@NonNull LinearLayout rootView, @NonNull TextView card,
      @NonNull TextView cardAmount, @NonNull TextView cardCount, @NonNull TextView cash,
      @NonNull TextView cashAmount, @NonNull TextView cashCount, @NonNull TextView check,
      @NonNull TextView checkAmount, @NonNull TextView checkCount, @NonNull TextView creditCard,
      @NonNull TextView creditCardAmount, @NonNull TextView creditCardCount, @NonNull TextView debit,
      @NonNull TextView debitAmount, @NonNull TextView debitCount, @NonNull TextView discount,
      @NonNull TextView discountValue, @NonNull TextView giftcard, @NonNull TextView giftcardAmount,
      @NonNull TextView giftcardCount, @NonNull TextView gratuity, @NonNull TextView gratuityValue,
      @NonNull TextView houseaccount, @NonNull TextView houseaccountAmount,
      @NonNull TextView houseaccountCount, @NonNull TextView itemDiscount,
      @NonNull TextView itemDiscountValue, @NonNull TextView itemSalesAmount,
      @NonNull TextView itemSalesAmountValue, @NonNull LinearLayout lluserpayment1,
      @NonNull LinearLayout lluserpayment2, @NonNull LinearLayout lluserpayment3,
      @NonNull TextView offlineCard, @NonNull TextView offlineCardAmount,
      @NonNull TextView offlineCardCount, @NonNull TextView point, @NonNull TextView pointAmount,
      @NonNull TextView pointCount, @NonNull TextView tax1, @NonNull TextView tax1Value,
      @NonNull TextView tax2, @NonNull TextView tax2Value, @NonNull TextView tax3,
      @NonNull TextView tax3Value, @NonNull TextView tenderFromSales,
      @NonNull TextView tenderFromSalesFormula, @NonNull TextView tenderFromSalesFormulaValue,
      @NonNull TextView tenderFromSalesValue, @NonNull TextView tiptax,
      @NonNull TextView tiptaxValue, @NonNull TextView titleAmount, @NonNull TextView titleCount,
      @NonNull TextView titleUnit, @NonNull TextView total, @NonNull TextView totalValue,
      @NonNull TextView userpayment1, @NonNull TextView userpayment1Amount,
      @NonNull TextView userpayment1Count, @NonNull TextView userpayment2,
      @NonNull TextView userpayment2Amount, @NonNull TextView userpayment2Count,
      @NonNull TextView userpayment3, @NonNull TextView userpayment3Amount,
      @NonNull TextView userpayment3Count) {
    // Each argument is stored as given, with no checks here; the guarantee that no field is null
    // rests entirely on bind's lookups.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; it is the view a caller adds to a hierarchy or
    // uses as content.
    return rootView;
  }

  @NonNull
  public static CashierOutReportSubviewAVBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
    // layout params for the root, so the layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutReportSubviewAVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params can be built against it, while
    // attachToRoot is always false. That makes inflate return the layout's own root and not the
    // parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_a_v, parent, false);
    // Attaching is done here by hand, after inflation. If attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required ID fails here with the
    // missing-view exception.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or any view whose subtree holds all of the required
   * IDs. It must also itself be a LinearLayout, because the return statement casts it.
   */
  @NonNull
  public static CashierOutReportSubviewAVBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // This labelled block supplies the jump target for every failed lookup. The success path
    // returns from inside the block, so the code after it runs only when a view is missing. The
    // label and the later String local both use the name missingId, which compiles because labels
    // and variables live in separate namespaces.
    missingId: {
      id = R.id.card;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view carries the ID.
      TextView card = rootView.findViewById(id);
      if (card == null) {
        // Lookups go in alphabetical order of ID. For example, if both R.id.cash and R.id.tax1 are
        // missing, the loop stops at cash, so the message names only cash and tax1 goes unreported
        // until cash is present.
        break missingId;
      }

      id = R.id.card_amount;
      TextView cardAmount = rootView.findViewById(id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_count;
      TextView cardCount = rootView.findViewById(id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = rootView.findViewById(id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_amount;
      TextView cashAmount = rootView.findViewById(id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.cash_count;
      TextView cashCount = rootView.findViewById(id);
      if (cashCount == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_amount;
      TextView checkAmount = rootView.findViewById(id);
      if (checkAmount == null) {
        break missingId;
      }

      id = R.id.check_count;
      TextView checkCount = rootView.findViewById(id);
      if (checkCount == null) {
        break missingId;
      }

      id = R.id.credit_card;
      TextView creditCard = rootView.findViewById(id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.credit_card_amount;
      TextView creditCardAmount = rootView.findViewById(id);
      if (creditCardAmount == null) {
        break missingId;
      }

      id = R.id.credit_card_count;
      TextView creditCardCount = rootView.findViewById(id);
      if (creditCardCount == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = rootView.findViewById(id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.debit_amount;
      TextView debitAmount = rootView.findViewById(id);
      if (debitAmount == null) {
        break missingId;
      }

      id = R.id.debit_count;
      TextView debitCount = rootView.findViewById(id);
      if (debitCount == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = rootView.findViewById(id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.giftcard;
      TextView giftcard = rootView.findViewById(id);
      if (giftcard == null) {
        break missingId;
      }

      id = R.id.giftcard_amount;
      TextView giftcardAmount = rootView.findViewById(id);
      if (giftcardAmount == null) {
        break missingId;
      }

      id = R.id.giftcard_count;
      TextView giftcardCount = rootView.findViewById(id);
      if (giftcardCount == null) {
        break missingId;
      }

      id = R.id.gratuity;
      TextView gratuity = rootView.findViewById(id);
      if (gratuity == null) {
        break missingId;
      }

      id = R.id.gratuity_value;
      TextView gratuityValue = rootView.findViewById(id);
      if (gratuityValue == null) {
        break missingId;
      }

      id = R.id.houseaccount;
      TextView houseaccount = rootView.findViewById(id);
      if (houseaccount == null) {
        break missingId;
      }

      id = R.id.houseaccount_amount;
      TextView houseaccountAmount = rootView.findViewById(id);
      if (houseaccountAmount == null) {
        break missingId;
      }

      id = R.id.houseaccount_count;
      TextView houseaccountCount = rootView.findViewById(id);
      if (houseaccountCount == null) {
        break missingId;
      }

      id = R.id.item_discount;
      TextView itemDiscount = rootView.findViewById(id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.item_discount_value;
      TextView itemDiscountValue = rootView.findViewById(id);
      if (itemDiscountValue == null) {
        break missingId;
      }

      id = R.id.item_sales_amount;
      TextView itemSalesAmount = rootView.findViewById(id);
      if (itemSalesAmount == null) {
        break missingId;
      }

      id = R.id.item_sales_amount_value;
      TextView itemSalesAmountValue = rootView.findViewById(id);
      if (itemSalesAmountValue == null) {
        break missingId;
      }

      id = R.id.lluserpayment1;
      // findViewById is generic, so the assignment casts the found view to LinearLayout. A view of
      // another type with this ID throws ClassCastException here, not the missing-view error.
      LinearLayout lluserpayment1 = rootView.findViewById(id);
      if (lluserpayment1 == null) {
        break missingId;
      }

      id = R.id.lluserpayment2;
      LinearLayout lluserpayment2 = rootView.findViewById(id);
      if (lluserpayment2 == null) {
        break missingId;
      }

      id = R.id.lluserpayment3;
      LinearLayout lluserpayment3 = rootView.findViewById(id);
      if (lluserpayment3 == null) {
        break missingId;
      }

      id = R.id.offline_card;
      TextView offlineCard = rootView.findViewById(id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.offline_card_amount;
      TextView offlineCardAmount = rootView.findViewById(id);
      if (offlineCardAmount == null) {
        break missingId;
      }

      id = R.id.offline_card_count;
      TextView offlineCardCount = rootView.findViewById(id);
      if (offlineCardCount == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_amount;
      TextView pointAmount = rootView.findViewById(id);
      if (pointAmount == null) {
        break missingId;
      }

      id = R.id.point_count;
      TextView pointCount = rootView.findViewById(id);
      if (pointCount == null) {
        break missingId;
      }

      id = R.id.tax1;
      // The tax lookups check tax1, tax2 and tax3 together with their _value IDs, so a layout must
      // define all six views, even if a report shows fewer taxes.
      TextView tax1 = rootView.findViewById(id);
      if (tax1 == null) {
        break missingId;
      }

      id = R.id.tax1_value;
      TextView tax1Value = rootView.findViewById(id);
      if (tax1Value == null) {
        break missingId;
      }

      id = R.id.tax2;
      TextView tax2 = rootView.findViewById(id);
      if (tax2 == null) {
        break missingId;
      }

      id = R.id.tax2_value;
      TextView tax2Value = rootView.findViewById(id);
      if (tax2Value == null) {
        break missingId;
      }

      id = R.id.tax3;
      TextView tax3 = rootView.findViewById(id);
      if (tax3 == null) {
        break missingId;
      }

      id = R.id.tax3_value;
      TextView tax3Value = rootView.findViewById(id);
      if (tax3Value == null) {
        break missingId;
      }

      id = R.id.tender_from_sales;
      TextView tenderFromSales = rootView.findViewById(id);
      if (tenderFromSales == null) {
        break missingId;
      }

      id = R.id.tender_from_sales_formula;
      // All four tenderFromSales IDs are required in this order. tender_from_sales_formula sorts
      // before tender_from_sales_value, which is why the formula views are looked up between the
      // label and the value.
      TextView tenderFromSalesFormula = rootView.findViewById(id);
      if (tenderFromSalesFormula == null) {
        break missingId;
      }

      id = R.id.tender_from_sales_formula_value;
      TextView tenderFromSalesFormulaValue = rootView.findViewById(id);
      if (tenderFromSalesFormulaValue == null) {
        break missingId;
      }

      id = R.id.tender_from_sales_value;
      TextView tenderFromSalesValue = rootView.findViewById(id);
      if (tenderFromSalesValue == null) {
        break missingId;
      }

      id = R.id.tiptax;
      TextView tiptax = rootView.findViewById(id);
      if (tiptax == null) {
        break missingId;
      }

      id = R.id.tiptax_value;
      TextView tiptaxValue = rootView.findViewById(id);
      if (tiptaxValue == null) {
        break missingId;
      }

      id = R.id.title_amount;
      TextView titleAmount = rootView.findViewById(id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.title_count;
      TextView titleCount = rootView.findViewById(id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.title_unit;
      TextView titleUnit = rootView.findViewById(id);
      if (titleUnit == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.userpayment1;
      // The userpayment rows are checked one after another. A layout that has only userpayment1
      // fails at R.id.userpayment2, not at the end of the lookups.
      TextView userpayment1 = rootView.findViewById(id);
      if (userpayment1 == null) {
        break missingId;
      }

      id = R.id.userpayment1_amount;
      TextView userpayment1Amount = rootView.findViewById(id);
      if (userpayment1Amount == null) {
        break missingId;
      }

      id = R.id.userpayment1_count;
      TextView userpayment1Count = rootView.findViewById(id);
      if (userpayment1Count == null) {
        break missingId;
      }

      id = R.id.userpayment2;
      TextView userpayment2 = rootView.findViewById(id);
      if (userpayment2 == null) {
        break missingId;
      }

      id = R.id.userpayment2_amount;
      TextView userpayment2Amount = rootView.findViewById(id);
      if (userpayment2Amount == null) {
        break missingId;
      }

      id = R.id.userpayment2_count;
      TextView userpayment2Count = rootView.findViewById(id);
      if (userpayment2Count == null) {
        break missingId;
      }

      id = R.id.userpayment3;
      TextView userpayment3 = rootView.findViewById(id);
      if (userpayment3 == null) {
        break missingId;
      }

      id = R.id.userpayment3_amount;
      TextView userpayment3Amount = rootView.findViewById(id);
      if (userpayment3Amount == null) {
        break missingId;
      }

      id = R.id.userpayment3_count;
      TextView userpayment3Count = rootView.findViewById(id);
      if (userpayment3Count == null) {
        break missingId;
      }

      // This point is reached only after all 64 lookups succeed, 61 for TextViews and 3 for
      // LinearLayouts. Only then is rootView cast, so a root that is not a LinearLayout throws
      // ClassCastException after the lookups rather than before them.
      return new CashierOutReportSubviewAVBinding((LinearLayout) rootView, card, cardAmount,
          cardCount, cash, cashAmount, cashCount, check, checkAmount, checkCount, creditCard,
          creditCardAmount, creditCardCount, debit, debitAmount, debitCount, discount, discountValue,
          giftcard, giftcardAmount, giftcardCount, gratuity, gratuityValue, houseaccount,
          houseaccountAmount, houseaccountCount, itemDiscount, itemDiscountValue, itemSalesAmount,
          itemSalesAmountValue, lluserpayment1, lluserpayment2, lluserpayment3, offlineCard,
          offlineCardAmount, offlineCardCount, point, pointAmount, pointCount, tax1, tax1Value, tax2,
          tax2Value, tax3, tax3Value, tenderFromSales, tenderFromSalesFormula,
          tenderFromSalesFormulaValue, tenderFromSalesValue, tiptax, tiptaxValue, titleAmount,
          titleCount, titleUnit, total, totalValue, userpayment1, userpayment1Amount,
          userpayment1Count, userpayment2, userpayment2Amount, userpayment2Count, userpayment3,
          userpayment3Amount, userpayment3Count);
    }
    // id always holds a real R.id constant here, so the name lookup resolves. It yields the full
    // name in the form "package:id/name", for example "com.norretix.pos:id/card".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes straight to the caller of bind or inflate. No instance exists at that
    // point, so the caller never holds a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

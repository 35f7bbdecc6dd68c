/*
 * Looks up and holds typed references to the views of the cashier_out_report_subview_ivy layout so
 * callers can reach each one without repeated ID lookups. The two inflate methods turn that layout
 * into a view tree and pass its root to bind. bind resolves every required child view by ID in a
 * fixed order, and if any is absent it throws a NullPointerException naming the first missing ID.
 * When all are found, bind passes them by position to the private constructor, which stores them
 * in public final fields beside the LinearLayout root that getRoot returns. Because instances come
 * only from bind, every field of a constructed binding is non-null and points into the same view
 * tree.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and holds only final fields, so an instance never changes which views it points to, and a fresh
 * inflate needs a fresh binding rather than reuse of an old one.
 */
public final class CashierOutReportSubviewIvyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so the layout's root element must be a LinearLayout for any binding to exist.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields run in character-code order, with upper-case letters ahead of lower-case, which is why
   * the DGBUPayVoid group comes before aTitle. The constructor parameters and the lookups in bind
   * follow the same order, so keeping it when a view is added makes the three lists easy to match.
   */
  @NonNull
  public final TextView DGBUPayVoidAmount;

  @NonNull
  public final TextView DGBUPayVoidCnt;

  @NonNull
  public final TextView DGBUPayVoidTxt;

  /**
   * aTitle through fTitle are six separate TextViews, each found by its own ID. The sort order
   * scatters them through the list, so dTitle sits after count10 rather than beside aTitle.
   */
  @NonNull
  public final TextView aTitle;

  /**
   * amount10, count10 and unit10 share a suffix but are independent references. Nothing here links
   * their contents, and each one fails bind on its own if its ID is absent.
   */
  @NonNull
  public final TextView amount10;

  /**
   * Many views come in Amount, Cnt and Txt sets such as this one. Each member is a separate
   * required lookup, so removing one from the layout breaks bind even if its siblings remain.
   */
  @NonNull
  public final TextView appCardPartialVoidAmount;

  @NonNull
  public final TextView appCardPartialVoidCnt;

  @NonNull
  public final TextView appCardPartialVoidTxt;

  @NonNull
  public final TextView bTitle;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final TextView cardApproveAmount;

  @NonNull
  public final TextView cardApproveCnt;

  @NonNull
  public final TextView cardApproveTxt;

  @NonNull
  public final TextView cardCancelAmount;

  @NonNull
  public final TextView cardCancelCnt;

  @NonNull
  public final TextView cardCancelTxt;

  @NonNull
  public final TextView cardForcePartialVoidAmount;

  @NonNull
  public final TextView cardForcePartialVoidCnt;

  @NonNull
  public final TextView cardForcePartialVoidTxt;

  @NonNull
  public final TextView cardPartialVoidAmount;

  @NonNull
  public final TextView cardPartialVoidCnt;

  @NonNull
  public final TextView cardPartialVoidTxt;

  @NonNull
  public final TextView cardSalesAmount;

  @NonNull
  public final TextView cardSalesCnt;

  @NonNull
  public final TextView cardSalesTxt;

  /**
   * Typed as LinearLayout, not TextView, so callers can use its layout methods without a cast. If
   * the view carrying this ID is some other class, bind fails with a ClassCastException at the
   * assignment rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout cardUnitGroup;

  /**
   * cardUnitTotalAmount, Cnt and Txt are plain TextViews like the other card trios. The binding
   * adds nothing up, so any total shown in them is whatever callers write.
   */
  @NonNull
  public final TextView cardUnitTotalAmount;

  @NonNull
  public final TextView cardUnitTotalCnt;

  @NonNull
  public final TextView cardUnitTotalTxt;

  /**
   * Some groups, like this one, are Amount and Txt pairs with no Cnt view. Code that fills every
   * group the same way must not assume that a count field exists.
   */
  @NonNull
  public final TextView cashForcePartialVoidAmount;

  @NonNull
  public final TextView cashForcePartialVoidAmountTxt;

  /**
   * Each Amount field precedes its AmountTxt partner because a name sorts before any longer name
   * it is a prefix of. Each of the pair is still its own lookup.
   */
  @NonNull
  public final TextView cashInOutTotalAmount;

  @NonNull
  public final TextView cashInOutTotalAmountTxt;

  @NonNull
  public final TextView cashOnAmount;

  @NonNull
  public final TextView cashOnAmountTxt;

  @NonNull
  public final TextView cashPartialVoidAmount;

  @NonNull
  public final TextView cashPartialVoidCnt;

  @NonNull
  public final TextView cashPartialVoidTxt;

  @NonNull
  public final TextView cashPrepareAmount;

  @NonNull
  public final TextView cashPrepareAmountTxt;

  @NonNull
  public final TextView cashRefundAmount;

  @NonNull
  public final TextView cashRefundAmountTxt;

  @NonNull
  public final TextView cashSalesAmount;

  @NonNull
  public final TextView cashSalesAmountTxt;

  @NonNull
  public final LinearLayout cashUnitGroup;

  @NonNull
  public final TextView count10;

  @NonNull
  public final TextView dTitle;

  /**
   * discount and discountTxt pair a bare name with a Txt suffix, the same scheme used by refund,
   * notaxSales, taxSales and totalSales.
   */
  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountTxt;

  @NonNull
  public final TextView eTitle;

  @NonNull
  public final TextView endOfSalesAmount;

  @NonNull
  public final TextView endOfSalesAmountTxt;

  @NonNull
  public final TextView endOfSalesDiff;

  @NonNull
  public final TextView endOfSalesDiffTxt;

  @NonNull
  public final TextView fTitle;

  @NonNull
  public final TextView forcePartialVoidAmount;

  @NonNull
  public final TextView forcePartialVoidAmountTxt;

  @NonNull
  public final TextView notaxSales;

  @NonNull
  public final TextView notaxSalesTxt;

  @NonNull
  public final TextView payInAmount;

  @NonNull
  public final TextView payInAmountTxt;

  @NonNull
  public final TextView payOutAmount;

  @NonNull
  public final TextView payOutAmountTxt;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView refundTxt;

  @NonNull
  public final TextView salesAmount;

  @NonNull
  public final TextView salesAmountTxt;

  @NonNull
  public final TextView simplePartialVoidAmount;

  @NonNull
  public final TextView simplePartialVoidCnt;

  @NonNull
  public final TextView simplePartialVoidTxt;

  /**
   * sub1Area to sub8Area are containers held as LinearLayout. They are looked up like the text
   * views and are just as much required, so an absent container also fails bind.
   */
  @NonNull
  public final LinearLayout sub1Area;

  @NonNull
  public final LinearLayout sub2Area;

  @NonNull
  public final LinearLayout sub3Area;

  @NonNull
  public final LinearLayout sub4Area;

  @NonNull
  public final LinearLayout sub5Area;

  @NonNull
  public final LinearLayout sub6Area;

  @NonNull
  public final LinearLayout sub7Area;

  @NonNull
  public final LinearLayout sub8Area;

  /**
   * sumPartialVoid sorts after sub8Area because b precedes m. That is why this trio is separated
   * from the card, cash, app card and simple PartialVoid trios in every list here.
   */
  @NonNull
  public final TextView sumPartialVoidAmount;

  @NonNull
  public final TextView sumPartialVoidCnt;

  @NonNull
  public final TextView sumPartialVoidTxt;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final TextView taxAmountTxt;

  @NonNull
  public final TextView taxSales;

  @NonNull
  public final TextView taxSalesTxt;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountTxt;

  @NonNull
  public final TextView totalSales;

  @NonNull
  public final TextView totalSalesTxt;

  /**
   * The type views come in name and name-plus-Txt pairs. typeCashReceipt sorts between typeCash
   * and typeCashTxt because R precedes T.
   */
  @NonNull
  public final TextView typeAppCard;

  @NonNull
  public final TextView typeAppCardTxt;

  @NonNull
  public final TextView typeCard;

  @NonNull
  public final TextView typeCardTxt;

  @NonNull
  public final TextView typeCash;

  @NonNull
  public final TextView typeCashReceipt;

  @NonNull
  public final TextView typeCashReceiptTxt;

  @NonNull
  public final TextView typeCashTxt;

  @NonNull
  public final TextView typePoint;

  @NonNull
  public final TextView typePointTxt;

  @NonNull
  public final TextView typeSimplePay;

  @NonNull
  public final TextView typeSimplePayTxt;

  @NonNull
  public final TextView typeTotal;

  @NonNull
  public final TextView typeTotalTxt;

  /**
   * Last in the sort order, so it is also the final constructor parameter and the final lookup in
   * bind.
   */
  @NonNull
  public final TextView unit10;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked non-null there. The arguments are positional and most share the TextView type, so
   * swapping two of them at the call site still compiles but wires fields to the wrong views.
   */
  private CashierOutReportSubviewIvyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DGBUPayVoidAmount, @NonNull TextView DGBUPayVoidCnt,
      @NonNull TextView DGBUPayVoidTxt, @NonNull TextView aTitle, @NonNull TextView amount10,
      @NonNull TextView appCardPartialVoidAmount, @NonNull TextView appCardPartialVoidCnt,
      @NonNull TextView appCardPartialVoidTxt, @NonNull TextView bTitle, @NonNull TextView cTitle,
      @NonNull TextView cardApproveAmount, @NonNull TextView cardApproveCnt,
      @NonNull TextView cardApproveTxt, @NonNull TextView cardCancelAmount,
      @NonNull TextView cardCancelCnt, @NonNull TextView cardCancelTxt,
      @NonNull TextView cardForcePartialVoidAmount, @NonNull TextView cardForcePartialVoidCnt,
      @NonNull TextView cardForcePartialVoidTxt, @NonNull TextView cardPartialVoidAmount,
      @NonNull TextView cardPartialVoidCnt, @NonNull TextView cardPartialVoidTxt,
      @NonNull TextView cardSalesAmount, @NonNull TextView cardSalesCnt,
      @NonNull TextView cardSalesTxt, @NonNull LinearLayout cardUnitGroup,
      @NonNull TextView cardUnitTotalAmount, @NonNull TextView cardUnitTotalCnt,
      @NonNull TextView cardUnitTotalTxt, @NonNull TextView cashForcePartialVoidAmount,
      @NonNull TextView cashForcePartialVoidAmountTxt, @NonNull TextView cashInOutTotalAmount,
      @NonNull TextView cashInOutTotalAmountTxt, @NonNull TextView cashOnAmount,
      @NonNull TextView cashOnAmountTxt, @NonNull TextView cashPartialVoidAmount,
      @NonNull TextView cashPartialVoidCnt, @NonNull TextView cashPartialVoidTxt,
      @NonNull TextView cashPrepareAmount, @NonNull TextView cashPrepareAmountTxt,
      @NonNull TextView cashRefundAmount, @NonNull TextView cashRefundAmountTxt,
      @NonNull TextView cashSalesAmount, @NonNull TextView cashSalesAmountTxt,
      @NonNull LinearLayout cashUnitGroup, @NonNull TextView count10, @NonNull TextView dTitle,
      @NonNull TextView discount, @NonNull TextView discountTxt, @NonNull TextView eTitle,
      @NonNull TextView endOfSalesAmount, @NonNull TextView endOfSalesAmountTxt,
      @NonNull TextView endOfSalesDiff, @NonNull TextView endOfSalesDiffTxt,
      @NonNull TextView fTitle, @NonNull TextView forcePartialVoidAmount,
      @NonNull TextView forcePartialVoidAmountTxt, @NonNull TextView notaxSales,
      @NonNull TextView notaxSalesTxt, @NonNull TextView payInAmount,
      @NonNull TextView payInAmountTxt, @NonNull TextView payOutAmount,
      @NonNull TextView payOutAmountTxt, @NonNull TextView refund, @NonNull TextView refundTxt,
      @NonNull TextView salesAmount, @NonNull TextView salesAmountTxt,
      @NonNull TextView simplePartialVoidAmount, @NonNull TextView simplePartialVoidCnt,
      @NonNull TextView simplePartialVoidTxt, @NonNull LinearLayout sub1Area,
      @NonNull LinearLayout sub2Area, @NonNull LinearLayout sub3Area,
      @NonNull LinearLayout sub4Area, @NonNull LinearLayout sub5Area, @NonNull LinearLayout sub6Area,
      @NonNull LinearLayout sub7Area, @NonNull LinearLayout sub8Area,
      @NonNull TextView sumPartialVoidAmount, @NonNull TextView sumPartialVoidCnt,
      @NonNull TextView sumPartialVoidTxt, @NonNull TextView taxAmount,
      @NonNull TextView taxAmountTxt, @NonNull TextView taxSales, @NonNull TextView taxSalesTxt,
      @NonNull TextView totalAmount, @NonNull TextView totalAmountTxt,
      @NonNull TextView totalSales, @NonNull TextView totalSalesTxt, @NonNull TextView typeAppCard,
      @NonNull TextView typeAppCardTxt, @NonNull TextView typeCard, @NonNull TextView typeCardTxt,
      @NonNull TextView typeCash, @NonNull TextView typeCashReceipt,
      @NonNull TextView typeCashReceiptTxt, @NonNull TextView typeCashTxt,
      @NonNull TextView typePoint, @NonNull TextView typePointTxt,
      @NonNull TextView typeSimplePay, @NonNull TextView typeSimplePayTxt,
      @NonNull TextView typeTotal, @NonNull TextView typeTotalTxt, @NonNull TextView unit10) {
    // Each assignment stores the reference it is given and copies no view. Text set through a
    // field therefore changes the view in the tree that bind searched.
    this.rootView = rootView;
    this.DGBUPayVoidAmount = DGBUPayVoidAmount;
    this.DGBUPayVoidCnt = DGBUPayVoidCnt;
    this.DGBUPayVoidTxt = DGBUPayVoidTxt;
    this.aTitle = aTitle;
    this.amount10 = amount10;
    this.appCardPartialVoidAmount = appCardPartialVoidAmount;
    this.appCardPartialVoidCnt = appCardPartialVoidCnt;
    this.appCardPartialVoidTxt = appCardPartialVoidTxt;
    this.bTitle = bTitle;
    this.cTitle = cTitle;
    this.cardApproveAmount = cardApproveAmount;
    this.cardApproveCnt = cardApproveCnt;
    this.cardApproveTxt = cardApproveTxt;
    this.cardCancelAmount = cardCancelAmount;
    this.cardCancelCnt = cardCancelCnt;
    this.cardCancelTxt = cardCancelTxt;
    this.cardForcePartialVoidAmount = cardForcePartialVoidAmount;
    this.cardForcePartialVoidCnt = cardForcePartialVoidCnt;
    this.cardForcePartialVoidTxt = cardForcePartialVoidTxt;
    this.cardPartialVoidAmount = cardPartialVoidAmount;
    this.cardPartialVoidCnt = cardPartialVoidCnt;
    this.cardPartialVoidTxt = cardPartialVoidTxt;
    this.cardSalesAmount = cardSalesAmount;
    this.cardSalesCnt = cardSalesCnt;
    this.cardSalesTxt = cardSalesTxt;
    // cardUnitGroup and cashUnitGroup are stored as LinearLayout, matching their field types. The
    // type was already enforced when bind assigned them to LinearLayout locals.
    this.cardUnitGroup = cardUnitGroup;
    this.cardUnitTotalAmount = cardUnitTotalAmount;
    this.cardUnitTotalCnt = cardUnitTotalCnt;
    this.cardUnitTotalTxt = cardUnitTotalTxt;
    this.cashForcePartialVoidAmount = cashForcePartialVoidAmount;
    this.cashForcePartialVoidAmountTxt = cashForcePartialVoidAmountTxt;
    this.cashInOutTotalAmount = cashInOutTotalAmount;
    this.cashInOutTotalAmountTxt = cashInOutTotalAmountTxt;
    this.cashOnAmount = cashOnAmount;
    this.cashOnAmountTxt = cashOnAmountTxt;
    this.cashPartialVoidAmount = cashPartialVoidAmount;
    this.cashPartialVoidCnt = cashPartialVoidCnt;
    this.cashPartialVoidTxt = cashPartialVoidTxt;
    this.cashPrepareAmount = cashPrepareAmount;
    this.cashPrepareAmountTxt = cashPrepareAmountTxt;
    this.cashRefundAmount = cashRefundAmount;
    this.cashRefundAmountTxt = cashRefundAmountTxt;
    this.cashSalesAmount = cashSalesAmount;
    this.cashSalesAmountTxt = cashSalesAmountTxt;
    this.cashUnitGroup = cashUnitGroup;
    this.count10 = count10;
    this.dTitle = dTitle;
    this.discount = discount;
    this.discountTxt = discountTxt;
    this.eTitle = eTitle;
    this.endOfSalesAmount = endOfSalesAmount;
    this.endOfSalesAmountTxt = endOfSalesAmountTxt;
    this.endOfSalesDiff = endOfSalesDiff;
    this.endOfSalesDiffTxt = endOfSalesDiffTxt;
    this.fTitle = fTitle;
    this.forcePartialVoidAmount = forcePartialVoidAmount;
    this.forcePartialVoidAmountTxt = forcePartialVoidAmountTxt;
    this.notaxSales = notaxSales;
    this.notaxSalesTxt = notaxSalesTxt;
    this.payInAmount = payInAmount;
    this.payInAmountTxt = payInAmountTxt;
    this.payOutAmount = payOutAmount;
    this.payOutAmountTxt = payOutAmountTxt;
    this.refund = refund;
    this.refundTxt = refundTxt;
    this.salesAmount = salesAmount;
    this.salesAmountTxt = salesAmountTxt;
    this.simplePartialVoidAmount = simplePartialVoidAmount;
    this.simplePartialVoidCnt = simplePartialVoidCnt;
    this.simplePartialVoidTxt = simplePartialVoidTxt;
    this.sub1Area = sub1Area;
    this.sub2Area = sub2Area;
    this.sub3Area = sub3Area;
    this.sub4Area = sub4Area;
    this.sub5Area = sub5Area;
    this.sub6Area = sub6Area;
    this.sub7Area = sub7Area;
    this.sub8Area = sub8Area;
    this.sumPartialVoidAmount = sumPartialVoidAmount;
    this.sumPartialVoidCnt = sumPartialVoidCnt;
    this.sumPartialVoidTxt = sumPartialVoidTxt;
    this.taxAmount = taxAmount;
    this.taxAmountTxt = taxAmountTxt;
    this.taxSales = taxSales;
    this.taxSalesTxt = taxSalesTxt;
    this.totalAmount = totalAmount;
    this.totalAmountTxt = totalAmountTxt;
    this.totalSales = totalSales;
    this.totalSalesTxt = totalSalesTxt;
    this.typeAppCard = typeAppCard;
    this.typeAppCardTxt = typeAppCardTxt;
    this.typeCard = typeCard;
    this.typeCardTxt = typeCardTxt;
    this.typeCash = typeCash;
    this.typeCashReceipt = typeCashReceipt;
    this.typeCashReceiptTxt = typeCashReceiptTxt;
    this.typeCashTxt = typeCashTxt;
    this.typePoint = typePoint;
    this.typePointTxt = typePointTxt;
    this.typeSimplePay = typeSimplePay;
    this.typeSimplePayTxt = typeSimplePayTxt;
    this.typeTotal = typeTotal;
    this.typeTotalTxt = typeTotalTxt;
    // Every final field must be assigned exactly once in this constructor or compilation fails, so
    // a new field needs both a parameter and an assignment here.
    this.unit10 = unit10;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
   * for overrides, so callers holding this class need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same stored object on every call. This is the view callers add to a hierarchy
    // when inflate was told not to attach it.
    return rootView;
  }

  /**
   * Short form for callers that will place the view themselves, for example by adding it to a
   * container later.
   */
  @NonNull
  public static CashierOutReportSubviewIvyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build layout params from.
    // The root's layout_ attributes from the XML therefore take effect only once whoever adds the
    // view supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. With
   * false, parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static CashierOutReportSubviewIvyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with true would return the
    // parent instead of the layout's root, and bind needs the root itself to cast and search.
    // Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.cashier_out_report_subview_ivy, parent, false);
    // Attaching happens by hand after inflation so the returned root stays the layout's own root.
    // The params created in the inflate call above go with it into addView, which appends it after
    // the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Does no inflation and only searches an existing tree. It can therefore bind any view whose
   * subtree holds all the required IDs and whose own class is LinearLayout. On success it returns
   * a new binding; otherwise it throws, and it never returns null.
   */
  @NonNull
  public static CashierOutReportSubviewIvyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    // A labeled block, not a loop: break leaves the block and skips the return, landing at the
    // error code below. The label shares its name with the String declared after the block, which
    // Java allows because labels have their own namespace.
    missingId: {
      // id is set before every lookup, so at any break it holds exactly the ID that failed.
      // Reading it after the block compiles because the first statement of the block assigns it
      // before any break can happen.
      id = R.id.DGBUPayVoidAmount;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the ID. If several carry it, only the first one found is bound.
      TextView DGBUPayVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (DGBUPayVoidAmount == null) {
        break missingId;
      }

      id = R.id.DGBUPayVoidCnt;
      TextView DGBUPayVoidCnt = ViewBindings.findChildViewById(rootView, id);
      if (DGBUPayVoidCnt == null) {
        break missingId;
      }

      id = R.id.DGBUPayVoidTxt;
      TextView DGBUPayVoidTxt = ViewBindings.findChildViewById(rootView, id);
      if (DGBUPayVoidTxt == null) {
        break missingId;
      }

      id = R.id.aTitle;
      TextView aTitle = ViewBindings.findChildViewById(rootView, id);
      if (aTitle == null) {
        break missingId;
      }

      id = R.id.amount10;
      TextView amount10 = ViewBindings.findChildViewById(rootView, id);
      if (amount10 == null) {
        break missingId;
      }

      id = R.id.appCardPartialVoidAmount;
      TextView appCardPartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (appCardPartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.appCardPartialVoidCnt;
      TextView appCardPartialVoidCnt = ViewBindings.findChildViewById(rootView, id);
      if (appCardPartialVoidCnt == null) {
        break missingId;
      }

      id = R.id.appCardPartialVoidTxt;
      TextView appCardPartialVoidTxt = ViewBindings.findChildViewById(rootView, id);
      if (appCardPartialVoidTxt == null) {
        break missingId;
      }

      id = R.id.bTitle;
      TextView bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.cTitle;
      TextView cTitle = ViewBindings.findChildViewById(rootView, id);
      if (cTitle == null) {
        break missingId;
      }

      // cardApproveAmount follows cTitle because the capital T in cTitle sorts before the
      // lower-case a in card.
      id = R.id.cardApproveAmount;
      TextView cardApproveAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardApproveAmount == null) {
        break missingId;
      }

      id = R.id.cardApproveCnt;
      TextView cardApproveCnt = ViewBindings.findChildViewById(rootView, id);
      if (cardApproveCnt == null) {
        break missingId;
      }

      id = R.id.cardApproveTxt;
      TextView cardApproveTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardApproveTxt == null) {
        break missingId;
      }

      id = R.id.cardCancelAmount;
      // If the layout lacks both cardCancelAmount and taxAmount, the check here breaks first. The
      // exception then names only cardCancelAmount, and taxAmount is never looked up.
      TextView cardCancelAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardCancelAmount == null) {
        break missingId;
      }

      id = R.id.cardCancelCnt;
      TextView cardCancelCnt = ViewBindings.findChildViewById(rootView, id);
      if (cardCancelCnt == null) {
        break missingId;
      }

      id = R.id.cardCancelTxt;
      TextView cardCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardCancelTxt == null) {
        break missingId;
      }

      id = R.id.cardForcePartialVoidAmount;
      TextView cardForcePartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardForcePartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.cardForcePartialVoidCnt;
      TextView cardForcePartialVoidCnt = ViewBindings.findChildViewById(rootView, id);
      if (cardForcePartialVoidCnt == null) {
        break missingId;
      }

      id = R.id.cardForcePartialVoidTxt;
      TextView cardForcePartialVoidTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardForcePartialVoidTxt == null) {
        break missingId;
      }

      id = R.id.cardPartialVoidAmount;
      TextView cardPartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardPartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.cardPartialVoidCnt;
      TextView cardPartialVoidCnt = ViewBindings.findChildViewById(rootView, id);
      if (cardPartialVoidCnt == null) {
        break missingId;
      }

      id = R.id.cardPartialVoidTxt;
      TextView cardPartialVoidTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardPartialVoidTxt == null) {
        break missingId;
      }

      id = R.id.cardSalesAmount;
      TextView cardSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardSalesAmount == null) {
        break missingId;
      }

      id = R.id.cardSalesCnt;
      TextView cardSalesCnt = ViewBindings.findChildViewById(rootView, id);
      if (cardSalesCnt == null) {
        break missingId;
      }

      id = R.id.cardSalesTxt;
      TextView cardSalesTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardSalesTxt == null) {
        break missingId;
      }

      id = R.id.cardUnitGroup;
      // The generic lookup result is checked against LinearLayout at this assignment. A view of
      // another class with this ID throws ClassCastException here and never reaches the
      // missing-view message.
      LinearLayout cardUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardUnitGroup == null) {
        break missingId;
      }

      id = R.id.cardUnitTotalAmount;
      TextView cardUnitTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardUnitTotalAmount == null) {
        break missingId;
      }

      id = R.id.cardUnitTotalCnt;
      TextView cardUnitTotalCnt = ViewBindings.findChildViewById(rootView, id);
      if (cardUnitTotalCnt == null) {
        break missingId;
      }

      id = R.id.cardUnitTotalTxt;
      TextView cardUnitTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardUnitTotalTxt == null) {
        break missingId;
      }

      id = R.id.cashForcePartialVoidAmount;
      // cashForcePartialVoidAmount is looked up before cashForcePartialVoidAmountTxt, in line with
      // the field order, so when both are absent the shorter name is the one reported.
      TextView cashForcePartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashForcePartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.cashForcePartialVoidAmountTxt;
      TextView cashForcePartialVoidAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashForcePartialVoidAmountTxt == null) {
        break missingId;
      }

      id = R.id.cashInOutTotalAmount;
      TextView cashInOutTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashInOutTotalAmount == null) {
        break missingId;
      }

      id = R.id.cashInOutTotalAmountTxt;
      TextView cashInOutTotalAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashInOutTotalAmountTxt == null) {
        break missingId;
      }

      id = R.id.cashOnAmount;
      TextView cashOnAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashOnAmount == null) {
        break missingId;
      }

      id = R.id.cashOnAmountTxt;
      TextView cashOnAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashOnAmountTxt == null) {
        break missingId;
      }

      id = R.id.cashPartialVoidAmount;
      TextView cashPartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashPartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.cashPartialVoidCnt;
      TextView cashPartialVoidCnt = ViewBindings.findChildViewById(rootView, id);
      if (cashPartialVoidCnt == null) {
        break missingId;
      }

      id = R.id.cashPartialVoidTxt;
      TextView cashPartialVoidTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashPartialVoidTxt == null) {
        break missingId;
      }

      id = R.id.cashPrepareAmount;
      TextView cashPrepareAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashPrepareAmount == null) {
        break missingId;
      }

      id = R.id.cashPrepareAmountTxt;
      TextView cashPrepareAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashPrepareAmountTxt == null) {
        break missingId;
      }

      id = R.id.cashRefundAmount;
      TextView cashRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashRefundAmount == null) {
        break missingId;
      }

      id = R.id.cashRefundAmountTxt;
      TextView cashRefundAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashRefundAmountTxt == null) {
        break missingId;
      }

      id = R.id.cashSalesAmount;
      TextView cashSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesAmount == null) {
        break missingId;
      }

      id = R.id.cashSalesAmountTxt;
      TextView cashSalesAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesAmountTxt == null) {
        break missingId;
      }

      id = R.id.cashUnitGroup;
      // Same LinearLayout check as for cardUnitGroup above. A TextView carrying this ID would
      // still compile here and fail only at run time.
      LinearLayout cashUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (cashUnitGroup == null) {
        break missingId;
      }

      id = R.id.count10;
      TextView count10 = ViewBindings.findChildViewById(rootView, id);
      if (count10 == null) {
        break missingId;
      }

      id = R.id.dTitle;
      TextView dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountTxt;
      TextView discountTxt = ViewBindings.findChildViewById(rootView, id);
      if (discountTxt == null) {
        break missingId;
      }

      id = R.id.eTitle;
      TextView eTitle = ViewBindings.findChildViewById(rootView, id);
      if (eTitle == null) {
        break missingId;
      }

      id = R.id.endOfSalesAmount;
      TextView endOfSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (endOfSalesAmount == null) {
        break missingId;
      }

      id = R.id.endOfSalesAmountTxt;
      TextView endOfSalesAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (endOfSalesAmountTxt == null) {
        break missingId;
      }

      id = R.id.endOfSalesDiff;
      TextView endOfSalesDiff = ViewBindings.findChildViewById(rootView, id);
      if (endOfSalesDiff == null) {
        break missingId;
      }

      id = R.id.endOfSalesDiffTxt;
      TextView endOfSalesDiffTxt = ViewBindings.findChildViewById(rootView, id);
      if (endOfSalesDiffTxt == null) {
        break missingId;
      }

      id = R.id.fTitle;
      TextView fTitle = ViewBindings.findChildViewById(rootView, id);
      if (fTitle == null) {
        break missingId;
      }

      id = R.id.forcePartialVoidAmount;
      TextView forcePartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (forcePartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.forcePartialVoidAmountTxt;
      TextView forcePartialVoidAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (forcePartialVoidAmountTxt == null) {
        break missingId;
      }

      id = R.id.notaxSales;
      TextView notaxSales = ViewBindings.findChildViewById(rootView, id);
      if (notaxSales == null) {
        break missingId;
      }

      id = R.id.notaxSalesTxt;
      TextView notaxSalesTxt = ViewBindings.findChildViewById(rootView, id);
      if (notaxSalesTxt == null) {
        break missingId;
      }

      id = R.id.payInAmount;
      TextView payInAmount = ViewBindings.findChildViewById(rootView, id);
      if (payInAmount == null) {
        break missingId;
      }

      id = R.id.payInAmountTxt;
      TextView payInAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (payInAmountTxt == null) {
        break missingId;
      }

      id = R.id.payOutAmount;
      TextView payOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (payOutAmount == null) {
        break missingId;
      }

      id = R.id.payOutAmountTxt;
      TextView payOutAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (payOutAmountTxt == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refundTxt;
      TextView refundTxt = ViewBindings.findChildViewById(rootView, id);
      if (refundTxt == null) {
        break missingId;
      }

      id = R.id.salesAmount;
      TextView salesAmount = ViewBindings.findChildViewById(rootView, id);
      if (salesAmount == null) {
        break missingId;
      }

      id = R.id.salesAmountTxt;
      TextView salesAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (salesAmountTxt == null) {
        break missingId;
      }

      id = R.id.simplePartialVoidAmount;
      TextView simplePartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (simplePartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.simplePartialVoidCnt;
      TextView simplePartialVoidCnt = ViewBindings.findChildViewById(rootView, id);
      if (simplePartialVoidCnt == null) {
        break missingId;
      }

      id = R.id.simplePartialVoidTxt;
      TextView simplePartialVoidTxt = ViewBindings.findChildViewById(rootView, id);
      if (simplePartialVoidTxt == null) {
        break missingId;
      }

      id = R.id.sub1Area;
      // The eight container lookups run one after another. A layout lacking both sub3Area and
      // sub5Area reports sub3Area, since the break at its check ends the search.
      LinearLayout sub1Area = ViewBindings.findChildViewById(rootView, id);
      if (sub1Area == null) {
        break missingId;
      }

      id = R.id.sub2Area;
      LinearLayout sub2Area = ViewBindings.findChildViewById(rootView, id);
      if (sub2Area == null) {
        break missingId;
      }

      id = R.id.sub3Area;
      LinearLayout sub3Area = ViewBindings.findChildViewById(rootView, id);
      if (sub3Area == null) {
        break missingId;
      }

      id = R.id.sub4Area;
      LinearLayout sub4Area = ViewBindings.findChildViewById(rootView, id);
      if (sub4Area == null) {
        break missingId;
      }

      id = R.id.sub5Area;
      LinearLayout sub5Area = ViewBindings.findChildViewById(rootView, id);
      if (sub5Area == null) {
        break missingId;
      }

      id = R.id.sub6Area;
      LinearLayout sub6Area = ViewBindings.findChildViewById(rootView, id);
      if (sub6Area == null) {
        break missingId;
      }

      id = R.id.sub7Area;
      LinearLayout sub7Area = ViewBindings.findChildViewById(rootView, id);
      if (sub7Area == null) {
        break missingId;
      }

      id = R.id.sub8Area;
      LinearLayout sub8Area = ViewBindings.findChildViewById(rootView, id);
      if (sub8Area == null) {
        break missingId;
      }

      id = R.id.sumPartialVoidAmount;
      TextView sumPartialVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (sumPartialVoidAmount == null) {
        break missingId;
      }

      id = R.id.sumPartialVoidCnt;
      TextView sumPartialVoidCnt = ViewBindings.findChildViewById(rootView, id);
      if (sumPartialVoidCnt == null) {
        break missingId;
      }

      id = R.id.sumPartialVoidTxt;
      TextView sumPartialVoidTxt = ViewBindings.findChildViewById(rootView, id);
      if (sumPartialVoidTxt == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.taxAmountTxt;
      TextView taxAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (taxAmountTxt == null) {
        break missingId;
      }

      id = R.id.taxSales;
      TextView taxSales = ViewBindings.findChildViewById(rootView, id);
      if (taxSales == null) {
        break missingId;
      }

      id = R.id.taxSalesTxt;
      TextView taxSalesTxt = ViewBindings.findChildViewById(rootView, id);
      if (taxSalesTxt == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalAmountTxt;
      TextView totalAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTxt == null) {
        break missingId;
      }

      id = R.id.totalSales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.totalSalesTxt;
      TextView totalSalesTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSalesTxt == null) {
        break missingId;
      }

      id = R.id.typeAppCard;
      TextView typeAppCard = ViewBindings.findChildViewById(rootView, id);
      if (typeAppCard == null) {
        break missingId;
      }

      id = R.id.typeAppCardTxt;
      TextView typeAppCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeAppCardTxt == null) {
        break missingId;
      }

      id = R.id.typeCard;
      TextView typeCard = ViewBindings.findChildViewById(rootView, id);
      if (typeCard == null) {
        break missingId;
      }

      id = R.id.typeCardTxt;
      TextView typeCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeCardTxt == null) {
        break missingId;
      }

      id = R.id.typeCash;
      TextView typeCash = ViewBindings.findChildViewById(rootView, id);
      if (typeCash == null) {
        break missingId;
      }

      id = R.id.typeCashReceipt;
      TextView typeCashReceipt = ViewBindings.findChildViewById(rootView, id);
      if (typeCashReceipt == null) {
        break missingId;
      }

      id = R.id.typeCashReceiptTxt;
      TextView typeCashReceiptTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeCashReceiptTxt == null) {
        break missingId;
      }

      // typeCashTxt is checked after typeCashReceiptTxt because typeCashR sorts before typeCashT.
      // This order decides which ID is named when both are absent.
      id = R.id.typeCashTxt;
      TextView typeCashTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeCashTxt == null) {
        break missingId;
      }

      id = R.id.typePoint;
      TextView typePoint = ViewBindings.findChildViewById(rootView, id);
      if (typePoint == null) {
        break missingId;
      }

      id = R.id.typePointTxt;
      TextView typePointTxt = ViewBindings.findChildViewById(rootView, id);
      if (typePointTxt == null) {
        break missingId;
      }

      id = R.id.typeSimplePay;
      TextView typeSimplePay = ViewBindings.findChildViewById(rootView, id);
      if (typeSimplePay == null) {
        break missingId;
      }

      id = R.id.typeSimplePayTxt;
      TextView typeSimplePayTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeSimplePayTxt == null) {
        break missingId;
      }

      id = R.id.typeTotal;
      TextView typeTotal = ViewBindings.findChildViewById(rootView, id);
      if (typeTotal == null) {
        break missingId;
      }

      id = R.id.typeTotalTxt;
      TextView typeTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTotalTxt == null) {
        break missingId;
      }

      id = R.id.unit10;
      // Final lookup; reaching the return below means every required child view was found.
      TextView unit10 = ViewBindings.findChildViewById(rootView, id);
      if (unit10 == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each null check above either broke out or let
      // control continue. rootView is cast only now, after all lookups, so a root of the wrong
      // class shows up as a ClassCastException only when every child ID exists. The argument order
      // must match the constructor's parameters exactly.
      return new CashierOutReportSubviewIvyBinding((LinearLayout) rootView, DGBUPayVoidAmount,
          DGBUPayVoidCnt, DGBUPayVoidTxt, aTitle, amount10, appCardPartialVoidAmount,
          appCardPartialVoidCnt, appCardPartialVoidTxt, bTitle, cTitle, cardApproveAmount,
          cardApproveCnt, cardApproveTxt, cardCancelAmount, cardCancelCnt, cardCancelTxt,
          cardForcePartialVoidAmount, cardForcePartialVoidCnt, cardForcePartialVoidTxt,
          cardPartialVoidAmount, cardPartialVoidCnt, cardPartialVoidTxt, cardSalesAmount,
          cardSalesCnt, cardSalesTxt, cardUnitGroup, cardUnitTotalAmount, cardUnitTotalCnt,
          cardUnitTotalTxt, cashForcePartialVoidAmount, cashForcePartialVoidAmountTxt,
          cashInOutTotalAmount, cashInOutTotalAmountTxt, cashOnAmount, cashOnAmountTxt,
          cashPartialVoidAmount, cashPartialVoidCnt, cashPartialVoidTxt, cashPrepareAmount,
          cashPrepareAmountTxt, cashRefundAmount, cashRefundAmountTxt, cashSalesAmount,
          cashSalesAmountTxt, cashUnitGroup, count10, dTitle, discount, discountTxt, eTitle,
          endOfSalesAmount, endOfSalesAmountTxt, endOfSalesDiff, endOfSalesDiffTxt, fTitle,
          forcePartialVoidAmount, forcePartialVoidAmountTxt, notaxSales, notaxSalesTxt, payInAmount,
          payInAmountTxt, payOutAmount, payOutAmountTxt, refund, refundTxt, salesAmount,
          salesAmountTxt, simplePartialVoidAmount, simplePartialVoidCnt, simplePartialVoidTxt,
          sub1Area, sub2Area, sub3Area, sub4Area, sub5Area, sub6Area, sub7Area, sub8Area,
          sumPartialVoidAmount, sumPartialVoidCnt, sumPartialVoidTxt, taxAmount, taxAmountTxt,
          taxSales, taxSalesTxt, totalAmount, totalAmountTxt, totalSales, totalSalesTxt, typeAppCard,
          typeAppCardTxt, typeCard, typeCardTxt, typeCash, typeCashReceipt, typeCashReceiptTxt,
          typeCashTxt, typePoint, typePointTxt, typeSimplePay, typeSimplePayTxt, typeTotal,
          typeTotalTxt, unit10);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name in
    // package:type/entry form, so the message shows the ID's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure and names just one ID, the first one missing in
    // lookup order. Fixing that one may reveal the next missing view on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

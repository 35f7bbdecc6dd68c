/*
 * Gives typed access to the views of the order_base_fragment1_1 layout through final fields, so
 * that fragment code does not repeat findViewById lookups. Instances come only from bind, either
 * called directly on a view that is already inflated or through the two inflate overloads, which
 * inflate the layout and then pass its root to bind. bind looks up every id under that root, stops
 * at the first required view it cannot find and throws with that view's resource name, and
 * otherwise hands every result to the private constructor. Fields marked @Nullable may hold null
 * when the inflated layout variant lacks that view, while @NonNull fields have all been checked
 * before construction. The functionLayout subtree is wrapped in its own nested binding object
 * instead of single view fields.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.view.ViewOrderbaseBtnView;
import com.norretix.pos.view.ViewOrderbaseManualAlarmView;
import com.norretix.pos.view.ViewOrderbaseOrderListTitleView;
import com.norretix.pos.view.ViewOrderbasePersonalInfoView;
import com.norretix.pos.view.ViewOrderbaseTotalBalanceView;

/**
 * Holds, for one inflated copy of the layout, a final reference to each view with an id, plus the
 * nested binding for functionLayout; nothing is looked up again after bind, so the fields stay
 * tied to the hierarchy passed to bind for the life of this object.
 */
public final class OrderBaseFragment11Binding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the view it receives to
   * LinearLayout, so a layout whose root is any other class fails with a ClassCastException before
   * this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final Button addQty;

  @Nullable
  public final TextView balance;

  @NonNull
  public final Button btConnectBtn;

  @NonNull
  public final Button btPrintBtn;

  @Nullable
  public final TextView customerCnt;

  @Nullable
  public final Button customerCntBtn;

  @Nullable
  public final RelativeLayout customerCntFrm;

  @Nullable
  public final LinearLayout customerLayout;

  @Nullable
  public final TextView customerName;

  @Nullable
  public final TextView customerPoint;

  @Nullable
  public final LinearLayout customerPointFrm;

  @Nullable
  public final TextView customerPointLbl;

  /**
   * Held as a plain View rather than a Button, so only View methods are reachable on it without a
   * cast; homeBtn, orderSummaryFrm, quickserveModeBtn and serverTglBtn are held the same way.
   */
  @NonNull
  public final View exitBtn;

  /**
   * A nested binding, not a View: bind finds the functionLayout view and passes it to
   * OrderRightContentsFunction21Binding.bind, so the views inside that subtree are reached through
   * this object's own fields.
   */
  @NonNull
  public final OrderRightContentsFunction21Binding functionLayout;

  @NonNull
  public final View homeBtn;

  @Nullable
  public final ImageView imgQuickserveMode;

  @Nullable
  public final ImageView imgServerTgl;

  @Nullable
  public final RelativeLayout lltopline;

  /**
   * The los-prefixed LinearLayout fields are optional containers, while the os-prefixed TextView
   * fields further down are all required, so code may set the os values unconditionally but must
   * null-check any los container before changing it.
   */
  @Nullable
  public final LinearLayout losBalanceTxt;

  @Nullable
  public final LinearLayout losDiscountTxt;

  @Nullable
  public final LinearLayout losOrderAmountTxt;

  @Nullable
  public final LinearLayout losSubTotalTxt;

  @Nullable
  public final LinearLayout losTaxTxt;

  @Nullable
  public final LinearLayout losTipTxt;

  @Nullable
  public final LinearLayout losTotalAmountTxt;

  @Nullable
  public final LinearLayout losTotalDueTxt;

  @Nullable
  public final LinearLayout losTotalReceivedTxt;

  @Nullable
  public final Button minusSeatBtn;

  @Nullable
  public final Button nextOrderItem;

  @NonNull
  public final LinearLayout orderFrameLine;

  @Nullable
  public final Button orderItemManual;

  @Nullable
  public final TextView orderItemnameTitle;

  @NonNull
  public final LinearLayout orderListFrm;

  /**
   * Required list view of the order; an adapter has to be attached to it by the fragment code,
   * since nothing in this class sets one.
   */
  @NonNull
  public final ListView orderListView;

  @Nullable
  public final TextView orderPriceTitle;

  @Nullable
  public final TextView orderQtyTitle;

  @NonNull
  public final View orderSummaryFrm;

  @Nullable
  public final LinearLayout orderTitleFrm;

  @Nullable
  public final TextView orderUnitPriceTitle;

  @NonNull
  public final TextView osBalance;

  @NonNull
  public final TextView osBalanceTxt;

  @NonNull
  public final TextView osDiscount;

  @NonNull
  public final TextView osDiscountTxt;

  /**
   * Required ToggleButton, distinct from the optional RelativeLayout rosNoTaxBtn further down;
   * both exist as separate ids, and only this one is guaranteed present.
   */
  @NonNull
  public final ToggleButton osNoTaxBtn;

  @NonNull
  public final TextView osOrderAmount;

  @NonNull
  public final TextView osOrderAmountTxt;

  @NonNull
  public final ToggleButton osOrderDiscountBtn;

  @NonNull
  public final TextView osSubTotal;

  @NonNull
  public final TextView osSubTotalTxt;

  @NonNull
  public final TextView osTax;

  @NonNull
  public final TextView osTaxTxt;

  @NonNull
  public final TextView osTip;

  @NonNull
  public final ToggleButton osTipBtn;

  @NonNull
  public final TextView osTipTxt;

  @NonNull
  public final TextView osTotalAmount;

  @NonNull
  public final TextView osTotalAmountTxt;

  @NonNull
  public final TextView osTotalDue;

  @NonNull
  public final TextView osTotalDueTxt;

  @NonNull
  public final TextView osTotalReceived;

  @NonNull
  public final TextView osTotalReceivedTxt;

  @Nullable
  public final Button plusSeatBtn;

  @Nullable
  public final Button prevOrderItem;

  @Nullable
  public final Button qtyChange;

  @NonNull
  public final View quickserveModeBtn;

  @NonNull
  public final LinearLayout rightContentLayout;

  /**
   * Field names are the camel-case forms of the layout ids, so the id rlayout_order becomes
   * rlayoutOrder and view_listTitle becomes viewListTitle; search the layout XML by the id, not by
   * the field name.
   */
  @Nullable
  public final RelativeLayout rlayoutOrder;

  @Nullable
  public final RelativeLayout rosNoTaxBtn;

  @Nullable
  public final ToggleButton seatBtn;

  @Nullable
  public final LinearLayout seatLayout;

  @Nullable
  public final TextView seatNumber;

  @Nullable
  public final LinearLayout seatNumberFrm;

  @Nullable
  public final TextView seatNumberTxt;

  @NonNull
  public final View serverTglBtn;

  @NonNull
  public final ToggleButton splitPayBtn;

  @Nullable
  public final Button subtractQty;

  @NonNull
  public final TextView tableName;

  @Nullable
  public final TextView toggleOrderSummeryBtn;

  @NonNull
  public final LinearLayout topFrm;

  @Nullable
  public final LinearLayout totalDueFrm;

  @Nullable
  public final TextView txtQuickserveMode;

  @Nullable
  public final TextView txtServerTgl;

  @Nullable
  public final View viewBottomLine;

  /**
   * These view-package classes are custom views; bind assigns whatever findViewById returns
   * straight to these types, so a view with a matching id but another class fails with a
   * ClassCastException inside bind.
   */
  @Nullable
  public final ViewOrderbaseOrderListTitleView viewListTitle;

  @Nullable
  public final ViewOrderbaseManualAlarmView viewManualAlarm;

  @Nullable
  public final ViewOrderbaseBtnView viewOperBtn;

  @Nullable
  public final ViewOrderbasePersonalInfoView viewPersonalInfo;

  @Nullable
  public final View viewTbottomLine;

  @Nullable
  public final View viewTopLine;

  @Nullable
  public final ViewOrderbaseTotalBalanceView viewTotalDueFrm;

  @Nullable
  public final View viewTtopLine;

  @Nullable
  public final Button voidAll;

  @Nullable
  public final Button voidLineItem;

  private OrderBaseFragment11Binding(@NonNull LinearLayout rootView, @Nullable Button addQty,
      @Nullable TextView balance, @NonNull Button btConnectBtn, @NonNull Button btPrintBtn,
      @Nullable TextView customerCnt, @Nullable Button customerCntBtn,
      @Nullable RelativeLayout customerCntFrm, @Nullable LinearLayout customerLayout,
      @Nullable TextView customerName, @Nullable TextView customerPoint,
      @Nullable LinearLayout customerPointFrm, @Nullable TextView customerPointLbl,
      @NonNull View exitBtn, @NonNull OrderRightContentsFunction21Binding functionLayout,
      @NonNull View homeBtn, @Nullable ImageView imgQuickserveMode, @Nullable ImageView imgServerTgl,
      @Nullable RelativeLayout lltopline, @Nullable LinearLayout losBalanceTxt,
      @Nullable LinearLayout losDiscountTxt, @Nullable LinearLayout losOrderAmountTxt,
      @Nullable LinearLayout losSubTotalTxt, @Nullable LinearLayout losTaxTxt,
      @Nullable LinearLayout losTipTxt, @Nullable LinearLayout losTotalAmountTxt,
      @Nullable LinearLayout losTotalDueTxt, @Nullable LinearLayout losTotalReceivedTxt,
      @Nullable Button minusSeatBtn, @Nullable Button nextOrderItem,
      @NonNull LinearLayout orderFrameLine, @Nullable Button orderItemManual,
      @Nullable TextView orderItemnameTitle, @NonNull LinearLayout orderListFrm,
      @NonNull ListView orderListView, @Nullable TextView orderPriceTitle,
      @Nullable TextView orderQtyTitle, @NonNull View orderSummaryFrm,
      @Nullable LinearLayout orderTitleFrm, @Nullable TextView orderUnitPriceTitle,
      @NonNull TextView osBalance, @NonNull TextView osBalanceTxt, @NonNull TextView osDiscount,
      @NonNull TextView osDiscountTxt, @NonNull ToggleButton osNoTaxBtn,
      @NonNull TextView osOrderAmount, @NonNull TextView osOrderAmountTxt,
      @NonNull ToggleButton osOrderDiscountBtn, @NonNull TextView osSubTotal,
      @NonNull TextView osSubTotalTxt, @NonNull TextView osTax, @NonNull TextView osTaxTxt,
      @NonNull TextView osTip, @NonNull ToggleButton osTipBtn, @NonNull TextView osTipTxt,
      @NonNull TextView osTotalAmount, @NonNull TextView osTotalAmountTxt,
      @NonNull TextView osTotalDue, @NonNull TextView osTotalDueTxt,
      @NonNull TextView osTotalReceived, @NonNull TextView osTotalReceivedTxt,
      @Nullable Button plusSeatBtn, @Nullable Button prevOrderItem, @Nullable Button qtyChange,
      @NonNull View quickserveModeBtn, @NonNull LinearLayout rightContentLayout,
      @Nullable RelativeLayout rlayoutOrder, @Nullable RelativeLayout rosNoTaxBtn,
      @Nullable ToggleButton seatBtn, @Nullable LinearLayout seatLayout, @Nullable TextView seatNumber,
      @Nullable LinearLayout seatNumberFrm, @Nullable TextView seatNumberTxt,
      @NonNull View serverTglBtn, @NonNull ToggleButton splitPayBtn, @Nullable Button subtractQty,
      @NonNull TextView tableName, @Nullable TextView toggleOrderSummeryBtn,
      @NonNull LinearLayout topFrm, @Nullable LinearLayout totalDueFrm,
      @Nullable TextView txtQuickserveMode, @Nullable TextView txtServerTgl,
      @Nullable View viewBottomLine, @Nullable ViewOrderbaseOrderListTitleView viewListTitle,
      @Nullable ViewOrderbaseManualAlarmView viewManualAlarm,
      @Nullable ViewOrderbaseBtnView viewOperBtn,
      @Nullable ViewOrderbasePersonalInfoView viewPersonalInfo, @Nullable View viewTbottomLine,
      @Nullable View viewTopLine, @Nullable ViewOrderbaseTotalBalanceView viewTotalDueFrm,
      @Nullable View viewTtopLine, @Nullable Button voidAll, @Nullable Button voidLineItem) {
    // Plain assignments with no checks; the non-null guarantees come entirely from the checks in
    // bind.
    this.rootView = rootView;
    this.addQty = addQty;
    this.balance = balance;
    this.btConnectBtn = btConnectBtn;
    this.btPrintBtn = btPrintBtn;
    this.customerCnt = customerCnt;
    this.customerCntBtn = customerCntBtn;
    this.customerCntFrm = customerCntFrm;
    this.customerLayout = customerLayout;
    this.customerName = customerName;
    this.customerPoint = customerPoint;
    this.customerPointFrm = customerPointFrm;
    this.customerPointLbl = customerPointLbl;
    this.exitBtn = exitBtn;
    this.functionLayout = functionLayout;
    this.homeBtn = homeBtn;
    this.imgQuickserveMode = imgQuickserveMode;
    this.imgServerTgl = imgServerTgl;
    this.lltopline = lltopline;
    this.losBalanceTxt = losBalanceTxt;
    this.losDiscountTxt = losDiscountTxt;
    this.losOrderAmountTxt = losOrderAmountTxt;
    this.losSubTotalTxt = losSubTotalTxt;
    this.losTaxTxt = losTaxTxt;
    this.losTipTxt = losTipTxt;
    this.losTotalAmountTxt = losTotalAmountTxt;
    this.losTotalDueTxt = losTotalDueTxt;
    this.losTotalReceivedTxt = losTotalReceivedTxt;
    this.minusSeatBtn = minusSeatBtn;
    this.nextOrderItem = nextOrderItem;
    this.orderFrameLine = orderFrameLine;
    this.orderItemManual = orderItemManual;
    this.orderItemnameTitle = orderItemnameTitle;
    this.orderListFrm = orderListFrm;
    this.orderListView = orderListView;
    this.orderPriceTitle = orderPriceTitle;
    this.orderQtyTitle = orderQtyTitle;
    this.orderSummaryFrm = orderSummaryFrm;
    this.orderTitleFrm = orderTitleFrm;
    this.orderUnitPriceTitle = orderUnitPriceTitle;
    this.osBalance = osBalance;
    this.osBalanceTxt = osBalanceTxt;
    this.osDiscount = osDiscount;
    this.osDiscountTxt = osDiscountTxt;
    this.osNoTaxBtn = osNoTaxBtn;
    this.osOrderAmount = osOrderAmount;
    this.osOrderAmountTxt = osOrderAmountTxt;
    this.osOrderDiscountBtn = osOrderDiscountBtn;
    this.osSubTotal = osSubTotal;
    this.osSubTotalTxt = osSubTotalTxt;
    this.osTax = osTax;
    this.osTaxTxt = osTaxTxt;
    this.osTip = osTip;
    this.osTipBtn = osTipBtn;
    this.osTipTxt = osTipTxt;
    this.osTotalAmount = osTotalAmount;
    this.osTotalAmountTxt = osTotalAmountTxt;
    this.osTotalDue = osTotalDue;
    this.osTotalDueTxt = osTotalDueTxt;
    this.osTotalReceived = osTotalReceived;
    this.osTotalReceivedTxt = osTotalReceivedTxt;
    this.plusSeatBtn = plusSeatBtn;
    this.prevOrderItem = prevOrderItem;
    this.qtyChange = qtyChange;
    this.quickserveModeBtn = quickserveModeBtn;
    this.rightContentLayout = rightContentLayout;
    this.rlayoutOrder = rlayoutOrder;
    this.rosNoTaxBtn = rosNoTaxBtn;
    this.seatBtn = seatBtn;
    this.seatLayout = seatLayout;
    this.seatNumber = seatNumber;
    this.seatNumberFrm = seatNumberFrm;
    this.seatNumberTxt = seatNumberTxt;
    this.serverTglBtn = serverTglBtn;
    this.splitPayBtn = splitPayBtn;
    this.subtractQty = subtractQty;
    this.tableName = tableName;
    this.toggleOrderSummeryBtn = toggleOrderSummeryBtn;
    this.topFrm = topFrm;
    this.totalDueFrm = totalDueFrm;
    this.txtQuickserveMode = txtQuickserveMode;
    this.txtServerTgl = txtServerTgl;
    this.viewBottomLine = viewBottomLine;
    this.viewListTitle = viewListTitle;
    this.viewManualAlarm = viewManualAlarm;
    this.viewOperBtn = viewOperBtn;
    this.viewPersonalInfo = viewPersonalInfo;
    this.viewTbottomLine = viewTbottomLine;
    this.viewTopLine = viewTopLine;
    this.viewTotalDueFrm = viewTotalDueFrm;
    this.viewTtopLine = viewTtopLine;
    this.voidAll = voidAll;
    this.voidLineItem = voidLineItem;
  }

  /**
   * Satisfies ViewBinding with the narrower return type LinearLayout, which callers can use
   * without casting, for example to pass to setContentView or to return from onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters generated from a container and
   * is not attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static OrderBaseFragment11Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and attachToParent false, which
    // keeps the parent.addView branch from running.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. When attachToParent is true
   * the parent must be non-null, because the root is added through parent.addView.
   */
  @NonNull
  public static OrderBaseFragment11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach: the parent is still
    // used to build suitable layout parameters for the root, and inflate then returns the layout's
    // own root rather than the parent, which is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.order_base_fragment1_1, parent, false);
    // Attaching is done by hand after inflation so that the returned root is the inflated
    // LinearLayout in both cases; with attachToRoot true the inflater would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so this overload throws too; the view may
    // already have been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, for example one inflated by a fragment or
   * included from another layout; it walks the ids in a fixed order and either returns a fully
   * built binding or throws for the first absent required view.
   */
  @NonNull
  public static OrderBaseFragment11Binding bind(@NonNull View rootView) {
    // Views that exist only in some layout variants are looked up without a null check.
    int id;
    // A labelled block stands in for a chain of nested ifs: each required lookup breaks out of it
    // on null, skipping the constructor call and landing on the throw after the block. The later
    // local String of the same name does not clash, since Java keeps labels in a separate
    // namespace from variables.
    missingId: {
      // id is reassigned before every lookup so that, when a break happens, it still holds the id
      // that was just searched; the message built after the block depends on this, so any new
      // lookup must set id before calling findViewById.
      id = R.id.addQty;
      // findViewById searches rootView and its descendants and returns the first view with this
      // id, or null; with no check after it, a null here simply becomes a null field.
      Button addQty = rootView.findViewById(id);

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);

      // The first required view: if btConnectBtn is absent, no later view is looked up and the
      // exception names btConnectBtn, even if other required views are missing too.
      id = R.id.btConnectBtn;
      Button btConnectBtn = rootView.findViewById(id);
      // Only the first missing required view is reported; a layout lacking both btPrintBtn and
      // osTax produces an error naming btPrintBtn, and osTax shows up only once btPrintBtn is
      // restored.
      if (btConnectBtn == null) {
        break missingId;
      }

      id = R.id.btPrintBtn;
      Button btPrintBtn = rootView.findViewById(id);
      if (btPrintBtn == null) {
        break missingId;
      }

      id = R.id.customerCnt;
      TextView customerCnt = rootView.findViewById(id);

      id = R.id.customerCntBtn;
      Button customerCntBtn = rootView.findViewById(id);

      id = R.id.customerCntFrm;
      RelativeLayout customerCntFrm = rootView.findViewById(id);

      id = R.id.customerLayout;
      LinearLayout customerLayout = rootView.findViewById(id);

      id = R.id.customerName;
      TextView customerName = rootView.findViewById(id);

      id = R.id.customerPoint;
      TextView customerPoint = rootView.findViewById(id);

      id = R.id.customerPointFrm;
      LinearLayout customerPointFrm = rootView.findViewById(id);

      id = R.id.customerPointLbl;
      TextView customerPointLbl = rootView.findViewById(id);

      // Looked up as plain View, so any view class carrying this id satisfies it.
      id = R.id.exitBtn;
      View exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      // The included subtree is fetched as a plain View first, and null is checked before the
      // nested bind, so OrderRightContentsFunction21Binding.bind never receives null from here.
      id = R.id.functionLayout;
      View functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }
      // The nested binding is created in the middle of the lookups, so it is built before later
      // required views such as homeBtn have been checked; if one of those turns out to be missing,
      // this object is dropped along with everything else and the exception is thrown.
      OrderRightContentsFunction21Binding binding_functionLayout = OrderRightContentsFunction21Binding.bind(functionLayout);

      id = R.id.homeBtn;
      View homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.imgQuickserveMode;
      ImageView imgQuickserveMode = rootView.findViewById(id);

      id = R.id.imgServerTgl;
      ImageView imgServerTgl = rootView.findViewById(id);

      id = R.id.lltopline;
      RelativeLayout lltopline = rootView.findViewById(id);

      id = R.id.losBalanceTxt;
      LinearLayout losBalanceTxt = rootView.findViewById(id);

      id = R.id.losDiscountTxt;
      LinearLayout losDiscountTxt = rootView.findViewById(id);

      id = R.id.losOrderAmountTxt;
      LinearLayout losOrderAmountTxt = rootView.findViewById(id);

      id = R.id.losSubTotalTxt;
      LinearLayout losSubTotalTxt = rootView.findViewById(id);

      id = R.id.losTaxTxt;
      LinearLayout losTaxTxt = rootView.findViewById(id);

      id = R.id.losTipTxt;
      LinearLayout losTipTxt = rootView.findViewById(id);

      id = R.id.losTotalAmountTxt;
      LinearLayout losTotalAmountTxt = rootView.findViewById(id);

      id = R.id.losTotalDueTxt;
      LinearLayout losTotalDueTxt = rootView.findViewById(id);

      id = R.id.losTotalReceivedTxt;
      LinearLayout losTotalReceivedTxt = rootView.findViewById(id);

      id = R.id.minusSeatBtn;
      Button minusSeatBtn = rootView.findViewById(id);

      id = R.id.nextOrderItem;
      Button nextOrderItem = rootView.findViewById(id);

      // Required structural containers such as orderFrameLine, orderListFrm and orderSummaryFrm
      // are checked here, so callers may change their visibility or children without a null test.
      id = R.id.orderFrameLine;
      LinearLayout orderFrameLine = rootView.findViewById(id);
      if (orderFrameLine == null) {
        break missingId;
      }

      id = R.id.orderItemManual;
      Button orderItemManual = rootView.findViewById(id);

      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = rootView.findViewById(id);

      id = R.id.orderListFrm;
      LinearLayout orderListFrm = rootView.findViewById(id);
      if (orderListFrm == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = rootView.findViewById(id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderPriceTitle;
      TextView orderPriceTitle = rootView.findViewById(id);

      id = R.id.orderQtyTitle;
      TextView orderQtyTitle = rootView.findViewById(id);

      // orderSummaryFrm is checked only for presence and kept as a plain View, so its actual class
      // in the layout is free to change without affecting this lookup.
      id = R.id.orderSummaryFrm;
      View orderSummaryFrm = rootView.findViewById(id);
      if (orderSummaryFrm == null) {
        break missingId;
      }

      id = R.id.orderTitleFrm;
      LinearLayout orderTitleFrm = rootView.findViewById(id);

      id = R.id.orderUnitPriceTitle;
      TextView orderUnitPriceTitle = rootView.findViewById(id);

      // Every os-prefixed amount view and its label are required; if a layout variant drops, say,
      // osTax, binding fails with a message ending in the resource name of osTax rather than
      // producing a binding with a null field.
      id = R.id.osBalance;
      TextView osBalance = rootView.findViewById(id);
      if (osBalance == null) {
        break missingId;
      }

      id = R.id.osBalanceTxt;
      TextView osBalanceTxt = rootView.findViewById(id);
      if (osBalanceTxt == null) {
        break missingId;
      }

      id = R.id.osDiscount;
      TextView osDiscount = rootView.findViewById(id);
      if (osDiscount == null) {
        break missingId;
      }

      id = R.id.osDiscountTxt;
      TextView osDiscountTxt = rootView.findViewById(id);
      if (osDiscountTxt == null) {
        break missingId;
      }

      // The required ToggleButton ids checked in this stretch (osNoTaxBtn, osOrderDiscountBtn,
      // osTipBtn) must be ToggleButton or a subclass, since the result is assigned to that type.
      id = R.id.osNoTaxBtn;
      ToggleButton osNoTaxBtn = rootView.findViewById(id);
      if (osNoTaxBtn == null) {
        break missingId;
      }

      id = R.id.osOrderAmount;
      TextView osOrderAmount = rootView.findViewById(id);
      if (osOrderAmount == null) {
        break missingId;
      }

      id = R.id.osOrderAmountTxt;
      TextView osOrderAmountTxt = rootView.findViewById(id);
      if (osOrderAmountTxt == null) {
        break missingId;
      }

      id = R.id.osOrderDiscountBtn;
      ToggleButton osOrderDiscountBtn = rootView.findViewById(id);
      if (osOrderDiscountBtn == null) {
        break missingId;
      }

      id = R.id.osSubTotal;
      TextView osSubTotal = rootView.findViewById(id);
      if (osSubTotal == null) {
        break missingId;
      }

      id = R.id.osSubTotalTxt;
      TextView osSubTotalTxt = rootView.findViewById(id);
      if (osSubTotalTxt == null) {
        break missingId;
      }

      id = R.id.osTax;
      TextView osTax = rootView.findViewById(id);
      if (osTax == null) {
        break missingId;
      }

      id = R.id.osTaxTxt;
      TextView osTaxTxt = rootView.findViewById(id);
      if (osTaxTxt == null) {
        break missingId;
      }

      id = R.id.osTip;
      TextView osTip = rootView.findViewById(id);
      if (osTip == null) {
        break missingId;
      }

      // osTipBtn sits between osTip and osTipTxt because lookups run in alphabetical order of the
      // ids; keeping that order makes it easy to match each lookup to the constructor argument
      // list.
      id = R.id.osTipBtn;
      ToggleButton osTipBtn = rootView.findViewById(id);
      if (osTipBtn == null) {
        break missingId;
      }

      id = R.id.osTipTxt;
      TextView osTipTxt = rootView.findViewById(id);
      if (osTipTxt == null) {
        break missingId;
      }

      id = R.id.osTotalAmount;
      TextView osTotalAmount = rootView.findViewById(id);
      if (osTotalAmount == null) {
        break missingId;
      }

      id = R.id.osTotalAmountTxt;
      TextView osTotalAmountTxt = rootView.findViewById(id);
      if (osTotalAmountTxt == null) {
        break missingId;
      }

      id = R.id.osTotalDue;
      TextView osTotalDue = rootView.findViewById(id);
      if (osTotalDue == null) {
        break missingId;
      }

      id = R.id.osTotalDueTxt;
      TextView osTotalDueTxt = rootView.findViewById(id);
      if (osTotalDueTxt == null) {
        break missingId;
      }

      id = R.id.osTotalReceived;
      TextView osTotalReceived = rootView.findViewById(id);
      if (osTotalReceived == null) {
        break missingId;
      }

      id = R.id.osTotalReceivedTxt;
      TextView osTotalReceivedTxt = rootView.findViewById(id);
      if (osTotalReceivedTxt == null) {
        break missingId;
      }

      id = R.id.plusSeatBtn;
      Button plusSeatBtn = rootView.findViewById(id);

      id = R.id.prevOrderItem;
      Button prevOrderItem = rootView.findViewById(id);

      id = R.id.qtyChange;
      Button qtyChange = rootView.findViewById(id);

      // quickserveModeBtn is required but its image and text parts, imgQuickserveMode and
      // txtQuickserveMode, are optional, so code that updates the mode indicator must null-check
      // those two.
      id = R.id.quickserveModeBtn;
      View quickserveModeBtn = rootView.findViewById(id);
      if (quickserveModeBtn == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = rootView.findViewById(id);
      if (rightContentLayout == null) {
        break missingId;
      }

      // This id uses an underscore in the layout and is exposed as rlayoutOrder; the R.id name and
      // the field name differ for this reason only.
      id = R.id.rlayout_order;
      RelativeLayout rlayoutOrder = rootView.findViewById(id);

      id = R.id.rosNoTaxBtn;
      RelativeLayout rosNoTaxBtn = rootView.findViewById(id);

      id = R.id.seatBtn;
      ToggleButton seatBtn = rootView.findViewById(id);

      id = R.id.seatLayout;
      LinearLayout seatLayout = rootView.findViewById(id);

      id = R.id.seatNumber;
      TextView seatNumber = rootView.findViewById(id);

      id = R.id.seatNumberFrm;
      LinearLayout seatNumberFrm = rootView.findViewById(id);

      id = R.id.seatNumberTxt;
      TextView seatNumberTxt = rootView.findViewById(id);

      // serverTglBtn is required, while imgServerTgl and txtServerTgl are optional, following the
      // same pattern as the quick-serve controls.
      id = R.id.serverTglBtn;
      View serverTglBtn = rootView.findViewById(id);
      if (serverTglBtn == null) {
        break missingId;
      }

      id = R.id.splitPayBtn;
      ToggleButton splitPayBtn = rootView.findViewById(id);
      if (splitPayBtn == null) {
        break missingId;
      }

      id = R.id.subtractQty;
      Button subtractQty = rootView.findViewById(id);

      // tableName is required, so the header can always show the table name.
      id = R.id.tableName;
      TextView tableName = rootView.findViewById(id);
      if (tableName == null) {
        break missingId;
      }

      // Optional like the remaining seat, quantity and void controls, so each of them needs a null
      // check before a listener is attached.
      id = R.id.toggleOrderSummeryBtn;
      TextView toggleOrderSummeryBtn = rootView.findViewById(id);

      id = R.id.topFrm;
      LinearLayout topFrm = rootView.findViewById(id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.totalDueFrm;
      LinearLayout totalDueFrm = rootView.findViewById(id);

      id = R.id.txtQuickserveMode;
      TextView txtQuickserveMode = rootView.findViewById(id);

      id = R.id.txtServerTgl;
      TextView txtServerTgl = rootView.findViewById(id);

      // The divider lines and custom order-base views from here on are all optional and looked up
      // without checks.
      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);

      // Assigned straight to the custom view type; an id bound to a different class in some layout
      // variant fails here with a ClassCastException rather than reaching the missing-id message.
      id = R.id.view_listTitle;
      ViewOrderbaseOrderListTitleView viewListTitle = rootView.findViewById(id);

      id = R.id.view_manual_alarm;
      ViewOrderbaseManualAlarmView viewManualAlarm = rootView.findViewById(id);

      id = R.id.view_oper_btn;
      ViewOrderbaseBtnView viewOperBtn = rootView.findViewById(id);

      id = R.id.viewPersonalInfo;
      ViewOrderbasePersonalInfoView viewPersonalInfo = rootView.findViewById(id);

      id = R.id.view_tbottom_line;
      View viewTbottomLine = rootView.findViewById(id);

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);

      // viewTotalDueFrm is a custom view, separate from the optional LinearLayout totalDueFrm;
      // either, both or neither may be present depending on the layout variant.
      id = R.id.viewTotalDueFrm;
      ViewOrderbaseTotalBalanceView viewTotalDueFrm = rootView.findViewById(id);

      id = R.id.view_ttop_line;
      View viewTtopLine = rootView.findViewById(id);

      // The final two lookups are optional, so reaching the constructor call below means every
      // required view was found.
      id = R.id.voidAll;
      Button voidAll = rootView.findViewById(id);

      id = R.id.voidLineItem;
      Button voidLineItem = rootView.findViewById(id);

      // Only reached when no break occurred; the cast assumes the layout's root element is a
      // LinearLayout, and the arguments must follow the constructor's parameter order exactly.
      return new OrderBaseFragment11Binding((LinearLayout) rootView, addQty, balance, btConnectBtn,
          btPrintBtn, customerCnt, customerCntBtn, customerCntFrm, customerLayout, customerName,
          customerPoint, customerPointFrm, customerPointLbl, exitBtn, binding_functionLayout,
          homeBtn, imgQuickserveMode, imgServerTgl, lltopline, losBalanceTxt, losDiscountTxt,
          losOrderAmountTxt, losSubTotalTxt, losTaxTxt, losTipTxt, losTotalAmountTxt,
          losTotalDueTxt, losTotalReceivedTxt, minusSeatBtn, nextOrderItem, orderFrameLine,
          orderItemManual, orderItemnameTitle, orderListFrm, orderListView, orderPriceTitle,
          orderQtyTitle, orderSummaryFrm, orderTitleFrm, orderUnitPriceTitle, osBalance,
          osBalanceTxt, osDiscount, osDiscountTxt, osNoTaxBtn, osOrderAmount, osOrderAmountTxt,
          osOrderDiscountBtn, osSubTotal, osSubTotalTxt, osTax, osTaxTxt, osTip, osTipBtn,
          osTipTxt, osTotalAmount, osTotalAmountTxt, osTotalDue, osTotalDueTxt, osTotalReceived,
          osTotalReceivedTxt, plusSeatBtn, prevOrderItem, qtyChange, quickserveModeBtn,
          rightContentLayout, rlayoutOrder, rosNoTaxBtn, seatBtn, seatLayout, seatNumber,
          seatNumberFrm, seatNumberTxt, serverTglBtn, splitPayBtn, subtractQty, tableName,
          toggleOrderSummeryBtn, topFrm, totalDueFrm, txtQuickserveMode, txtServerTgl,
          viewBottomLine, viewListTitle, viewManualAlarm, viewOperBtn, viewPersonalInfo,
          viewTbottomLine, viewTopLine, viewTotalDueFrm, viewTtopLine, voidAll, voidLineItem);
    }
    // Reached only through a break, so id is the id of the required view that was not found;
    // getResourceName turns it into the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example "Missing required
    // view with ID: " followed by the resource name of osTax when osTax is absent, so the failure
    // points at the layout instead of at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

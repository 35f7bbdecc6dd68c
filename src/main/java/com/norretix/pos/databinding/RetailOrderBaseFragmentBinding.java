/*
 * Holds typed references to the views that the retail_order_base_fragment layout must contain, so
 * screen code can reach them without repeated lookups. The inflate overloads build the layout from
 * R.layout.retail_order_base_fragment and pass its root to bind. bind searches that root for each
 * required id and wraps the two included sub-layouts in their own binding classes. It calls the
 * private constructor only after every lookup succeeds. If any id is absent, bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames a view
 * fails at bind time rather than at first use. All fields are final and set once in the
 * constructor.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. The constructor is private, so
 * callers get instances only through inflate or bind. Each field matches one lookup in bind.
 * Exposing a new layout view to code therefore means adding a field, a constructor parameter, a
 * lookup and an argument in the same position.
 */
public final class RetailOrderBaseFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. Unlike the child views it is private, and
   * it is typed LinearLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields such as this one expose views found under the root. The binding never
   * attaches listeners, sets text or changes visibility, so every behaviour comes from the code
   * that reads these fields.
   */
  @NonNull
  public final Button addQty;

  @NonNull
  public final TextView average;

  @NonNull
  public final Button btConnectBtn;

  @NonNull
  public final Button btPrintBtn;

  /**
   * The only ImageButton here. ImageButton is not a Button subclass, so a plain Button under this
   * id would not satisfy the typed lookup in bind.
   */
  @NonNull
  public final ImageButton btnlockScreen;

  @NonNull
  public final TextView customerCnt;

  @NonNull
  public final Button customerCntBtn;

  /**
   * The only RelativeLayout field. The other containers are LinearLayouts, and bind requires each
   * layout element to be the declared class or a subclass of it.
   */
  @NonNull
  public final RelativeLayout customerCntFrm;

  @NonNull
  public final LinearLayout customerInfoForm;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPoint;

  @NonNull
  public final LinearLayout customerPointFrm;

  @NonNull
  public final TextView customerPointLbl;

  @NonNull
  public final Button exitBtn;

  /**
   * Not a plain view. The included layout with id functionLayout is wrapped in its own generated
   * binding, so its children are reached through this object rather than by id from the root.
   */
  @NonNull
  public final ReatilOrderBottomContentsFunctionBinding functionLayout;

  @NonNull
  public final TextView lastVisit;

  /**
   * Another included layout held as a nested binding object, built in bind right after its root
   * view is found.
   */
  @NonNull
  public final OrderBottomContentsMessageBinding messageLayout;

  @NonNull
  public final Button minusSeatBtn;

  @NonNull
  public final LinearLayout netWeightFrm;

  @NonNull
  public final Button nextOrderItem;

  @NonNull
  public final LinearLayout orderFrameLine;

  @NonNull
  public final Button orderItemManual;

  @NonNull
  public final TextView orderItemnameTitle;

  @NonNull
  public final LinearLayout orderListFrm;

  /**
   * The only ListView. The binding holds the view but sets no adapter, so rows appear only after
   * other code supplies one.
   */
  @NonNull
  public final ListView orderListView;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderQtyTitle;

  @NonNull
  public final LinearLayout orderSummaryFrm;

  @NonNull
  public final LinearLayout orderTitleFrm;

  @NonNull
  public final TextView orderUnitPriceTitle;

  @NonNull
  public final TextView osBalance;

  @NonNull
  public final TextView osBalanceTxt;

  @NonNull
  public final TextView osDiscount;

  @NonNull
  public final TextView osDiscount2;

  @NonNull
  public final TextView osDiscountTxt;

  /**
   * One of several ToggleButton fields. The binding stores it with whatever checked state the
   * layout declares and never reads or changes that state.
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
  public final TextView osSubTotal2;

  @NonNull
  public final TextView osSubTotalTxt;

  @NonNull
  public final TextView osTax;

  @NonNull
  public final TextView osTax2;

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
  public final TextView osTotalDue2;

  @NonNull
  public final TextView osTotalDueTxt;

  @NonNull
  public final TextView osTotalReceived;

  @NonNull
  public final TextView osTotalReceivedTxt;

  @NonNull
  public final Button plusSeatBtn;

  @NonNull
  public final Button prevOrderItem;

  @NonNull
  public final Button qtyChange;

  @NonNull
  public final ToggleButton quickserveModeBtn;

  /**
   * Typed CheckBox rather than ToggleButton like the other checkable controls. The field type must
   * match the layout element's class, or a subclass of it, or the lookup in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CheckBox receiptBtn;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final ToggleButton seatBtn;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final LinearLayout seatNumberFrm;

  @NonNull
  public final TextView seatNumberTxt;

  @NonNull
  public final ToggleButton serverTglBtn;

  @NonNull
  public final LinearLayout subTotalFrm;

  @NonNull
  public final Button subtractQty;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final LinearLayout tareFrm;

  @NonNull
  public final TextView toggleDiscount;

  @NonNull
  public final TextView toggleSubTotal;

  @NonNull
  public final TextView toggleTax;

  /**
   * Despite the toggle prefix, this is a TextView. Any TextView subclass in the layout satisfies
   * it, including a ToggleButton, because ToggleButton descends from TextView.
   */
  @NonNull
  public final TextView toggleosTotalDue;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final LinearLayout totalDiscount2Frm;

  @NonNull
  public final LinearLayout totalDueFrm;

  @NonNull
  public final LinearLayout totalTax2Frm;

  @NonNull
  public final TextView tvNetWeightTitle;

  @NonNull
  public final TextView tvNetWeightValue;

  @NonNull
  public final TextView tvNtepVerInfo;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleCountLabel;

  @NonNull
  public final TextView tvTareTitle;

  @NonNull
  public final TextView tvTareValue;

  @NonNull
  public final TextView tvWeightInfo;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightValue;

  @NonNull
  public final Button voidAll;

  @NonNull
  public final Button voidLineItem;

  @NonNull
  public final LinearLayout weightFrm;

  /**
   * Last field. Field declarations, constructor parameters and the arguments in bind all follow
   * the same sequence, and that shared order is what makes each positional argument land in the
   * right field.
   */
  @NonNull
  public final LinearLayout weightInfoDueFrm;

  /**
   * Stores each reference as given and does no checking, because bind has already confirmed that
   * none is null. Dozens of parameters share the type TextView or LinearLayout. A reordering here
   * that bind does not match still compiles and silently swaps views, for example osTax receiving
   * the view meant for osTax2.
   */
  private RetailOrderBaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button addQty,
      @NonNull TextView average, @NonNull Button btConnectBtn, @NonNull Button btPrintBtn,
      @NonNull ImageButton btnlockScreen, @NonNull TextView customerCnt,
      @NonNull Button customerCntBtn, @NonNull RelativeLayout customerCntFrm,
      @NonNull LinearLayout customerInfoForm, @NonNull LinearLayout customerLayout,
      @NonNull TextView customerName, @NonNull TextView customerPoint,
      @NonNull LinearLayout customerPointFrm, @NonNull TextView customerPointLbl,
      @NonNull Button exitBtn, @NonNull ReatilOrderBottomContentsFunctionBinding functionLayout,
      @NonNull TextView lastVisit, @NonNull OrderBottomContentsMessageBinding messageLayout,
      @NonNull Button minusSeatBtn, @NonNull LinearLayout netWeightFrm,
      @NonNull Button nextOrderItem, @NonNull LinearLayout orderFrameLine,
      @NonNull Button orderItemManual, @NonNull TextView orderItemnameTitle,
      @NonNull LinearLayout orderListFrm, @NonNull ListView orderListView,
      @NonNull TextView orderPriceTitle, @NonNull TextView orderQtyTitle,
      @NonNull LinearLayout orderSummaryFrm, @NonNull LinearLayout orderTitleFrm,
      @NonNull TextView orderUnitPriceTitle, @NonNull TextView osBalance,
      @NonNull TextView osBalanceTxt, @NonNull TextView osDiscount, @NonNull TextView osDiscount2,
      @NonNull TextView osDiscountTxt, @NonNull ToggleButton osNoTaxBtn,
      @NonNull TextView osOrderAmount, @NonNull TextView osOrderAmountTxt,
      @NonNull ToggleButton osOrderDiscountBtn, @NonNull TextView osSubTotal,
      @NonNull TextView osSubTotal2, @NonNull TextView osSubTotalTxt, @NonNull TextView osTax,
      @NonNull TextView osTax2, @NonNull TextView osTaxTxt, @NonNull TextView osTip,
      @NonNull ToggleButton osTipBtn, @NonNull TextView osTipTxt,
      @NonNull TextView osTotalAmount, @NonNull TextView osTotalAmountTxt,
      @NonNull TextView osTotalDue, @NonNull TextView osTotalDue2, @NonNull TextView osTotalDueTxt,
      @NonNull TextView osTotalReceived, @NonNull TextView osTotalReceivedTxt,
      @NonNull Button plusSeatBtn, @NonNull Button prevOrderItem, @NonNull Button qtyChange,
      @NonNull ToggleButton quickserveModeBtn, @NonNull CheckBox receiptBtn,
      @NonNull LinearLayout rightContentLayout, @NonNull ToggleButton seatBtn,
      @NonNull LinearLayout seatLayout, @NonNull TextView seatNumber,
      @NonNull LinearLayout seatNumberFrm, @NonNull TextView seatNumberTxt,
      @NonNull ToggleButton serverTglBtn, @NonNull LinearLayout subTotalFrm,
      @NonNull Button subtractQty, @NonNull TextView tableName, @NonNull LinearLayout tareFrm,
      @NonNull TextView toggleDiscount, @NonNull TextView toggleSubTotal,
      @NonNull TextView toggleTax, @NonNull TextView toggleosTotalDue,
      @NonNull LinearLayout topFrm, @NonNull LinearLayout totalDiscount2Frm,
      @NonNull LinearLayout totalDueFrm, @NonNull LinearLayout totalTax2Frm,
      @NonNull TextView tvNetWeightTitle, @NonNull TextView tvNetWeightValue,
      @NonNull TextView tvNtepVerInfo, @NonNull TextView tvSaleCount,
      @NonNull TextView tvSaleCountLabel, @NonNull TextView tvTareTitle,
      @NonNull TextView tvTareValue, @NonNull TextView tvWeightInfo,
      @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightValue, @NonNull Button voidAll,
      @NonNull Button voidLineItem, @NonNull LinearLayout weightFrm,
      @NonNull LinearLayout weightInfoDueFrm) {
    // Each assignment copies a reference. This binding and the view hierarchy therefore share the
    // same view objects, and a change made through a field shows on screen.
    this.rootView = rootView;
    this.addQty = addQty;
    this.average = average;
    this.btConnectBtn = btConnectBtn;
    this.btPrintBtn = btPrintBtn;
    this.btnlockScreen = btnlockScreen;
    this.customerCnt = customerCnt;
    this.customerCntBtn = customerCntBtn;
    this.customerCntFrm = customerCntFrm;
    this.customerInfoForm = customerInfoForm;
    this.customerLayout = customerLayout;
    this.customerName = customerName;
    this.customerPoint = customerPoint;
    this.customerPointFrm = customerPointFrm;
    this.customerPointLbl = customerPointLbl;
    this.exitBtn = exitBtn;
    this.functionLayout = functionLayout;
    this.lastVisit = lastVisit;
    this.messageLayout = messageLayout;
    this.minusSeatBtn = minusSeatBtn;
    this.netWeightFrm = netWeightFrm;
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
    this.osDiscount2 = osDiscount2;
    this.osDiscountTxt = osDiscountTxt;
    this.osNoTaxBtn = osNoTaxBtn;
    this.osOrderAmount = osOrderAmount;
    this.osOrderAmountTxt = osOrderAmountTxt;
    this.osOrderDiscountBtn = osOrderDiscountBtn;
    this.osSubTotal = osSubTotal;
    this.osSubTotal2 = osSubTotal2;
    this.osSubTotalTxt = osSubTotalTxt;
    this.osTax = osTax;
    this.osTax2 = osTax2;
    this.osTaxTxt = osTaxTxt;
    this.osTip = osTip;
    this.osTipBtn = osTipBtn;
    this.osTipTxt = osTipTxt;
    this.osTotalAmount = osTotalAmount;
    this.osTotalAmountTxt = osTotalAmountTxt;
    this.osTotalDue = osTotalDue;
    this.osTotalDue2 = osTotalDue2;
    this.osTotalDueTxt = osTotalDueTxt;
    this.osTotalReceived = osTotalReceived;
    this.osTotalReceivedTxt = osTotalReceivedTxt;
    this.plusSeatBtn = plusSeatBtn;
    this.prevOrderItem = prevOrderItem;
    this.qtyChange = qtyChange;
    this.quickserveModeBtn = quickserveModeBtn;
    this.receiptBtn = receiptBtn;
    this.rightContentLayout = rightContentLayout;
    this.seatBtn = seatBtn;
    this.seatLayout = seatLayout;
    this.seatNumber = seatNumber;
    this.seatNumberFrm = seatNumberFrm;
    this.seatNumberTxt = seatNumberTxt;
    this.serverTglBtn = serverTglBtn;
    this.subTotalFrm = subTotalFrm;
    this.subtractQty = subtractQty;
    this.tableName = tableName;
    this.tareFrm = tareFrm;
    this.toggleDiscount = toggleDiscount;
    this.toggleSubTotal = toggleSubTotal;
    this.toggleTax = toggleTax;
    this.toggleosTotalDue = toggleosTotalDue;
    this.topFrm = topFrm;
    this.totalDiscount2Frm = totalDiscount2Frm;
    this.totalDueFrm = totalDueFrm;
    this.totalTax2Frm = totalTax2Frm;
    this.tvNetWeightTitle = tvNetWeightTitle;
    this.tvNetWeightValue = tvNetWeightValue;
    this.tvNtepVerInfo = tvNtepVerInfo;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleCountLabel = tvSaleCountLabel;
    this.tvTareTitle = tvTareTitle;
    this.tvTareValue = tvTareValue;
    this.tvWeightInfo = tvWeightInfo;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightValue = tvWeightValue;
    this.voidAll = voidAll;
    this.voidLineItem = voidLineItem;
    this.weightFrm = weightFrm;
    this.weightInfoDueFrm = weightInfoDueFrm;
  }

  /**
   * Returns the same LinearLayout that bind received. It is typed more narrowly than the
   * interface's View, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Without a parent the inflater has nothing to build
   * LayoutParams from, so layout_ attributes on the root element are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static RetailOrderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the one combination in which the
    // three-argument form never touches parent.
    return inflate(inflater, null, false);
  }

  /**
   * A given parent goes to the inflater only so the root element's layout attributes become
   * LayoutParams suited to that parent. Attaching is decided separately by attachToParent. Passing
   * true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static RetailOrderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root. With true, the inflater
    // would return parent, and bind would search the wrong view and cast parent as the root.
    View root = inflater.inflate(R.layout.retail_order_base_fragment, parent, false);
    // Adding the view after inflation gives the same visible result as letting the inflater attach
    // it, but keeps root pointing at the inflated LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind. If a view is missing, it throws before any binding object
    // exists, and by then root may already be a child of parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the final constructor call casts rootView to LinearLayout, so a root of
   * another class throws ClassCastException after every lookup has passed. findViewById checks
   * rootView itself and then its descendants, so an id used twice in the tree resolves to
   * whichever match that search reaches first.
   */
  @NonNull
  public static RetailOrderBaseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labelled block acts as a single exit for failures. Each null lookup breaks to the code
    // after the block, and the only normal way out of the block is the return at its end. Reaching
    // the lines after the block therefore means id holds the id of a missing view.
    missingId: {
      // The assignment to id must come before the lookup. If it came after, a break would report
      // the previous view's id instead of the missing one.
      id = R.id.addQty;
      // The generic findViewById takes its target type from this variable. A layout element of an
      // unrelated class throws ClassCastException here instead of yielding null.
      Button addQty = rootView.findViewById(id);
      // Null means no view with this id exists under rootView. When several ids are missing, the
      // order of these checks decides which one is reported: only the first in this sequence.
      if (addQty == null) {
        break missingId;
      }

      id = R.id.average;
      TextView average = rootView.findViewById(id);
      if (average == null) {
        break missingId;
      }

      id = R.id.btConnectBtn;
      Button btConnectBtn = rootView.findViewById(id);
      if (btConnectBtn == null) {
        break missingId;
      }

      id = R.id.btPrintBtn;
      Button btPrintBtn = rootView.findViewById(id);
      if (btPrintBtn == null) {
        break missingId;
      }

      id = R.id.btnlockScreen;
      ImageButton btnlockScreen = rootView.findViewById(id);
      if (btnlockScreen == null) {
        break missingId;
      }

      id = R.id.customerCnt;
      TextView customerCnt = rootView.findViewById(id);
      if (customerCnt == null) {
        break missingId;
      }

      id = R.id.customerCntBtn;
      Button customerCntBtn = rootView.findViewById(id);
      if (customerCntBtn == null) {
        break missingId;
      }

      id = R.id.customerCntFrm;
      RelativeLayout customerCntFrm = rootView.findViewById(id);
      if (customerCntFrm == null) {
        break missingId;
      }

      id = R.id.customerInfoForm;
      LinearLayout customerInfoForm = rootView.findViewById(id);
      if (customerInfoForm == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      LinearLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerPoint;
      TextView customerPoint = rootView.findViewById(id);
      if (customerPoint == null) {
        break missingId;
      }

      id = R.id.customerPointFrm;
      LinearLayout customerPointFrm = rootView.findViewById(id);
      if (customerPointFrm == null) {
        break missingId;
      }

      id = R.id.customerPointLbl;
      TextView customerPointLbl = rootView.findViewById(id);
      if (customerPointLbl == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      // Looked up as a plain View, because the type of the included layout's root is a matter for
      // the nested binding. The null check catches an include that is absent or carries a
      // different id.
      id = R.id.functionLayout;
      View functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }
      // Whatever the nested bind does with a missing child happens inside that call. This method's
      // missingId path covers only the include's own id.
      ReatilOrderBottomContentsFunctionBinding binding_functionLayout = ReatilOrderBottomContentsFunctionBinding.bind(functionLayout);

      id = R.id.lastVisit;
      TextView lastVisit = rootView.findViewById(id);
      if (lastVisit == null) {
        break missingId;
      }

      // Same pattern as functionLayout: check the included root here, then let its binding class
      // resolve the children.
      id = R.id.messageLayout;
      View messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }
      // The resulting binding object, not the raw view, is what the constructor receives for
      // messageLayout.
      OrderBottomContentsMessageBinding binding_messageLayout = OrderBottomContentsMessageBinding.bind(messageLayout);

      id = R.id.minusSeatBtn;
      Button minusSeatBtn = rootView.findViewById(id);
      if (minusSeatBtn == null) {
        break missingId;
      }

      id = R.id.netWeightFrm;
      LinearLayout netWeightFrm = rootView.findViewById(id);
      if (netWeightFrm == null) {
        break missingId;
      }

      id = R.id.nextOrderItem;
      Button nextOrderItem = rootView.findViewById(id);
      if (nextOrderItem == null) {
        break missingId;
      }

      id = R.id.orderFrameLine;
      LinearLayout orderFrameLine = rootView.findViewById(id);
      if (orderFrameLine == null) {
        break missingId;
      }

      id = R.id.orderItemManual;
      Button orderItemManual = rootView.findViewById(id);
      if (orderItemManual == null) {
        break missingId;
      }

      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = rootView.findViewById(id);
      if (orderItemnameTitle == null) {
        break missingId;
      }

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
      if (orderPriceTitle == null) {
        break missingId;
      }

      id = R.id.orderQtyTitle;
      TextView orderQtyTitle = rootView.findViewById(id);
      if (orderQtyTitle == null) {
        break missingId;
      }

      id = R.id.orderSummaryFrm;
      LinearLayout orderSummaryFrm = rootView.findViewById(id);
      if (orderSummaryFrm == null) {
        break missingId;
      }

      id = R.id.orderTitleFrm;
      LinearLayout orderTitleFrm = rootView.findViewById(id);
      if (orderTitleFrm == null) {
        break missingId;
      }

      id = R.id.orderUnitPriceTitle;
      TextView orderUnitPriceTitle = rootView.findViewById(id);
      if (orderUnitPriceTitle == null) {
        break missingId;
      }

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

      id = R.id.osDiscount2;
      TextView osDiscount2 = rootView.findViewById(id);
      if (osDiscount2 == null) {
        break missingId;
      }

      id = R.id.osDiscountTxt;
      TextView osDiscountTxt = rootView.findViewById(id);
      if (osDiscountTxt == null) {
        break missingId;
      }

      // ToggleButton lookups work like the others. A Switch or plain Button under this id is not a
      // ToggleButton, so it would fail with ClassCastException rather than take the break.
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

      id = R.id.osSubTotal2;
      TextView osSubTotal2 = rootView.findViewById(id);
      if (osSubTotal2 == null) {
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

      id = R.id.osTax2;
      TextView osTax2 = rootView.findViewById(id);
      if (osTax2 == null) {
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

      id = R.id.osTotalDue2;
      TextView osTotalDue2 = rootView.findViewById(id);
      if (osTotalDue2 == null) {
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
      if (plusSeatBtn == null) {
        break missingId;
      }

      id = R.id.prevOrderItem;
      Button prevOrderItem = rootView.findViewById(id);
      if (prevOrderItem == null) {
        break missingId;
      }

      id = R.id.qtyChange;
      Button qtyChange = rootView.findViewById(id);
      if (qtyChange == null) {
        break missingId;
      }

      id = R.id.quickserveModeBtn;
      ToggleButton quickserveModeBtn = rootView.findViewById(id);
      if (quickserveModeBtn == null) {
        break missingId;
      }

      // The only lookup typed CheckBox. A ToggleButton placed here in the layout would not match,
      // since neither class extends the other.
      id = R.id.receiptBtn;
      CheckBox receiptBtn = rootView.findViewById(id);
      if (receiptBtn == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = rootView.findViewById(id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.seatBtn;
      ToggleButton seatBtn = rootView.findViewById(id);
      if (seatBtn == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      LinearLayout seatLayout = rootView.findViewById(id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seatNumber;
      TextView seatNumber = rootView.findViewById(id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatNumberFrm;
      LinearLayout seatNumberFrm = rootView.findViewById(id);
      if (seatNumberFrm == null) {
        break missingId;
      }

      id = R.id.seatNumberTxt;
      TextView seatNumberTxt = rootView.findViewById(id);
      if (seatNumberTxt == null) {
        break missingId;
      }

      id = R.id.serverTglBtn;
      ToggleButton serverTglBtn = rootView.findViewById(id);
      if (serverTglBtn == null) {
        break missingId;
      }

      id = R.id.subTotalFrm;
      LinearLayout subTotalFrm = rootView.findViewById(id);
      if (subTotalFrm == null) {
        break missingId;
      }

      id = R.id.subtractQty;
      Button subtractQty = rootView.findViewById(id);
      if (subtractQty == null) {
        break missingId;
      }

      id = R.id.tableName;
      TextView tableName = rootView.findViewById(id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tareFrm;
      LinearLayout tareFrm = rootView.findViewById(id);
      if (tareFrm == null) {
        break missingId;
      }

      id = R.id.toggleDiscount;
      TextView toggleDiscount = rootView.findViewById(id);
      if (toggleDiscount == null) {
        break missingId;
      }

      id = R.id.toggleSubTotal;
      TextView toggleSubTotal = rootView.findViewById(id);
      if (toggleSubTotal == null) {
        break missingId;
      }

      id = R.id.toggleTax;
      TextView toggleTax = rootView.findViewById(id);
      if (toggleTax == null) {
        break missingId;
      }

      // Any TextView subclass satisfies this lookup, so changing the layout element to a Button or
      // ToggleButton still binds without error.
      id = R.id.toggleosTotalDue;
      TextView toggleosTotalDue = rootView.findViewById(id);
      if (toggleosTotalDue == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = rootView.findViewById(id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.totalDiscount2Frm;
      LinearLayout totalDiscount2Frm = rootView.findViewById(id);
      if (totalDiscount2Frm == null) {
        break missingId;
      }

      id = R.id.totalDueFrm;
      LinearLayout totalDueFrm = rootView.findViewById(id);
      if (totalDueFrm == null) {
        break missingId;
      }

      id = R.id.totalTax2Frm;
      LinearLayout totalTax2Frm = rootView.findViewById(id);
      if (totalTax2Frm == null) {
        break missingId;
      }

      id = R.id.tvNetWeightTitle;
      TextView tvNetWeightTitle = rootView.findViewById(id);
      if (tvNetWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvNetWeightValue;
      TextView tvNetWeightValue = rootView.findViewById(id);
      if (tvNetWeightValue == null) {
        break missingId;
      }

      id = R.id.tvNtepVerInfo;
      TextView tvNtepVerInfo = rootView.findViewById(id);
      if (tvNtepVerInfo == null) {
        break missingId;
      }

      id = R.id.tvSaleCount;
      TextView tvSaleCount = rootView.findViewById(id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tvSaleCountLabel;
      TextView tvSaleCountLabel = rootView.findViewById(id);
      if (tvSaleCountLabel == null) {
        break missingId;
      }

      id = R.id.tvTareTitle;
      TextView tvTareTitle = rootView.findViewById(id);
      if (tvTareTitle == null) {
        break missingId;
      }

      id = R.id.tvTareValue;
      TextView tvTareValue = rootView.findViewById(id);
      if (tvTareValue == null) {
        break missingId;
      }

      id = R.id.tvWeightInfo;
      TextView tvWeightInfo = rootView.findViewById(id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = rootView.findViewById(id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightValue;
      TextView tvWeightValue = rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.voidAll;
      Button voidAll = rootView.findViewById(id);
      if (voidAll == null) {
        break missingId;
      }

      id = R.id.voidLineItem;
      Button voidLineItem = rootView.findViewById(id);
      if (voidLineItem == null) {
        break missingId;
      }

      id = R.id.weightFrm;
      LinearLayout weightFrm = rootView.findViewById(id);
      if (weightFrm == null) {
        break missingId;
      }

      // Last lookup. Only once it succeeds is every local known to be non-null, which is why
      // construction happens here and nowhere earlier.
      id = R.id.weightInfoDueFrm;
      LinearLayout weightInfoDueFrm = rootView.findViewById(id);
      if (weightInfoDueFrm == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because rootView is the layout's outermost
      // element, not a descendant found by id. The arguments follow the constructor's parameter
      // order exactly, with the two included layouts passed as their binding objects.
      return new RetailOrderBaseFragmentBinding((LinearLayout) rootView, addQty, average,
          btConnectBtn, btPrintBtn, btnlockScreen, customerCnt, customerCntBtn, customerCntFrm,
          customerInfoForm, customerLayout, customerName, customerPoint, customerPointFrm,
          customerPointLbl, exitBtn, binding_functionLayout, lastVisit, binding_messageLayout,
          minusSeatBtn, netWeightFrm, nextOrderItem, orderFrameLine, orderItemManual, orderItemnameTitle,
          orderListFrm, orderListView, orderPriceTitle, orderQtyTitle, orderSummaryFrm,
          orderTitleFrm, orderUnitPriceTitle, osBalance, osBalanceTxt, osDiscount, osDiscount2,
          osDiscountTxt, osNoTaxBtn, osOrderAmount, osOrderAmountTxt, osOrderDiscountBtn, osSubTotal,
          osSubTotal2, osSubTotalTxt, osTax, osTax2, osTaxTxt, osTip, osTipBtn, osTipTxt,
          osTotalAmount, osTotalAmountTxt, osTotalDue, osTotalDue2, osTotalDueTxt, osTotalReceived,
          osTotalReceivedTxt, plusSeatBtn, prevOrderItem, qtyChange, quickserveModeBtn, receiptBtn,
          rightContentLayout, seatBtn, seatLayout, seatNumber, seatNumberFrm, seatNumberTxt,
          serverTglBtn, subTotalFrm, subtractQty, tableName, tareFrm, toggleDiscount, toggleSubTotal,
          toggleTax, toggleosTotalDue, topFrm, totalDiscount2Frm, totalDueFrm, totalTax2Frm,
          tvNetWeightTitle, tvNetWeightValue, tvNtepVerInfo, tvSaleCount, tvSaleCountLabel,
          tvTareTitle, tvTareValue, tvWeightInfo, tvWeightTitle, tvWeightValue, voidAll, voidLineItem,
          weightFrm, weightInfoDueFrm);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a name of the form package:id/entry. For example, if a layout lacks osTip, the lookups
    // through osTaxTxt pass, the break follows, and the message ends in :id/osTip.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces the same exception type, so the message is what tells one
    // missing id from another. Nothing is returned on this path, and no partly built binding
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

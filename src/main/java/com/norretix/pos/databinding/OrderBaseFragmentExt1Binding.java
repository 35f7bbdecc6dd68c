/*
 * Holds typed references to the views of the order_base_fragment_ext1 layout, so callers can use
 * fields instead of looking each view up by id. Instances come only from inflate or bind. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up each
 * required id once, in a fixed order. If every lookup succeeds it hands all the views to the
 * private constructor; otherwise it throws an exception that names the first id it could not find.
 * The functionLayout entry is a nested OrderRightContentsFunctionBinding built from the found
 * subtree, not a plain view. All fields are final and set once, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implements ViewBinding through getRoot. Every other member is a public final view field read
 * directly by callers, or a static factory.
 */
public final class OrderBaseFragmentExt1Binding implements ViewBinding {
  /**
   * The outermost view of the bound tree. It is the exact object bind received, cast to
   * LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addQty;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btConnectBtn;

  @NonNull
  public final Button btPrintBtn;

  @NonNull
  public final TextView customerCnt;

  @NonNull
  public final Button customerCntBtn;

  @NonNull
  public final RelativeLayout customerCntFrm;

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
   * A nested binding, not a view. Reach its child views through its own fields and its top view
   * through its getRoot, which the ViewBinding interface supplies.
   */
  @NonNull
  public final OrderRightContentsFunctionBinding functionLayout;

  @NonNull
  public final Button homeBtn;

  @NonNull
  public final Button minusSeatBtn;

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
   * Only the reference is held here; rows appear only once callers give this ListView an adapter.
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
  public final TextView osDiscountTxt;

  /**
   * A ToggleButton, so it carries its own checked state, which callers can read or set alongside
   * the displayed text.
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

  @NonNull
  public final Button plusSeatBtn;

  @NonNull
  public final Button prevOrderItem;

  @NonNull
  public final Button qtyChange;

  @NonNull
  public final ToggleButton quickserveModeBtn;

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
  public final Button subtractQty;

  @NonNull
  public final TextView tableName;

  /**
   * Typed as TextView, so only TextView methods are reachable without a cast. Since Button extends
   * TextView, a Button with this id in the layout would still bind here.
   */
  @NonNull
  public final TextView toggleOrderSummeryBtn;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final LinearLayout totalDueFrm;

  @NonNull
  public final Button voidAll;

  @NonNull
  public final Button voidLineItem;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null. The parameter order must stay in step with the call at the end of bind. Many parameters
   * share a type, for example dozens of TextViews, so a swap in one place but not the other still
   * compiles and silently puts views under the wrong fields.
   */
  private OrderBaseFragmentExt1Binding(@NonNull LinearLayout rootView, @NonNull Button addQty,
      @NonNull TextView balance, @NonNull Button btConnectBtn, @NonNull Button btPrintBtn,
      @NonNull TextView customerCnt, @NonNull Button customerCntBtn,
      @NonNull RelativeLayout customerCntFrm, @NonNull LinearLayout customerLayout,
      @NonNull TextView customerName, @NonNull TextView customerPoint,
      @NonNull LinearLayout customerPointFrm, @NonNull TextView customerPointLbl,
      @NonNull Button exitBtn, @NonNull OrderRightContentsFunctionBinding functionLayout,
      @NonNull Button homeBtn, @NonNull Button minusSeatBtn, @NonNull Button nextOrderItem,
      @NonNull LinearLayout orderFrameLine, @NonNull Button orderItemManual,
      @NonNull TextView orderItemnameTitle, @NonNull LinearLayout orderListFrm,
      @NonNull ListView orderListView, @NonNull TextView orderPriceTitle,
      @NonNull TextView orderQtyTitle, @NonNull LinearLayout orderSummaryFrm,
      @NonNull LinearLayout orderTitleFrm, @NonNull TextView orderUnitPriceTitle,
      @NonNull TextView osBalance, @NonNull TextView osBalanceTxt, @NonNull TextView osDiscount,
      @NonNull TextView osDiscountTxt, @NonNull ToggleButton osNoTaxBtn,
      @NonNull TextView osOrderAmount, @NonNull TextView osOrderAmountTxt,
      @NonNull ToggleButton osOrderDiscountBtn, @NonNull TextView osSubTotal,
      @NonNull TextView osSubTotalTxt, @NonNull TextView osTax, @NonNull TextView osTaxTxt,
      @NonNull TextView osTip, @NonNull ToggleButton osTipBtn, @NonNull TextView osTipTxt,
      @NonNull TextView osTotalAmount, @NonNull TextView osTotalAmountTxt,
      @NonNull TextView osTotalDue, @NonNull TextView osTotalDueTxt,
      @NonNull TextView osTotalReceived, @NonNull TextView osTotalReceivedTxt,
      @NonNull Button plusSeatBtn, @NonNull Button prevOrderItem, @NonNull Button qtyChange,
      @NonNull ToggleButton quickserveModeBtn, @NonNull LinearLayout rightContentLayout,
      @NonNull ToggleButton seatBtn, @NonNull LinearLayout seatLayout,
      @NonNull TextView seatNumber, @NonNull LinearLayout seatNumberFrm,
      @NonNull TextView seatNumberTxt, @NonNull ToggleButton serverTglBtn,
      @NonNull Button subtractQty, @NonNull TextView tableName,
      @NonNull TextView toggleOrderSummeryBtn, @NonNull LinearLayout topFrm,
      @NonNull LinearLayout totalDueFrm, @NonNull Button voidAll, @NonNull Button voidLineItem) {
    // Each argument is stored in the field of the same name, one to one. No checks happen here
    // because bind only calls this after every lookup succeeded.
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
    this.seatBtn = seatBtn;
    this.seatLayout = seatLayout;
    this.seatNumber = seatNumber;
    this.seatNumberFrm = seatNumberFrm;
    this.seatNumberTxt = seatNumberTxt;
    this.serverTglBtn = serverTglBtn;
    this.subtractQty = subtractQty;
    this.tableName = tableName;
    this.toggleOrderSummeryBtn = toggleOrderSummeryBtn;
    this.topFrm = topFrm;
    this.totalDueFrm = totalDueFrm;
    this.voidAll = voidAll;
    this.voidLineItem = voidLineItem;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to LinearLayout, which callers can rely on
   * because bind performs that cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy or a new view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater ignores the
   * layout_* attributes on the layout's root, so the root gets no layout params until it is added
   * to a container.
   */
  @NonNull
  public static OrderBaseFragmentExt1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with parent null and attachToParent false, so
    // parent.addView is never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater to build layout params for the root. attachToParent only
   * controls whether the root is then added to parent. If attachToParent is true while parent is
   * null, parent.addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static OrderBaseFragmentExt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return the layout's own root rather than parent. That is
    // what lets bind receive the LinearLayout and search only the new subtree. Passing true would
    // return parent instead, and bind would then search, and cast, the wrong view.
    View root = inflater.inflate(R.layout.order_base_fragment_ext1, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. The root is appended as the last child of
      // parent.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any caller-supplied view. A layout
    // lacking a required id therefore fails here rather than later at first use.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids, not only one made by inflate. findViewById
   * searches rootView and its descendants, so views may sit at any depth. If an id occurs more
   * than once in the subtree, only one match is kept.
   */
  @NonNull
  public static OrderBaseFragmentExt1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error below can name it.
    int id;
    // A labeled block acts as a forward jump. Each break skips everything after it, including the
    // return, and lands on the error lines. When all lookups succeed, the block ends in return, so
    // the error lines are reached only through a break.
    missingId: {
      // id is assigned before each lookup, so at a break it always holds the id that just failed.
      // Example: if addQty and balance are found but btConnectBtn is not, the break leaves id
      // equal to R.id.btConnectBtn, and the message names that resource.
      id = R.id.addQty;
      // The assignment casts the found view to Button. If the id belongs to a view of an unrelated
      // class, a ClassCastException is thrown here instead of the missing-view error.
      Button addQty = rootView.findViewById(id);
      if (addQty == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      // Lookups run one after another and stop at the first null. When several views are missing,
      // only the earliest one in this order is reported; the rest are never checked.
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

      id = R.id.functionLayout;
      // Kept as a plain View because it is not stored directly; it is only handed to the nested
      // binding's bind below.
      View functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups inside the functionLayout subtree before the
      // remaining lookups here. Any exception it raises propagates out of this method, and homeBtn
      // and later views are not checked.
      OrderRightContentsFunctionBinding binding_functionLayout = OrderRightContentsFunctionBinding.bind(functionLayout);

      id = R.id.homeBtn;
      Button homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.minusSeatBtn;
      Button minusSeatBtn = rootView.findViewById(id);
      if (minusSeatBtn == null) {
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
      // Found only as a reference. This method neither attaches an adapter nor checks whether one
      // is attached.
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

      id = R.id.osDiscountTxt;
      TextView osDiscountTxt = rootView.findViewById(id);
      if (osDiscountTxt == null) {
        break missingId;
      }

      // Needs a ToggleButton, or a subclass, under this id. A plain Button with the same id would
      // fail the cast, because Button is not a ToggleButton.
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

      id = R.id.toggleOrderSummeryBtn;
      // Any TextView subclass, including Button or ToggleButton, is accepted under this id,
      // because the field is declared as TextView.
      TextView toggleOrderSummeryBtn = rootView.findViewById(id);
      if (toggleOrderSummeryBtn == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = rootView.findViewById(id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.totalDueFrm;
      LinearLayout totalDueFrm = rootView.findViewById(id);
      if (totalDueFrm == null) {
        break missingId;
      }

      id = R.id.voidAll;
      Button voidAll = rootView.findViewById(id);
      if (voidAll == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id was found and,
      // for functionLayout, the nested bind also completed.
      id = R.id.voidLineItem;
      Button voidLineItem = rootView.findViewById(id);
      if (voidLineItem == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has passed. A root of another
      // type therefore fails with ClassCastException, never with the missing-view message. The
      // argument order must mirror the constructor's parameter list exactly.
      return new OrderBaseFragmentExt1Binding((LinearLayout) rootView, addQty, balance, btConnectBtn,
          btPrintBtn, customerCnt, customerCntBtn, customerCntFrm, customerLayout, customerName,
          customerPoint, customerPointFrm, customerPointLbl, exitBtn, binding_functionLayout,
          homeBtn, minusSeatBtn, nextOrderItem, orderFrameLine, orderItemManual, orderItemnameTitle,
          orderListFrm, orderListView, orderPriceTitle, orderQtyTitle, orderSummaryFrm,
          orderTitleFrm, orderUnitPriceTitle, osBalance, osBalanceTxt, osDiscount, osDiscountTxt,
          osNoTaxBtn, osOrderAmount, osOrderAmountTxt, osOrderDiscountBtn, osSubTotal,
          osSubTotalTxt, osTax, osTaxTxt, osTip, osTipBtn, osTipTxt, osTotalAmount,
          osTotalAmountTxt, osTotalDue, osTotalDueTxt, osTotalReceived, osTotalReceivedTxt,
          plusSeatBtn, prevOrderItem, qtyChange, quickserveModeBtn, rightContentLayout, seatBtn,
          seatLayout, seatNumber, seatNumberFrm, seatNumberTxt, serverTglBtn, subtractQty, tableName,
          toggleOrderSummeryBtn, topFrm, totalDueFrm, voidAll, voidLineItem);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // carries a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, that is, only when findViewById returned null for a required
    // id. The exception type is NullPointerException, so callers catching a different type will
    // not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

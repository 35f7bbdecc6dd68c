/*
 * Wraps the order screen layout so a fragment can reach each of its views through typed, final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated root to bind. Both inflate paths end in bind,
 * which looks up every required view under the root in a fixed order and only then calls the
 * private constructor. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a returned object always holds every view. The root
 * must be a LinearLayout, and one child is wrapped in its own binding object rather than stored as
 * a plain view.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.order.view.CustomerInfoLayout;
import com.norretix.pos.order.view.OrderBaseManualAlarmView;
import com.norretix.pos.order.view.OrderListHeaderLayout;
import com.norretix.pos.order.view.QuantityChangeBtnLayout;
import com.norretix.pos.order.view.TotalBalanceLayout;

/**
 * Implements ViewBinding, whose one required method is getRoot, so code that holds only a
 * ViewBinding can still reach the inflated root.
 */
public final class OrderBaseFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the same root object for both this field
   * and the public rootLayout field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first id bind checks, so if the root comes from a layout that has none of these
   * ids, the error names this one.
   */
  @NonNull
  public final EditText barcodeInputEdit;

  @NonNull
  public final LinearLayout exitBtn;

  /**
   * Holds the object returned by OrderRightContentsFunction21Binding.bind for the view with id
   * functionLayout, not that view itself.
   */
  @NonNull
  public final OrderRightContentsFunction21Binding functionLayout;

  @NonNull
  public final ImageView imgQuickserveMode;

  @NonNull
  public final ImageView imgServerTgl;

  @NonNull
  public final RelativeLayout lltopline;

  @NonNull
  public final LinearLayout losBalanceTxt;

  @NonNull
  public final LinearLayout losDiscountTxt;

  @NonNull
  public final LinearLayout losOrderAmountTxt;

  @NonNull
  public final LinearLayout losSubTotalTxt;

  @NonNull
  public final LinearLayout losTaxTxt;

  @NonNull
  public final LinearLayout losTipTxt;

  @NonNull
  public final LinearLayout losTotalAmountTxt;

  @NonNull
  public final LinearLayout losTotalDueTxt;

  @NonNull
  public final LinearLayout losTotalReceivedTxt;

  @NonNull
  public final LinearLayout orderFrameLine;

  @NonNull
  public final LinearLayout orderListFrm;

  @NonNull
  public final ListView orderListView;

  @NonNull
  public final RelativeLayout orderSummaryFrm;

  @NonNull
  public final TextView osBalance;

  @NonNull
  public final TextView osBalanceTxt;

  @NonNull
  public final TextView osDiscount;

  @NonNull
  public final TextView osDiscountTxt;

  /**
   * One of three ToggleButton fields, with osOrderDiscountBtn and osTipBtn; their checked state
   * lives on the widgets, since this class keeps nothing but references.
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
  public final RelativeLayout quickserveModeBtn;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final RelativeLayout rlayoutOrder;

  /**
   * Not looked up by id: bind assigns the root view itself, cast to LinearLayout, so this field
   * and getRoot() return the same instance.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rosNoTaxBtn;

  @NonNull
  public final LinearLayout secondDisplayLayout;

  @NonNull
  public final LinearLayout serverTglBtn;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final LinearLayout topFrm;

  @NonNull
  public final TextView txtQuickserveMode;

  @NonNull
  public final TextView txtServerTgl;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id passes bind without
   * a cast failure; the same holds for viewTbottomLine, viewTopLine and viewTtopLine.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * A custom view class from the order.view package, like the other order.view types below; bind's
   * assignment casts to this exact type, so the layout entry must be this class or a subclass.
   */
  @NonNull
  public final OrderListHeaderLayout viewListTitle;

  @NonNull
  public final OrderBaseManualAlarmView viewManualAlarm;

  @NonNull
  public final QuantityChangeBtnLayout viewOperBtn;

  @NonNull
  public final CustomerInfoLayout viewPersonalInfo;

  @NonNull
  public final View viewTbottomLine;

  @NonNull
  public final View viewTopLine;

  @NonNull
  public final TotalBalanceLayout viewTotalDueFrm;

  @NonNull
  public final View viewTtopLine;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded;
   * no field set here is null. Arguments are matched by position, and many neighbours share a
   * type, such as the runs of LinearLayout and TextView, so swapping two of them in bind still
   * compiles but stores the wrong view in a field.
   */
  private OrderBaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText barcodeInputEdit, @NonNull LinearLayout exitBtn,
      @NonNull OrderRightContentsFunction21Binding functionLayout,
      @NonNull ImageView imgQuickserveMode, @NonNull ImageView imgServerTgl,
      @NonNull RelativeLayout lltopline, @NonNull LinearLayout losBalanceTxt,
      @NonNull LinearLayout losDiscountTxt, @NonNull LinearLayout losOrderAmountTxt,
      @NonNull LinearLayout losSubTotalTxt, @NonNull LinearLayout losTaxTxt,
      @NonNull LinearLayout losTipTxt, @NonNull LinearLayout losTotalAmountTxt,
      @NonNull LinearLayout losTotalDueTxt, @NonNull LinearLayout losTotalReceivedTxt,
      @NonNull LinearLayout orderFrameLine, @NonNull LinearLayout orderListFrm,
      @NonNull ListView orderListView, @NonNull RelativeLayout orderSummaryFrm,
      @NonNull TextView osBalance, @NonNull TextView osBalanceTxt, @NonNull TextView osDiscount,
      @NonNull TextView osDiscountTxt, @NonNull ToggleButton osNoTaxBtn,
      @NonNull TextView osOrderAmount, @NonNull TextView osOrderAmountTxt,
      @NonNull ToggleButton osOrderDiscountBtn, @NonNull TextView osSubTotal,
      @NonNull TextView osSubTotalTxt, @NonNull TextView osTax, @NonNull TextView osTaxTxt,
      @NonNull TextView osTip, @NonNull ToggleButton osTipBtn, @NonNull TextView osTipTxt,
      @NonNull TextView osTotalAmount, @NonNull TextView osTotalAmountTxt,
      @NonNull TextView osTotalDue, @NonNull TextView osTotalDueTxt,
      @NonNull TextView osTotalReceived, @NonNull TextView osTotalReceivedTxt,
      @NonNull RelativeLayout quickserveModeBtn, @NonNull LinearLayout rightContentLayout,
      @NonNull RelativeLayout rlayoutOrder, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rosNoTaxBtn, @NonNull LinearLayout secondDisplayLayout,
      @NonNull LinearLayout serverTglBtn, @NonNull TextView tableName,
      @NonNull LinearLayout topFrm, @NonNull TextView txtQuickserveMode,
      @NonNull TextView txtServerTgl, @NonNull View viewBottomLine,
      @NonNull OrderListHeaderLayout viewListTitle,
      @NonNull OrderBaseManualAlarmView viewManualAlarm,
      @NonNull QuantityChangeBtnLayout viewOperBtn, @NonNull CustomerInfoLayout viewPersonalInfo,
      @NonNull View viewTbottomLine, @NonNull View viewTopLine,
      @NonNull TotalBalanceLayout viewTotalDueFrm, @NonNull View viewTtopLine) {
    // Plain reference stores with no checks here; the null checks have already been made in bind.
    this.rootView = rootView;
    this.barcodeInputEdit = barcodeInputEdit;
    this.exitBtn = exitBtn;
    this.functionLayout = functionLayout;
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
    this.orderFrameLine = orderFrameLine;
    this.orderListFrm = orderListFrm;
    this.orderListView = orderListView;
    this.orderSummaryFrm = orderSummaryFrm;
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
    this.quickserveModeBtn = quickserveModeBtn;
    this.rightContentLayout = rightContentLayout;
    this.rlayoutOrder = rlayoutOrder;
    this.rootLayout = rootLayout;
    this.rosNoTaxBtn = rosNoTaxBtn;
    this.secondDisplayLayout = secondDisplayLayout;
    this.serverTglBtn = serverTglBtn;
    this.tableName = tableName;
    this.topFrm = topFrm;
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
  }

  /**
   * Returns LinearLayout rather than the View the interface declares, which covariant return types
   * allow, so callers holding this class need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached; the caller
   * must add it to a hierarchy, for example by returning getRoot() from a fragment's onCreateView.
   */
  @NonNull
  public static OrderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static OrderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater never attaches the root itself; passing parent still
    // lets it build layout params from that parent, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.order_base_fragment, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root remains
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so a missing view surfaces here as the NullPointerException
    // that bind throws.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. Each required id is searched below rootView with
   * ViewBindings.findChildViewById, in the order written, and the first one not found ends the
   * search. For example, if both exitBtn and osTax are absent, the exception names exitBtn because
   * it is checked earlier. The lookup's result type is inferred from the assignment, so a view
   * that has the right id but a different class raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static OrderBaseFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the error
    // code after it; the only normal way out of the block is the return at its end.
    missingId: {
      // id is assigned before each lookup, not after it, so when the check below breaks out, id
      // still holds the id that was just searched for.
      id = R.id.barcode_input_edit;
      EditText barcodeInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInputEdit == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // Fetched as a plain View and null-checked like the others, then handed to the nested
      // binding's bind; any exception thrown by that call passes out of this method directly
      // rather than through the missing-id report below.
      id = R.id.functionLayout;
      View functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }
      OrderRightContentsFunction21Binding bindingfunctionLayout = OrderRightContentsFunction21Binding.bind(functionLayout);

      id = R.id.imgQuickserveMode;
      ImageView imgQuickserveMode = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickserveMode == null) {
        break missingId;
      }

      id = R.id.imgServerTgl;
      ImageView imgServerTgl = ViewBindings.findChildViewById(rootView, id);
      if (imgServerTgl == null) {
        break missingId;
      }

      id = R.id.lltopline;
      RelativeLayout lltopline = ViewBindings.findChildViewById(rootView, id);
      if (lltopline == null) {
        break missingId;
      }

      id = R.id.losBalanceTxt;
      LinearLayout losBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (losBalanceTxt == null) {
        break missingId;
      }

      id = R.id.losDiscountTxt;
      LinearLayout losDiscountTxt = ViewBindings.findChildViewById(rootView, id);
      if (losDiscountTxt == null) {
        break missingId;
      }

      id = R.id.losOrderAmountTxt;
      LinearLayout losOrderAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (losOrderAmountTxt == null) {
        break missingId;
      }

      id = R.id.losSubTotalTxt;
      LinearLayout losSubTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (losSubTotalTxt == null) {
        break missingId;
      }

      id = R.id.losTaxTxt;
      LinearLayout losTaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (losTaxTxt == null) {
        break missingId;
      }

      id = R.id.losTipTxt;
      LinearLayout losTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (losTipTxt == null) {
        break missingId;
      }

      id = R.id.losTotalAmountTxt;
      LinearLayout losTotalAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (losTotalAmountTxt == null) {
        break missingId;
      }

      id = R.id.losTotalDueTxt;
      LinearLayout losTotalDueTxt = ViewBindings.findChildViewById(rootView, id);
      if (losTotalDueTxt == null) {
        break missingId;
      }

      id = R.id.losTotalReceivedTxt;
      LinearLayout losTotalReceivedTxt = ViewBindings.findChildViewById(rootView, id);
      if (losTotalReceivedTxt == null) {
        break missingId;
      }

      id = R.id.orderFrameLine;
      LinearLayout orderFrameLine = ViewBindings.findChildViewById(rootView, id);
      if (orderFrameLine == null) {
        break missingId;
      }

      id = R.id.orderListFrm;
      LinearLayout orderListFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrm == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderSummaryFrm;
      RelativeLayout orderSummaryFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryFrm == null) {
        break missingId;
      }

      id = R.id.osBalance;
      TextView osBalance = ViewBindings.findChildViewById(rootView, id);
      if (osBalance == null) {
        break missingId;
      }

      id = R.id.osBalanceTxt;
      TextView osBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (osBalanceTxt == null) {
        break missingId;
      }

      id = R.id.osDiscount;
      TextView osDiscount = ViewBindings.findChildViewById(rootView, id);
      if (osDiscount == null) {
        break missingId;
      }

      id = R.id.osDiscountTxt;
      TextView osDiscountTxt = ViewBindings.findChildViewById(rootView, id);
      if (osDiscountTxt == null) {
        break missingId;
      }

      id = R.id.osNoTaxBtn;
      ToggleButton osNoTaxBtn = ViewBindings.findChildViewById(rootView, id);
      if (osNoTaxBtn == null) {
        break missingId;
      }

      id = R.id.osOrderAmount;
      TextView osOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (osOrderAmount == null) {
        break missingId;
      }

      id = R.id.osOrderAmountTxt;
      TextView osOrderAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (osOrderAmountTxt == null) {
        break missingId;
      }

      id = R.id.osOrderDiscountBtn;
      ToggleButton osOrderDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (osOrderDiscountBtn == null) {
        break missingId;
      }

      id = R.id.osSubTotal;
      TextView osSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (osSubTotal == null) {
        break missingId;
      }

      id = R.id.osSubTotalTxt;
      TextView osSubTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (osSubTotalTxt == null) {
        break missingId;
      }

      id = R.id.osTax;
      TextView osTax = ViewBindings.findChildViewById(rootView, id);
      if (osTax == null) {
        break missingId;
      }

      id = R.id.osTaxTxt;
      TextView osTaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (osTaxTxt == null) {
        break missingId;
      }

      id = R.id.osTip;
      TextView osTip = ViewBindings.findChildViewById(rootView, id);
      if (osTip == null) {
        break missingId;
      }

      id = R.id.osTipBtn;
      ToggleButton osTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (osTipBtn == null) {
        break missingId;
      }

      id = R.id.osTipTxt;
      TextView osTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (osTipTxt == null) {
        break missingId;
      }

      id = R.id.osTotalAmount;
      TextView osTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (osTotalAmount == null) {
        break missingId;
      }

      id = R.id.osTotalAmountTxt;
      TextView osTotalAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (osTotalAmountTxt == null) {
        break missingId;
      }

      id = R.id.osTotalDue;
      TextView osTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (osTotalDue == null) {
        break missingId;
      }

      id = R.id.osTotalDueTxt;
      TextView osTotalDueTxt = ViewBindings.findChildViewById(rootView, id);
      if (osTotalDueTxt == null) {
        break missingId;
      }

      id = R.id.osTotalReceived;
      TextView osTotalReceived = ViewBindings.findChildViewById(rootView, id);
      if (osTotalReceived == null) {
        break missingId;
      }

      id = R.id.osTotalReceivedTxt;
      TextView osTotalReceivedTxt = ViewBindings.findChildViewById(rootView, id);
      if (osTotalReceivedTxt == null) {
        break missingId;
      }

      id = R.id.quickserveModeBtn;
      RelativeLayout quickserveModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickserveModeBtn == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.rlayout_order;
      RelativeLayout rlayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutOrder == null) {
        break missingId;
      }

      // No lookup and no null check, since this is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, but only after every earlier id has been
      // found, so a missing earlier view is reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups resume after the cast; id still holds the rlayout_order value until it is
      // reassigned here.
      id = R.id.rosNoTaxBtn;
      RelativeLayout rosNoTaxBtn = ViewBindings.findChildViewById(rootView, id);
      if (rosNoTaxBtn == null) {
        break missingId;
      }

      id = R.id.second_display_layout;
      LinearLayout secondDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayLayout == null) {
        break missingId;
      }

      id = R.id.serverTglBtn;
      LinearLayout serverTglBtn = ViewBindings.findChildViewById(rootView, id);
      if (serverTglBtn == null) {
        break missingId;
      }

      id = R.id.tableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = ViewBindings.findChildViewById(rootView, id);
      if (topFrm == null) {
        break missingId;
      }

      id = R.id.txtQuickserveMode;
      TextView txtQuickserveMode = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickserveMode == null) {
        break missingId;
      }

      id = R.id.txtServerTgl;
      TextView txtServerTgl = ViewBindings.findChildViewById(rootView, id);
      if (txtServerTgl == null) {
        break missingId;
      }

      // This and the last several lookups use the View or custom types of their fields; the checks
      // continue to view_ttop_line, the last id, after which every required view is known to
      // exist.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_listTitle;
      OrderListHeaderLayout viewListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewListTitle == null) {
        break missingId;
      }

      id = R.id.view_manual_alarm;
      OrderBaseManualAlarmView viewManualAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewManualAlarm == null) {
        break missingId;
      }

      id = R.id.view_oper_btn;
      QuantityChangeBtnLayout viewOperBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOperBtn == null) {
        break missingId;
      }

      id = R.id.viewPersonalInfo;
      CustomerInfoLayout viewPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalInfo == null) {
        break missingId;
      }

      id = R.id.view_tbottom_line;
      View viewTbottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTbottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.viewTotalDueFrm;
      TotalBalanceLayout viewTotalDueFrm = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalDueFrm == null) {
        break missingId;
      }

      id = R.id.view_ttop_line;
      View viewTtopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTtopLine == null) {
        break missingId;
      }

      // Reached only when every check has passed; rootView is cast again for the private root
      // field, so the rootView and rootLayout fields refer to one object.
      return new OrderBaseFragmentBinding((LinearLayout) rootView, barcodeInputEdit, exitBtn,
          bindingfunctionLayout, imgQuickserveMode, imgServerTgl, lltopline, losBalanceTxt,
          losDiscountTxt, losOrderAmountTxt, losSubTotalTxt, losTaxTxt, losTipTxt,
          losTotalAmountTxt, losTotalDueTxt, losTotalReceivedTxt, orderFrameLine, orderListFrm,
          orderListView, orderSummaryFrm, osBalance, osBalanceTxt, osDiscount, osDiscountTxt,
          osNoTaxBtn, osOrderAmount, osOrderAmountTxt, osOrderDiscountBtn, osSubTotal, osSubTotalTxt,
          osTax, osTaxTxt, osTip, osTipBtn, osTipTxt, osTotalAmount, osTotalAmountTxt, osTotalDue,
          osTotalDueTxt, osTotalReceived, osTotalReceivedTxt, quickserveModeBtn,
          rightContentLayout, rlayoutOrder, rootLayout, rosNoTaxBtn, secondDisplayLayout,
          serverTglBtn, tableName, topFrm, txtQuickserveMode, txtServerTgl, viewBottomLine,
          viewListTitle, viewManualAlarm, viewOperBtn, viewPersonalInfo, viewTbottomLine,
          viewTopLine, viewTotalDueFrm, viewTtopLine);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // shows which layout entry is missing instead of a raw integer; an id with no resource entry
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name, so a caller that wants to handle this case must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Retail order side panel with three tab buttons (functions, item discount, price change) and a
 * coupon panel; it switches which child panel is visible. RetailManualLayout_ binds the views and
 * calls init, which registers the tab buttons in a toggle group and selects the functions tab.
 * refresh returns to the functions panel and hands the stored discount and price-change callbacks
 * to their panels. The order item is forwarded to the child panels, and the order check is kept in
 * a static field shared by all instances.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.OrderItemDiscount;
import com.norretix.pos.order.manual.ManualPriceChangeLayout;
import com.norretix.pos.salon.sales.coupon.SalonSalesCouponLayout;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.util.ToggleButtonGroupToggler;

public class RetailManualLayout extends LinearLayout {
	private final String TAG = "ManualLayoutForRetail";

	/**
	 * Static: setting it through any instance changes what getOrderCheck returns everywhere.
	 */
	private static OrderCheck orderCheck;
	private OrderItem orderItem;
	
	ToggleButtonGroupToggler menuGrpToggler;

	LinearLayout mlayoutFuncLayout;

	ManualItemDiscountLayout itemDiscountLayout;

	ManualPriceChangeLayout priceChangeLayout;
	
	ManualFunctionsLayout functionsLayout;

	SalonSalesCouponLayout couponLayout;
	
	ToggleButton itemDiscountBtn, priceChangeBtn, functionBtn;

	View pcOrderItemFrm, orderItemnameTitle, orderUnitPriceTitle;

	Context _context;
	DefaultApp _defaultApp;
	CommonUtil commonUtil;

	// 필요한 인터페이스
	private ICallback<OrderItemDiscount> orderItemDiscountCallback;
	private ICallback<OrderItem> orderItemPriceChangeCallback;
	private ICallback<Void> closeLayoutCallback;
	private String busiSection;
	
	public RetailManualLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stores only the context and business section; the view fields stay null until
	 * RetailManualLayout_ inflates and binds them.
	 */
	public RetailManualLayout(Context context, String busiSection) {
		super(context);
		this._context = context;
		this.busiSection = busiSection;
	}

	public void init() {
		Log.d(TAG, "----init()");
		// Each button is registered under its own view id, so changeToggle can be driven directly
		// by v.getId() or by the button's getId().
		menuGrpToggler = new ToggleButtonGroupToggler();

		menuGrpToggler.addGroup(functionBtn.getId(), functionBtn);
		menuGrpToggler.addGroup(itemDiscountBtn.getId(), itemDiscountBtn);
		menuGrpToggler.addGroup(priceChangeBtn.getId(), priceChangeBtn);
		menuGrpToggler.changeToggle(functionBtn.getId());
		
		initLang();
	}
	
	/**
	 * Call the discount and price-change callback setters before this method, because it is the
	 * only place those callbacks are copied into the child panels.
	 */
	public void refresh(String busiSection) {
		this.busiSection = busiSection;
		
		showFunctionsLayout();
		
		menuGrpToggler.uncheckedAll();
		menuGrpToggler.changeToggle(functionBtn.getId());
		
		itemDiscountLayout.setCallback(orderItemDiscountCallback);
		priceChangeLayout.setCallback(orderItemPriceChangeCallback);
		
		initLang();
	}
	
	public void refreshCouponLayout(OrderCheck orderCheck) {
		this.couponLayout.refresh(orderCheck);
	}
	
	/**
	 * Each show method checks its tab, re-initialises its own panel where needed and hides the
	 * other panels, so afterwards only the chosen panel is visible.
	 */
	public void showDiscountLayout() {
		menuGrpToggler.changeToggle(itemDiscountBtn.getId());
		itemDiscountLayout.init();
		itemDiscountLayout.setVisibility(View.VISIBLE);
		priceChangeLayout.setVisibility(View.GONE);
		functionsLayout.setVisibility(View.GONE);
		couponLayout.setVisibility(View.GONE);
	}

	public void showPriceChangeLayout() {
		menuGrpToggler.changeToggle(priceChangeBtn.getId());
		priceChangeLayout.init();
		itemDiscountLayout.setVisibility(View.GONE);
		priceChangeLayout.setVisibility(View.VISIBLE);
		functionsLayout.setVisibility(View.GONE);
		couponLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Checks the functions tab because the coupon panel has no tab of its own, then moves focus to
	 * the coupon number entry.
	 */
	public void showCouponLayout() {
		menuGrpToggler.changeToggle(functionBtn.getId());
		couponLayout.setVisibility(View.VISIBLE);
		itemDiscountLayout.setVisibility(View.GONE);
		priceChangeLayout.setVisibility(View.GONE);
		functionsLayout.setVisibility(View.GONE);
		couponLayout.requestFocusOnCouponNoEt();
	}
	
	/**
	 * The coupon layout is hidden here too. If functionsLayout.init throws, the visibility changes
	 * are skipped and the panels stay as they were.
	 */
	public void showFunctionsLayout() {
		menuGrpToggler.changeToggle(functionBtn.getId());
		try {
			functionsLayout.init(busiSection, this);
			itemDiscountLayout.setVisibility(View.GONE);
			priceChangeLayout.setVisibility(View.GONE);
			functionsLayout.setVisibility(View.VISIBLE);
			couponLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The numeric ids are resolved to labels by LanguageUtil; refresh calls this again to reapply
	 * them.
	 */
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(itemDiscountBtn, 1612),
				new LangItem(priceChangeBtn, 1697),
				new LangItem(functionBtn, 2392));
	}

	/**
	 * on click method
	 */
	
	public void onClickTabChange(View v) {
		// The toggle is set here and set again to the same button by the show method, so the
		// result is unchanged; an id that matches no case changes only the toggle.
		menuGrpToggler.changeToggle(v.getId());
		switch(v.getId()) {
		case R.id.itemDiscountBtn:
			showDiscountLayout();
			break;
		case R.id.priceChangeBtn:
			showPriceChangeLayout();
			break;
		case R.id.functionBtn:
			showFunctionsLayout();
			break;
		}
	}
	
	/**
	 * Passes null as the Void argument; an exception from the callback is printed and not
	 * rethrown.
	 */
	public void onClickMLayoutBackBtn() {
		try {
			if (closeLayoutCallback != null) {
				closeLayoutCallback.call(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	public static OrderCheck getOrderCheck() {
		return orderCheck;
	}

	public static void setOrderCheck(OrderCheck orderCheck) {
		RetailManualLayout.orderCheck = orderCheck;
	}

	public OrderItem getOrderItem() {
		return orderItem;
	}

	/**
	 * The child panels must already be bound, because the item is forwarded to both the discount
	 * panel and the price-change panel.
	 */
	public void setOrderItem(OrderItem orderItem) {
		this.orderItem = orderItem;
		this.itemDiscountLayout.setOrderItem(orderItem);
		this.priceChangeLayout.setOrderItem(orderItem);
	}
	
	public ICallback<OrderItemDiscount> getOrderItemDiscountCallback() {
		return orderItemDiscountCallback;
	}

	public void setOrderItemDiscountCallback(ICallback<OrderItemDiscount> orderItemDiscountCallback) {
		this.orderItemDiscountCallback = orderItemDiscountCallback;
	}

	public ICallback<OrderItem> getOrderItemPriceChangeCallback() {
		return orderItemPriceChangeCallback;
	}

	public void setOrderItemPriceChangeCallback(
			ICallback<OrderItem> orderItemPriceChangeCallback) {
		this.orderItemPriceChangeCallback = orderItemPriceChangeCallback;
	}
	
	public ICallback<Void> getCloseLayoutCallback() {
		return closeLayoutCallback;
	}

	public void setCloseLayoutCallback(ICallback<Void> closeLayoutCallback) {
		this.closeLayoutCallback = closeLayoutCallback;
	}

	/**
	 * Only stores the value; it reaches functionsLayout on the next showFunctionsLayout or refresh
	 * call.
	 */
	public void setBusiSection(String busiSection) {
		this.busiSection = busiSection;
	}
	
}

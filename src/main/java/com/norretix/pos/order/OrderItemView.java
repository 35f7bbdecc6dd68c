/*
 * Fills one row of the order list from an OrderItem. The row shows quantity, name, unit price and
 * sale price, plus a hold icon, a seat label and a discount row. init then rebuilds the child rows
 * for set-menu items, modifiers and kitchen memos, and each child copies the visibility of this
 * row's columns. The view fields are bound only after the OrderItemView_ subclass inflates
 * R.layout.order_item, so init works only on an instance made through OrderItemView_.build or
 * inflated from XML.
 */
package com.norretix.pos.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.order_item)
public class OrderItemView extends LinearLayout {

	final String TAG = "OrderItemView";

	@App
	DefaultApp defaultApp;

	@ViewById
	TextView orderQty;

	@ViewById
	TextView orderItemname;

	@ViewById
	TextView orderUnitPrice;

	@ViewById
	TextView orderPrice;

	@ViewById
	TextView seatQty;

	@ViewById
	TextView seatName;

	@ViewById
	TextView seatUnitPrice;

	@ViewById
	TextView seatPrice;

	@ViewById
	TextView discountQty;

	@ViewById
	TextView discountName;

	@ViewById
	TextView discountUnitPrice;

	@ViewById
	TextView discountPrice;

	// Hold Flag
	@ViewById
	ImageView orderItemHold;

	@ViewById
	LinearLayout seatLayout;

	@ViewById
	LinearLayout setItemLayout;

	@ViewById
	LinearLayout modifierItemLayout;

	@ViewById
	LinearLayout discountLayout;

	@ViewById
	LinearLayout kitchenmemoLayout;

	/**
	 * The item last given to init or setOrderItem. Changing it through setOrderItem alone does not
	 * redraw the row.
	 */
	private OrderItem orderItem;

	public OrderItemView(Context context) {
		super(context);
	}

	public OrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OrderItem getOrderItem() {
		return orderItem;
	}

	public void setOrderItem(OrderItem orderItem) {
		this.orderItem = orderItem;
	}

	/**
	 * Fills every part of the row from orderItem. It can be called again on a reused view: each
	 * child container is emptied before refilling, and the seat and discount texts are reset when
	 * the item has none. The set-menu, modifier and kitchen-memo lists are iterated directly, so
	 * each must be non-null. Any exception from a child view's init propagates out of this method.
	 */
	@SuppressLint("SetTextI18n")
	public void init(OrderItem orderItem) throws Exception {
		// The LangItem instances are not kept, so any effect they have comes from their
		// constructors alone.
		new LangItem(orderQty, -1);
		new LangItem(orderItemname, -1, 5);
		new LangItem(orderUnitPrice, -1);
		new LangItem(orderPrice, -1);
		// Stored before any view is filled, so getOrderItem returns this item even if a later step
		// throws.
		setOrderItem(orderItem);

		// QTY
		orderQty.setText(String.valueOf(orderItem.getQty().intValue()));

		// ITEM NAME
		orderItemname.setText(orderItem.getItemName());

		// 단가
		orderUnitPrice.setText(LanguageUtil
				.getInstance().cultureMng
				.currencyFormatWithoutSymbol(orderItem.getPrice()));

		// 판매금액
		orderPrice.setText(LanguageUtil
				.getInstance().cultureMng
				.currencyFormatWithoutSymbol(orderItem.getSprice()));

		// Child rows copy the visibility of this row's columns.
		int v1, v2, v3, v4;
		// Read once, before any child rows exist, and reused for each child. For example, if
		// orderUnitPrice is GONE, v3 is GONE and every set, modifier, discount and memo row also
		// hides its unit-price column.
		v1 = orderQty.getVisibility();
		v2 = orderItemname.getVisibility();
		v3 = orderUnitPrice.getVisibility();
		v4 = orderPrice.getVisibility();

		// ITEM HOLD
		if (orderItem.getHoldtime() != null) {
			// 아이템 홀드 아이콘이 나오게끔한다.
			orderItemHold.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so a row with no hold time takes no space for the icon.
			orderItemHold.setVisibility(View.GONE);
		}

		// SEAT
		if (orderItem.getSeatNo() != null) {
			// Builds the label text from LanguageUtil followed by ": #" and the seat number, e.g.
			// seat 3 gives "<label>: #3".
			seatName.setText(LanguageUtil
					.getInstance().get(2451)
					+ ": #".concat(orderItem.getSeatNo().toString()));
		} else {
			// Cleared so a reused view does not keep an earlier item's seat.
			seatName.setText("");
		}

		// SET ITEM
		List<SetmenuOrderItem> setmenuOrderItemList = orderItem
				.getSetmenuOrderItemList();
		// Without this, calling init again would stack this item's set rows under the previous
		// item's rows.
		setItemLayout.removeAllViews();
		for (SetmenuOrderItem setmenuOrderItem : setmenuOrderItemList) {
			// Built through the underscore subclass so the child's fields are bound before its
			// init runs.
			OrderSetitemView orderSetitemView = OrderSetitemView_.build(
					getContext());
			orderSetitemView.init(setmenuOrderItem);
			orderSetitemView.getOrderQty().setVisibility(v1);
			orderSetitemView.getOrderItemname().setVisibility(v2);
			orderSetitemView.getOrderUnitPrice().setVisibility(v3);
			orderSetitemView.getOrderPrice().setVisibility(v4);

			setItemLayout.addView(orderSetitemView);

		}

		// Modifier
		List<OrderModifier> orderModifierList = orderItem
				.getModifiermenuOrderItemList();
		// Emptied for the same reason as the set-item container.
		modifierItemLayout.removeAllViews();

		for (OrderModifier orderModifier : orderModifierList) {
			OrderModifieritmView orderModifieritmView = OrderModifieritmView_
					.build(getContext());
			orderModifieritmView.init(orderModifier);
			orderModifieritmView.getOrderQty().setVisibility(v1);
			orderModifieritmView.getOrderItemname().setVisibility(v2);
			orderModifieritmView.getOrderUnitPrice().setVisibility(v3);
			orderModifieritmView.getOrderPrice().setVisibility(v4);

			modifierItemLayout.addView(orderModifieritmView);

		}

		// Discount
		if (!StringUtils.isEmpty(orderItem.getDiscountSection())) {
			// The discount row appears only when the discount section is non-empty. The amount is
			// negated before formatting, so a discount amount of 1.5 is formatted from -1.5 and
			// reads as a deduction.
			discountLayout.setVisibility(View.VISIBLE);

			// 할인이름
			discountName.setText(orderItem.getDcName());

			// 할인금액
			discountPrice.setText(LanguageUtil.getInstance().cultureMng
					.currencyFormatWithoutSymbol(orderItem.getDiscountAmt() * -1));

			// Keeps the discount row's columns aligned with the item row's columns, as for the
			// child rows.
			discountQty.setVisibility(v1);
			discountName.setVisibility(v2);
			discountUnitPrice.setVisibility(v3);
			discountPrice.setVisibility(v4);
		} else {
			// Hiding the row and clearing both texts stops a reused view from showing an earlier
			// item's discount.
			discountLayout.setVisibility(View.GONE);
			discountName.setText("");
			discountPrice.setText("");
		}

		// kitchen memo 내용 모두 display
		List<OrderKitchenmemo> orderList = orderItem.getOrderKitchenmemoList();
		// Memo rows are cleared and rebuilt on each init, like the set and modifier rows.
		kitchenmemoLayout.removeAllViews();

		for (OrderKitchenmemo om : orderList) {
			OrderKitchenmemoView orderKitchenmemoView = OrderKitchenmemoView_
					.build(getContext());
			orderKitchenmemoView.init(om);
			// v4 is not copied here. OrderKitchenmemoView.init sets its price column INVISIBLE,
			// and copying a VISIBLE v4 would show an empty price cell.
			orderKitchenmemoView.getOrderQty().setVisibility(v1);
			orderKitchenmemoView.getOrderItemname().setVisibility(v2);
			orderKitchenmemoView.getOrderUnitPrice().setVisibility(v3);
			kitchenmemoLayout.addView(orderKitchenmemoView);
		}

	}

	/**
	 * These accessors return the bound child views so a container can change column visibility or
	 * text after init, the same way this class does with its own children.
	 */
	public TextView getOrderQty() {
		return orderQty;
	}

	public TextView getOrderItemname() {
		return orderItemname;
	}

	public TextView getOrderUnitPrice() {
		return orderUnitPrice;
	}

	public TextView getOrderPrice() {
		return orderPrice;
	}

	public TextView getSeatName() {
		return seatName;
	}

	public LinearLayout getSeatLayout() {
		return seatLayout;
	}

	public LinearLayout getSetItemLayout() {
		return setItemLayout;
	}

	public LinearLayout getModifierItemLayout() {
		return modifierItemLayout;
	}

	public LinearLayout getDiscountLayout() {
		return discountLayout;
	}

	public LinearLayout getKitchenmemoLayout() {
		return kitchenmemoLayout;
	}

}

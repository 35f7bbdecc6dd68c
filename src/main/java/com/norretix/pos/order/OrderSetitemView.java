/*
 * Shows one item of a set menu as a row. init stores the SetmenuOrderItem and writes its name and
 * its price, formatted without a currency symbol, into TextViews. Those fields are only assigned
 * by OrderSetitemView_.onViewChanged, so init needs an instance built through that class after
 * inflation.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.LanguageUtil;

public class OrderSetitemView extends LinearLayout {
	DefaultApp defaultApp;

	TextView orderQty;

	TextView orderItemname;

	TextView orderUnitPrice;

	TextView orderPrice;

	final String TAG = "OrderSetitemView";

	public OrderSetitemView(Context context) {
		super(context);
	}

	public OrderSetitemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private SetmenuOrderItem setmenuOrderItem;

	public SetmenuOrderItem getOrderItem() {
		return setmenuOrderItem;
	}

	public void setSetitemMember(SetmenuOrderItem setmenuOrderItem) {
		this.setmenuOrderItem = setmenuOrderItem;
	}

	/**
	 * Only the name and price views are written. setSetitemMember, unlike this method, stores the
	 * item without updating any view.
	 */
	public void init(SetmenuOrderItem setitem) {
		this.setmenuOrderItem = setitem;

		orderItemname.setText(setitem.getItemName());

		orderPrice.setText(LanguageUtil.getInstance().cultureMng
				.currencyFormatWithoutSymbol(setitem.getPrice()));
	}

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


}

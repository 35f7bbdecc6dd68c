/*
 * Row view for an order item that shows its quantity, name and currency-formatted amount; the text
 * fields are not set here and must be bound before bind is called.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.util.CultureManager;

public class TenderCheckOrdertemListItemView extends LinearLayout {

	TextView check_orderQty;
	TextView check_orderItemname;
	TextView check_orderPrice;
	DefaultApp defaultApp;

	public TenderCheckOrdertemListItemView(Context context) {
		super(context);
	}

	public TenderCheckOrdertemListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Quantity is shown through intValue, which drops any fraction: a quantity of 2.5 displays as
	 * "2". The amount goes through CultureManager's currency format. A field still null here
	 * throws NullPointerException.
	 */
	public void bind(OrderItem orderItem) {
		check_orderQty.setText(String.valueOf(orderItem.getQty().intValue()));
		check_orderItemname.setText(orderItem.getItemName());
		check_orderPrice.setText(CultureManager.getInstance().currencyFormat(orderItem.getAmt()));
	}
}

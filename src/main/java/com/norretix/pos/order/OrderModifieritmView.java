/*
 * Shows one order modifier as a row. init looks up the modifier's section through BasBL, joins the
 * section name with the modifier name, and writes that text and the added price into TextViews,
 * both in purple. The TextView fields are only assigned in OrderModifieritmView_.onViewChanged, so
 * init needs an instance built through that class and already inflated.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.util.LanguageUtil;

public class OrderModifieritmView extends LinearLayout {
	DefaultApp defaultApp;
	
	TextView orderQty;
	
	TextView orderItemname;
	
	TextView orderUnitPrice;
	
	TextView orderPrice;
	
	final String TAG = "ModifieritmView";
	
	BasBL basBL = BasBL.getInstance();
	
	public OrderModifieritmView(Context context) {
		super(context);
	}

	public OrderModifieritmView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private OrderModifier orderModifier;
	public OrderModifier getOrderModifier() {
		return orderModifier;
	}

	public void setOrderModifier(OrderModifier orderModifier) {
		this.orderModifier = orderModifier;
	}
	
	/**
	 * Example: section name "Sauce" and modifier name "Extra" give "Sauce - Extra". Exceptions
	 * from getBasDByBasId propagate to the caller, and a null lookup result fails at getName().
	 * orderQty and orderUnitPrice are left as the layout has them.
	 */
	public void init(OrderModifier mmItem) throws Exception {
		this.orderModifier = mmItem;
		
		String modifiername = basBL.getBasDByBasId(orderModifier.getAddSection()).getName()
				.concat(" - ")
                .concat(orderModifier.getName());
		orderItemname.setText(modifiername);
		orderItemname.setTextColor(getResources().getColor(R.color.purple));
		
		// The added price is shown without a currency symbol, formatted by the shared LanguageUtil
		// culture manager.
		orderPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderModifier.getAddPrice()));
		orderPrice.setTextColor(getResources().getColor(R.color.purple));
		
		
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

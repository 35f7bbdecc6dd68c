/*
 * Row view that shows an order line's name and unit price; its child views are bound by
 * PriceChangeView_, which then calls init. init hides the quantity, total price, discount and seat
 * parts, so only the name and unit price stay visible. toggleOrderItemType colours both texts grey
 * for "X" or orange for "S".
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

public class PriceChangeView extends LinearLayout {

	final String TAG = "PriceChangeView";

	TextView orderQty,orderItemname,orderUnitPrice,orderPrice;
	
	LinearLayout discountLayout;
	
	LinearLayout seatLayout;
	
	DefaultApp defaultApp;
	
	
	boolean checked = false;
	
	public PriceChangeView(Context context) {
		super(context);
	}

	public PriceChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Must run after the child TextViews and layouts are bound, since it dereferences each of
	 * them; the adapter later replaces the selector background set here.
	 */
	public void init() {
		new LangItem(orderQty, -1);
		new LangItem(orderItemname, -1);
		new LangItem(orderUnitPrice, -1);
		new LangItem(orderPrice, -1);
		

		orderQty.setVisibility(View.GONE);
		orderPrice.setVisibility(View.GONE);
		discountLayout.setVisibility(View.GONE);
		seatLayout.setVisibility(View.GONE);
		
		setBackgroundResource(R.drawable.selector_price_change_bg);
	}
	
	public void setOrderItemname(String psName){
		orderItemname.setText(psName);
	}
	
	public void setOrderUnitPrice(Double price){
		// Formats the price through the shared culture manager, without a currency symbol.
		orderUnitPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(price));
	}
	public void toggleOrderItemType(String type){
		// A type other than "X" or "S" leaves the text colours as they were, so a recycled row
		// keeps its previous colours.
		if(type.equals("X")){
			orderItemname.setTextColor(getResources().getColor(R.color.grey));
			orderUnitPrice.setTextColor(getResources().getColor(R.color.grey));
		}else if(type.equals("S")){
			orderItemname.setTextColor(getResources().getColor(R.color.orange));
			orderUnitPrice.setTextColor(getResources().getColor(R.color.orange));
		}
	}
}

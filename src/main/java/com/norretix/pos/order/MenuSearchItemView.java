/*
 * Row for one menu item in search results. init stores the item, tints the background when the row
 * is selected, and writes the group name, the item name and the price, formatted without a
 * currency symbol, into three TextViews. The TextViews are not looked up here; they must be bound
 * before init, as MenuSearchItemView_ does after inflation.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.util.LanguageUtil;

public class MenuSearchItemView extends LinearLayout{
	private final String TAG = MenuSearchItemView.class.getSimpleName();
	
	DefaultApp defaultApp;

	TextView categoryName;
	TextView productName;
	TextView unitPrice;
	
	private MenuItem menuItem;
	
	public MenuSearchItemView(Context context){
		super(context);
	}
	public MenuSearchItemView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public MenuItem getMenuItem(){
		return this.menuItem;
	}
	public void setMenuItem(MenuItem item){
		this.menuItem = item;
	}
	
	public void init(MenuItem menuItem){
		this.menuItem = menuItem;

		if(isSelected())
			setBackgroundResource(R.color.overlay10);
		else setBackgroundResource(android.R.color.transparent);

		// Both getMenuGrp and getItem must return non-null values, or these lines throw
		// NullPointerException.
		categoryName.setText(this.menuItem.getMenuGrp().getName0());
		productName.setText(this.menuItem.getItem().getName0());
		unitPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(this.menuItem.getItem().getPrice()));
	}
}

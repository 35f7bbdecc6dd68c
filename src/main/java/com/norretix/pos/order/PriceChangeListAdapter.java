/*
 * Supplies the rows of a list of order lines whose entries may be OrderItem or SetmenuOrderItem
 * objects, building each row with PriceChangeView_.build or reusing a recycled one. For each
 * position getView reads the name and price from whichever of those types the entry is and sets
 * the row's text colour by type. It then paints the background from the shared static
 * selectedPosition, unless one-colour mode is on.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.SetmenuOrderItem;

import java.util.ArrayList;
import java.util.List;

public class PriceChangeListAdapter extends BaseAdapter {
	private static final String TAG = "PriceChangeListAdapter";
	
	/**
	 * Static, so every instance of this adapter shares one highlighted index; -1 matches no
	 * position, so no row is highlighted.
	 */
	public static int selectedPosition = -1;
	Context mContext;
	LayoutInflater inflater;
	/**
	 * Wildcard list; getView reads only OrderItem and SetmenuOrderItem entries, and any other
	 * entry renders with an empty name and a zero price.
	 */
	List<?> orderItems;
	private boolean _oneColor = false;
	
	public PriceChangeListAdapter(Context context) {
		mContext = context;
		inflater = ((Activity) mContext).getLayoutInflater();
		this.orderItems = new ArrayList<Object>();
	}
	
	public PriceChangeListAdapter(Context context, List<?> orderItems) {
		mContext = context;
		inflater = ((Activity) mContext).getLayoutInflater();
		this.orderItems = orderItems;
	}
	
	/**
	 * When true, getView paints every row transparent and ignores selectedPosition.
	 */
	public void setSelectOneColor(boolean oneColor){
		_oneColor = oneColor;
	}
	
	@Override
	public int getCount() {
		return orderItems.size();
	}

	@Override
	public Object getItem(int position) {
		return orderItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceChangeView row;
		// convertView is cast without a type check, so this list may only ever be given rows that
		// this adapter created.
		if (convertView == null) {
			row = PriceChangeView_.build(mContext);
		} else {
			row = (PriceChangeView) convertView;
		}

		// Defaults kept when the entry is neither supported type: an empty name and a price of 0.
		String orderItemname = "";
		Double orderPrice = 0d;
		
		if(getItem(position) instanceof OrderItem) {
			OrderItem oItem = (OrderItem)getItem(position);
			orderItemname = oItem.getItemName();
			orderPrice = oItem.getPrice();
			row.toggleOrderItemType("X");
		} else if(getItem(position) instanceof SetmenuOrderItem) {
			SetmenuOrderItem oItem = (SetmenuOrderItem)getItem(position);
			orderItemname = oItem.getItemName();
			orderPrice = oItem.getPrice();
			row.toggleOrderItemType("S");
		}
		
		row.setOrderItemname(orderItemname);
		row.setOrderUnitPrice(orderPrice);
		
		// Example: with selectedPosition 2 and one-colour mode off, row 2 gets the overlay colour
		// and rows 0, 1 and 3 are transparent; every branch sets a background, so a recycled row
		// loses any earlier highlight.
		if(this._oneColor){
			row.setBackgroundResource(android.R.color.transparent);
		}else{
			if (selectedPosition == position) {
				row.setBackgroundResource(R.color.overlay30b);
			} else {
				row.setBackgroundResource(android.R.color.transparent);
			}
		}
		
		return row;
	}
}

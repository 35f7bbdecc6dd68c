/*
 * Feeds a list of SaleItem objects to a list view, rendering each through a SaleListItemView made
 * by SaleListItemView_.build and filled by bind. The first constructor starts with an empty list.
 * The second uses the caller's list directly, so later changes to that list show up here.
 */
package com.norretix.pos.order.complex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.SaleItem;

import java.util.ArrayList;
import java.util.List;

public class SaleListAdapter extends BaseAdapter {
	private List<SaleItem> saleItems;
	private Context context;
	private LayoutInflater inflater;
	
    @SuppressWarnings("unused")
	private static final String TAG = "SaleListAdapter";

	public SaleListAdapter(Context context) {
		this.context = context;
		// The context must be an Activity, otherwise this cast throws.
		this.inflater = ((Activity) context).getLayoutInflater();
	    this.saleItems = new ArrayList<SaleItem>();
	}
	
	public SaleListAdapter(Context context, List<SaleItem> saleItems) {
		this.context = context;
		this.inflater = ((Activity) context).getLayoutInflater();
	    this.saleItems = saleItems;
	}
	
	/**
	 * 판매 상품목록을 설정
	 * @param saleItems
	 */
	public void setItems(List<SaleItem> saleItems) {
		// Only replaces the list reference; the list view redraws after the owner calls
		// notifyDataSetChanged.
		this.saleItems = saleItems;
	}
	
	/**
	 * 판매상품을 추가
	 * @param saleItem
	 */
	public void addItem(SaleItem saleItem) {
	    this.saleItems.add(saleItem);
	}
	
	@Override
	public int getCount() {
		return saleItems.size();
	}

	@Override
	public SaleItem getItem(int idx) {
		return saleItems.get(idx);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SaleListItemView view;
	    if (convertView == null) {
	      view = SaleListItemView_.build(context);
	    } else {
	      // Recycled views are assumed to be SaleListItemView instances produced by this method.
	      view = (SaleListItemView) convertView;
	    }
	    
	    view.bind(getItem(position));
	    return view;
	}

}

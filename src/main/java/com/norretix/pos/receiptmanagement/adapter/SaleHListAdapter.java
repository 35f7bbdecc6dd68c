/*
 * Backs the receipt list with prepared SaleHListItemInfo rows. Each row is shown in a
 * SaleHItemView, which is built with SaleHItemView_.build when there is no view to reuse and then
 * given its row model. Rows can also be found by their SaleH for callers that hold a sale header.
 */
package com.norretix.pos.receiptmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.receiptmanagement.SaleHItemView;
import com.norretix.pos.receiptmanagement.SaleHItemView_;
import com.norretix.pos.receiptmanagement.SaleHListItemInfo;

import java.util.List;

public class SaleHListAdapter extends BaseAdapter {

	private static final String TAG = "SaleHListAdapter";

	private DefaultApp defaultApp;

	private LayoutInflater inflater;

	/**
	 * Replaced only through setSaleHItemInfoList, which ignores null, so the constructor list must
	 * be non-null for getCount to work.
	 */
	private List<SaleHListItemInfo> saleHItemInfoList;
	
	private Context context;
	
	/**
	 * Constructor
	 */
	public SaleHListAdapter(Context context, List<SaleHListItemInfo> saleHItemInfoList) {
		
		this.context = context;
		defaultApp = (DefaultApp) context.getApplicationContext();
		setSaleHItemInfoList(saleHItemInfoList);
		
	}
	
	public int getCount() {
		return saleHItemInfoList.size();
	}

	public SaleHListItemInfo getItem(int position) {
		return saleHItemInfoList.get(position);
	}
	/**
	 * Linear search using SaleH.equals. With duplicates the last match wins, and null comes back
	 * when nothing matches.
	 */
	public SaleHListItemInfo getItem(SaleH salehParam) {
		SaleHListItemInfo rValue = null;
		if (this.saleHItemInfoList != null) {
			for (SaleHListItemInfo item : this.saleHItemInfoList) {
				if (item.getSaleH() != null && item.getSaleH().equals(salehParam)) {
					rValue = item;
				}
			}
		}
		return rValue;
	}
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		SaleHItemView itemView;
		
		if (convertView == null) {
			// Built with the context given to the constructor; a recycled view is cast back, so
			// this list must only hand back SaleHItemView rows.
			itemView = SaleHItemView_.build(context);
		} else {
			itemView = (SaleHItemView) convertView;
		}
		
		SaleHListItemInfo itemInfo = getItem(position);
		if (itemInfo != null) {
			// Passes the row model to the view, which fills its own fields.
			itemView.bind(itemInfo);
		}
		
		return itemView;
	}

	/**
	 * Set method
	 */
	public void setSaleHItemInfoList(List<SaleHListItemInfo> saleHItemInfoList) {
		
		if (saleHItemInfoList != null) {
			this.saleHItemInfoList = saleHItemInfoList;
		}
	}
	
	/**
	 * Get method
	 */
	public List<SaleHListItemInfo> getSaleHItemInfoList() {
		return saleHItemInfoList;
	}
	
}

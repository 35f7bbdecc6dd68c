/*
 * Backs a list view of recalled sale headers: each row is a RecallSaleHListItemInfo whose prepared
 * strings are pushed into a RecallSaleHItemView, and rows can also be found by the SaleH they
 * wrap. The adapter keeps the caller's list reference rather than a copy, so changes made to that
 * list show up after notifyDataSetChanged.
 */
package com.norretix.pos.recall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.SaleH;

import java.util.List;

public class RecallSaleHListAdapter extends BaseAdapter {

	private Context _context = null;
	private LayoutInflater inflater;
	private List<RecallSaleHListItemInfo> _saleHItemInfoList;
	private DefaultApp _defaultApp;

	public RecallSaleHListAdapter(Context context, List<RecallSaleHListItemInfo> saleHItemInfoList) {
		_context = context;
		_defaultApp = (DefaultApp) context.getApplicationContext();
		setSaleHItemInfoList(saleHItemInfoList);
	}

	@Override
	public int getCount() {
		return _saleHItemInfoList.size();
	}

	@Override
	public RecallSaleHListItemInfo getItem(int position) {
		return _saleHItemInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Scans the whole list using equals, so when several entries wrap equal sales the last one
	 * wins; returns null when none match or no list is set.
	 */
	public RecallSaleHListItemInfo getItem(SaleH saleH) {
		RecallSaleHListItemInfo itemInfo = null;
		if(_saleHItemInfoList != null) {
			for(RecallSaleHListItemInfo item : _saleHItemInfoList) {
				if(item.getSaleH() != null && item.getSaleH().equals(saleH)){
					itemInfo = item;
				}
			}
		}
		return itemInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Only a missing convertView creates a new row; recycled rows are rebound in place.
			view = RecallSaleHItemView_.build(_context);
		}
		RecallSaleHListItemInfo saleHitem = getItem(position);
		if (saleHitem != null) {
			RecallSaleHItemView item = ((RecallSaleHItemView) view);
			item.bind(saleHitem);
		}

		return view;
	}

	public void setSaleHItemInfoList(List<RecallSaleHListItemInfo> saleHItemInfoList) {
		// A null argument is ignored and the previous list is kept.
		if(saleHItemInfoList != null)
			_saleHItemInfoList = saleHItemInfoList;
	}

	public List<RecallSaleHListItemInfo> getSaleHItemInfoList() {
		return _saleHItemInfoList;
	}
	
}

/*
 * Feeds a list of SaleAC payment records to a list view, one TenderPaymentCancelItemView row per
 * element, in list order. The list is kept by reference, from the constructor or the setter, so
 * callers change the shown rows by changing or replacing it and then notifying the adapter. The
 * context must be an Activity, because both constructors cast it to get a layout inflater.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.SaleAC;

import java.util.ArrayList;
import java.util.List;

public class TenderPaymentCancelListAdapter extends BaseAdapter {

	static final String TAG = "OrderListAdapter";
	LayoutInflater inflater;
	Context mContext;

	private List<SaleAC> saleACList;

	public TenderPaymentCancelListAdapter(Context context) {

		mContext = context;
		// Throws ClassCastException if the context is not an Activity.
		inflater = ((Activity) mContext).getLayoutInflater();
		saleACList = new ArrayList<>();
	}

	public TenderPaymentCancelListAdapter(Context context, List<SaleAC> saleACs) {

		mContext = context;
		inflater = ((Activity) mContext).getLayoutInflater();
		saleACList = saleACs;
	}

	public List<SaleAC> getSaleACList() {
		return saleACList;
	}

	public void setSaleACList(List<SaleAC> saleACList) {
		this.saleACList = saleACList;
	}

	@Override
	public int getCount() {
		// The list must not be null; after setSaleACList(null), this call throws.
		return saleACList.size();
	}

	@Override
	public SaleAC getItem(int position) {
		return saleACList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so IDs shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, final View convertView, final ViewGroup parent) {

		TenderPaymentCancelItemView view = null;
		try {
			if (convertView == null) {
				view = TenderPaymentCancelItemView_.build(mContext);
			} else {
				view = (TenderPaymentCancelItemView) convertView;
			}
			view.init(getItem(position));

		} catch (Exception e1) {
			e1.printStackTrace();
			return view != null ? view : new View(mContext);
		}
		return view;
	}

}

/*
 * Builds the rows of a cashier-out list of house account sales, one SaleAC per row, showing only
 * the payment amount without currency symbol. Unlike the card list, it applies no sign change by
 * app type and leaves the card name field of the shared row layout untouched.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

public class CashierOutHouseAccountListAdapter extends BaseAdapter{

	// UI控制
	private LayoutInflater inflater;
	private int layoutId = R.layout.cashier_out_list_item_view;
	private DefaultApp defaultApp;
	
	private List<SaleAC> houseAccountList;

	public CashierOutHouseAccountListAdapter(Context context, List<SaleAC> valueList) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.houseAccountList = valueList;
		defaultApp = (DefaultApp) context.getApplicationContext();
	}

	/**
	 * Swaps the backing list only; the caller must call notifyDataSetChanged for the view to
	 * refresh.
	 */
	public void setList(List<SaleAC> valueList) {
		this.houseAccountList = valueList;
	}

	@Override
	public int getCount() {
		return houseAccountList.size();
	}

	@Override
	public Object getItem(int position) {
		return houseAccountList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
		}
		// Rows are filled only when the list has items; the inflated or recycled view is returned
		// either way.
		if (houseAccountList != null && houseAccountList.size() > 0) {
			SaleAC entity = houseAccountList.get(position);
			if (entity != null) {
				TextView textView_itemview = (TextView) convertView.findViewById(R.id.cashierout_itemview);
				textView_itemview.setText(LanguageUtil.getInstance().cultureManager
						.currencyFormatWithoutSymbol(entity.getPayamt()));
			}
		}
		return convertView;
	}

}

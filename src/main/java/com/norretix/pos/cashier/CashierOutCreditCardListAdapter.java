/*
 * Builds the rows of a cashier-out list of card payments, one SaleAC per row, each showing a
 * signed amount without currency symbol and the card company name. The list is held by reference
 * and can be swapped with setList, but the caller must then notify the adapter itself.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.List;

public class CashierOutCreditCardListAdapter extends BaseAdapter{

	// UI控制
	private LayoutInflater inflater;
	/**
	 * The row layout inflated for each new row, the same one the house account adapter uses.
	 */
	private int layoutId = R.layout.cashier_out_list_item_view;
	private DefaultApp defaultApp;
	
	private List<SaleAC> cardList;

	public CashierOutCreditCardListAdapter(Context context, List<SaleAC> valueList) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.cardList = valueList;
		defaultApp = (DefaultApp) context.getApplicationContext();
	}

	/**
	 * Replaces the backing list without calling notifyDataSetChanged, so the caller has to trigger
	 * the redraw.
	 */
	public void setList(List<SaleAC> valueList) {
		this.cardList = valueList;
	}

	@Override
	public int getCount() {
		return cardList.size();
	}

	@Override
	public Object getItem(int position) {
		return cardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled rows are reused as they are; both text fields are overwritten below for any
		// non-null entity, so no stale values remain.
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
		}
		if (cardList != null && cardList.size() > 0) {
			SaleAC entity = cardList.get(position);
			if (entity != null) {
				TextView textView_itemview = (TextView) convertView.findViewById(R.id.cashierout_itemview);
				double amt;
				// App type "2" marks an amount to subtract: a payamt of 150.0 is shown as -150.0,
				// and any other type keeps the sign as stored.
				if (NumberConvertUtil.convertNullValue(entity.getAppType()).equals("2")){ // 減法
					amt = entity.getPayamt() * -1.0;
				} else {
					amt = entity.getPayamt();
				}
				textView_itemview.setText(LanguageUtil.getInstance().cultureManager
						.currencyFormatWithoutSymbol(Double.valueOf(amt)));
				Log.d("TAG", "getView: entity.getCardname() = " + entity.getCardCompanyName());
				TextView card_name_text = (TextView) convertView.findViewById(R.id.card_name_text);
				card_name_text.setText(entity.getCardCompanyName());
			}
		}
		return convertView;
	}

}

/*
 * Backs the list of sold items for a recalled sale: product name, quantity, price and discount.
 * Prices go through CultureManager. The quantity depends on the item's weight flag, looked up
 * through ItemBL. Weighed items show a rounded quantity with a unit taken from the weight scale
 * option in basBL. Other items show a whole count.
 */
package com.norretix.pos.receiptmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.weight.WeightInfo;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SaleItemListAdapter extends BaseAdapter {

	private final static String TAG = "SaleItemListAdapter";

	private LayoutInflater inflater;

	private int layoutId;

	/**
	 * Set only through setSaleItemList, which skips null, so the constructor list must be
	 * non-null.
	 */
	private List<SaleItem> _saleItemList;
	private DefaultApp _defaultApp;

	/**
	 * Constructor
	 */
	public SaleItemListAdapter(Context context, List<SaleItem> saleItemList) {

		layoutId = R.layout.recall_saleitemlist_item;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setSaleItemList(saleItemList);
		_defaultApp = (DefaultApp) context.getApplicationContext();
	}

	public int getCount() {
		return _saleItemList.size();
	}

	public SaleItem getItem(int position) {
		return _saleItemList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
		}

		try {

			SaleItem saleItem = getItem(position);
			if (saleItem != null) {

				TextView tvProductname = (TextView) convertView.findViewById(R.id.recall_orderitemlist_productname);
				TextView tvQty = (TextView) convertView.findViewById(R.id.recall_orderitemlist_qty);
				TextView tvSalesprice = (TextView) convertView.findViewById(R.id.recall_orderitemlist_salesprice);
				TextView tvItemdiscount = (TextView) convertView.findViewById(R.id.recall_orderitemlist_itemdiscount);

				// Cleared first so that a reused row does not keep the previous item's quantity if
				// a later step throws.
				tvQty.setText("");
				tvSalesprice.setText(CultureManager.getInstance().currencyFormat(saleItem.getPrice()));
				tvItemdiscount.setText(CultureManager.getInstance().currencyFormat(saleItem.getDiscountAmt()));
				tvProductname.setText(saleItem.getItem() != null ? saleItem.getItem().getName0() : "");

				// The item is looked up by code only to read its weight flag; an unknown code counts
				// as not weighed.
				Item item = ItemBL.getInstance().getItemByCode(saleItem.getItemCode());

				int decimalPoint = CommonUtil_.getInstance_(_defaultApp).getDecimalPoint();
				if (item != null && item.getWeightFlag()) {
					// Stays Unknown when no unit option is set or when no enum name matches.
					WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;

					BasD weightUnitOptionDc = _defaultApp.basBL.getWeightScaleOption();
					// data5 holds the id of the unit entry, whose name is compared to the
					// WeightUnit names without regard to case.
					if (!StringUtils.isEmpty(weightUnitOptionDc.getData5())) {

						BasD weightUnitDc = _defaultApp.basBL.getBasDByBasId(weightUnitOptionDc.getData5());
						String strWeightUnit = weightUnitDc.getName();

						for (WeightInfo.WeightUnit tmp : WeightInfo.WeightUnit.values()) {
							if (tmp.toString().equalsIgnoreCase(strWeightUnit)) {
								weightUnit = tmp;
								break;
							}
						}
					}
					
					// Rounds to the configured number of decimal places. The Double is then
					// printed with its default toString, so trailing zeros are dropped, for
					// example 1.5 shows as "1.5".
					Double qty = new MonetaryCalculator(saleItem.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);

					tvQty.setText(qty + " " + weightUnit.toString());
				} else {
					// intValue truncates, so a quantity of 2.7 shows as "2".
					tvQty.setText(String.valueOf(saleItem.getQty().intValue()));
				}

			}
		} catch (Exception e) {

			// After an error the row keeps whatever text was set before it.
			LogHelper.exception(e);
		}

		return convertView;
	}

	/**
	 * Set method
	 */
	public void setSaleItemList(List<SaleItem> saleItemList) {
		// A null argument is ignored and the previous list stays in use.
		if (saleItemList != null) {
			this._saleItemList = saleItemList;
		}
	}

	/**
	 * Get method
	 */
	public List<SaleItem> getSaleItemList() {
		return _saleItemList;
	}

}

/*
 * Shows the line items of a recalled sale in a list, inflating one row layout per SaleItem and
 * filling in name, quantity, price and discount. For each row it looks up the item master by code.
 * Weighed items get a weight display, which also reads the weight-scale option to find a unit; all
 * other items get a whole-number count.
 */
package com.norretix.pos.recall;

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
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.weight.WeightInfo;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecallSaleItemListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<SaleItem> _saleItemList;
	/**
	 * Row layout inflated for each new row; getView expects to find the four text view ids in it.
	 */
	private int layoutId = R.layout.recall_saleitemlist_item;
	private DefaultApp _defaultApp;

	public RecallSaleItemListAdapter(Context context, List<SaleItem> saleItemList) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setSaleItemList(saleItemList);
		_defaultApp = (DefaultApp) context.getApplicationContext();
	}

	@Override
	public int getCount() {
		return _saleItemList.size();
	}

	@Override
	public SaleItem getItem(int position) {
		return _saleItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Passing the parent with attach set to false lets the row take layout params from the
			// list without adding it, since the ListView attaches rows itself.
			view = inflater.inflate(layoutId, parent, false);
		}
		// Any failure while filling a row is logged and leaves that
		// row with whatever text the recycled view held before.
		try {
			SaleItem item = getItem(position);
			if (item != null) {
				TextView productName = (TextView) view.findViewById(R.id.recall_orderitemlist_productname);
				TextView qty = (TextView) view.findViewById(R.id.recall_orderitemlist_qty);
				TextView salesPrice = (TextView) view.findViewById(R.id.recall_orderitemlist_salesprice);
				TextView itemDiscount = (TextView) view.findViewById(R.id.recall_orderitemlist_itemdiscount);

				// Runs an item lookup for each row bound, including recycled ones.
				Item itemObj =  ItemBL.getInstance().getItemByCode(item.getItemCode());
				
				int decimalPoint = CommonUtil_.getInstance_(_defaultApp).getDecimalPoint();
				
				// Weighed items show the quantity rounded to the device's decimal places, followed
				// by a unit. data5 of the scale option holds a BasD id, and that BasD's name is
				// matched against WeightUnit names, ignoring case. The unit stays Unknown when
				// nothing matches or data5 is empty.
				if(itemObj != null && itemObj.getWeightFlag()) {
					WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;
					BasD optionUnit = _defaultApp.basBL.getWeightScaleOption();
					if(!StringUtils.isEmpty(optionUnit.getData5())){
						String unitName = _defaultApp.basBL.getBasDByBasId(optionUnit.getData5()).getName();
						for(WeightInfo.WeightUnit u:WeightInfo.WeightUnit.values()){
							if(u.toString().equalsIgnoreCase(unitName)){
								weightUnit = u;
								break;
							}
						}
					}
					qty.setText(new MonetaryCalculator(item.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE) + " " + weightUnit.toString());
				}else{
					// Counted items drop any fraction: a quantity of 2.7 shows as "2".
					qty.setText(String.valueOf(item.getQty().intValue()));
				}
				
				productName.setText(item.getItem() != null ? item.getItem().getName0() : "");
			
				salesPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(item.getPrice()));
				
				itemDiscount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(item.getDiscountAmt()));
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	public void setSaleItemList(List<SaleItem> saleItemList) {
		// A null list is ignored and the previous one is kept.
		if(saleItemList != null)
			_saleItemList = saleItemList;
	}

	public List<SaleItem> getSaleItemList() {
		return _saleItemList;
	}
	
}

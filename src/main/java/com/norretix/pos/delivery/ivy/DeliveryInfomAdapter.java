/*
 * Backs a ListView of past deliveries, binding each SaleDelivery from a shared list to a
 * delivery_infom_item_list row. getView reuses recycled rows and writes the finish date-time,
 * formatted by the culture manager, together with the delivery address. In lists of one or two
 * entries, the last row gets a bottom background. setDeliveryInfom replaces the contents of the
 * same list object in place.
 */
package com.norretix.pos.delivery.ivy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

public class DeliveryInfomAdapter extends BaseAdapter{

	private DefaultActivity activity;
	private DefaultApp defaultApp;
	/**
	 * Held by reference from the constructor, so setDeliveryInfom also changes the list the caller
	 * passed in.
	 */
	List<SaleDelivery> saleDeliveryList;
	/**
	 * Scratch field reassigned in every getView call.
	 */
	SaleDelivery delivery;
	
	
	public DeliveryInfomAdapter(Context context, List<SaleDelivery> deliveryInfo)
	{
		// The context must be a DefaultActivity, otherwise this cast throws ClassCastException.
		activity = (DefaultActivity) context;
		saleDeliveryList = deliveryInfo;
		
		defaultApp = (DefaultApp) context.getApplicationContext();
	
	}
	
	
	@Override
	public int getCount() {
		return saleDeliveryList.size();
	}
	
	@Override
	public SaleDelivery getItem(int position) {
		return saleDeliveryList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int pos = position;
		
		Context context = parent.getContext();
        // A recycled row keeps its previous content until it is overwritten below.
        if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.delivery_infom_item_list, parent, false);
       } 
        
		delivery = saleDeliveryList.get(pos);
		// A null entry leaves a recycled row showing the data it held before.
		if (delivery != null) {
			
			TextView deliveryDate = (TextView)convertView.findViewById(R.id.deliveryDate);
			deliveryDate.setText(LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString( 
					delivery.getFinishDatetime(), Integer.valueOf(2), Integer.valueOf(2)).toString());
			TextView deliveryAddress = (TextView)convertView.findViewById(R.id.deliveryAddress);
			deliveryAddress.setText(delivery.getDeliveryAddress());
			
			// Only for lists of one or two entries: with 2 entries, position 1 matches (2 == 1+1
			// and 2 < 3), and with 3 or more entries no row is restyled.
			if(getCount() == pos+1 && getCount() < 3)
			{
				LinearLayout lin = (LinearLayout)convertView.findViewById(R.id.collectionLinearLayout);
				lin.setBackgroundResource(R.drawable.selector_delivery_bottom_bg);
			}
		}

        return convertView;
	}
	
	/**
	 * Replaces the contents only when both lists are non-null; it does not notify observers, so
	 * the caller must call notifyDataSetChanged.
	 */
	public void setDeliveryInfom(List<SaleDelivery> saleDelivery){
		if(saleDeliveryList != null && saleDelivery != null){
			saleDeliveryList.clear();
			for(SaleDelivery customer :saleDelivery){
				saleDeliveryList.add(customer);
			}
		}
	}
	
}

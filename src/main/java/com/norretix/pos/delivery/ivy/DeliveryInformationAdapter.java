/*
 * Lists a customer's saved delivery addresses, one text row per SaleDelivery, and lets the user
 * pick one of them. Tapping a row highlights it through the selector color state list. It also
 * copies the row's address into the deliveryAddressTxt field of the fragment given to
 * setDeliveryInformationFragment, which must be called before any tap. The addr, lastaddr and
 * deliveryInfo fields are shared by all rows and are overwritten on each bind or tap.
 */
package com.norretix.pos.delivery.ivy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleDelivery;

import java.util.List;

public class DeliveryInformationAdapter extends BaseAdapter {
	
	private DefaultActivity	activity;
	private DefaultApp defaultApp;
	private DeliveryOrderAddressFragment fragment;
	SaleDelivery deliveryInfo;
	List<SaleDelivery> customerDeliveryInfos;
	TextView addr;
	/**
	 * Holds the most recently tapped row view, so that the next tap can clear its selected state.
	 */
	TextView lastaddr;
	
	public DeliveryInformationAdapter(Context context, List<SaleDelivery> customerDeliveryInfos2) {
		// The context must be a DefaultActivity, or this cast throws ClassCastException.
		activity = (DefaultActivity) context;			
		this.customerDeliveryInfos = customerDeliveryInfos2;
		this.defaultApp = (DefaultApp)context.getApplicationContext();
		
	}

	public void setDeliveryInformationFragment(DeliveryOrderAddressFragment fragment2) {
		fragment = fragment2;
		
	}

	@Override
	public int getCount() {
		return customerDeliveryInfos.size();
	}

	@Override
	public SaleDelivery getItem(int position) {
		return customerDeliveryInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		View viewList = convertView;
		
		if (viewList == null)
		{
			LayoutInflater menuInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewList = menuInflater.inflate(R.layout.delivery_information_item_view, parent, false);
		}
		
		deliveryInfo = customerDeliveryInfos.get(pos);
		
		if (deliveryInfo != null) {
			addr = (TextView)  viewList.findViewById(R.id.deliveryaddressinfo);
			addr.setTextColor(context.getResources().getColorStateList(R.drawable.selector_delivery_info_choice));
			// Each bind starts unselected, so a recycled view does not carry a highlight from the
			// row it showed before.
			addr.setSelected(false);
			if(deliveryInfo.getDeliveryAddress() != null){
				addr.setText(deliveryInfo.getDeliveryAddress().toString());	
			}
			else {
				addr.setText("");
			}
		}
		
		if(addr != null)
		addr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The previous selection is cleared unless it is the same view that addr last
				// pointed at. The tapped view v then becomes lastaddr and is the only one marked
				// selected.
				if ((addr != lastaddr) && (lastaddr != null)) {
					lastaddr.setSelected(false);
				}
				lastaddr = (TextView)v;
				deliveryInfo = customerDeliveryInfos.get(pos);
				lastaddr.setSelected(true);
				if(deliveryInfo.getDeliveryAddress() != null){
					fragment.deliveryAddressTxt.setText(deliveryInfo.getDeliveryAddress().toString());	
				}
				else {
					fragment.deliveryAddressTxt.setText("");
				}
				
			}
		});
		return viewList;
	}

	/**
	 * Refills the list from the constructor in place, so the caller's list changes too; a null
	 * argument leaves the contents as they were.
	 */
	public void resetList(List<SaleDelivery> customerDeliveryInfo) {
		if(customerDeliveryInfo!= null){
			customerDeliveryInfos.clear();
			for(SaleDelivery info: customerDeliveryInfo ){
				customerDeliveryInfos.add(info);
			}
		}
	}

}

/*
 * Feeds a ListView with customer delivery summaries by binding each CustomerDeliveryInfo from a
 * shared list to a customer_item row. getView reuses recycled rows and fills in a 1-based row
 * number, call number, total count, total amount formatted without a currency symbol, and last
 * call date. When the list has fewer than four entries, the last row gets a bottom background.
 * setCustomerList refills the same list object in place.
 */
package com.norretix.pos.delivery.ivy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.DeliveryBL.CustomerDeliveryInfo;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

public class DeliveryCustomerListAdapter extends BaseAdapter{

	/**
	 * Assigned from the constructor's context, which must be a DefaultActivity or the cast throws
	 * ClassCastException.
	 */
	private DefaultActivity activity;
	private DeliveryCustomerFragment fragment;
	private DefaultApp defaultApp;
	/**
	 * Kept by reference, not copied, so setCustomerList changes the caller's list as well, and a
	 * null list makes getCount throw.
	 */
	private List<CustomerDeliveryInfo> customerDeliveryInfo;
	private String _rowNo;
	/**
	 * Scratch field overwritten on each getView call, so it holds only the row bound most
	 * recently.
	 */
	CustomerDeliveryInfo customerDelivery;
	View lin;
	public DeliveryCustomerListAdapter(Context context, List<CustomerDeliveryInfo> deliveryInfo)
	{
		activity = (DefaultActivity) context;
		customerDeliveryInfo = deliveryInfo;
		
		defaultApp = (DefaultApp) context.getApplicationContext();
	
	}
	
	public void setDeliveryCustmorFragment(DeliveryCustomerFragment deliveryCustomerFragment) {
		 fragment = deliveryCustomerFragment;
    }
	
	@Override
	public int getCount() {
		// Read on every call, so changes made through setCustomerList show up once the ListView is
		// told to refresh.
		return customerDeliveryInfo.size();
	}
	
	@Override
	public CustomerDeliveryInfo getItem(int position) {
		return customerDeliveryInfo.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("CutPasteId")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int pos = position;
		
		Context context = parent.getContext();
        // A recycled row is reused as is, and only the text fields below are rewritten on it.
        if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.customer_item, parent, false);
		}
        
		customerDelivery = customerDeliveryInfo.get(pos);
        if (customerDelivery != null) {
			// The row number counts from 1, so position 0 shows "1" and position 4 shows "5".
			_rowNo = Integer.toString(pos+1);
		
			TextView number = (TextView)convertView.findViewById(R.id.customerNo);
			number.setText(_rowNo);
			TextView customerNumber = (TextView)convertView.findViewById(R.id.customerNumber);
			customerNumber.setText(customerDelivery.getmCallNumber());
			
			
			TextView customerCnt = (TextView)convertView.findViewById(R.id.customerCnt);
			customerCnt.setText(Integer.toString(customerDelivery.getmTotalCnt()));
			
			TextView customerAmt = (TextView)convertView.findViewById(R.id.customerAmt);
			// CultureManager formats the total amount without a currency symbol.
			customerAmt.setText(CultureManager.getInstance().currencyFormatWithoutSymbol(customerDelivery.getmTotalAmt()));
			
			TextView customerday = (TextView)convertView.findViewById(R.id.customerday);
			customerday.setText(LanguageUtil.getInstance().cultureManager.dateToLocaleFormatString(customerDelivery.getmLastCallDate()).toString());

			
			
		}
        
        // Applies only to the final row of a short list: with 3 entries, position 2 matches (3 ==
        // 2+1 and 3 < 4), while with 4 or more entries no row gets the bottom background.
        if(getCount() == pos+1 && getCount() < 4)
        {
        	lin = convertView.findViewById(R.id.deliveryCustomerLinearLayout);
        	lin.setBackgroundResource(R.drawable.selector_delivery_bottom_bg);
        }

        return convertView;
	}
	
	/**
	 * Clears and refills the adapter's existing list without notifying observers, so callers need
	 * notifyDataSetChanged to redraw; a null argument leaves the current contents unchanged.
	 */
	public void setCustomerList(List<CustomerDeliveryInfo> customerDeliveryList){
		if(customerDeliveryList != null){
			customerDeliveryInfo.clear();
			for(CustomerDeliveryInfo customer :customerDeliveryList){
				customerDeliveryInfo.add(customer);
			}
		}
	}
	
}

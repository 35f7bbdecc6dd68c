/*
 * Adapter for the list of coupons and packages that have been used, one CouponUsedItemView per
 * entry. getView tells a PackageSimple from a CouponSimple and fills the row's number, item name,
 * issue date, customer and available, used and remaining counts. It also stores the item on the
 * row so the item can be reached from the view.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.models.api.BaseCouponSimple;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.List;

@EBean
public class CouponUsedListAdapter extends BaseAdapter{

	final static String TAG = "CouponUsedListAdapter";

	@RootContext Context mContext;
	
	/**
	 * Holds both kinds of entry under their common base type; setItems replaces it with the
	 * caller's own list.
	 */
	List<BaseCouponSimple> couponItems;
	
	@AfterInject
	public void initAdapter() {
		couponItems = new ArrayList<>();		
	}

	public void setItems(List<BaseCouponSimple> orderItems) {
		couponItems = orderItems;
	}

	public void addItem(BaseCouponSimple item) {
		couponItems.add(item);
	}
		
	@Override
	public int getCount() {
		return couponItems.size();
	}

	@Override
	public BaseCouponSimple getItem(int idx) {
		return couponItems.get(idx);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// A new row is built and inflated on every call; convertView is not reused.
			CouponUsedItemView salesItemView = CouponUsedItemView_.build(mContext);
   		   		
   		// For example, an issue date of 5 March 2021 comes out as "03/05/2021", month first.
   		String formatStr = "MM/dd/yyyy";
   		String no;
   		String itemName;
   		String issueDate;
   		String custName;
   		String available;
   		String used;
   		String remaining;
   		
   		// Only PackageSimple gets its own branch; every other entry is cast to CouponSimple, so
   		// any other BaseCouponSimple subtype throws, is logged, and makes getView return null.
   		if(couponItems.get(position) instanceof PackageSimple) {
   			PackageSimple param = (PackageSimple) couponItems.get(position);

   			no = param.getPackageNo();
   			itemName = param.getItemName();
   			issueDate = DateFormat.format(formatStr, param.getIssueDate()).toString();
   	   		custName = param.getCustomerName();
   	   		available = NumberConvertUtil.convertIntToString(param.getTotalCount());
   	   		used = NumberConvertUtil.convertIntToString(param.getUseCount()); 			
   	   		remaining = NumberConvertUtil.convertIntToString(param.getBalanceCount());
   		} else {
   			// Coupons take the remaining count from getBalance, where packages use
   			// getBalanceCount.
   			CouponSimple param = (CouponSimple) couponItems.get(position);
   			
   			no = param.getCouponNo();
   			// Coupons have no item name, so the field is blanked rather than left with a recycled
   			// value.
   			itemName = "";
   			issueDate = DateFormat.format(formatStr, param.getIssueDate()).toString();
   	   		custName = param.getCustomerName();
   	   		available = NumberConvertUtil.convertIntToString(param.getTotalCount());
   	   		used = NumberConvertUtil.convertIntToString(param.getUseCount()); 			
   	   		remaining = NumberConvertUtil.convertIntToString(param.getBalance());
   		}
  
   		salesItemView.tvNo.setText(no);
   		salesItemView.tvItemName.setText(itemName);
   		salesItemView.tvIssueDate.setText(issueDate);
   		salesItemView.tvCustomer.setText(custName);
   		salesItemView.tvAvailable.setText(available);
   		salesItemView.tvUsed.setText(used);
   		salesItemView.tvRemaining.setText(remaining);   		      		   		
   		// Stores the whole item on the row so code holding only the view can get back to the entry
   		// it shows.
   		salesItemView.setCouponSimple(couponItems.get(position));
   		
   		return salesItemView;		
		} catch (Exception e) {
			LogHelper.exception(e);
			return null;
		}
	}	
}

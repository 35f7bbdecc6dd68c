/*
 * Adapter that shows one row per package, filling the shared CouponSearchItemView with the package
 * number and item name. The owner sets the list, and the list view pulls rows through getView,
 * reusing rows it hands back as convertView.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.List;

@EBean
public class CouponSearchPackageListAdapter extends BaseAdapter{

	final static String TAG = "CouponSearchPackageListAdapter";

	@RootContext
	Context mContext;
	List<PackageSimple> packageItems;

	@AfterInject
	public void initAdapter() {
		packageItems = new ArrayList<>();		
	}

	/**
	 * Keeps the caller's list itself, not a copy, and does not notify the list view of the change.
	 */
	public void setItems(List<PackageSimple> orderItems) {
		packageItems = orderItems;
	}

	public void addItem(PackageSimple item) {
		packageItems.add(item);
	}
		
	@Override
	public int getCount() {
		return packageItems.size();
	}

	@Override
	public PackageSimple getItem(int idx) {
		return packageItems.get(idx);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
   		CouponSearchItemView salesItemView;
   		
   		// Recycled rows come from this adapter's own list view, so they are always
   		// CouponSearchItemView instances.
   		if (convertView == null) {
   			salesItemView = CouponSearchItemView_.build(mContext);
 	    } else {
 	    	salesItemView = (CouponSearchItemView) convertView;
 	    }
  		    		    		   		
   		// The number goes in tvNo and the item name in tvName, the same two slots the coupon
   		// adapter uses for its number and discount label.
   		salesItemView.tvNo.setText(packageItems.get(position).getPackageNo());  		      		   		
   		salesItemView.tvName.setText(packageItems.get(position).getItemName());
   		
   		return salesItemView;		
		} catch (Exception e) {
			LogHelper.exception(e);
			return null;
		}
	}	
}

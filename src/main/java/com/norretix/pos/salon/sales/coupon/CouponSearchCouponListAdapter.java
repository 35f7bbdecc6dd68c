/*
 * Adapter that feeds a ListView one row per coupon, each row showing the coupon number and a label
 * built from the coupon's type and discount. The owner hands it a list through setItems and the
 * list view then calls getCount, getItem and getView on it. Rows are CouponSearchItemView
 * instances, built through CouponSearchItemView_ or reused from convertView.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.E_CouponTargetItem;
import com.norretix.pos.models.api.E_CouponType;
import com.norretix.pos.models.api.E_DiscountType;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.List;

@EBean
public class CouponSearchCouponListAdapter extends BaseAdapter{

	final static String TAG = "CouponSearchCouponListAdapter";

	@RootContext
	Context mContext;
	@App
	DefaultApp defaultApp;
	/**
	 * Starts as an empty list in initAdapter; setItems swaps in the caller's own list rather than
	 * copying it, so later changes to that list, or addItem calls here, show up in both places.
	 */
	List<CouponSimple> couponItems;

	@AfterInject
	public void initAdapter() {
		couponItems = new ArrayList<>();		
	}

	/**
	 * Does not call notifyDataSetChanged, so a list view already showing this adapter only redraws
	 * after the caller notifies it; passing null makes the next getCount throw.
	 */
	public void setItems(List<CouponSimple> items) {
		couponItems = items;
	}

	public void addItem(CouponSimple item) {
		couponItems.add(item);
	}
		
	@Override
	public int getCount() {
		return couponItems.size();
	}

	@Override
	public CouponSimple getItem(int idx) {
		return couponItems.get(idx);
	}

	/**
	 * The row id is just the position, so ids are not stable when items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			CouponSearchItemView salesItemView;
   		String couponStr;
	   	    		    	    	    		
   		// A recycled row can be cast back safely only because this adapter only ever hands out
   		// CouponSearchItemView rows.
   		if (convertView == null) {
   			salesItemView = CouponSearchItemView_.build(mContext);
 	    } else {
 	    	salesItemView = (CouponSearchItemView) convertView;
 	    }
 	    
 	    CouponSimple coupon = couponItems.get(position);
 	    E_CouponType couponType = E_CouponType.getFromInteger(coupon.getType());   	    
 	    E_CouponTargetItem targetItem = E_CouponTargetItem.getFromInteger(coupon.getTargetItem());
	    
 	    // The label is "D/C " plus an optional scope part plus a discount part; for example an
 	    // Order coupon with an Amount discount of 500 reads "D/C Order - " followed by the
 	    // currency symbol and "500", while a Specify coupon names its target item enum in place of
 	    // "Order".
 	    couponStr = "D/C ";
	 
 	    if (couponType == E_CouponType.Order)
 	    	couponStr += couponType.name() + " - ";
 	    else if (couponType == E_CouponType.Specify) 
 	    	couponStr += targetItem.name() + " - ";
 	    
 	    // Rate values go through the culture's currency formatter without symbol and get a
 	    // trailing "%"; Amount values get the symbol prepended to the value's toString; any other
 	    // discount type code adds nothing after the scope part.
 	    if (coupon.getDiscountType() == E_DiscountType.Rate.getCode())
 	    	couponStr += LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(coupon.getDiscountValue()) + "%";
 	    else if (coupon.getDiscountType() == E_DiscountType.Amount.getCode())
 	    	couponStr += LanguageUtil.getInstance().cultureManager.getCurrencySymbol() + coupon.getDiscountValue().toString();
 		    	    		    	    	
   		salesItemView.tvNo.setText(coupon.getCouponNo());  		      		   		
   		salesItemView.tvName.setText(couponStr);

   		return salesItemView;		
		} catch (Exception e) {
			LogHelper.exception(e);
			return null;
		}
	}	
}

/*
 * Row view for a coupon or package in the used-coupon list, exposing caption texts, value texts,
 * two layouts and a cancel button for the adapter and its owner. It also keeps the
 * BaseCouponSimple it shows, so code that only has the row can get back to the item. Language
 * setup runs after the view fields are bound.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.models.api.BaseCouponSimple;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.salon_sales_coupon_item_view)
public class CouponUsedItemView extends LinearLayout {

	final String TAG = "CouponItemView";

	@ViewById TextView tvIssueDateTxt;
	@ViewById TextView tvCustomerTxt;
	@ViewById TextView tvAvailableTxt;
	@ViewById TextView tvUsedTxt;
	@ViewById TextView tvRemainingTxt;
	@ViewById TextView tvExpiredDateTxt;
	@ViewById TextView tvRateTxt;
	@ViewById TextView tvValueTxt;
	@ViewById Button itemCancelBtn;
	
	@ViewById TextView tvIssueDate;
	@ViewById TextView tvCustomer;
	@ViewById TextView tvAvailable;
	@ViewById TextView tvUsed;
	@ViewById TextView tvRemaining;
	@ViewById TextView tvNo;
	@ViewById TextView tvItemName;
	@ViewById TextView tvExpiredDate;
	@ViewById TextView tvRate;
	@ViewById TextView tvValue;
	@ViewById LinearLayout llRate;
	@ViewById LinearLayout llValue;
	
	@App DefaultApp defaultApp;
	@Bean CommonUtil commonUtil;
	/**
	 * Set by CouponUsedListAdapter for each row it builds, and null until then.
	 */
	private BaseCouponSimple couponSimple;
	
	public CouponUsedItemView(Context context) {
		super(context);
	}
	
	@AfterViews
	public void init() {
		initLang();
	}
	
	private void initLang() {
		LanguageUtil.getInstance().initViewLang();
	}

	public BaseCouponSimple getCouponSimple() {
		return couponSimple;
	}

	public void setCouponSimple(BaseCouponSimple couponSimple) {
		this.couponSimple = couponSimple;
	}
	
}

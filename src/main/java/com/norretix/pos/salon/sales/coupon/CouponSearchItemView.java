/*
 * Row view for the coupon search lists, holding a number text and a name text that both search
 * adapters fill in.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.salon_sales_coupon_search_item_view)
public class CouponSearchItemView extends LinearLayout {

	final String TAG = "CouponSearchItemView";

	@App DefaultApp defaultApp;

	/**
	 * Bound by CouponSearchItemView_ after the layout is inflated; they stay null until then.
	 */
	@ViewById TextView tvNo;
	@ViewById TextView tvName;

	public CouponSearchItemView(Context context) {
		super(context);
	}

}

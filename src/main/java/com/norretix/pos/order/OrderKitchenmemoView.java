/*
 * Shows one kitchen memo as a child row under an order item. init puts the memo's note in the name
 * column in grey and hides the price column with INVISIBLE. The parent row then sets the quantity,
 * name and unit-price visibilities to match its own columns. Its fields are bound only after the
 * layout is inflated, so the parent builds it through OrderKitchenmemoView_.build.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.OrderKitchenmemo;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 데이터베이스로부터 취득한 orderKitchenmemo를 UI 상에서 표출 시키기 위한 View Class
 */
@EViewGroup(R.layout.order_kitchenmemo)
public class OrderKitchenmemoView extends LinearLayout {

	final String TAG = "OrderKitchenmemoView";

	@App
	DefaultApp defaultApp;

	/**
	 * Fetched from the BasBL singleton when the view is created; init does not use it.
	 */
	BasBL basBL = BasBL.getInstance();

	@ViewById
	TextView orderQty;

	@ViewById
	TextView orderItemname;

	@ViewById
	TextView orderUnitPrice;

	@ViewById
	TextView orderPrice;

	public OrderKitchenmemoView(Context context) {
        super(context);
    }

    public OrderKitchenmemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	private OrderKitchenmemo orderKitchenmemo;

	public OrderKitchenmemo getOrderKitchenmemo() {
		return orderKitchenmemo;
	}

	public void setOrderKitchenmemo(OrderKitchenmemo orderKitchenmemo) {
		this.orderKitchenmemo = orderKitchenmemo;
	}

	/**
	 * Takes a non-null memo and stores it before reading its note. The quantity and unit-price
	 * columns keep their layout text.
	 */
	public void init(OrderKitchenmemo orderKitchenmemo) throws Exception {
		this.orderKitchenmemo = orderKitchenmemo;
		String kitchenmemo = orderKitchenmemo.getNote();

		// ITEM NAME
		orderItemname.setText(kitchenmemo);
		
		// The grey color sets memo text apart from the item and modifier rows above it.
		orderItemname.setTextColor(getResources().getColor(R.color.grey5));
		
		// INVISIBLE keeps the column's width, so the memo text stays aligned with the parent row's
		// columns.
		orderPrice.setVisibility(View.INVISIBLE);

		
	}

	public TextView getOrderQty() {
		return orderQty;
	}

	public TextView getOrderItemname() {
		return orderItemname;
	}

	public TextView getOrderUnitPrice() {
		return orderUnitPrice;
	}

	public TextView getOrderPrice() {
		return orderPrice;
	}
}

/*
 * Checkable row view for one OrderItem, showing quantity, name, unit price and amount. bind fills
 * the four TextViews and remembers the item. Those TextViews are looked up by
 * ChoiceSlipItemListView_ once the row is inflated, so bind must come after that. The checked
 * state is shown as an orange background.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.util.LanguageUtil;

public class ChoiceSlipItemListView extends LinearLayout implements Checkable {

	final String TAG = "ChoiceSlipItemListView";

	DefaultApp defaultApp;

	TextView orderQty, orderItemname, orderUnitPrice, orderPrice;

	private OrderItem orderItem;

	public ChoiceSlipItemListView(Context context) {
		super(context);

	}

	public ChoiceSlipItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OrderItem getOrderItem() {
		return orderItem;
	}

	public void setOrderItem(OrderItem orderItem) {
		this.orderItem = orderItem;
	}

	public void bind(OrderItem orderItem) {

		// The quantity is cut to an int, so 2.5 is shown as "2".
		orderQty.setText(String.valueOf(orderItem.getQty().intValue()));
		orderItemname.setText(orderItem.getItemName());
		// Both prices are formatted without a currency symbol.
		orderUnitPrice.setText(LanguageUtil.getInstance().cultureManager
				.currencyFormatWithoutSymbol(orderItem.getPrice()));
		orderPrice.setText(LanguageUtil.getInstance().cultureManager
				.currencyFormatWithoutSymbol(orderItem.getAmt()));

		setOrderItem(orderItem);

	}

	private boolean _checked = false;

	@Override
	public boolean isChecked() {
		return _checked;
	}

	/**
	 * setChecked repaints the background, but toggle only flips the flag, so after toggle the
	 * colour stays stale until toggleLayout runs.
	 */
	@Override
	public void setChecked(boolean checked) {
		_checked = checked;

		toggleLayout();
	}

	@Override
	public void toggle() {
		_checked = !_checked;
	}

	public void toggleLayout() {
		int backColor;
		if (_checked) {
			// Orange highlight when checked; otherwise the background is cleared to transparent.
			backColor = Color.rgb(255, 159, 81);
		} else {
			backColor = Color.TRANSPARENT;
		}
		setBackgroundColor(backColor);
	}

}

/*
 * Feeds a list view with the rows of a price-change list whose entries are OrderItem or
 * SetmenuOrderItem. Each row is a PriceChangeView showing the entry's name and unit price, colored
 * by entry type. The selected row is highlighted unless one-color mode is on. The list is held by
 * reference, so the owner changes it and calls the notify methods to refresh.
 */
package com.norretix.pos.order.manual;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.SetmenuOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 단가 변경용 메뉴 아이템 리스트 어댑터
 */
public class PriceChangeListAdapter extends BaseAdapter {
    private static final String TAG = "PriceChangeListAdapter";
    Context mContext;
    List<?> orderItems;
    LayoutInflater inflater;
    /**
     * Static, so one selected index is shared by every adapter instance; -1 means no row. The
     * owning layout writes it on clicks and list rebuilds.
     */
    public static int selectedPosition = -1;

    private boolean _oneColor = false;

	public PriceChangeListAdapter(Context context) {
		super();
        mContext = context;
        // The context must be an Activity, because the inflater comes from it.
        inflater = ((Activity) mContext).getLayoutInflater();
        orderItems = new ArrayList();
	}

	public PriceChangeListAdapter(Context context, List<?> orderItems) {
        super();
        mContext = context;
        inflater = ((Activity) mContext).getLayoutInflater();
        // The caller's list is stored as given, so later changes to it appear after a notify call.
        this.orderItems = orderItems;
	}

    public void setSelectOneColor(boolean val){
        _oneColor = val;
    }

	@Override
	public int getCount() {
		return orderItems.size();
	}

	@Override
	public Object getItem(int idx) {
		return orderItems.get(idx);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        PriceChangeView priceChangeView;

        if (convertView == null) {
            // New rows are built and inflated. Recycled rows are reused, and all their fields are
            // overwritten below.
            priceChangeView = com.norretix.pos.order.manual.PriceChangeView_.build(mContext);
        } else {
            priceChangeView = (PriceChangeView) convertView;
        }

        // An entry of neither type shows an empty name and a price of 0.00.
        String OrderItemName = "";
        Double OrderUnitPrice = 0.00;

        // 필요한 정보・값을 뷰에 보내줌 //
        if (getItem(position) instanceof OrderItem) {
            OrderItem orderItem = (OrderItem) getItem(position);
            OrderItemName = orderItem.getItemName();
            OrderUnitPrice =  orderItem.getPrice();
            // "X" marks the main item and "S" a set entry; PriceChangeView colors them grey and
            // orange.
            priceChangeView.toggleOrderItemType("X");
        } else if (getItem(position) instanceof SetmenuOrderItem) {
            SetmenuOrderItem orderItem = (SetmenuOrderItem) getItem(position);
            OrderItemName = orderItem.getItemName();
            OrderUnitPrice =  orderItem.getPrice();
            priceChangeView.toggleOrderItemType("S");
        }

        priceChangeView.setOrderItemname(OrderItemName);
        priceChangeView.setOrderUnitPrice(OrderUnitPrice);

        // The background is set on every call because rows are recycled. For example, with
        // selectedPosition 2 and one-color mode off, only row 2 gets overlay30b.
        if (_oneColor) {
            priceChangeView.setBackgroundResource(android.R.color.transparent);
        } else if (selectedPosition == position) {
            priceChangeView.setBackgroundResource(R.color.overlay30b);
        } else {
            priceChangeView.setBackgroundResource(android.R.color.transparent);
        }

        return priceChangeView;
    }



}

/*
 * Adapts a list of order items to a ListView, building one CheckOrderItemView row per item and
 * reusing recycled rows. The unit-price column is hidden on every row before it is filled, and
 * CheckOrderItemView.init copies that hidden state to the row's nested lines.
 */
package com.norretix.pos.orderlist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderItemListAdapter extends BaseAdapter{
    final static String TAG = "CheckOrderItemListAdapter";

    private LayoutInflater inflater;
    private Context context;

    private List<OrderItem> orderItems;

    public CheckOrderItemListAdapter(Context context) {
        this.context = context;
        // The context is cast to Activity to get its inflater, so it must be an Activity instance.
        this.inflater = ((Activity)context).getLayoutInflater();
        this.orderItems = new ArrayList<>();
    }

    public CheckOrderItemListAdapter(Context context, List<OrderItem> saleItems) {
        this.context = context;
        this.inflater = ((Activity)context).getLayoutInflater();
        this.orderItems = saleItems;
    }

    public void setItems(List<OrderItem> orderItems){
        this.orderItems = orderItems;
    }

    public void addItem(OrderItem orderItem){
        this.orderItems.add(orderItem);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving a count of zero.
        return orderItems != null? orderItems.size() : 0;
    }

    @Override
    public OrderItem getItem(int idx) {
        return orderItems != null? orderItems.get(idx) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            CheckOrderItemView orderItemView;
            if (convertView == null) {
                orderItemView = CheckOrderItemView_.build(context);
            } else {
                // Recycled views handed back here come from this adapter's own rows, so the cast
                // holds.
                orderItemView = (CheckOrderItemView) convertView;
            }
            // Hidden before init because init reads the unit-price visibility and applies it to
            // the set item, modifier, discount and kitchen memo lines.
            orderItemView.getOrderUnitPrice().setVisibility(View.GONE);
            orderItemView.init(getItem(position), position);
            return orderItemView;
        } catch (Exception e) {
            LogHelper.exception(e);
            return null;
        }
    }
}

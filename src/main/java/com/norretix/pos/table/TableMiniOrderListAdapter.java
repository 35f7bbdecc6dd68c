/*
 * Feeds a list of order items to a list view, building or reusing an order item row for each
 * position and filling it from the item at that index. The list reference is kept as given, so
 * additions through addItem also change the caller's list.
 */
package com.norretix.pos.table;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.view.OrderItemView;
import com.norretix.pos.order.view.OrderItemView_;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class TableMiniOrderListAdapter extends BaseAdapter {

    static final String TAG = "TableMiniOrderListAdapter";

    Context mContext;
    List<OrderItem> orderItems;
    LayoutInflater inflater;

    /**
     * The context must be an Activity, because its inflater is taken through a cast that otherwise
     * throws ClassCastException.
     */
    public TableMiniOrderListAdapter(Context context) {
        this.mContext = context;
        inflater = ((Activity)context).getLayoutInflater();
        orderItems = new ArrayList<>();
    }

    public TableMiniOrderListAdapter(Context context, List<OrderItem> items) {
        this.mContext = context;
        inflater = ((Activity)context).getLayoutInflater();
        this.orderItems = items;
    }

    /**
     * Only swaps the reference. A null list makes getCount throw NullPointerException.
     */
    public void setItems(List<OrderItem> items) {
        this.orderItems = items;
    }

    public void addItem(OrderItem item) { orderItems.add(item); }

    @Override
    public int getCount() {
        return orderItems.size();
    }

    @Override
    public OrderItem getItem(int idx) {
        return orderItems.get(idx);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        OrderItemView itemView = null;

        try {

            // A recycled row came from this adapter, so it is cast back to OrderItemView and
            // rebound instead of building a new one.
            if (convertView == null) {
                itemView = OrderItemView_.build(mContext);
            }
            else {
                itemView = (OrderItemView) convertView;
            }

            itemView.init(getItem(position));
            itemView.setBackgroundResource(android.R.color.transparent);
            return itemView;

        }
        catch (Exception e) {
            // Any failure while building or binding the row is logged through LogHelper.
            LogHelper.exception(e);
            return null;
        }
    }
}

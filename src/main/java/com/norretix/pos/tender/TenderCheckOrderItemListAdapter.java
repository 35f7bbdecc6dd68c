/*
 * Feeds a ListView with order items for the tender check view. Each row reuses or builds an
 * OrderItemView, hides its unit-price field and binds the item at that position. The list can be
 * passed in at construction, replaced with setItems, or extended with addItem. None of these
 * notify observers, so callers must call notifyDataSetChanged after a change.
 */
package com.norretix.pos.tender;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.OrderItemView;
import com.norretix.pos.order.OrderItemView_;

import java.util.ArrayList;
import java.util.List;

public class TenderCheckOrderItemListAdapter extends BaseAdapter {
    LayoutInflater _inflater;
    Context _context;
    List<OrderItem> _orderItems;
    static final String TAG = "TenderCheckOrderItemListAdapter";

    public TenderCheckOrderItemListAdapter(Context context) {
        _context = context;
        // The context must be an Activity, because the inflater is taken from it; any other
        // Context fails this cast.
        _inflater = ((Activity) context).getLayoutInflater();
        _orderItems = new ArrayList<OrderItem>();
    }

    public TenderCheckOrderItemListAdapter(Context context, List<OrderItem> orderItems) {
        _context = context;
        _inflater = ((Activity) context).getLayoutInflater();
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // up here once the adapter is notified.
        _orderItems = orderItems;
    }

    public void setItems(List<OrderItem> orderItems){
        _orderItems = orderItems;
    }
    public void addItem(OrderItem orderItem){
        _orderItems.add(orderItem);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so after setItems(null) the view shows no rows instead of
        // failing.
        return _orderItems != null ? _orderItems.size() : 0;
    }

    @Override
    public OrderItem getItem(int i) {
        return _orderItems != null ? _orderItems.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so an item's id changes when rows are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            OrderItemView v;
            if (view == null) {
                v = OrderItemView_.build(_context);
            } else {
                // A recycled row is cast back to OrderItemView, which holds only because this
                // adapter hands out nothing else.
                v = (OrderItemView) view;
            }
            // The unit price is hidden on every bind, so recycled rows stay hidden as well.
            v.getOrderUnitPrice().setVisibility(View.GONE);
            v.init(getItem(i));
            return v;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}

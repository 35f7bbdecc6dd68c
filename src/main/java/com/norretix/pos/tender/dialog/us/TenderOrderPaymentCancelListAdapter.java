/*
 * List adapter that feeds OrderAC records to rows of TenderOrderPaymentCancelItemView. getCount
 * and getItem read the backing list, and getView reuses a recycled row when one is given or builds
 * a new one, then fills it through init. The context must be an Activity, because both
 * constructors cast it to obtain the layout inflater.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class TenderOrderPaymentCancelListAdapter extends BaseAdapter {

    static final String TAG = "OrderListAdapter";

    Context mContext;
    LayoutInflater inflater;

    /**
     * Held by reference: the second constructor and setOrderACList keep the caller's list, so
     * changes to that list show up here. It must not be null, or getCount throws.
     */
    private List<OrderAC> orderACList = null;

    /**
     * Init & Getter & Setter
     */
    public TenderOrderPaymentCancelListAdapter(Context c) {
        mContext = c;
        inflater = ((Activity) mContext).getLayoutInflater();
        orderACList = new ArrayList<OrderAC>();
    }

    public TenderOrderPaymentCancelListAdapter(Context c, List<OrderAC> _orderACList) {
        mContext = c;
        inflater = ((Activity) mContext).getLayoutInflater();
        orderACList = _orderACList;
    }

    public List<OrderAC> getSaleACList() {
        return orderACList;
    }

    /**
     * Does not call notifyDataSetChanged; the caller must do so for the list to redraw.
     */
    public void setOrderACList(List<OrderAC> _orderACList) {
        orderACList = _orderACList;
    }

    @Override
    public int getCount() {
        return orderACList.size();
    }

    @Override
    public OrderAC getItem(int idx) {
        return orderACList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TenderOrderPaymentCancelItemView itemView = null;
        try {
            if (convertView == null) {
                itemView = TenderOrderPaymentCancelItemView_.build(mContext);
            } else {
                // The cast assumes every recycled view came from this adapter.
                itemView = (TenderOrderPaymentCancelItemView) convertView;
            }
            itemView.init(getItem(position));
            return itemView;
        } catch (Exception e) {
            LogHelper.exception(e);
            return itemView != null ? itemView : new View(mContext);
        }
    }
}

/*
 * Supplies the rows of a list of SaleAC records. Each row is a TenderPaymentPartialCancelItemView,
 * either built through TenderPaymentPartialCancelItemView_ or reused from convertView. Its init
 * call then fills it with the record at that position. The list is held by reference, so the count
 * and the items always reflect whatever list was last passed in or set.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class TenderPaymentPartialCancelListAdapter extends BaseAdapter {
    static final String TAG = "TenderPaymentPartialCancelListAdapter";
    Context mContext;
    LayoutInflater inflater;
    /**
     * Must not be null, because getCount and getItem read it directly; the constructor without a
     * list starts it as an empty ArrayList.
     */
    private List<SaleAC> saleACList;

    public TenderPaymentPartialCancelListAdapter(Context context) {
        super();
        mContext = context;
        // The context is cast to Activity to get its inflater, so any other kind of Context throws
        // ClassCastException here and in the other constructor.
        inflater = ((Activity) context).getLayoutInflater();
        saleACList = new ArrayList<>();
    }

    public TenderPaymentPartialCancelListAdapter(Context context, List<SaleAC> saleACList) {
        super();
        mContext = context;
        inflater = ((Activity) context).getLayoutInflater();
        this.saleACList = saleACList;
    }

    public List<SaleAC> getSaleACList() {
        return saleACList;
    }

    public void setSaleACList(List<SaleAC> saleACList) {
        // Only swaps the reference; notifyDataSetChanged is not called here, so a bound list view
        // keeps showing its old rows until that call is made.
        this.saleACList = saleACList;
    }

    @Override
    public int getCount() {
        return saleACList.size();
    }

    @Override
    public SaleAC getItem(int idx) {
        return saleACList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        try {
            TenderPaymentPartialCancelItemView itemView;
            if (convertView == null) {
                itemView = TenderPaymentPartialCancelItemView_.build(mContext);
            } else {
                itemView = (TenderPaymentPartialCancelItemView)convertView;
            }
            v = (View) itemView;
            itemView.init(getItem(position));
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        // When binding the row throws, the row is returned as far as it was filled (a plain view
        // when it could not be built), after logging the exception.
        return v != null ? v : new View(mContext);
    }
}

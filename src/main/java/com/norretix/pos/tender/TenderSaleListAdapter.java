/*
 * Backs the tender screen's list of sale lines, one SaleItem per row. getView reuses a passed-in
 * row by casting it to TenderSaleListItemView, or creates one through
 * TenderSaleListItemView_.build, then binds the SaleItem at that position. The context given to
 * either constructor must be an Activity, because its layout inflater is taken by a cast.
 */
package com.norretix.pos.tender;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.dao.SaleItem;

import java.util.ArrayList;
import java.util.List;

public class TenderSaleListAdapter extends BaseAdapter {

    private static final String TAG = "TenderSaleListAdapter";

    Context mContext;

    LayoutInflater inflater;

    List<SaleItem> saleItems;

    public TenderSaleListAdapter(Context context) {
        mContext = context;
        inflater = ((Activity) mContext).getLayoutInflater();
        saleItems = new ArrayList<SaleItem>();
    }

    /**
     * Stores the caller's list itself, so addItem and any later changes the caller makes act on
     * the same list.
     */
    public TenderSaleListAdapter(Context context, List<SaleItem> saleItems) {
        mContext = context;
        inflater = ((Activity)mContext).getLayoutInflater();
        this.saleItems = saleItems;
    }

    /**
     * Replaces the list reference that getCount, getItem and getView read.
     */
    public void setItems(List<SaleItem> saleItems) {
        this.saleItems = saleItems;
    }

    public void addItem(SaleItem data) {
        saleItems.add(data);
    }

    @Override
    public int getCount() {
        return saleItems.size();
    }

    @Override
    public SaleItem getItem(int position) {
        return saleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        TenderSaleListItemView view;

        // New rows come from TenderSaleListItemView_ because it inflates the layout and assigns
        // the TextViews; the base class constructors leave them null.
        if (convertView == null) {
            view = TenderSaleListItemView_.build(mContext);
        } else {
            view = (TenderSaleListItemView) convertView;
        }

        SaleItem saleItem = getItem(pos);
        view.bind(saleItem);

        return view;
    }

}

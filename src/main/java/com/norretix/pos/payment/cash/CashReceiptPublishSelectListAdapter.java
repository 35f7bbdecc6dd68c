/*
 * ListView adapter over a list of SaleAC, giving one CashReceiptPublishSelectItemView row per
 * entry and using the list position as the item id. Both constructors cast the context to Activity
 * to get its LayoutInflater, so the context must be an Activity. The two-argument constructor
 * keeps the caller's list object, so the caller's changes appear after notifyDataSetChanged.
 */
package com.norretix.pos.payment.cash;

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

public class CashReceiptPublishSelectListAdapter extends BaseAdapter{
    private final static String TAG = "CashReceiptPublishSelec";
    private Context mContext = null;
    private List<SaleAC> saleACList = null;
    private LayoutInflater inflter;

    public CashReceiptPublishSelectListAdapter(Context context) {
        super();

        this.mContext = context;

        this.inflter = ((Activity)this.mContext).getLayoutInflater();
        this.saleACList = new ArrayList<>();
    }

    public CashReceiptPublishSelectListAdapter(Context context, List<SaleAC> saleACList) {
        super();

        this.mContext = context;

        this.inflter = ((Activity)this.mContext).getLayoutInflater();
        this.saleACList = saleACList;
    }

    public List<SaleAC> getSaleACList() {
        return saleACList;
    }

    public void setSaleACList(List<SaleAC> saleACList) {
        this.saleACList = saleACList;
    }

    /**
     * Counts the current list; setSaleACList swaps the list, but the ListView only reloads after
     * notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return this.saleACList.size();
    }

    @Override
    public SaleAC getItem(int idx) {
        return this.saleACList.get(idx);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            CashReceiptPublishSelectItemView paymentItemView;

            // A null convertView means there is no row to reuse, so a new one is built; otherwise
            // the reused row's contents are overwritten by init for the new position.
            if(convertView == null){
                paymentItemView = CashReceiptPublishSelectItemView_.build(this.mContext);
            }else{
                paymentItemView = (CashReceiptPublishSelectItemView) convertView;
            }
            SaleAC temp = null;
            temp = this.getItem(position);
            paymentItemView.init(temp);

            return paymentItemView;
        } catch (Exception e) {
            LogHelper.exception(e);
            return null;
        }
    }
}

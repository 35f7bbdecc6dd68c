/*
 * ListView adapter that shows one row per SaleItem in the list passed to the constructor. Each row
 * gets the item name, rounded quantity, amount in currency format without a symbol, and
 * modification date in locale format.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

public class SalesDeliveryItemListAdapter extends BaseAdapter {

    List<SaleItem> itemList;
    /**
     * Set by casting the constructor's Context, so that constructor expects a DefaultActivity and
     * throws ClassCastException for any other context.
     */
    private DefaultActivity activity;



    public SalesDeliveryItemListAdapter(Context context, List<SaleItem> list) {
        activity = (DefaultActivity) context;
        itemList = list;

    }
    public SalesDeliveryItemListAdapter() {
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        DefaultApp_.getInstance();

        // A recycled row is reused as it is; only a fresh one is inflated, with attachToRoot false
        // because the ListView adds it.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sale_delivery_itme_list,parent,false);
        }
        final SaleItem saleHData = itemList.get(position);
        // A null entry skips all text setting, so the row keeps whatever the view already showed.
        if (saleHData != null) {
            TextView itemlist = (TextView) convertView.findViewById(R.id.itmeName);
            itemlist.setText(saleHData.getItemName());

            TextView itemCnt = (TextView) convertView.findViewById(R.id.itemCnt);
            // Quantity is a double shown as a whole number: Math.round gives 3 for 2.5 and 2 for
            // 2.4, then the result is cast to int.
            double _qty = saleHData.getQty();
            itemCnt.setText(Integer.toString((int) Math.round(_qty)));

            TextView itemAmt = (TextView) convertView.findViewById(R.id.itemAmt);
            itemAmt.setText(CultureManager.getInstance().currencyFormatWithoutSymbol(saleHData.getAmt()));

            TextView orderDate = (TextView) convertView.findViewById(R.id.orderDate);
            orderDate.setText(LanguageUtil.getInstance().cultureManager.dateToLocaleFormatString(saleHData.getModDate()));

        }
        return convertView;
    }


}

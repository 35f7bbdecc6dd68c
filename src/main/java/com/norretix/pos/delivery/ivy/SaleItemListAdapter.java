/*
 * List adapter that renders sale items as rows showing name, rounded quantity and amount. getView
 * reuses the recycled row if one is given, otherwise it inflates the sale_item_list layout, then
 * fills the row from the entry at that position. The adapter keeps the list passed to its
 * constructor, and setSaleItem refills that same list in place, so a caller holding the list sees
 * the change.
 */
package com.norretix.pos.delivery.ivy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.util.CultureManager;

import java.util.List;

public class SaleItemListAdapter extends BaseAdapter {

    private DefaultActivity activity;
    List<SaleItem> saleItem;
    SaleItem item;

    public SaleItemListAdapter(Context contex, List<SaleItem> saleItem) {
        // The context must be a DefaultActivity; any other context throws ClassCastException here.
        activity = (DefaultActivity) contex;
        this.saleItem = saleItem;
    }

    @Override
    public int getCount() {
        return saleItem.size();
    }

    @Override
    public Object getItem(int position) {
        return saleItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int pos = position;

        Context context = parent.getContext();
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.sale_item_list, parent, false);
        }

        item = saleItem.get(pos);
        if (item != null) {

            TextView itemlist = (TextView) view.findViewById(R.id.itemlist);
            itemlist.setText(item.getItemName());

            TextView itemCnt = (TextView) view.findViewById(R.id.itemCnt);
            // Math.round rounds half up, so a quantity of 2.5 shows as 3 and 2.4 as 2.
            int qty = (int) Math.round(item.getQty().doubleValue());
            itemCnt.setText(Integer.toString(qty));

            TextView itemAmt = (TextView) view.findViewById(R.id.itemAmt);
            itemAmt.setText(CultureManager.getInstance().currencyFormatWithoutSymbol(item.getAmt()));

            // Only a list of one or two rows gives its last row the bottom background. For
            // example, with 2 items the row at position 1 matches, but with 3 items no row does.
            if (getCount() == pos + 1 && getCount() < 3) {
                LinearLayout lin = (LinearLayout) view.findViewById(R.id.collectionLinearLayout);
                lin.setBackgroundResource(R.drawable.selector_delivery_bottom_bg);
            }

        }


        return view;
    }


    /**
     * A null argument leaves the current rows untouched, while an empty list clears them.
     */
    public void setSaleItem(List<SaleItem> items) {
        if (items != null) {
            saleItem.clear();
            for (SaleItem itme : items) {
                saleItem.add(itme);
            }
        }

    }
}

/*
 * List adapter for per-item delivery totals, one row per DeliveryBL.DeliveryItemInfo showing the
 * item name and its order count. getView reuses the recycled view or inflates the
 * total_item_list_view layout, then fills it from the entry at that position. Either text view is
 * skipped when the layout lacks it. setSaleItem replaces the contents of the list given to the
 * constructor in place rather than swapping the reference.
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
import com.norretix.pos.business.DeliveryBL;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleItem;

import java.util.List;

public class TotalItemListAdapter extends BaseAdapter {

    private DefaultActivity activity;

    List<DeliveryBL.DeliveryItemInfo> delivertIteminfo;
    List<SaleItem> item;
    SaleDelivery delivery;
    DeliveryBL.DeliveryItemInfo deliveryItme;

    public TotalItemListAdapter(Context contex, List<DeliveryBL.DeliveryItemInfo> delivertIteminfo) {
        // The context must be a DefaultActivity; any other context throws ClassCastException.
        activity = (DefaultActivity) contex;
        this.delivertIteminfo = delivertIteminfo;
    }

    @Override
    public int getCount() {
        return delivertIteminfo.size();
    }

    @Override
    public Object getItem(int position) {
        return delivertIteminfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int pos = position;
        Context context = parent.getContext();
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.total_item_list_view, parent, false);
        }

        // Each row reads its own entry by position, so deliveryItme only holds the entry most
        // recently drawn.
        deliveryItme = delivertIteminfo.get(pos);

        TextView menulist = (TextView) view.findViewById(R.id.menulist);
        if (menulist != null) {
            menulist.setText(deliveryItme.getmItemName());
        }

        TextView deliveryCnt = (TextView) view.findViewById(R.id.deliveryCnt);
        if (deliveryCnt != null) {
            // The order count is shown as plain digits, for example 12 becomes "12", with no
            // locale or currency formatting.
            deliveryCnt.setText(Integer.toString(deliveryItme.getmOrderCnt()));
        }

        // As in the other delivery lists, when there are fewer than three entries the last row
        // gets the bottom background.
        if (getCount() == pos + 1 && getCount() < 3) {
            LinearLayout lin = (LinearLayout) view.findViewById(R.id.collectionLinearLayout);
            lin.setBackgroundResource(R.drawable.selector_delivery_bottom_bg);
        }

        return view;
    }


    /**
     * Null leaves the rows unchanged. Otherwise the list's own contents are replaced, so the list
     * passed to the constructor changes as well.
     */
    public void setSaleItem(List<DeliveryBL.DeliveryItemInfo> item) {
        if (item != null) {
            delivertIteminfo.clear();
            for (DeliveryBL.DeliveryItemInfo itme : item) {
                delivertIteminfo.add(itme);
            }
        }

    }
}

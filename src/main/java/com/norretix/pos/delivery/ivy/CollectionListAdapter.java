/*
 * Shows a list of SaleDelivery rows for the collection dialog: each row displays the date,
 * delivery address, call number and a check icon driven by the pickup flag. Tapping a row toggles
 * that flag between "0" and "1", highlights the tapped row, clears the highlight on the previously
 * tapped row and then calls refresh on the owning CollectionDlgFragment. The list is kept by
 * reference, and setSeleList replaces its contents in place.
 */
package com.norretix.pos.delivery.ivy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.dao.SaleDelivery;

import java.util.List;

public class CollectionListAdapter extends BaseAdapter {
    final String TAG = "CollectionListAdapter";

    List<SaleDelivery> saleDeliveryCollectionList = null;
    CollectionDlgFragment baseFragment;
    /**
     * Shared by getView and the click handlers, so it holds whichever row was bound or clicked
     * most recently, not the row for any particular view.
     */
    SaleDelivery saleDalivery = null;
    View linearLayoutBnt;
    /**
     * Remembers the row view tapped last so its selection and highlight can be cleared on the next
     * tap.
     */
    View lastLinearLayoutBnt;
    TextView piceupcheck;

    /**
     * The list must be non-null because getCount and getItem dereference it; setSeleList later
     * changes this same list object, so the caller's list changes too.
     */
    public CollectionListAdapter(List<SaleDelivery> saleDeliveryCollectionList) {
        this.saleDeliveryCollectionList = saleDeliveryCollectionList;
    }

    public void setCollection(CollectionDlgFragment collectionDlgFragment) {
        this.baseFragment = collectionDlgFragment;
    }

    @Override
    public int getCount() {
        return saleDeliveryCollectionList.size();
    }

    @Override
    public Object getItem(int i) {
        return saleDeliveryCollectionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View itemLayout, ViewGroup viewGroup) {

        Context context = viewGroup.getContext();

        // A recycled row view is reused, and the layout is inflated only when none is supplied.
        if (itemLayout == null) {
            itemLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.collection_item, viewGroup, false);
        }
        if ((saleDalivery = saleDeliveryCollectionList.get(pos)) != null) {
            TextView dateText = (TextView) itemLayout.findViewById(R.id.dateText);
            dateText.setText(saleDalivery.getHdate());

            TextView addressText = (TextView) itemLayout.findViewById(R.id.addressText);
            addressText.setText(saleDalivery.getDeliveryAddress());

            TextView numberText = (TextView) itemLayout.findViewById(R.id.numberText);
            numberText.setText(saleDalivery.getCallnumber());
            linearLayoutBnt = itemLayout.findViewById(R.id.collectionLinearLayout);
        }

        if (saleDalivery != null) {

            piceupcheck = (TextView) itemLayout.findViewById(R.id.collectionBtn1);

            // Any flag other than "0" shows the checked icon; getPickupFlag must not return null,
            // or equals throws.
            if (saleDalivery.getPickupFlag().equals("0")) {
                piceupcheck.setBackgroundResource(R.drawable.icon_delivery_uncheck);
            } else {
                piceupcheck.setBackgroundResource(R.drawable.icon_delivery_check);
            }
            // Only the last row of a short list gets the bottom background: with 5 items, pos 4
            // gives getCount() == pos + 1 and 5 < 8, so the selector is applied; with 9 items it
            // is not.
            if (getCount() == pos + 1) {
                if (getCount() < 8) {
                    LinearLayout layout = (LinearLayout) itemLayout.findViewById(R.id.collectionLinearLayout);
                    layout.setBackgroundResource(R.drawable.selector_delivery_bottom_bg);
                }
            }

        }
        if (linearLayoutBnt != null) {
            linearLayoutBnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up again at click time, so the click acts on whatever is
                    // at that position when the row is tapped.
                    saleDalivery = saleDeliveryCollectionList.get(pos);
                    setSelectedBtn(view, saleDalivery);
                }
            });
        }

        return itemLayout;
    }

    public void setSelectedBtn(View btn, SaleDelivery saleDalivery) {

        if (lastLinearLayoutBnt != null) {
            lastLinearLayoutBnt.setSelected(false);
            lastLinearLayoutBnt.setBackgroundResource(android.R.color.transparent);
        }

        lastLinearLayoutBnt = btn;

        if (saleDalivery.getPickupFlag().equals("0")) {
            saleDalivery.setPickupFlag("1");
            btn.setSelected(true);
            btn.setBackgroundResource(R.color.delivery_back_color);
        } else {
            saleDalivery.setPickupFlag("0");
            btn.setSelected(false);
            btn.setBackgroundResource(android.R.color.transparent);
        }
        // setCollection must have been called before any row is tapped, because baseFragment is
        // dereferenced here.
        baseFragment.refresh();
    }

    public void setSeleList(List<SaleDelivery> DeliveryList) {
        // A null argument leaves the current contents as they are; this method does not notify the
        // list view, so the caller must call notifyDataSetChanged.
        if (DeliveryList != null) {
            saleDeliveryCollectionList.clear();
            for (SaleDelivery Delivery : DeliveryList) {
                saleDeliveryCollectionList.add(Delivery);
            }
        }
    }
}

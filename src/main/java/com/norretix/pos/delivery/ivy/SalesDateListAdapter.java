/*
 * List adapter for delivery records, one row per SaleDelivery showing its finish time, the sale
 * header's check link, the delivery address and the sale total. For each row, getView looks up the
 * matching SaleH through defaultApp.saleBL using the delivery's hdate and salenum, so header data
 * is read each time a row is drawn. setSaleDelivery refills the constructor's list in place. The
 * onclick helper works on the lin field, which holds the last layout that received the bottom
 * background in getView.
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
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.List;

public class SalesDateListAdapter extends BaseAdapter {

    List<SaleDelivery> saleDeliveryList = null;
    private DefaultActivity activity;
    private DefaultApp defaultApp;


    SaleH saleh;
    SaleDelivery saleDelivery;
    LinearLayout lin;
    private DeliveryCustomerFragment fragment;

    public SalesDateListAdapter(Context contex, List<SaleDelivery> saleDeliveryList) {
        activity = (DefaultActivity) contex;
        this.saleDeliveryList = saleDeliveryList;
        // The application context is cast to DefaultApp to reach saleBL for the header lookups in
        // getView.
        defaultApp = (DefaultApp) contex.getApplicationContext();
    }


    public void setDeliveryCustmorFragment(DeliveryCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return saleDeliveryList.size();
    }

    @Override
    public SaleDelivery getItem(int position) {
        return saleDeliveryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids follow positions when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int pos = position;

        Context context = parent.getContext();
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.sale_item_inform_view, parent, false);
        }

        saleDelivery = saleDeliveryList.get(pos);


        if (saleDelivery != null) {

            TextView saleDate = (TextView) view.findViewById(R.id.saleDate);
            saleDate.setText(LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleDelivery.getFinishDatetime(), 2, 2).toString());

            try {
                // On failure the exception is logged and saleh is cleared, so the row shows no
                // header values.
                saleh = defaultApp.saleBL.getSaleH(saleDelivery.getHdate(), saleDelivery.getSalenum());
            } catch (Exception e) {
                saleh = null;
                LogHelper.exception(e);
            }

            TextView reNum = (TextView) view.findViewById(R.id.reNum);
            // When no header was found, the check number and amount cells are set to empty
            // strings, so a reused row does not keep another delivery's values.
            reNum.setText(saleh != null ? saleh.getCheckLink().toString() : "");


            TextView deliveryInform = (TextView) view.findViewById(R.id.deliveryInform);
            deliveryInform.setText(saleDelivery.getDeliveryAddress());


            TextView saleAmt = (TextView) view.findViewById(R.id.saleAmt);
            saleAmt.setText(saleh != null ? CultureManager.getInstance().currencyFormatWithoutSymbol(saleh.getTamt()) : "");

            // Only a list of one or two rows gives its last row the bottom background. lin keeps a
            // reference to that layout for onclick.
            if (getCount() == pos + 1 && getCount() < 3) {
                lin = (LinearLayout) view.findViewById(R.id.collectionLinearLayout);
                lin.setBackgroundResource(R.drawable.selector_delivery_bottom_bg);
            }


        }


        return view;
    }


    /**
     * Attaches a click listener to the layout last stored in lin, which darkens its background
     * when tapped. lin is set only after getView has drawn such a last row.
     */
    public void onclick() {

        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setBackgroundColor(v.getResources().getColor(R.color.grayDark12));
            }
        });
    }


    //saleDelivery 값을 하나씩 꺼내어 목록에 넣어준다.
    public void setSaleDelivery(List<SaleDelivery> deli) {
        // A null argument is ignored and leaves the shown rows as they are, while an empty one
        // clears them.
        if (deli != null) {
            saleDeliveryList.clear();
            for (SaleDelivery del : deli) {
                saleDeliveryList.add(del);
            }
        }
    }
}

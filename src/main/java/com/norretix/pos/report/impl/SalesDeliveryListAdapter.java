/*
 * ListView adapter that turns each map in its list into a numbered delivery-sale row. getView
 * reads the CANCEL, CHECKLINK, CALLNUMBER, DISCOUNT, TOTALAMT, PAYMENT and ADDRESS keys with
 * MapUtils and maps CANCEL and PAYMENT to localized labels. A null list counts as empty.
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
import com.norretix.pos.util.LanguageUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public class SalesDeliveryListAdapter extends BaseAdapter {

    List<Map<String, Object>> list;
    private DefaultActivity activity;

    public SalesDeliveryListAdapter(Context context, List<Map<String, Object>> list) {
        activity = (DefaultActivity) context;
        this.list = list;

    }

    /**
     * A null list reports zero rows, so the ListView asks for no views.
     */
    public int getCount() {
        if (list!=null)
            return list.size();
        else
            return 0;
    }

    @Override
    public Map<String, Object> getItem(int position) {
        // Returns null instead of throwing when the list is null.
        if (list!=null)
            return list.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow row order rather than any value in the
        // map.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        DefaultApp_.getInstance();

        // A recycled row is reused; only a fresh one is inflated from the row layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sale_delivery_list_item,parent,false);
        }

        Map<String,Object> saleH = getItem(position);

        if (list!=null) {

            // Rows are numbered from 1: position 0 shows "1", position 9 shows "10".
            String _rowNo = Integer.toString(position+1);
            TextView sno = (TextView) convertView.findViewById(R.id.sNumber);
            sno.setText(_rowNo);

            TextView saleAc = (TextView) convertView.findViewById(R.id.Salekind);
            // An empty CANCEL value picks one label; any other value builds a combined label of
            // the form first[second].
            if (MapUtils.getString(saleH,"CANCEL").isEmpty()) {
                saleAc.setText(LanguageUtil.getInstance().get(5592));
            } else {
                saleAc.setText(LanguageUtil.getInstance().get(1766)+"[" + LanguageUtil.getInstance().get(7235) + "]");
            }

            TextView checkLink = (TextView) convertView.findViewById(R.id.number);
            checkLink.setText(MapUtils.getString(saleH,"CHECKLINK"));

            TextView phone = (TextView) convertView.findViewById(R.id.phoneNumber);
            phone.setText(MapUtils.getString(saleH,"CALLNUMBER"));

            TextView discount = (TextView) convertView.findViewById(R.id.discount);
            discount.setText(MapUtils.getString(saleH,"DISCOUNT"));

            TextView amt = (TextView) convertView.findViewById(R.id.amt);
            // TOTALAMT is parsed with Double.parseDouble and then formatted without a currency
            // symbol; a value that is not numeric throws NumberFormatException.
            amt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(MapUtils.getString(saleH,"TOTALAMT"))));

            TextView payment = (TextView) convertView.findViewById(R.id.payment);
            // Only a PAYMENT value exactly equal to PY100 gets the first label; every other value
            // gets the second.
            if (MapUtils.getString(saleH,"PAYMENT").equals("PY100"))
                payment.setText(LanguageUtil.getInstance().get(1584));
            else
                payment.setText(LanguageUtil.getInstance().get(5249));

            TextView addr = (TextView) convertView.findViewById(R.id.addr);
            addr.setText(MapUtils.getString(saleH,"ADDRESS"));

        }
        return convertView;
    }


}

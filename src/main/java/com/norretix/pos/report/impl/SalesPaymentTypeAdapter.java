/*
 * Lists payment totals, one row per map holding TOTALAMT and PAYMENT. Each row shows the amount
 * formatted without a currency symbol, plus a label chosen from the code: "PY100" gets text ID
 * 1584 and any other code gets 5249. The list is fixed at construction; with none, the count is 0.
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

public class SalesPaymentTypeAdapter extends BaseAdapter {

    private DefaultActivity activity;

    List<Map<String, Object>> list;

    public SalesPaymentTypeAdapter() {
    }

    public SalesPaymentTypeAdapter(Context context, List<Map<String, Object>> list) {
        // The context must be a DefaultActivity or this cast throws.
        this.activity = (DefaultActivity) context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0 ;
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return list != null ? list.get(position) : null ;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        DefaultApp_.getInstance();

        Map<String, Object> saleH = getItem(position);

        // A recycled row is reused; a new one is inflated with parent for layout parameters but is
        // not attached to it.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sales_payment_type_list_view, parent, false);
        }

        TextView amtText = (TextView)convertView.findViewById(R.id.paymentAmt);
        // TOTALAMT is read as text and parsed, so it must hold numeric text; "1500" becomes 1500.0
        // before formatting.
        amtText.setText(
                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(MapUtils.getString(saleH, "TOTALAMT")))
        );

        TextView paymentText = (TextView)convertView.findViewById(R.id.payment);
        // The comparison is made on the row's PAYMENT value, so each row needs a PAYMENT entry.
        if(MapUtils.getString(saleH, "PAYMENT").equals("PY100")) {
            paymentText.setText(
                    LanguageUtil.getInstance().get(1584)
            );
        } else {
            paymentText.setText(
                    LanguageUtil.getInstance().get(5249)
            );
        }

        return convertView;
    }

}

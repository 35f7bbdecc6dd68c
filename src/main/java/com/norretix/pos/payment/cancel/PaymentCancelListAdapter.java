/*
 * Adapter that shows a list of SaleAC entries, one PaymentCancelItemView per entry, each filled by
 * that view's init method. getCount and getItem read the held list directly, so the adapter shows
 * whatever that list holds. setSaleACList only swaps the reference. The context must be an
 * Activity, because the constructors cast it to get the layout inflater.
 */
package com.norretix.pos.payment.cancel;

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

public class PaymentCancelListAdapter
    extends BaseAdapter
{

    private static final String TAG = "PaymentCancelListAdapte";
    private Context mContext;
    private LayoutInflater inflater;
    private List<SaleAC> saleACList;

    public PaymentCancelListAdapter(Context context) {
        mContext = context;
        inflater = ((Activity)context).getLayoutInflater();

        saleACList = new ArrayList<SaleAC>();
    }

    /**
     * The list is kept by reference and not copied, so later changes the caller makes to it show
     * up on the next redraw.
     */
    public PaymentCancelListAdapter(Context context, List<SaleAC> saleACList) {
        mContext = context;
        inflater = ((Activity)context).getLayoutInflater();

        this.saleACList = saleACList;
    }

    public List<SaleAC> getSaleACList() {
        return saleACList;
    }

    public void setSaleACList(List<SaleAC> saleACList) {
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
        // The position doubles as the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            PaymentCancelItemView cancelItemView;
            // A recycled view is reused without checking its type, which works because this
            // adapter only ever creates PaymentCancelItemView rows.
            if (convertView == null) {
                cancelItemView = PaymentCancelItemView_.build(mContext);
            } else {
                cancelItemView = (PaymentCancelItemView) convertView;
            }

            SaleAC temp = getItem(position);
            cancelItemView.init(temp);

            return cancelItemView;
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        return null;
    }
}

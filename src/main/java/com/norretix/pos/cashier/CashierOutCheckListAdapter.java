/*
 * Adapts a list of SaleAC records to a ListView. Each row shows one record's pay amount, formatted
 * as currency without a symbol, in a single TextView of cashier_out_list_item_view. Rows are
 * recycled, so a view is inflated only when none is passed in. setList only replaces the list
 * reference that the other methods read.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

public class CashierOutCheckListAdapter extends BaseAdapter {

    private DefaultApp defaultApp;
    private LayoutInflater inflater;
    private List<SaleAC> checkList;
    private int layoutId = R.layout.cashier_out_list_item_view;

    /**
     * The application context is cast to DefaultApp, so the app's Application class must be
     * DefaultApp or this fails with ClassCastException.
     */
    public CashierOutCheckListAdapter(Context context, List<SaleAC> checkList) {
        super();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.checkList = checkList;
        this.defaultApp = (DefaultApp) context.getApplicationContext();
    }

    public void setList(List<SaleAC> checkList) {
        this.checkList = checkList;
    }

    @Override
    public int getCount() {
        // Requires a non-null list: with a null list this throws NullPointerException, because
        // only getView checks for null.
        return this.checkList.size();
    }

    @Override
    public Object getItem(int position) {
        return checkList.get(position);
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View view, ViewGroup parentViewGroup) {
        if (view == null) {
            view = inflater.inflate(layoutId, parentViewGroup, false);
        }

        // A row is filled only for a non-null record in a non-empty list. Otherwise a recycled
        // view keeps the text it showed before.
        if (this.checkList != null && this.checkList.size() > 0) {
            SaleAC viewObj = this.checkList.get(position);
            if (viewObj != null) {
                TextView itemView = (TextView)view.findViewById(R.id.cashierout_itemview);
                // The amount is formatted by the cultureManager of the shared LanguageUtil
                // instance, without a currency symbol.
                String payamt = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(viewObj.getPayamt());
                itemView.setText(payamt);
            }
        }

        return view;
    }
}

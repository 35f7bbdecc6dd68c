/*
 * Lists a customer's past sales and lets one be reused on the current order. init reads the
 * customer code from the arguments, loads that customer's SaleH rows newest first and binds both
 * lists. Tapping a sale fills the item list and the totals and remembers it as selectedSaleH. The
 * select button turns that sale's items into OrderItem objects, closes the dialog and passes them
 * to the callback. One RowAdapter class serves both lists, choosing its row binding by element
 * type.
 */
package com.norretix.pos.order.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleHDao;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Past sales of the order's customer (argument "BUNDLE_CUSTOMER_CODE"); the chosen sale's items
 * come back to the order through the callback as new order items.
 */
@EFragment(R.layout.order_history_dlg_fragment)
public class OrderHistoryDlgFragment extends CommonDialogFragment {
    static final String TAG = "OrderHistoryDlgFragment";
    /**
     * Argument key read by init; without it no sales are queried and the list stays empty.
     */
    public static final String BUNDLE_CUSTOMER_CODE = "BUNDLE_CUSTOMER_CODE";

    @App
    DefaultApp defaultApp;

    @ViewById(R.id.lv_cOrderHistory)
    ListView lvCOrderHistory;

    @ViewById(R.id.lv_OrderItems)
    ListView lvOrderItems;

    @ViewById(R.id.tv_CustomerName)
    TextView tvCustomerName;

    @ViewById(R.id.tv_date)
    TextView tvDate;

    @ViewById(R.id.tv_price)
    TextView tvPrice;

    @ViewById(R.id.tv_SubTotal)
    TextView tvSubTotal;

    @ViewById(R.id.tv_Tax)
    TextView tvTax;

    @ViewById(R.id.tv_Total)
    TextView tvTotal;

    private ICallback<List<OrderItem>> callback;
    /**
     * The adapters hold these very list objects, so they are cleared and refilled in place, never
     * replaced.
     */
    private final List<SaleH> saleHList = new ArrayList<SaleH>();
    private final List<SaleItem> saleItemList = new ArrayList<SaleItem>();
    /**
     * Stays null until a sale is tapped; the select button does nothing while it is null.
     */
    private SaleH selectedSaleH;

    public static OrderHistoryDlgFragment getInstance(Activity activity) {
        // The fragment comes back from the builder without a BUNDLE_CUSTOMER_CODE entry, so the
        // caller must add that argument before the view is created or the history stays empty.
        return OrderHistoryDlgFragment_.builder().build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Returning null after the window setup leaves inflation to OrderHistoryDlgFragment_.
        return null;
    }

    @AfterViews
    public void init() {
        // Both a missing Bundle and a missing key give null, which skips the query.
        String customerCode = getArguments() == null ? null : getArguments().getString(BUNDLE_CUSTOMER_CODE);
        saleHList.clear();
        if (customerCode != null) {
            // Newest RegDate first, so index 0 is the latest sale, and the customer name shown is
            // taken from it.
            saleHList.addAll(defaultApp.getDaoSession().getSaleHDao().queryBuilder()
                    .where(SaleHDao.Properties.CustomerCode.eq(customerCode))
                    .orderDesc(SaleHDao.Properties.RegDate).list());
            if (!saleHList.isEmpty()) {
                tvCustomerName.setText(saleHList.get(0).getCustomerName());
            }
        }
        // The sale list is filled before its adapter is attached, so it needs no notify; the item
        // list starts empty and is refreshed in showSale.
        lvCOrderHistory.setAdapter(new RowAdapter(R.layout.order_history_item_view, saleHList));
        lvOrderItems.setAdapter(new RowAdapter(R.layout.order_history_order_item_view, saleItemList));
        lvCOrderHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes saleHList directly because the adapter maps rows one to one
                // to positions, with no header rows.
                showSale(saleHList.get(position));
            }
        });
    }

    private void showSale(SaleH saleH) {
        selectedSaleH = saleH;
        saleItemList.clear();
        // Replaces the item list's contents in place, then notifies so the list redraws with this
        // sale's items.
        saleItemList.addAll(saleH.getSaleItems());
        ((BaseAdapter) lvOrderItems.getAdapter()).notifyDataSetChanged();
        // Missing tax parts count as zero; for example tax0 1.5, tax1 null and tax2 0.25 give
        // 1.75.
        double tax = nz(saleH.getTax0()) + nz(saleH.getTax1()) + nz(saleH.getTax2());
        tvDate.setText(dateText(saleH));
        // Price and total both show Tamt, while the subtotal shows Amt.
        tvPrice.setText(money(saleH.getTamt()));
        tvSubTotal.setText(money(saleH.getAmt()));
        tvTax.setText(money(tax));
        tvTotal.setText(money(saleH.getTamt()));
    }

    @Click(R.id.selectOrderBtn)
    public void onClickSelectOrderBtn() {
        // With no sale tapped yet, the click is ignored and the dialog stays open.
        if (selectedSaleH == null) {
            return;
        }
        try {
            // Conversion runs before dismiss, so if it throws, the exception is logged and the
            // dialog stays open.
            List<OrderItem> orderItems = OrderUtil.Companion.saleItemListToOrderItemList(
                    selectedSaleH.getSaleItems(), selectedSaleH.getHdate(), selectedSaleH.getSalenum());
            dismiss();
            if (callback != null) {
                callback.call(orderItems);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Click(R.id.discountExitBtn)
    public void onClickExitBtn() {
        dismiss();
    }

    public void setCallback(ICallback<List<OrderItem>> callback) {
        this.callback = callback;
    }

    private static double nz(Double value) {
        // Turns a null amount into zero so sums and formatting never unbox null.
        return value == null ? 0d : value;
    }

    private static String money(Double value) {
        // Amounts are formatted by the current culture manager without a currency symbol.
        return LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(nz(value));
    }

    private static String dateText(SaleH saleH) {
        // When RegDate is null, the raw Hdate string is shown as is.
        return saleH.getRegDate() == null ? saleH.getHdate()
                : LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleH.getRegDate(), 2, 2);
    }

    /** Rows of the sale list (date, total) and of the item list (name, quantity). */
    private class RowAdapter extends BaseAdapter {
        private final int layout;
        private final List<?> rows;

        RowAdapter(int layout, List<?> rows) {
            this.layout = layout;
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is offered, so binding must set every field each
            // time.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            Object item = rows.get(position);
            // Any element that is not a SaleH is cast to SaleItem, so the two lists must hold only
            // these types.
            if (item instanceof SaleH) {
                ((TextView) row.findViewById(R.id.tv_date)).setText(dateText((SaleH) item));
                ((TextView) row.findViewById(R.id.tv_price)).setText(money(((SaleH) item).getTamt()));
            } else {
                // The quantity is shown truncated to a whole number, so 2.7 displays as "2".
                SaleItem saleItem = (SaleItem) item;
                ((TextView) row.findViewById(R.id.tv_productName)).setText(saleItem.getItemName());
                ((TextView) row.findViewById(R.id.tv_qty)).setText(String.valueOf(saleItem.getQty().intValue()));
            }
            return row;
        }
    }
}

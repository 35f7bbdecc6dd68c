/*
 * One row of the sale-header list: bind copies an item info's fields into text views and sets the
 * status column, and the Checkable methods recolor the row's line when the list selects it. A
 * selected row is blue. An unselected voided row is orange, and any other unselected row is
 * transparent. The view fields must be assigned before bind, and bind must run before setChecked.
 */
package com.norretix.pos.receiptmanagement;

import android.content.Context;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class SaleHItemView extends LinearLayout implements Checkable {
    private static final String TAG = "SaleHItemView";
    TextView recall_orderhlist_no;
    TextView recall_orderhlist_receiptnumber;
    TextView recall_orderhlist_employeename;
    TextView recall_orderhlist_datetime;
    TextView recall_orderhlist_tablename;
    TextView recall_orderhlist_partysize;
    TextView recall_orderhlist_discount;
    TextView recall_orderhlist_amount;
    TextView recall_orderhlist_status;
    ImageView recall_listheader_sideview;

    LinearLayout line;
    /**
     * The item info from the last bind; toggleLayout reads its status, so setChecked before any
     * bind throws NullPointerException.
     */
    SaleHListItemInfo mItemInfo;
    DefaultApp _defaultApp;

    /**
     * Selection flag read by isChecked; only setChecked also updates the background.
     */
    private boolean _checked = false;

    public SaleHItemView(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return _checked;
    }

    @Override
    public void setChecked(boolean checked) {
        _checked = checked;
        // Recolors the row right away so the selection shows; toggleLayout's color rules depend on
        // the bound status.
        toggleLayout();
    }

    @Override
    public void toggle() {
        // Flips the flag without recoloring, unlike setChecked.
        _checked = !_checked;
    }

    public void toggleLayout() {
        // voided sales ("V", "VP") keep an orange background when not selected
        if(mItemInfo.getStatus().equalsIgnoreCase("V") || mItemInfo.getStatus().equalsIgnoreCase("VP")) {
            if (_checked) {
                line.setBackgroundColor(this.getResources().getColor(R.color.blue));
            } else {
                line.setBackgroundColor(this.getResources().getColor(R.color.orange));
            }
        } else {
            if (_checked) {
                line.setBackgroundColor(this.getResources().getColor(R.color.blue));
            } else {
                line.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
            }
        }
    }

    public void bind(SaleHListItemInfo itemInfo) {
        mItemInfo = itemInfo;
        recall_orderhlist_no.setText(itemInfo.getRowNo());
        recall_orderhlist_receiptnumber.setText(itemInfo.getReceiptNumber());
        recall_orderhlist_employeename.setText(itemInfo.getEmployeeName());
        // The date-time is shown as 24-hour time with seconds; for example, 2:05:09 PM appears as
        // 14:05:09.
        recall_orderhlist_datetime.setText(DateFormatUtils.format(itemInfo.getDateTime(), "yyyy-MM-dd HH:mm:ss"));
        recall_orderhlist_tablename.setText(itemInfo.getTableName());
        recall_orderhlist_partysize.setText(itemInfo.getTablePartySize());
        recall_orderhlist_discount.setText(itemInfo.getDiscount());
        recall_orderhlist_amount.setText(itemInfo.getAmount());

        // Statuses are compared case-insensitively; a null status throws NullPointerException
        // here.
        if(itemInfo.getStatus().equalsIgnoreCase("V")) {
            recall_orderhlist_status.setText(LanguageUtil.getInstance().get(6286));
            line.setBackgroundColor(this.getResources().getColor(R.color.orange));
        } else if(itemInfo.getStatus().equalsIgnoreCase("R")) {
            recall_orderhlist_status.setText(LanguageUtil.getInstance().get(6072));
        } else if(itemInfo.getStatus().equalsIgnoreCase("VP")) {
            recall_orderhlist_status.setText(LanguageUtil.getInstance().get(7426));
        }  else {
            // For any other status, the status column shows the payment method instead.
            List<SaleAC> saleACs = itemInfo.getSaleH().getSaleACs();
            String paymentMethodName = null;
            // With two or more payment records, a single shared label is shown instead of one
            // method's name.
            if(saleACs.size() > 1) {
                paymentMethodName = LanguageUtil.getInstance().get(7057);
            } else {
                // With exactly one record, its payment name is shown; an empty list makes get(0)
                // throw IndexOutOfBoundsException.
                SaleAC saleAC = saleACs.get(0);
                paymentMethodName = PaymentUtil.getPaymentName(saleAC, false);
            }

            recall_orderhlist_status.setText(paymentMethodName);
            line.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        }
    }
}

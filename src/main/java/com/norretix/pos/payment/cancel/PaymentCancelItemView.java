/*
 * Row view for one payment in the cancel list. init stores the SaleAC and fills the row from it:
 * PaymentUtil gives the payment name and the icon, which comes from the payment section and app
 * type. CultureManager formats the amount with a currency symbol. The frame turns blueExtDark3
 * when the payment is voided and grey5 otherwise. init writes to the injected views, so call it
 * only after view injection.
 */
package com.norretix.pos.payment.cancel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.util.CultureManager;

import org.androidannotations.annotations.ViewById;

public class PaymentCancelItemView extends LinearLayout{

    private static final String TAG = PaymentCancelItemView.class.getSimpleName();
    @ViewById(R.id.payamt)
    TextView payamt;

    @ViewById(R.id.payment_type)
    TextView payment_type;

    @ViewById(R.id.payment_icon)
    ImageView payment_icon;

    @ViewById(R.id.payment_type_frm)
    LinearLayout payment_type_frm;

    DefaultApp defaultApp;

    private SaleAC saleAC;

    public SaleAC getSaleAC() {
        return saleAC;
    }

    public void setSaleAC(SaleAC saleAC) {
        this.saleAC = saleAC;
    }

    public PaymentCancelItemView(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentCancelItemView(Context context) {
        super(context);
    }

    /**
     * PaymentUtil and currency-format failures propagate to the caller because of the throws
     * clause.
     */
    public void init(SaleAC saleAC) throws Exception {
        this.saleAC = saleAC;

        String paymentType = PaymentUtil.getPaymentName(saleAC, false);
        payment_type.setText(paymentType);
        payamt.setText(CultureManager.getInstance().currencyFormat(saleAC.getPayamt()));
        payment_icon.setImageResource(PaymentUtil.getPaymentIcon(saleAC.getPaymentSection(), saleAC.getAppType()));
        if (saleAC.getIsVoided()) {
            payment_type_frm.setBackgroundResource(R.color.blueExtDark3);
        } else {
            payment_type_frm.setBackgroundResource(R.color.grey5);
        }

    }

}

/*
 * Row view for one payment. init stores the SaleAC, shows its amount in CultureManager's currency
 * format, sets the row background from the app type and, for the PY100 payment section, sets a
 * label and icon. The view fields are bound by the CashReceiptPublishSelectItemView_ subclass
 * after inflation, so init works only on an instance built through that subclass.
 */
package com.norretix.pos.payment.cash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.tender_void_payment_item)
public class CashReceiptPublishSelectItemView extends LinearLayout {

    private static final String TAG = "CashReceiptPublishSelec";

    @ViewById
    TextView payment_type;
    @ViewById
    TextView payamt;
    @ViewById
    ImageView payment_icon;
    @ViewById
    LinearLayout payment_type_frm;

    @Bean
    DefaultApp defaultApp;

    private SaleAC saleAC;

    public SaleAC getSaleAC() {
        return saleAC;
    }

    public void setSaleAC(SaleAC saleAC) {
        this.saleAC = saleAC;
    }

    public CashReceiptPublishSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashReceiptPublishSelectItemView(Context context) {
        super(context);
    }

    public void init(SaleAC saleAC) throws Exception {
        this.saleAC = saleAC;
        String payType = saleAC.getPaymentSection();
        String appType = saleAC.getAppType();
        payamt.setText(CultureManager.getInstance().currencyFormat(saleAC.getPayamt()));
        // App type "1" gets the blueExtDark3 background and any other value gets grey5; both
        // branches set a colour, so a reused row never keeps the colour of the item it showed
        // before.
        if (saleAC.getAppType().equals("1")) {
            payment_type_frm.setBackgroundResource(R.color.blueExtDark3);
        } else {
            payment_type_frm.setBackgroundResource(R.color.grey5);
        }
        // Only this section sets the label from LanguageUtil entry 1584 and the
        // icon_right_menu_cash image; for any other section both keep whatever they showed last.
        if (payType.equals("PY100")) {
            //현금
            payment_type.setText(LanguageUtil.getInstance().get(1584));
            payment_icon.setImageResource(R.drawable.icon_right_menu_cash);
        }
    }
}

/*
 * Renders one row of the payment-cancel list. init takes an order payment record, writes its
 * formatted amount, shades the row by its voided flag, and picks a label and icon from the pair of
 * payment section code and app type. The child view fields stay null until
 * TenderOrderPaymentCancelItemView_ inflates its layout and binds them, so init must only run on
 * an instance built through that subclass.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

public class TenderOrderPaymentCancelItemView extends LinearLayout {

    final String TAG = "TenderPaymentCancelItemView";

    /**
     * Bound by onViewChanged in TenderOrderPaymentCancelItemView_ from layout ids of the same
     * names; on a plain instance of this class they stay null.
     */
    @ViewById
    TextView payment_type, payamt;
    @ViewById
    ImageView payment_icon;
    @ViewById
    LinearLayout payment_type_frm;

    /**
     * Assigned in init_ of TenderOrderPaymentCancelItemView_.
     */
    @App
    DefaultApp defaultApp;

    public TenderOrderPaymentCancelItemView(Context context) {
        super(context);
    }

    public TenderOrderPaymentCancelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OrderAC orderAC;

    public OrderAC getOrderAC() {
        return orderAC;
    }

    /**
     * Only stores the record; no view is redrawn until init is called.
     */
    public void setSaleAC(OrderAC orderAC) {
        this.orderAC = orderAC;
    }

    /**
     * Both getPaymentSection and getAppType must be non-null, since equals is called on each of
     * them.
     */
    public void init(OrderAC orderAC) throws Exception {
        this.orderAC = orderAC;

        String paymentSection = orderAC.getPaymentSection();
        String appType = orderAC.getAppType();
        payamt.setText(CultureManager.getInstance().currencyFormat(orderAC.getPayamt()));

        // Both branches set a background, so a recycled row never keeps the shade of the record it
        // showed before.
        if (orderAC.getIsVoided()) {
            payment_type_frm.setBackgroundResource(R.color.blueExtDark3);
        } else {
            payment_type_frm.setBackgroundResource(R.color.grey5);
        }

        // Branches are tested in order and the first match wins. PY103 and PY105 match any app
        // type, while the others also need a specific appType. Example: PY101 with appType "1"
        // takes the second branch, with "3" the fourth, and with "2" none. For PY108 to PY110 only
        // the label is set, so the icon keeps its previous image, and a code matching no branch
        // leaves both label and icon unchanged.
        if (paymentSection.equals("PY100") && appType.equals("3")) {
            payment_type.setText(LanguageUtil.getInstance().get(1584));
            payment_icon.setImageResource(R.drawable.icon_right_menu_cash);
        } else if (paymentSection.equals("PY101") && appType.equals("1")) {
            payment_type.setText(LanguageUtil.getInstance().get(5198));
            payment_icon.setImageResource(R.drawable.icon_right_menu_card);
        } else if (paymentSection.equals("PY111") && appType.equals("1")) {
            payment_type.setText(LanguageUtil.getInstance().get(6370));
            payment_icon.setImageResource(R.drawable.icon_right_menu_debit);
        } else if (paymentSection.equals("PY101") && appType.equals("3")) {
            payment_type.setText(LanguageUtil.getInstance().get(1642));
            payment_icon.setImageResource(R.drawable.icon_right_menu_offlinecc);
        } else if (paymentSection.equals("PY102") && appType.equals("3")) {
            payment_type.setText(LanguageUtil.getInstance().get(1586));
            payment_icon.setImageResource(R.drawable.tender_btn_menuicon_check);
        } else if (paymentSection.equals("PY103")) {
            payment_type.setText(LanguageUtil.getInstance().get(1735));
            payment_icon.setImageResource(R.drawable.icon_right_menu_gift);
        } else if (paymentSection.equals("PY104") && appType.equals("3")) {
            payment_type.setText(LanguageUtil.getInstance().get(1644));
            payment_icon.setImageResource(R.drawable.icon_right_menu_houseaccount);
        } else if (paymentSection.equals("PY105")) {
            payment_type.setText(LanguageUtil.getInstance().get(5308));
            payment_icon.setImageResource(R.drawable.icon_right_menu_point);
        } else if (paymentSection.equals("PY108")) {
            // Prefers the user-entered label for id 7135 and falls back to the built-in string
            // when that entry is null or empty, since StringUtils.isEmpty treats both alike.
            payment_type.setText(StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7135)) ? LanguageUtil.getInstance().get(7135) : LanguageUtil.getInstance().userInputLang.get(7135));
        } else if (paymentSection.equals("PY109")) {
            payment_type.setText(StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7136)) ? LanguageUtil.getInstance().get(7136) : LanguageUtil.getInstance().userInputLang.get(7136));
        } else if (paymentSection.equals("PY110")) {
            payment_type.setText(StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7137)) ? LanguageUtil.getInstance().get(7137) : LanguageUtil.getInstance().userInputLang.get(7137));
        }
    }

}

/*
 * Lets the user set a delivery order's payment type to cash or card by updating and saving the
 * order's first OrderAC record. setDelivery must be called before init or either click handler,
 * because the record lookup reads the order through orderDelivery and the handlers refresh
 * baseFragment afterwards. Each handler looks up the record, or builds a new one, and returns
 * early if it already has the chosen code. Otherwise it rewrites the card fields, saves the record
 * in a transaction, joins a newly built record to the order's list through the check flag,
 * refreshes the list and closes.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.List;
import java.util.concurrent.Callable;

public class DeliveryPaymentSectionDlgFragment extends CommonDialogFragment {


    static final String TAG = DeliveryPaymentSectionDlgFragment.class.getSimpleName();

    TextView titleName;
    Button paymentSectionCashBtn;
    Button paymentSectionCardBtn;
    Button deliveryPaymentSectionExitBtn;
    View delivery_payment_title;
    CommonUtil _commonUtil;


    private OrderAC orderAc;
    private OrderDelivery orderDelivery;
    DefaultApp defaultApp;
    private DeliveryBaseFragment baseFragment;
    private List<OrderAC> orderAC;
    OrderAC orderAC1;
    OrderH orderh;
    /**
     * True only after OrderacPaymentSection has built a new record that is not yet in the order's
     * list. The click handlers then add that record and set the flag back to false.
     */
    boolean check = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window gets its content, which is
        // why it happens here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    public void onClickExitBtn() {
        dismiss();
    }


    /**
     * Both references are dereferenced later without null checks, so this must run before init or
     * any click.
     */
    public void setDelivery(OrderDelivery orderDelivery, DeliveryBaseFragment baseFragment) {

        this.orderDelivery = orderDelivery;
        this.baseFragment = baseFragment;
    }

    public void init() {
        initLang();
        this.orderAc = OrderacPaymentSection();
        // The null checks cover a newly built record that has no code yet. With no code or an
        // unknown code, neither button is shown as selected.
        if (orderAc.getPaymentSection() != null && orderAc.getPaymentSection().equals("PY100")) {
            paymentSectionCashBtn.setSelected(true);
        } else if (orderAc.getPaymentSection() != null && orderAc.getPaymentSection().equals("PY101")) {
            paymentSectionCardBtn.setSelected(true);
        }


    }

    public void onClickDeliveryPaymentSectionCash() {
        this.orderAc = OrderacPaymentSection();
        // Choosing cash when cash is already stored only closes the dialog and writes nothing.
        if (orderAc.getPaymentSection() != null && orderAc.getPaymentSection().equals("PY100")) {
            dismiss();
            return;
        }


        paymentSectionCashBtn.setSelected(true);
        paymentSectionCardBtn.setSelected(false);

        // Cash payment carries no card details
        orderAc.setPaymentSection("PY100");
        orderAc.setIdtype(null);
        orderAc.setInmm(null);
        orderAc.setCardCompanySection(null);
        orderAc.setCardCompanyName(null);
        orderAc.setExpdate(null);
        orderAc.setCardCompanyNo(null);
        orderAc.setAppNum(null);
        orderAc.setAppDate(null);
        orderAc.setCardswip(null);
        orderAc.setIdstr(null);
        // A failed save is only logged. The list update, refresh and dismiss below still run.
        try {
            defaultApp.getDaoSession().callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    defaultApp.getDaoSession().getOrderACDao().insertOrReplace(orderAc);
                    return null;
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        // Only a record built by OrderacPaymentSection is added here. The flag is then cleared, so
        // a later click in this dialog does not add the record twice.
        if (check) {
            orderDelivery.getOrderH().getOrderACs().add(orderAc);
            check = false;
        }
        baseFragment.refreshListAdapter();
        dismiss();


    }

    public void onClickDeliveryPaymentSectionCard() {
        this.orderAc = OrderacPaymentSection();
        // Choosing card when card is already stored only closes the dialog and writes nothing.
        if (orderAc.getPaymentSection() != null && orderAc.getPaymentSection().equals("PY101")) {
            dismiss();
            return;
        }


        paymentSectionCardBtn.setSelected(true);
        paymentSectionCashBtn.setSelected(false);

        // The card path clears the card fields to empty strings and a zero amount, while the cash
        // path sets them to null.
        orderAc.setPaymentSection("PY101");
        orderAc.setIdtype("");
        orderAc.setInmm(0);
        orderAc.setCardCompanySection("");
        orderAc.setCardCompanyName("");
        orderAc.setExpdate("");
        orderAc.setCardCompanyNo("");
        orderAc.setAppNum("");
        orderAc.setAppDate("");
        orderAc.setCardswip("");
        orderAc.setIdstr("");
        try {
            defaultApp.getDaoSession().callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    defaultApp.getDaoSession().getOrderACDao().insertOrReplace(orderAc);
                    return null;
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        if (check) {
            orderDelivery.getOrderH().getOrderACs().add(orderAc);
            check = false;
        }
        baseFragment.refreshListAdapter();
        dismiss();


    }


    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(titleName, 5129),
                new LangItem(paymentSectionCashBtn, 1584),
                new LangItem(paymentSectionCardBtn, 5106)
        );
    }

    // Returns the order's first payment record, or a new unsaved one if there is none
    public OrderAC OrderacPaymentSection() {
        orderAC = orderDelivery.getOrderH().getOrderACs();
        // When the order has several records, only the one at index 0 is read or changed.
        if (orderAC.size() >= 1) {
            orderAc = orderAC.get(0);
            return orderAc;
        } else {
            try {
                // The new record is keyed by the order header's date, number and POS code. The
                // header is then reloaded by the delivery id so that the record's pay amount can
                // be set to that header's total.
                orderAC1 = defaultApp.orderACBL.getNewOrderAC(orderDelivery.getOrderH().getHdate(), orderDelivery.getOrderH().getHno(), orderDelivery.getOrderH().getPosCode());
                orderh = defaultApp.orderBL.getOrderHById(orderDelivery.get_id());
                check = true;
                orderAC1.setPayamt(orderh.getTamt());
                orderAC1.setAppType("3");
            } catch (Exception e) {
                LogHelper.exception(e);
            }

        }
        return orderAC1;
    }


}

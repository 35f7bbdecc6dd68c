/*
 * Shows a payment summary for one order: server name, order amount, discount, surcharge, subtotal,
 * tax, total, tip and total due, each formatted as currency. refresh stores the order header id,
 * re-applies the label texts and calls updateOrderPaymentInfo. That method reloads the order
 * through the business layer, looks up the serving employee and writes each value, caching the
 * total due for getTotalDue. init fetches the parent fragment and business objects and must run
 * after the view fields are bound. getInstance hands out one shared instance per context.
 */
package com.norretix.pos.order.complex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class LeftcontentsOrderpaymentInfo extends LinearLayout {
    private final static String TAG = "LeftcontentsOrderpaymentInfo";

    LinearLayout tipLayout;
    LinearLayout surchargeLayout;
    Button tender_orderpayment_totladue_value;
    Button tender_orderpayment_totladue_title;
    TextView tender_servername;
    TextView tender_orderamount;
    TextView tender_discount;
    TextView tender_surcharge;
    TextView tender_subtotal;
    TextView tender_tax;
    TextView tender_totalamount;
    TextView tender_Tip;

    View tender_orderpayment_title_discription;
    View tender_orderpayment_title_amount;
    View tender_orderpayment_titlefrm;


    TextView tender_servername_label;
    TextView tender_orderamount_label;
    TextView tender_discount_label;
    TextView tender_surcharge_label;
    TextView tender_subtotal_label;
    TextView tender_tax_label;
    TextView tender_totalamount_label;
    TextView tender_Tip_label;


    MyPrefs_ myPrefs;

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    private DefaultActivity defaultActivity;
    private ComplexBaseFragment parentFragment;

    private OrderCheck orderCheck;

    private String orderHId;

    private OrderBL orderBL;
    private EmployeeBL employeeBL;

    /**
     * Set from the last order loaded by updateOrderPaymentInfo; null until an order has been
     * shown.
     */
    private Double totalDue;


    /**
     * Shared panel held per context; volatile for the unlocked read in getInstance.
     */
    private static volatile LeftcontentsOrderpaymentInfo instance = null;

    /**
     * Runs after view binding. Exceptions are logged and swallowed, so a failure in lookups leaves
     * the panel showing its layout defaults.
     */
    public void init() {
        try {
            parentFragment = FragmentHelper.getInstance().getComplexBaseFragment();

            if (orderBL == null)
                orderBL = OrderBL.getInstance();

            if (employeeBL == null)
                employeeBL = EmployeeBL.getInstance();

            initLang();

            // On the first call from view binding, orderHId is still null, so this returns without
            // touching any value.
            updateOrderPaymentInfo();

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }

    }

    public void onClickChangeView() {
        parentFragment.ToggleLeftcontentsView(this);
    }

    /**
     * Stores the id and redraws every value. The id is kept, so later calls show the same order.
     */
    public void refresh(String orderHId) {
        try {
            this.orderHId = orderHId;

            initLang();

            updateOrderPaymentInfo();

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    private void updateOrderPaymentInfo() throws Exception {
        // With no order selected, the fields and the cached total due keep their previous values.
        if (orderHId == null) return;

        orderCheck = null;

        orderCheck = orderBL.getOrderByOrderHId(orderHId);

        OrderH orderH = orderCheck.getOrderH();

        // The serving employee code from the order header selects the employee whose name is
        // shown; an unknown code clears the name.
        Emp emp = employeeBL.getEmpByEmpCode(orderH.getServingEmp());
        if (emp != null) {
            // Null name parts become empty strings, and each trim removes the spaces left by empty
            // parts. For example, "Ann", null and "Lee" give "Ann " → "Ann" → "Ann Lee"; all three
            // null give "".
            String tmpServerName = ((emp.getName0() == null) ? "" : emp.getName0()) + " " + ((emp.getName1() == null) ? "" : emp.getName1());
            tmpServerName = tmpServerName.trim();
            tmpServerName = tmpServerName + " " + ((emp.getName2() == null) ? "" : emp.getName2());
            tmpServerName = tmpServerName.trim();
            tender_servername.setText(tmpServerName);
        } else {
            tender_servername.setText("");
        }

        if (orderCheck != null) {
            // Cached so getTotalDue can answer without reloading the order.
            totalDue = orderCheck.getTotalDue();

            tender_orderpayment_totladue_value.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalDue()));

            tender_orderamount.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalAmount()));
            tender_discount.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalDiscount()));
            tender_surcharge.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalSurcharge()));
            tender_subtotal.setText(CultureManager.getInstance().currencyFormat(orderCheck.getSubTotal()));
            tender_tax.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalTax()));
            tender_totalamount.setText(CultureManager.getInstance().currencyFormat(orderCheck.getTotalAmount()));
            // The tip row shows the order's pretip amount.
            tender_Tip.setText(CultureManager.getInstance().currencyFormat(orderCheck.getPretip()));
        }

    }

    /**
     * Returns the cached value only and does no reload, so it reflects the last refresh or init.
     */
    public Double getTotalDue() {
        return totalDue;
    }

    public LeftcontentsOrderpaymentInfo(Context context) {
        super(context);

        // The context must be a DefaultActivity or this cast throws.
        defaultActivity = (DefaultActivity) context;

    }

    public LeftcontentsOrderpaymentInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        defaultActivity = (DefaultActivity) context;

    }

    private void initLang() {
        // todo:payment sumary language
        new LangItem(tender_servername, -1);
        new LangItem(tender_orderamount, -1);
        new LangItem(tender_discount, -1);
        new LangItem(tender_surcharge, -1);
        new LangItem(tender_subtotal, -1);
        new LangItem(tender_tax, -1);
        new LangItem(tender_Tip, -1);

        new LangItem(tender_orderpayment_totladue_value, -1);


        // Only the label views and the total due title go to LanguageUtil, each with a numeric
        // text id; the value views keep the amounts written by updateOrderPaymentInfo.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_servername_label, 5255),
                new LangItem(tender_orderamount_label, 1867),
                new LangItem(tender_discount_label, 1526),
                new LangItem(tender_surcharge_label, 1376),
                new LangItem(tender_subtotal_label, 1595),
                new LangItem(tender_tax_label, 1360),
                new LangItem(tender_totalamount_label, 1868),
                new LangItem(tender_Tip_label, 1835),
                new LangItem(tender_orderpayment_totladue_title, 5251)
        );
    }


    /**
     * Double-checked locking on the volatile field; a new instance is built when the context changes.
     */
    public static LeftcontentsOrderpaymentInfo getInstance(Context context) {
        // Contexts are compared by identity, so any other Context object gets a newly built panel
        // that replaces the stored one.
        if (instance == null || instance.getContext() != context) {
            synchronized (LeftcontentsOrderpaymentInfo.class) {
                if (instance == null || instance.getContext() != context) {
                    Log.d(TAG, "create new instance");
                    // build inflates and binds the views and runs init before the instance is
                    // stored.
                    instance = LeftcontentsOrderpaymentInfo_.build(context);
                }
            }
        }

        return instance;
    }

}

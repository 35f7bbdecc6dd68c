/*
 * A panel on the tender screen that shows one order's payment breakdown: serving employee name,
 * order amount, discount, surcharge, subtotal, tax, total amount, tip and total due. init fetches
 * the OrderBL and EmployeeBL instances and loads the labels. refresh(orderHId) stores the id,
 * reloads the labels and fills the values from the OrderCheck that OrderBL returns. The last total
 * due loaded is kept in a field for getTotalDue. Tapping the total toggles the panel through the
 * tender fragment, and getInstance keeps one panel per context.
 */
package com.norretix.pos.tender;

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
import com.norretix.pos.business.us.EmployeeBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.RetailOrderBaseFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;

public class TenderLeftcontentsOrderpaymentInfo extends LinearLayout {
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

    LinearLayout tipLayout;
    LinearLayout surchargeLayout;

    private DefaultActivity _defaultActivity;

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


    private static volatile TenderLeftcontentsOrderpaymentInfo singleton = null;
    private static final String TAG = "TenderLeftcontentsOrderpaymentInfo";
    private OrderBL _orderBL;
    private EmployeeBL _empBL;
    private String _orderHId;
    private OrderCheck _orderCheck;
    private TenderBaseFragment _parentView;
    MyPrefs_ myPrefs;
    DefaultApp _defaultApp;
    CommonUtil _commonUtil;
    /**
     * Total due from the last order loaded; null until an order id has been loaded, so getTotalDue
     * returns null before that.
     */
    private Double _totalDue;

    /**
     * On a freshly built panel the order id is null, so the value fields keep their layout text
     * until refresh supplies an id.
     */
    public void init() {
        try {
            _parentView = FragmentHelper.getInstance().getTenderBaseFragment();
            if (_orderBL == null) {
                _orderBL = OrderBL.getInstance();
            }
            if (_empBL == null) {
                _empBL = EmployeeBL.getInstance();
            }
            initLang();
            updateOrderPaymentInfo();
            setTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTheme() {

    }

    public void onClickChangeView() {
        _parentView.ToggleLeftcontentsView(this);
    }

    /**
     * Any failure is printed and swallowed, so the panel keeps whatever text was set before the
     * failure.
     */
    public void refresh(String orderHId) {
        try {
            _orderHId = orderHId;
            initLang();
            updateOrderPaymentInfo();
            setTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateOrderPaymentInfo() throws Exception {
        if (_orderHId != null) {
            _orderCheck = null;
            _orderCheck = _orderBL.getOrderByOrderHId(_orderHId);
            OrderH orderH = _orderCheck.getOrderH();
            // The employee is looked up by the order's serving employee code; when none is found
            // the name is blank.
            final Emp emp = _empBL.getEmpByEmpCode(orderH.getServingEmp());
            if (emp != null) {
                // Null name parts become empty, and each join is trimmed so missing parts leave no
                // stray spaces. For example, name0 "Ann", name1 null and name2 "Lee" gives "Ann "
                // trimmed to "Ann", then "Ann Lee"; all parts null give "".
                String empName = (emp.getName0() == null ? "" : emp.getName0()) + " " + (emp.getName1() == null ? "" : emp.getName1());
                empName = empName.trim();
                empName = empName + " " + (emp.getName2() == null ? "" : emp.getName2());
                empName = empName.trim();
                tender_servername.setText(empName);
            } else {
                tender_servername.setText("");
            }

            if(_orderCheck != null) {
                // The cached total is the same value written to the total-due button.
                _totalDue = _orderCheck.getTotalDue();
                tender_orderpayment_totladue_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getTotalDue()));
                // Each amount is formatted through the language's culture manager, so all the
                // figures share one currency style.
                tender_orderamount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getOrderAmount()));
                tender_discount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getTotalDiscount()));
                tender_surcharge.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getTotalSurcharge()));
                tender_subtotal.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getSubTotal()));
                tender_tax.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getTotalTax()));
                tender_totalamount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getTotalAmount()));
                tender_Tip.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(_orderCheck.getPretip()));
            }
        }
    }

    /**
     * Returns the cached value without querying, so it reflects only the last refresh that reached
     * this point.
     */
    public Double getTotalDue(){
        return _totalDue;
    }

    public TenderLeftcontentsOrderpaymentInfo(Context context) {
        super(context);
        // The context must be a DefaultActivity, or this cast fails during construction.
        _defaultActivity = (DefaultActivity) context;

    }

    public TenderLeftcontentsOrderpaymentInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        _defaultActivity = (DefaultActivity) context;
    }

    private void initLang(){
        //下方資料會被瀏覽資訊內容替代
        LangItem cusname = new LangItem(tender_servername,-1);
        LangItem orderamount = new LangItem(tender_orderamount,-1);

        LangItem discount = new LangItem(tender_discount,-1);
        LangItem surcharge = new LangItem(tender_surcharge,-1);
        LangItem subtotal = new LangItem(tender_subtotal,-1);
        LangItem tax = new LangItem(tender_tax,-1);
        LangItem tip = new LangItem(tender_Tip,-1);

        LangItem totaldue = new LangItem(tender_orderpayment_totladue_value,-1);

        // Each label is paired with an id that LanguageUtil turns into display text.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_servername_label,5255)
                ,new LangItem(tender_orderamount_label,1867)
                ,new LangItem(tender_discount_label,1526)
                ,new LangItem(tender_surcharge_label,1376)
                ,new LangItem(tender_subtotal_label,2171)
                ,new LangItem(tender_tax_label,1360)
                ,new LangItem(tender_totalamount_label,1868)
                ,new LangItem(tender_Tip_label,1835)
                ,new LangItem(tender_orderpayment_totladue_title,5251)
        );

        // In the retail mode the surcharge and tip rows are hidden, and the server-name and
        // order-amount labels get other texts that override the ones just set.
        if(RetailOrderBaseFragment.isProjectRetail){
            surchargeLayout.setVisibility(GONE);
            tipLayout.setVisibility(GONE);
            tender_servername_label.setText(LanguageUtil.getInstance().get(5375));
            tender_orderamount_label.setText(LanguageUtil.getInstance().get(1523));
        }
    }
    /**
     * Uses double-checked locking on a volatile field. A call with a different context builds a
     * new instance bound to that context.
     */
    public static TenderLeftcontentsOrderpaymentInfo getInstance(final Context context) {
        if (singleton == null || singleton.getContext() != context) {
            synchronized (TenderLeftcontentsOrderpaymentInfo.class) {
                if (singleton == null || singleton.getContext() != context) {
                    Log.d(TAG, "create new instance");
                    // build inflates the layout, binds the views and runs init before returning,
                    // so the stored panel is ready to use.
                    singleton = TenderLeftcontentsOrderpaymentInfo_.build(context);
                }
            }
        }
        return singleton;
    }
}

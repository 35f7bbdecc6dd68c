/*
 * Shows one order header as a selectable list row: check number, balance, registration time, and a
 * table or take-out label with the serving employee's name. Either overload of
 * setCheckInfoByOrderH binds an OrderH and fills the four labels. The two-argument form also sums
 * the payments recorded for the order before computing the balance. The bound order decides
 * whether toggle() may flip the selection, and toggleLayout() recolours the row from that
 * selection. The child views must be bound before any of these methods run.
 */
package com.norretix.pos.orderlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.List;

@EViewGroup(R.layout.tender_checklist_item_view)
public class CheckItemView extends LinearLayout implements Checkable {
    final String TAG = "CheckItemView";

    @ViewById
    TextView check_no;

    @ViewById
    TextView check_table_name;

    @ViewById
    TextView check_balance;

    @ViewById
    TextView check_date;

    @ViewById
    RelativeLayout check_item_bg;

    @App
    DefaultApp _defaultApp;

    @Bean
    CommonUtil commonUtil;

    /**
     * Order shown by this row; null means an empty row, and toggle() does nothing while it is
     * null.
     */
    private OrderH _orderH = null;

    /**
     * Selection state the list reads through Checkable; only toggleLayout() turns it into colours.
     */
    private boolean _checked = false;

    public CheckItemView(Context context) {
        super(context);
    }

    public CheckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return _checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Unlike toggle(), this sets the state even when no order is bound, and repaints at once.
        _checked = checked;
        toggleLayout();
    }

    @Override
    public void toggle() {
        // Rows without an order cannot be toggled, so tapping an empty row leaves both its state
        // and its colours unchanged.
        if (_orderH != null) {
            _checked = !_checked;
            toggleLayout();
        }
    }

    public void setOrderH(OrderH orderH) {
        _orderH = orderH;
    }

    public OrderH getOrderH() {
        return _orderH;
    }

    /**
     * Paints the whole row from _checked: a selected row gets a coloured background with white
     * text, and an unselected row gets light grey with dark text. All four labels share one
     * foreground colour so they stay readable on either background.
     */
    public void toggleLayout() {
        int foregroundColor = 0;
        int backgroundColor = 0;

        if (_checked) {
            backgroundColor = Color.rgb(0, 150, 136);
            foregroundColor = Color.rgb(255, 255, 255);
        } else {
            backgroundColor = Color.rgb(229, 229, 229);
            foregroundColor = Color.rgb(52, 52, 52);
        }

        check_item_bg.setBackgroundColor(backgroundColor);

        check_no.setTextColor(foregroundColor);
        check_balance.setTextColor(foregroundColor);
        check_date.setTextColor(foregroundColor);
        check_table_name.setTextColor(foregroundColor);
    }


    /**
     * Fills the row without looking at payments. Any exception is logged, and the labels keep
     * whatever was set before the failure.
     */
    public void setCheckInfoByOrderH(OrderH orderH) {
        try {
            _orderH = orderH;
            // Newly bound data starts unselected.
            _checked = false;

            // Sets the language.
            new LangItem(check_no, -1);
            new LangItem(check_balance, -1, 4);
            new LangItem(check_date, -1);
            new LangItem(check_table_name, -1);
            if (orderH != null) {
                orderH.refresh();

                // Check number is the header date and number joined by an underscore, e.g. date D
                // and number 12 give "D_12".
                check_no.setText(orderH.getHdate() + "_"
                                + orderH.getHno());

                Double checkbalance = commonUtil.getBalance(orderH.getTamt(), orderH.getPretip());

                // Sets the balance text.
                check_balance.setText(
                        LanguageUtil.getInstance().cultureManager
                                .currencyFormatWithoutSymbol(
                                        checkbalance));

                // A new formatter is built on each call; the pattern gives year first and 24-hour
                // time to the second.
                SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String tempDate = sdFormat.format(orderH.getRegDate());
                check_date.setText(tempDate);

                String busiSection = orderH.getBusiSection();
                // Label defaults to "Take Out". Only BS101 orders look up a table, and if the
                // table code is not found the default stays.
                String tableNameInfo = "Take Out";
                if (busiSection.equalsIgnoreCase("BS101")) {
                    String tabCode = orderH.getTabCode();
                    TableBL tableBL = TableBL.getInstance();
                    Tab tableEntity = tableBL.getTabByTabCode(tabCode);
                    if (tableEntity != null) {
                        tableNameInfo = tableEntity.getName();
                    }
                }
                // When the serving employee is found, their name0 is appended in parentheses, e.g.
                // table "T3" with employee "Sam" gives "T3(Sam)". If no employee is found, the
                // label is left as it is.
                EmployeeBL empBL = EmployeeBL.getInstance();
                Emp emp = empBL.getEmpByEmpCode(orderH.getServingEmp());
                if (emp != null) {
                    tableNameInfo = tableNameInfo.concat("(").concat(emp.getName0()).concat(
                            ")");
                }

                check_table_name.setText(tableNameInfo);
            } else {
                // Without an order all four labels are blanked, so a reused row shows no leftover
                // text.
                check_no.setText("");
                check_balance.setText("");
                check_date.setText("");
                check_table_name.setText("");
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Works like the one-argument overload, except that the balance also takes the recorded
     * payments into account and BS104 orders get their own label.
     */
    public void setCheckInfoByOrderH(OrderH orderH, OrderBL _orderBL) {
        try {
            _orderH = orderH;
            _checked = false;

            List<OrderAC> orderACList = null;

            // Sets the language.
            new LangItem(check_no, -1);
            new LangItem(check_balance, -1, 4);
            new LangItem(check_date, -1);
            new LangItem(check_table_name, -1);
            if (orderH != null) {
                orderH.refresh();

                check_no.setText(orderH.getHdate() + "_"
                                + orderH.getHno());

                // A failed payment lookup is logged and treated as no payments, so the row still
                // shows a balance instead of stopping here.
                try {
                    orderACList = _orderBL.getOrderACList(orderH.getHdate(), orderH.getHno());
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
                // Adds up payamt over every payment line, e.g. lines of 5.0, 2.5 and 2.5 give
                // 10.0. A null or empty list leaves 0.0.
                Double payment = 0.0;
                if (orderACList != null && orderACList.size() > 0) {
                    for (OrderAC orderAC : orderACList) {
                        payment = payment + orderAC.getPayamt();
                    }
                }

                // The payment sum is passed to getBalance as a third argument, next to the total
                // and pretip used by the other overload.
                Double checkbalance = commonUtil.getBalance(orderH.getTamt(), orderH.getPretip(), payment);

                // Sets the balance text.
                check_balance.setText(
                        LanguageUtil.getInstance().cultureManager
                                .currencyFormatWithoutSymbol(
                                        checkbalance));

                SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String tempDate = sdFormat.format(orderH.getRegDate());
                check_date.setText(tempDate);

                String busiSection = orderH.getBusiSection();
                String tableNameInfo = "Take Out";
                if (busiSection.equalsIgnoreCase("BS101")) {
                    String tabCode = orderH.getTabCode();
                    TableBL tableBL = TableBL.getInstance();
                    Tab tableEntity = tableBL.getTabByTabCode(tabCode);
                    if (tableEntity != null) {
                        tableNameInfo = tableEntity.getName();
                    }
                } else if (busiSection.equalsIgnoreCase("BS104")) {
                    tableNameInfo = "EAT IN";
                }
                EmployeeBL empBL = EmployeeBL.getInstance();
                Emp emp = empBL.getEmpByEmpCode(orderH.getServingEmp());
                if (emp != null) {
                    tableNameInfo = tableNameInfo.concat("(").concat(emp.getName0()).concat(
                            ")");
                }

                check_table_name.setText(tableNameInfo);
            } else {
                check_no.setText("");
                check_balance.setText("");
                check_date.setText("");
                check_table_name.setText("");
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
}

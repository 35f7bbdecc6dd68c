/*
 * A LinearLayout row that shows one search result's customer name, card number, email and mobile
 * number. The four TextView fields must already be bound, as CustomerSearchItemView_ does after
 * inflating, before init is called.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.api.CustomerSimple;

import org.apache.commons.lang.StringUtils;

public class CustomerSearchItemView
        extends LinearLayout
{
    final String TAG = "CustomerSearchItemView";

    /**
     * The customer passed to the most recent init call.
     */
    private CustomerSimple customer;
    public TextView customerName;
    public TextView cardNum;
    public TextView email;
    public TextView mobileNum;

    DefaultApp defaultApp;

    public CustomerSearchItemView(Context context) {
        super(context);
    }

    public CustomerSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void init(CustomerSimple _customer) throws Exception {
        this.customer = _customer;

        // StringUtils.defaultString turns a null value into an empty string, so a customer with no
        // email, for example, shows a blank email field rather than the text "null".
        customerName.setText(StringUtils.defaultString(_customer.getCustomerName()));
        cardNum.setText(StringUtils.defaultString(_customer.getCardNo()));
        email.setText(StringUtils.defaultString(_customer.getEMail()));
        mobileNum.setText(StringUtils.defaultString(_customer.getMobile()));

    }
}

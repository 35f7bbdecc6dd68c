/*
 * Builds a payment button panel by inflating view_orderbase_order_btn_view into itself. Taps on
 * six buttons (app card, simple pay, stamp, cash, credit, order) go to one PaymentBtnClickListener
 * registered through setCallBack. Callers can show or hide each button, enable or disable buttons
 * singly or all at once, and reach each button's label TextView to change its text. The cash
 * button disables itself when tapped, so it stays inert until setBtnAllEnable or setBtnEnable
 * enables it again. Taps made before a listener is registered are dropped.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.view.BaseLayout;

public class PaymentBtnGroupLayout extends BaseLayout {
    private String TAG = PaymentBtnGroupLayout.class.getSimpleName();

    /**
     * Null until setCallBack(PaymentBtnClickListener) is called. Every click handler checks it, so
     * while it is null, taps do nothing.
     */
    private PaymentBtnClickListener btnClickListener = null;

    /**
     * Each constructor passes its arguments to the base class and then runs init, so the panel is
     * built the same way whether it is created in code or inflated from XML.
     */
    public PaymentBtnGroupLayout(Context context) {
        super(context);
        init(context);
    }

    public PaymentBtnGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentBtnGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PaymentBtnGroupLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The inflated panel is added as a child before any listener is attached. findViewById only
     * searches views already in this layout's hierarchy, so with the order swapped it would return
     * null and setOnClickListener would throw.
     */
    private void init(Context context){
        this.context = context;
        activity = getActivity(context);
        LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.view_orderbase_order_btn_view, this, false);
        addView(v);

        findViewById(R.id.rappCardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null)
                    btnClickListener.onClickAppCard(v);
            }
        });

        findViewById(R.id.rsimplePayBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null)
                    btnClickListener.onClickSimplePay(v);
            }
        });

        findViewById(R.id.rstampBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null)
                    btnClickListener.onClickStamp(v);
            }
        });

        findViewById(R.id.rcashBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cash disables its own button before forwarding, so further taps are not
                // delivered while the listener handles the first one. Only setBtnAllEnable or
                // setBtnEnable turns it back on.
                findViewById(R.id.rcashBtn).setEnabled(false);
                if (btnClickListener != null)
                    btnClickListener.onClickCash(v);

            }
        });

        findViewById(R.id.rcreditBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null)
                    btnClickListener.onClickCredit(v);
            }
        });

        findViewById(R.id.rorderBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null)
                    btnClickListener.onClickOrder(v);
            }
        });
    }

    /**
     * Stores the base class listener, which is separate from the payment listener. An argument
     * that implements both listener types makes this overload ambiguous unless it is cast.
     */
    public void setCallBack(BaseLayoutClickListener iCallbackToAct) {
        super.baseLayoutClickListener = iCallbackToAct;
    }


    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, as do the other visibility setters below.
     */
    public void setSimplePayBtn(int visible) {
        findViewById(R.id.rsimplePayBtn).setVisibility(visible);
    }

    public void setAppCardBtn(int visible) {
        findViewById(R.id.rappCardBtn).setVisibility(visible);
    }

    public void setStampBtn(int visible) {
        findViewById(R.id.rstampBtn).setVisibility(visible);
    }

    public void setCashBtn(int visible) {
        findViewById(R.id.rcashBtn).setVisibility(visible);
    }

    public void setCreditBtn(int visible) {
        findViewById(R.id.rcreditBtn).setVisibility(visible);
    }

    public void setOrderBtn(int visible) {
        findViewById(R.id.rorderBtn).setVisibility(visible);
    }

    /**
     * Returns the label inside the app card button rather than the clickable container, so its
     * text can change without affecting click handling.
     */
    public TextView getViewAppCardBtn() {
        return (TextView) findViewById(R.id.txt_appCardBtn);
    }

    public TextView getViewSimplePayBtn() {
        return (TextView) findViewById(R.id.txt_simplePayBtn);
    }

    public TextView getViewStampBtn() {
        return (TextView) findViewById(R.id.txt_stampBtn);
    }

    public TextView getViewCashBtn() {
        return (TextView) findViewById(R.id.txt_cashBtn);
    }

    public TextView getViewCreditBtn() {
        return (TextView) findViewById(R.id.txt_credit);
    }

    public TextView getViewOrderBtn() {
        return (TextView) findViewById(R.id.txt_order);
    }

    /**
     * Works for any view id in this layout, not only the six buttons. An id absent from the
     * hierarchy makes findViewById return null, and the call throws.
     */
    public void setBtnEnable(int id) {
        setBtnEnable(id, true);
    }

    public void setBtnEnable(int id, boolean isEnable) {
        findViewById(id).setEnabled(isEnable);
    }

    public void setDeliveryOrderLinearLayout(int visible) {
        findViewById(R.id.deliveryOrderLinearLayout).setVisibility(visible);
    }

    public void setDeliveryAddressTextLinearLay(int visible) {
        findViewById(R.id.deliveryAddressTextLinearLay).setVisibility(visible);
    }


    /**
     * Disables all six buttons. setBtnAllEnable undoes this and also brings the cash button back
     * after it disabled itself on a tap.
     */
    public void setBtnAllDisable(){
        findViewById(R.id.rappCardBtn).setEnabled(false);
        findViewById(R.id.rstampBtn).setEnabled(false);
        findViewById(R.id.rsimplePayBtn).setEnabled(false);
        findViewById(R.id.rcashBtn).setEnabled(false);
        findViewById(R.id.rcreditBtn).setEnabled(false);
        findViewById(R.id.rorderBtn).setEnabled(false);
    }

    public void setBtnAllEnable(){
        findViewById(R.id.rappCardBtn).setEnabled(true);
        findViewById(R.id.rstampBtn).setEnabled(true);
        findViewById(R.id.rsimplePayBtn).setEnabled(true);
        findViewById(R.id.rcashBtn).setEnabled(true);
        findViewById(R.id.rcreditBtn).setEnabled(true);
        findViewById(R.id.rorderBtn).setEnabled(true);
    }

    //customClass clickListener
    public void setCallBack(PaymentBtnClickListener iCallbackToAct) {
        this.btnClickListener = iCallbackToAct;
    }


    /**
     * Custom ClickListener class
     */
    public interface PaymentBtnClickListener{
        void onClickAppCard(View v);
        void onClickSimplePay(View v);
        void onClickStamp(View v);
        void onClickCash(View v);
        void onClickCredit(View v);
        void onClickOrder(View v);
    }
}

/*
 * A bar of six payment and order buttons built from a layout resource. Each button gets a touch
 * listener and a click listener. Touches inside a one-second window after the base class's
 * _lastClickTime are swallowed; later touches go to the callback's onTouch, and the click, if it
 * still happens, goes to the button's own callback method. The rest of the class hides and shows
 * buttons and enables or disables them, so the host can set up the bar before it is used.
 * setCallBack(ICallbackToAct) must be called before taps are reported; until then touches fall
 * through and clicks do nothing.
 */
package com.norretix.pos.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

public class ViewOrderbaseOrderBtnView extends BaseLayout {
    private String TAG = ViewOrderbaseOrderBtnView.class.getSimpleName();

    /**
     * Stays null until setCallBack(ICallbackToAct) is called, which is why every listener checks
     * for null before forwarding.
     */
    private ICallbackToAct _iCallbackToAct = null;
    /**
     * onTouch gets each touch that passes the throttle, together with the button's resource id.
     * Its return value decides whether the button goes on to fire its click.
     */
    public interface ICallbackToAct {
        boolean onTouch(View view, MotionEvent event, int id);
        void onClickAppCard(View v);
        void onClickSimplePay(View v);
        void onClickStamp(View v);
        void onClickCash(View v);
        void onClickCredit(View v);
        void onClickOrder(View v);
    }

    public ViewOrderbaseOrderBtnView(Context context) {
        super(context);init(context);
    }

    public ViewOrderbaseOrderBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewOrderbaseOrderBtnView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        init(context);
    }

    public ViewOrderbaseOrderBtnView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context,  attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * The touch listeners never call performClick themselves, hence the lint suppression.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        _context = context;
        _activity = getActivity(context);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_orderbase_order_btn_view, this, false);
        addView(view);

        // Worked example: if _lastClickTime is 5000 ms and a touch arrives at 5600, the gap is
        // 600, the check fails and the event is consumed. A touch at 6200 gives a gap of 1200, so
        // it passes and is forwarded with R.id.rappCardBtn.
        findViewById(R.id.rappCardBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The comparison is strict, so a touch exactly 1000 ms after _lastClickTime is
                // still swallowed.
                if ((SystemClock.elapsedRealtime() - _lastClickTime) > (1 * 1000L)) {
                    DoublClick(event);

                    if(_iCallbackToAct != null){
                        return _iCallbackToAct.onTouch(view, event, R.id.rappCardBtn);
                    }
                }else{
                    // Returning true consumes the event, so the button gets no click during the
                    // window.
                    return true;
                }

                // Returns false only when no callback is set, which lets the button handle the
                // touch normally and fire its click listener.
                return false;
            }
        });

        // This runs only when the touch listener returned false for the gesture, that is, when the
        // callback's onTouch returned false.
        findViewById(R.id.rappCardBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null){_iCallbackToAct.onClickAppCard(v);}
            }
        });

        // Same one-second throttle as the app-card button, reporting R.id.rsimplePayBtn to the
        // callback.
        findViewById(R.id.rsimplePayBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if ((SystemClock.elapsedRealtime() - _lastClickTime) > (1 * 1000L)) {
                    DoublClick(event);

                    if(_iCallbackToAct != null){
                        return _iCallbackToAct.onTouch(view, event, R.id.rsimplePayBtn);
                    }
                }else{
                    return true;
                }

                return false;
            }
        });

        findViewById(R.id.rsimplePayBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null){_iCallbackToAct.onClickSimplePay(v);}
            }
        });

        // Same throttle pattern, reporting R.id.rstampBtn.
        findViewById(R.id.rstampBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if ((SystemClock.elapsedRealtime() - _lastClickTime) > (1 * 1000L)) {
                    DoublClick(event);

                    if(_iCallbackToAct != null){
                        return _iCallbackToAct.onTouch(view, event, R.id.rstampBtn);
                    }
                }else{
                    return true;
                }

                return false;
            }
        });

        findViewById(R.id.rstampBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null){_iCallbackToAct.onClickStamp(v);}
            }
        });

        // Same throttle pattern, reporting R.id.rcashBtn.
        findViewById(R.id.rcashBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if ((SystemClock.elapsedRealtime() - _lastClickTime) > (1 * 1000L)) {
                    DoublClick(event);

                    if(_iCallbackToAct != null){
                        return _iCallbackToAct.onTouch(view, event, R.id.rcashBtn);
                    }
                }else{
                    return true;
                }

                return false;
            }
        });

        findViewById(R.id.rcashBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cash is disabled before the callback runs and stays disabled until
                // setBtnEnable(R.id.rcashBtn) or setBtnAllEnable is called. The other five buttons
                // are not disabled by their clicks.
                findViewById(R.id.rcashBtn).setEnabled(false);

                if(_iCallbackToAct != null){_iCallbackToAct.onClickCash(v);}
            }
        });

        // Same throttle pattern, reporting R.id.rcreditBtn.
        findViewById(R.id.rcreditBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if ((SystemClock.elapsedRealtime() - _lastClickTime) > (1 * 1000L)) {
                    DoublClick(event);

                    if(_iCallbackToAct != null){
                        return _iCallbackToAct.onTouch(view, event, R.id.rcreditBtn);
                    }
                }else{
                    return true;
                }

                return false;
            }
        });

        findViewById(R.id.rcreditBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null){_iCallbackToAct.onClickCredit(v);}
            }
        });

        // Same throttle pattern, reporting R.id.rorderBtn.
        findViewById(R.id.rorderBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if ((SystemClock.elapsedRealtime() - _lastClickTime) > (1 * 1000L)) {
                    DoublClick(event);

                    if(_iCallbackToAct != null){
                        return _iCallbackToAct.onTouch(view, event, R.id.rorderBtn);
                    }
                }else{
                    return true;
                }

                return false;
            }
        });

        findViewById(R.id.rorderBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null){_iCallbackToAct.onClickOrder(v);}
            }
        });
    }

    /**
     * Overloaded with setCallBack(ICallbackToAct) further down, so a bare null argument needs a
     * cast to compile.
     */
    public void setCallBack(IBaseCallbackToAct iBaseCallbackToAct) {
        _iBaseCallbackToAct = iBaseCallbackToAct;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE. GONE also frees the button's space in the
     * layout, while INVISIBLE keeps it.
     */
    public void setSimplePayBtn(int visibility){
        findViewById(R.id.rsimplePayBtn).setVisibility(visibility);
    }

    public void setAppCardBtn(int visibility){
        findViewById(R.id.rappCardBtn).setVisibility(visibility);
    }

    public void setStampBtn(int visibility){
        findViewById(R.id.rstampBtn).setVisibility(visibility);
    }

    public void setCashBtn(int visibility){
        findViewById(R.id.rcashBtn).setVisibility(visibility);
    }

    public void setCreditBtn(int visibility){
        findViewById(R.id.rcreditBtn).setVisibility(visibility);
    }

    public void setOrderBtn(int visibility){
        findViewById(R.id.rorderBtn).setVisibility(visibility);
    }

    // region << 0. Getter TextView >>
    public TextView getViewAppCardBtn(){ return (TextView) findViewById(R.id.txt_appCardBtn); }
    /**
     * These return the label TextViews inside the buttons, not the clickable buttons, so enabling
     * or disabling goes through the id-based setters instead.
     */
    public TextView getViewSimplePayBtn(){ return (TextView) findViewById(R.id.txt_simplePayBtn); }
    public TextView getViewStampBtn(){ return (TextView) findViewById(R.id.txt_stampBtn); }
    public TextView getViewCashBtn(){ return (TextView) findViewById(R.id.txt_cashBtn); }
    public TextView getViewCreditBtn(){ return (TextView) findViewById(R.id.txt_credit); }
    public TextView getViewOrderBtn(){ return (TextView) findViewById(R.id.txt_order); }
    // endregion

    public void setBtnEnable(int btnId) {
        setBtnEnable(btnId, true);
    }

    /**
     * Works for any id found under this view, not only the six buttons. An id that is not in the
     * layout makes findViewById return null, and the call then throws NullPointerException.
     */
    public void setBtnEnable(int btnId, boolean isEnable) {
        findViewById(btnId).setEnabled(isEnable);

    }
    // 배달 / 주문 정보
    public void setDeliveryOrderLinearLayout(int visibility){
        findViewById(R.id.deliveryOrderLinearLayout).setVisibility(visibility);
    }

    // 배달주소
    public void setDeliveryAddressTextLinearLay(int visibility){
        findViewById(R.id.deliveryAddressTextLinearLay).setVisibility(visibility);
    }


    /**
     * Covers all six buttons, unlike the cash click handler, which disables only the cash button.
     */
    public void setBtnAllDisable() {
        findViewById(R.id.rappCardBtn).setEnabled(false);
        findViewById(R.id.rstampBtn).setEnabled(false);
        findViewById(R.id.rsimplePayBtn).setEnabled(false);
        findViewById(R.id.rcashBtn).setEnabled(false);
        findViewById(R.id.rcreditBtn).setEnabled(false);
        findViewById(R.id.rorderBtn).setEnabled(false);
    }

    /**
     * Also re-enables the cash button that its click handler disabled.
     */
    public void setBtnAllEnable() {
        findViewById(R.id.rappCardBtn).setEnabled(true);
        findViewById(R.id.rstampBtn).setEnabled(true);
        findViewById(R.id.rsimplePayBtn).setEnabled(true);
        findViewById(R.id.rcashBtn).setEnabled(true);
        findViewById(R.id.rcreditBtn).setEnabled(true);
        findViewById(R.id.rorderBtn).setEnabled(true);
    }

    public void setCallBack(ICallbackToAct iCallbackToAct) {
        _iCallbackToAct = iCallbackToAct;
    }
}

/*
 * Compound view holding six order action buttons: void all, void line item, quantity change, add
 * quantity, subtract quantity and manual item entry. init inflates view_orderbase_btn_view and
 * gives each button container a touch listener and a click listener, both forwarding to one
 * ICallbackToAct, with touches tagged by the container's id. Touch handling comes first: a true
 * return from the callback consumes the touch, so the matching click callback does not fire. The
 * manual entry button also drops touches that arrive within a second of _lastClickTime. The
 * remaining methods expose the inner labels and containers and enable or disable the containers.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;

public class ViewOrderbaseBtnView extends BaseLayout  {

    private String 	TAG = ViewOrderbaseBtnView.class.getSimpleName();

    /**
     * The single receiver for all button events; while it is null, touches return false and clicks
     * only re-enable their container.
     */
    private ICallbackToAct _iCallbackToAct = null;

    /**
     * Implemented by the host screen; onTouch receives the container id as buttonID, so one method
     * can serve all six buttons.
     */
    public interface ICallbackToAct {
        void                 	onClickVoidAll(View v);
        void                 	onClickVoidLineItem(View v);
        void                 	onClickQtyChange(View v);
        void                 	onClickAddQty(View v);
        void                 	onClickSubtractQty(View v);
        boolean                 onTouch(View v, MotionEvent ev, int buttonID);
        void                 	onClickOrderItemManual(View v);
    }

    public ViewOrderbaseBtnView(Context context) {
        super(context);
        init(context);
    }

    public ViewOrderbaseBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewOrderbaseBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ViewOrderbaseBtnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
 
    /**
     * All four constructors end here, so every way of creating the view gets the same layout and
     * listeners.
     */
    private void init(Context context) {
        _context = context;
        _activity = getActivity(context);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false and then added as a child of this view;
        // after that, the findViewById calls below can reach its buttons.
        addView(inflater.inflate(R.layout.view_orderbase_btn_view, this, false));

        // The listeners go on the container ids ending in Top, while the label getters below reach
        // the TextViews inside those containers.
        findViewById(R.id.voidAllTop).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null) {
                    // Returning true consumes the touch, so the view never performs its click and
                    // onClickVoidAll is not called; returning false lets the click through.
                    return _iCallbackToAct.onTouch(v, event, R.id.voidAllTop);
                }
                return false;
            }
        });

        findViewById(R.id.voidAllTop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.voidAllTop).setEnabled(true);
                if(_iCallbackToAct != null) {
                    _iCallbackToAct.onClickVoidAll(v);
                }
            }
        });


        // Same pairing as voidAllTop: the touch is forwarded with this container's id, and the
        // click re-enables the container and then calls its own callback method.
        findViewById(R.id.voidLineItemTop).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null) {
                    return _iCallbackToAct.onTouch(v, event, R.id.voidLineItemTop);
                }
                return false;
            }
        });

        findViewById(R.id.voidLineItemTop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.voidLineItemTop).setEnabled(true);
                if(_iCallbackToAct != null) {
                    _iCallbackToAct.onClickVoidLineItem(v);
                }
            }
        });


        findViewById(R.id.qtyChangeTop).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null) {
                    return _iCallbackToAct.onTouch(v, event, R.id.qtyChangeTop);
                }
                return false;
            }
        });

        findViewById(R.id.qtyChangeTop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.qtyChangeTop).setEnabled(true);
                if(_iCallbackToAct != null) {
                    _iCallbackToAct.onClickQtyChange(v);
                }
            }
        });


        findViewById(R.id.addQtyTop).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null) {
                    return _iCallbackToAct.onTouch(v, event, R.id.addQtyTop);
                }
                return false;
            }
        });

        findViewById(R.id.addQtyTop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.addQtyTop).setEnabled(true);
                if(_iCallbackToAct != null) {
                    _iCallbackToAct.onClickAddQty(v);
                }
            }
        });
        


        findViewById(R.id.subtractQtyTop).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null) {
                    return _iCallbackToAct.onTouch(v, event, R.id.subtractQtyTop);
                }
                return false;
            }
        });

        findViewById(R.id.subtractQtyTop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.subtractQtyTop).setEnabled(true);
                if(_iCallbackToAct != null) {
                    _iCallbackToAct.onClickSubtractQty(v);
                }
            }
        });

        findViewById(R.id.orderItemManualTop).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ignore touches within one second of the last accepted click
                if(SystemClock.elapsedRealtime() - _lastClickTime > 1000) {
                    // Example: with _lastClickTime at 10000 ms, a touch at 10800 ms falls to the
                    // true return below and neither callback runs, while a touch at 11200 ms
                    // passes. DoublClick gets the event before the callback does.
                    DoublClick(event);
                    if(_iCallbackToAct != null) {
                        return _iCallbackToAct.onTouch(v, event, R.id.orderItemManualTop);
                    }
                    return false;
                }
                // Returning true consumes the early touch, so it also produces no click.
                return true;
            }
        });

        findViewById(R.id.orderItemManualTop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                findViewById(R.id.orderItemManualTop).setEnabled(true);
                if(_iCallbackToAct != null) {
                    _iCallbackToAct.onClickOrderItemManual(v);
                }
            }
        });
    }

    /**
     * This getter and the five after it return the TextView label inside each container, not the
     * clickable container itself.
     */
    public TextView getVoidAll() {
        return (TextView) findViewById(R.id.voidAll);
    }

    public TextView getVoidLineItem() {
        return (TextView) findViewById(R.id.voidLineItem);
    }

    public TextView getQtyChange() {
        return (TextView) findViewById(R.id.qtyChange);
    }

    public TextView getAddQty() {
        return (TextView) findViewById(R.id.addQty);
    }

    public TextView getSubtractQty() {
        return (TextView) findViewById(R.id.subtractQty);
    }

    public TextView getOrderItemManual() {
        return (TextView) findViewById(R.id.orderItemManual);
    }

    /**
     * Disabled containers deliver neither touches nor clicks to their listeners until
     * setBtnAllEnable or setBtnEnable turns them back on.
     */
    public void setBtnAllDisable() {
        findViewById(R.id.voidAllTop).setEnabled(false);
        findViewById(R.id.voidLineItemTop).setEnabled(false);
        findViewById(R.id.qtyChangeTop).setEnabled(false);
        findViewById(R.id.addQtyTop).setEnabled(false);
        findViewById(R.id.subtractQtyTop).setEnabled(false);
        findViewById(R.id.orderItemManualTop).setEnabled(false);
    }

    public void setBtnAllEnable() {
        findViewById(R.id.voidAllTop).setEnabled(true);
        findViewById(R.id.voidLineItemTop).setEnabled(true);
        findViewById(R.id.qtyChangeTop).setEnabled(true);
        findViewById(R.id.addQtyTop).setEnabled(true);
        findViewById(R.id.subtractQtyTop).setEnabled(true);
        findViewById(R.id.orderItemManualTop).setEnabled(true);
    }

    public void setBtnEnable(int ID) {
        setBtnEnable(ID, true);
    }

    /**
     * ID must name a view inside this layout; otherwise findViewById returns null and setEnabled
     * throws a NullPointerException.
     */
    public void setBtnEnable(int ID, boolean enable) {
        findViewById(ID).setEnabled(enable);
    }

    /**
     * These getters return the clickable RelativeLayout container, the view that carries the touch
     * and click listeners.
     */
    public RelativeLayout getViewVoidAll() {
        return (RelativeLayout) findViewById(R.id.voidAllTop);
    }

    public RelativeLayout getViewVoidLineItem() {
        return (RelativeLayout) findViewById(R.id.voidLineItemTop);
    }

    public RelativeLayout getViewQtyChange() {
        return (RelativeLayout) findViewById(R.id.qtyChangeTop);
    }

    public RelativeLayout getViewAddQty() {
        return (RelativeLayout) findViewById(R.id.addQtyTop);
    }

    public RelativeLayout getViewSubtractQty() {
        return (RelativeLayout) findViewById(R.id.subtractQtyTop);
    }

    /**
     * Stores the receiver in the inherited _iBaseCallbackToAct. Because the two overloads differ
     * only in parameter type, a bare null argument is ambiguous and does not compile.
     */
    public void setCallBack(IBaseCallbackToAct iCallbackToAct) {
        _iBaseCallbackToAct = iCallbackToAct;
    }

    /**
     * The listeners read this field on each event, so the receiver can be set or replaced at any
     * time after construction.
     */
    public void setCallBack(ICallbackToAct iCallbackToAct) {
        _iCallbackToAct = iCallbackToAct;
    }
   
}

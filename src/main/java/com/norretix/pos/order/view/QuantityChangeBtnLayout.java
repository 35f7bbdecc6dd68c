/*
 * Builds a row of order-line editing buttons by inflating view_orderbase_btn_view into itself.
 * Taps on six RelativeLayout containers (void all, void line item, quantity change, add, subtract,
 * manual item) go to one QuantityChangeBtnClickListener. Each container holds a label TextView
 * whose id is the container's id without the Top suffix. Getters expose the labels for text
 * changes and, for five of the containers, the containers themselves. Buttons can be enabled or
 * disabled singly or all together, and unlike the cash button in the payment panel, no button here
 * disables itself on tap.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.BaseLayout;

public class QuantityChangeBtnLayout extends BaseLayout {
    private String TAG = QuantityChangeBtnLayout.class.getSimpleName();

    /**
     * Stays null until setQuantityChangeBtnClickListener runs. Each handler tests it, so taps that
     * arrive earlier are ignored.
     */
    private QuantityChangeBtnClickListener btnClickListener = null;

    /**
     * All four constructors defer to the base class and then call init, so the same button row is
     * built whether it is created in code or from XML.
     */
    public QuantityChangeBtnLayout(Context context) {
        super(context);
        init(context);
    }

    public QuantityChangeBtnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuantityChangeBtnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public QuantityChangeBtnLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with attachToRoot false and then calling addView puts the row into this layout
     * before the click listeners are wired. This order is required because findViewById would
     * otherwise not find the containers and would return null.
     */
    private void init(Context context) {
        this.context = context;
        activity = getActivity(context);
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.view_orderbase_btn_view, this, false);
        addView(v);

        findViewById(R.id.voidAllTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the tapped container enabled before forwarding, so it stays enabled after
                // the tap unless the listener disables it. The other five handlers do the same.
                findViewById(R.id.voidAllTop).setEnabled(true);
                if (btnClickListener != null)
                    btnClickListener.onClickVoidAll(v);
            }
        });

        findViewById(R.id.voidLineItemTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.voidLineItemTop).setEnabled(true);
                if (btnClickListener != null)
                    btnClickListener.onClickVoidLineItem(v);
            }
        });

        findViewById(R.id.qtyChangeTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.qtyChangeTop).setEnabled(true);
                if (btnClickListener != null)
                    btnClickListener.onClickQtyChange(v);
            }
        });

        findViewById(R.id.addQtyTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.addQtyTop).setEnabled(true);
                if (btnClickListener != null)
                    btnClickListener.onClickAddQty(v);
            }
        });

        findViewById(R.id.subtractQtyTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.subtractQtyTop).setEnabled(true);
                if (btnClickListener != null)
                    btnClickListener.onClickSubtractQty(v);
            }
        });

        findViewById(R.id.orderItemManualTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.orderItemManualTop).setEnabled(true);
                if (btnClickListener != null)
                    btnClickListener.onClickOrderItemManual(v);
            }
        });
    }

    private void initLang(){
        LanguageUtil.getInstance().initViewLang(
                new LangItem(findViewById(R.id.voidAll), 1539),
                new LangItem(findViewById(R.id.voidLineItem), 5816),
                new LangItem(findViewById(R.id.qtyChange), 1344)
        );
    }

    /**
     * Returns the inner label of the void-all container. Setting text here changes the caption
     * without touching the clickable parent returned by getViewVoidAll.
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
     * Disables every container, so none of the six listener methods can fire until setBtnAllEnable
     * or setBtnEnable turns them back on.
     */
    public void setBtnAllDisable(){
        findViewById(R.id.voidAllTop).setEnabled(false);
        findViewById(R.id.voidLineItemTop).setEnabled(false);
        findViewById(R.id.qtyChangeTop).setEnabled(false);
        findViewById(R.id.addQtyTop).setEnabled(false);
        findViewById(R.id.subtractQtyTop).setEnabled(false);
        findViewById(R.id.orderItemManualTop).setEnabled(false);
    }

    public void setBtnAllEnable(){
        findViewById(R.id.voidAllTop).setEnabled(true);
        findViewById(R.id.voidLineItemTop).setEnabled(true);
        findViewById(R.id.qtyChangeTop).setEnabled(true);
        findViewById(R.id.addQtyTop).setEnabled(true);
        findViewById(R.id.subtractQtyTop).setEnabled(true);
        findViewById(R.id.orderItemManualTop).setEnabled(true);
    }


    public void setBtnEnable(int id) {
        setBtnEnable(id, true);
    }

    /**
     * The id must belong to a view inside this layout. Otherwise findViewById returns null and
     * setEnabled throws.
     */
    public void setBtnEnable(int id, boolean isEnable) {
        findViewById(id).setEnabled(isEnable);
    }



    /**
     * The cast assumes the container is a RelativeLayout in the inflated layout; any other view
     * type there would throw ClassCastException.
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
     * Sets the base class listener, which is kept apart from the button listener. The distinct
     * method names avoid overload ambiguity for objects that implement both.
     */
    public void setBaseLayoutClickListener(BaseLayoutClickListener iCallbackToAct) {
        super.baseLayoutClickListener = iCallbackToAct;
    }


    //customClass clickListener
    public void setQuantityChangeBtnClickListener(QuantityChangeBtnClickListener iCallbackToAct) {
        this.btnClickListener = iCallbackToAct;
    }


    /**
     * Custom ClickListener class
     */
    public interface QuantityChangeBtnClickListener {
        /**
         * One callback per container, each receiving the tapped container view rather than its
         * label.
         */
        void onClickVoidAll(View v);
        void onClickVoidLineItem(View v);
        void onClickQtyChange(View v);
        void onClickAddQty(View v);
        void onClickSubtractQty(View v);
        void onClickOrderItemManual(View v);
    }

}

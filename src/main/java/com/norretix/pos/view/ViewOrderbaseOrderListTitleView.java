/*
 * A title row of column headers for an order list, built from a layout resource when the view is
 * constructed. Callers reach each header label through a getter to set its text or style. The
 * callback setters only store what they are given.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

public class ViewOrderbaseOrderListTitleView extends BaseLayout {
    private String TAG = ViewOrderbaseOrderListTitleView.class.getSimpleName();

    private ICallbackToAct _iCallbackToAct = null;
    public interface ICallbackToAct {
        boolean onTouch(View v, MotionEvent event, int id);
    }

    public ViewOrderbaseOrderListTitleView(Context context) {
        super(context);init(context);
    }

    public ViewOrderbaseOrderListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewOrderbaseOrderListTitleView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        init(context);
    }

    public ViewOrderbaseOrderListTitleView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Each of the four constructors ends here. The inflated root is attached through addView, so
     * it gets layout attributes from this container.
     */
    private void init(Context context) {
        _context = context;
        _activity = getActivity(context);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_orderbase_order_list_title_view, this, false);
        addView(view);
    }

    // region << 0. Getter TextView >>
    public TextView getViewOrderQtyTitle(){ return (TextView) findViewById(R.id.orderQtyTitle); }
    /**
     * Each getter searches the view tree on every call and returns null if the id is absent from
     * the inflated layout.
     */
    public TextView getViewOrderItemnameTitle(){ return (TextView) findViewById(R.id.orderItemnameTitle); }
    public TextView getViewOrderUnitPriceTitle(){ return (TextView) findViewById(R.id.orderUnitPriceTitle); }
    public TextView getViewOrderPriceTitle(){ return (TextView) findViewById(R.id.orderPriceTitle); }
    // endregion

    public void setCallBack(IBaseCallbackToAct iBaseCallbackToAct) {
        _iBaseCallbackToAct = iBaseCallbackToAct;
    }

    /**
     * Overloaded with the base-callback setter above, so a bare null argument needs a cast to
     * compile.
     */
    public void setCallBack(ICallbackToAct iCallbackToAct) {
        _iCallbackToAct = iCallbackToAct;
    }
}

/*
 * Header row for the order list: every constructor records the class name as TAG and inflates
 * view_orderbase_order_list_title_view as the single child. The getters then look up the four
 * column titles inside it.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.view.BaseLayout;

public class OrderListHeaderLayout extends BaseLayout {

    private String TAG;

    public OrderListHeaderLayout(Context context) {
        super(context);
        TAG = OrderListHeaderLayout.class.getSimpleName();
        init(context);
    }

    public OrderListHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TAG = OrderListHeaderLayout.class.getSimpleName();
        init(context);
    }

    public OrderListHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TAG = OrderListHeaderLayout.class.getSimpleName();
        init(context);
    }

    public OrderListHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TAG = OrderListHeaderLayout.class.getSimpleName();
        init(context);
    }

    /**
     * Stores the context and resolved activity in the inherited fields before inflating. Inflating
     * with attachToRoot false and then calling addView adds the header exactly once, with layout
     * params built for this parent.
     */
    private void init(Context _context) {
        context = _context;
        activity = getActivity(_context);
        int layoutId = R.layout.view_orderbase_order_list_title_view;

        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(layoutId, this, false);
        addView(v);
    }

    /**
     * Each getter searches the view tree on every call and returns null if the title id is absent
     * from the layout.
     */
    public TextView getViewOrderQtyTitle() {
        return (TextView)findViewById(R.id.orderQtyTitle);
    }

    public TextView getViewOrderItemnameTitle() {
        return (TextView)findViewById(R.id.orderItemnameTitle);
    }

    public TextView getViewOrderUnitPriceTitle() {
        return (TextView)findViewById(R.id.orderUnitPriceTitle);
    }

    public TextView getViewOrderPriceTitle() {
        return (TextView)findViewById(R.id.orderPriceTitle);
    }

    /**
     * Only stores the listener in the field inherited from BaseLayout.
     */
    public void setCallBack(BaseLayoutClickListener iCallbackToAct) {
        baseLayoutClickListener = iCallbackToAct;
    }

}

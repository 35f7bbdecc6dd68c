/*
 * Shows the order total area by inflating view_orderbase_total_balance_view into itself and
 * exposes its title view plus a setter for the balance text.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.view.BaseLayout;

public class TotalBalanceLayout extends BaseLayout {
    private String TAG = TotalBalanceLayout.class.getSimpleName();

    public TotalBalanceLayout(Context context) {
        super(context);
        init(context);
    }

    public TotalBalanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TotalBalanceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TotalBalanceLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The inflated view is added as this layout's child, which lets the findViewById lookups below
     * find the title and balance views.
     */
    private void init(Context context){
        this.context = context;
        activity = getActivity(context);
        LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.view_orderbase_total_balance_view, this, false);
        addView(v);
    }

    public void setCallBack(BaseLayoutClickListener listener) {
        super.baseLayoutClickListener = listener;
    }


    /**
     * Returns the view with id toggleOrderSummeryBtn cast to TextView, so callers can change the
     * title text or attach their own click handling.
     */
    public TextView getViewTotalTitle() {
        return (TextView) findViewById(R.id.toggleOrderSummeryBtn);
    }

    /**
     * Shows the string exactly as passed, with no formatting, so passing "1,200" displays 1,200.
     * Callers must format amounts before calling.
     */
    public void setBalance(String balance){
        ((TextView)findViewById(R.id.balance)).setText(balance);
    }
}

/*
 * Inflates the order screen's total balance panel into this layout and lets callers reach its
 * title view and set its balance text. No listeners are attached here. The setCallBack overloads
 * only store either a base-class listener or an ICallbackToAct.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

public class ViewOrderbaseTotalBalanceView extends BaseLayout {

    private String TAG = ViewOrderbaseTotalBalanceView.class.getSimpleName();
    /////////////////////////////////////////////// constructor ////////////////////////////////////////////////

    public ViewOrderbaseTotalBalanceView(Context context) {
        super(context);
        init(context);
    }
    public ViewOrderbaseTotalBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public ViewOrderbaseTotalBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public ViewOrderbaseTotalBalanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Each constructor calls this. The layout is inflated without attaching and then added as a
     * child, so it takes layout parameters generated from this view.
     */
    private void init(Context context){
        this._context = context;
        this._activity = getActivity(_context);

        LayoutInflater li = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View _rootView = li.inflate(R.layout.view_orderbase_total_balance_view, this, false);
        addView(_rootView);
    }
    

    /////////////////////////////////////////////// interface ////////////////////////////////////

    public interface ICallbackToAct{
        boolean onTouch(View v, MotionEvent event, int id);
    }

    private ViewOrderbaseTotalBalanceView.ICallbackToAct _iCallbackToAct = null;

    /////////////////////////////////////////////// method ////////////////////////////////////////////////

    public void setCallBack(IBaseCallbackToAct listener) {
        this._iBaseCallbackToAct = listener;
    }

    /**
     * Returns the view with id toggleOrderSummeryBtn, which must be a TextView or the call throws
     * ClassCastException.
     */
    public TextView getViewTotalTitle(){
        return findViewById(R.id.toggleOrderSummeryBtn);
    }

    public void setBalance(String text){
        ((TextView)findViewById(R.id.balance)).setText(text);
    }

    //region set,get method
    public void setCallBack(ICallbackToAct iCallbackToAct) {
        this._iCallbackToAct = iCallbackToAct;
    }
    //endregion
}

/*
 * Compound view that inflates view_orderbase_manuallayout_alarm_view and lets the caller set its
 * title line. It declares a touch callback interface and stores a receiver for it, but attaches no
 * listeners of its own.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

public class ViewOrderbaseManualAlarmView extends BaseLayout {

    private String 	TAG = ViewOrderbaseManualAlarmView.class.getSimpleName();

    private ICallbackToAct _iCallbackToAct = null;

    public interface ICallbackToAct {
        boolean                 onTouch(View v, MotionEvent ev, int buttonID);
    }

    public ViewOrderbaseManualAlarmView(Context context) {
        super(context);
        init(context);
    }

    public ViewOrderbaseManualAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewOrderbaseManualAlarmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ViewOrderbaseManualAlarmView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        _context = context;
        _activity = getActivity(context);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.view_orderbase_manuallayout_alarm_view, this, false));
    }

    public void setTitle(String msg){
        // Example: setTitle("A") shows "[A]" followed by the fixed Korean notice text in
        // txt_title; a null msg becomes "[null]" through String.format.
        String title = String.format("[%s] 메뉴별 할인 , 메뉴 판매가 할인이 가능",msg);

        // txt_title must exist in the inflated layout, or the cast result is null and setText
        // throws a NullPointerException.
        TextView tx = (TextView)findViewById(R.id.txt_title);
        tx.setText(title);
    }


    /**
     * As in ViewOrderbaseBtnView, the overloads differ only in parameter type, so a bare null
     * argument does not compile.
     */
    public void setCallBack(IBaseCallbackToAct iCallbackToAct) {
        _iBaseCallbackToAct = iCallbackToAct;
    }

    public void setCallBack(ICallbackToAct iCallbackToAct) {
        _iCallbackToAct = iCallbackToAct;
    }
}

/*
 * Inflates view_orderbase_manuallayout_alarm_view into itself from whichever of the four
 * constructors runs, and lets callers set a bracketed title line and a click listener kept in the
 * inherited BaseLayout field.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.view.BaseLayout;

public class OrderBaseManualAlarmView extends BaseLayout {
    private String TAG = OrderBaseManualAlarmView.class.getSimpleName();

    /**
     * 생성자1
     */
    public OrderBaseManualAlarmView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 생성자2
     */
    public OrderBaseManualAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderBaseManualAlarmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderBaseManualAlarmView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Both fields are inherited and are filled before the layout is inflated.
        this.context = context;
        this.activity = getActivity(context);

        View v;
        LayoutInflater infService;
        String infServiceName = Context.LAYOUT_INFLATER_SERVICE;
        infService = (LayoutInflater) this.context.getSystemService(infServiceName);
        // With attachToRoot false the child takes layout params from this view but is added
        // exactly once, by the addView below.
        v = infService.inflate(R.layout.view_orderbase_manuallayout_alarm_view, this, false);
        addView(v);
    }

    public void setTitle(String maintitle) {
        // The caller's title goes inside square brackets ahead of fixed text, so "Lunch" gives
        // "[Lunch] " followed by that text.
        String title = String.format("[%s] 메뉴별 할인 , 메뉴 판매가 할인이 가능", maintitle);
        TextView tv =  findViewById(R.id.txt_title);
        tv.setText(title);

    }

    public void setCallBack(final BaseLayoutClickListener iCallbackToAct) {
        // Only stores the listener; when it is invoked is decided in BaseLayout.
        baseLayoutClickListener = iCallbackToAct;
    }


}

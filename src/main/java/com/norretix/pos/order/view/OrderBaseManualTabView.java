/*
 * Inflates view_orderbase_manual_tab_view into itself from any of its constructors and exposes the
 * title view, a balance text, a checked state shown by an underline view and by the title's
 * selected flag, and a click listener held in the inherited BaseLayout field.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.view.BaseLayout;

public class OrderBaseManualTabView extends BaseLayout {
    private String TAG = OrderBaseManualTabView.class.getSimpleName();

    /**
     * 생성자1
     */
    public OrderBaseManualTabView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 생성자2
     */
    public OrderBaseManualTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderBaseManualTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderBaseManualTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.activity = getActivity(context);

        View v;
        LayoutInflater infService;
        String infServiceName = Context.LAYOUT_INFLATER_SERVICE;
        infService = (LayoutInflater) this.context.getSystemService(infServiceName);
        // attachToRoot is false, so the addView below is the only place the child is attached.
        v = infService.inflate(R.layout.view_orderbase_manual_tab_view, this, false);
        addView(v);
    }

    /**
     * Looks the title up on every call instead of caching it; returns null if the layout has no
     * txt_title.
     */
    public TextView getTextViewTitle() {
        return findViewById(R.id.txt_title);
    }

    /**
     * Checked shows view_line, and unchecked sets it GONE so it takes no space; the title's
     * selected state follows b, so any state-based colour or drawable on it switches with the tab.
     */
    public void setChecked(boolean b) {
        if (b)
            findViewById(R.id.view_line).setVisibility(VISIBLE);
        else
            findViewById(R.id.view_line).setVisibility(GONE);


        getTextViewTitle().getText().toString();
        getTextViewTitle().setSelected(b);

        Log.d(TAG, "");

    }

    public void setCallBack(final BaseLayoutClickListener iCallbackToAct) {
        baseLayoutClickListener = iCallbackToAct;
    }

    /**
     * Writes the given text unchanged into the balance view; no formatting is done here.
     */
    public void setBalance(String title) {
        TextView tv =  findViewById(R.id.balance);
        tv.setText(title);
    }
}

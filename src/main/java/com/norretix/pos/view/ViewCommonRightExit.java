/*
 * Shows a shared layout with an exit button and forwards that button's clicks to a callback the
 * host registers.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.norretix.pos.R;

public class ViewCommonRightExit extends BaseLayout {
    private String TAG = ViewCommonRightExit.class.getSimpleName();

    public interface ICallbackToAct {
        void onClickExit(View view);
    }

    private ICallbackToAct _iCallbackToAct = null;

    public ViewCommonRightExit(Context context) {
        super(context);
        init(context);
    }

    public ViewCommonRightExit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewCommonRightExit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ViewCommonRightExit(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        activity = getActivity(context);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(infService);
        // Inflated without attaching, so the layout params are generated from this view; it is
        // then added on the next line. The button lookup below must come after addView, because
        // findViewById searches only this view's own hierarchy.
        View v = inflater.inflate(R.layout.view_common_rightexit_view, this, false);
        addView(v);
        findViewById(R.id.exitBtn).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks that arrive before a callback is registered are ignored.
                        if (_iCallbackToAct != null) {
                            _iCallbackToAct.onClickExit(v);
                        }
                    }
                }
        );
    }

    /**
     * Stores the listener in the inherited baseLayoutClickListener field, which is separate from
     * the exit callback; the exit button handler above does not read it.
     */
    public void setCallBack(BaseLayoutClickListener iCallbackToAct) {
        this.baseLayoutClickListener = iCallbackToAct;
    }

    /**
     * Replaces any earlier exit callback; passing null makes exit clicks do nothing.
     */
    public void setCallBack(ICallbackToAct iCallbackToAct) {
        this._iCallbackToAct = iCallbackToAct;
    }
}

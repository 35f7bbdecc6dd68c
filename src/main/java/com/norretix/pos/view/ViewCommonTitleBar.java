/*
 * Shows a shared title bar layout with a title text, a home image and an exit button. It forwards
 * exit clicks to a registered callback and lets the host set the title text, its language code and
 * the home icon.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norretix.pos.R;
import com.norretix.pos.util.LangItem;

public class ViewCommonTitleBar extends BaseLayout {
    private String TAG = ViewCommonTitleBar.class.getSimpleName();

    public interface ICallbackToAct {
        void onClickExit(View view);
    }

    private ICallbackToAct _iCallbackToAct = null;

    public ViewCommonTitleBar(Context context) {
        super(context);
        init(context);
    }

    public ViewCommonTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewCommonTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ViewCommonTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        activity = getActivity(context);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(infService);
        View v = inflater.inflate(R.layout.view_common_titlebar_view, this, false);
        addView(v);
        // The lookup runs after addView, so the exit button is found among this view's children. A
        // layout without that id would make this line throw NullPointerException.
        findViewById(R.id.report_exitBtn).setOnClickListener(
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
     * Stores the listener in the inherited baseLayoutClickListener field, which the exit button
     * handler here does not read.
     */
    public void setCallBack(BaseLayoutClickListener iCallbackToAct) {
        this.baseLayoutClickListener = iCallbackToAct;
    }

    public void setCallBack(ICallbackToAct iCallbackToAct) {
        this._iCallbackToAct = iCallbackToAct;
    }

    public void setLangCode(int langCode) {
        // The LangItem is built for the title view and is not kept, so whatever it does to the
        // title happens during its construction.
        new LangItem(((TextView) findViewById(R.id.ReportTitle)), langCode);
    }

    public LangItem getLang(int langCode) {
        // Each call creates a new LangItem bound to the same title view.
        return new LangItem(((TextView) findViewById(R.id.ReportTitle)), langCode);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.ReportTitle)).setText(title);
    }

    public void setHomeIcon(int resId) {
        // Sets the background, not the image source, of the home view, so the drawable is
        // stretched to fill the view's bounds.
        findViewById(R.id.imgHome).setBackgroundResource(resId);
    }
}

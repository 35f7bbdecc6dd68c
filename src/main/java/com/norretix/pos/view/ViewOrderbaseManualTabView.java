/*
 * A tab header for a manual-entry order screen: it builds its content from a layout resource and
 * lets the caller read the title, set the balance text and show the selection underline. Every
 * constructor calls init, so the view is usable right after construction. Callers then drive it
 * through setChecked and setBalance.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

public class ViewOrderbaseManualTabView extends BaseLayout {

    private String TAG = ViewOrderbaseManualTabView.class.getSimpleName();

    private ICallbackToAct _iCallbackToAct = null;
    public interface ICallbackToAct {
        boolean onTouch(View v, MotionEvent event, int id);
    }

    public ViewOrderbaseManualTabView(Context context) {
        super(context);init(context);
    }

    public ViewOrderbaseManualTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewOrderbaseManualTabView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        init(context);
    }

    public ViewOrderbaseManualTabView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here, so the layout is inflated exactly once per instance, whether
     * the view is created from code or from XML.
     */
    private void init(Context context) {
        _context = context;
        _activity = getActivity(context);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the parent with attachToRoot false lets the root's layout attributes be
        // resolved against this container, while the addView below does the actual attaching.
        View view = inflater.inflate(R.layout.view_orderbase_manual_tab_view, this, false);
        addView(view);
    }

    /**
     * The title is looked up on each call rather than cached, so this returns null if the inflated
     * layout has no txt_title.
     */
    public TextView getTextViewTitle() {
        return (TextView) findViewById(R.id.txt_title);
    }


    /**
     * GONE removes the underline from layout so it takes no space. Setting the title's selected
     * flag lets any selected-state colours or drawables on it take effect.
     */
    public void setChecked(boolean selected) {
        if(selected) {
            this.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.view_line).setVisibility(View.GONE);
        }

        String value = getTextViewTitle().getText().toString();
        getTextViewTitle().setSelected(selected);

        Log.d(TAG, "");
    }


    /**
     * Overloaded with the interface-typed setter below, so a bare null argument needs a cast to
     * compile.
     */
    public void setCallBack(IBaseCallbackToAct iBaseCallbackToAct) {
        _iBaseCallbackToAct = iBaseCallbackToAct;
    }

    /**
     * The text is shown as given, with no formatting; an id missing from the layout makes
     * findViewById return null and this throws.
     */
    public void setBalance(String value) {
        ((TextView)findViewById(R.id.balance)).setText(value);
    }

    public void setCallBack(ViewOrderbaseManualTabView.ICallbackToAct iCallbackToAct) {
        _iCallbackToAct = iCallbackToAct;
    }

}

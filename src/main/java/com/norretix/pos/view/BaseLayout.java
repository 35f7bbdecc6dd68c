/*
 * Each constructor stores only context. getActivity finds the Activity behind a context, and
 * DoublClick updates _lastClickTime.
 */
package com.norretix.pos.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Base of the composite views: keeps the context and its activity, the listener the screen sets,
 * and the time of the last accepted touch for the one-second double-tap guard.
 */
public class BaseLayout extends FrameLayout {

    /**
     * Listener a screen hands to a view (setCallBack); each view defines its own callback methods.
     */
    public interface IBaseCallbackToAct {
    }

    /**
     * Click listener a screen hands to an order view.
     */
    public interface BaseLayoutClickListener {
    }

    protected Context context;
    /**
     * Only context is assigned in this class. activity, _context, _activity and ObjectList stay
     * null until other code sets them.
     */
    protected Activity activity;
    protected Context _context;
    protected Activity _activity;
    /**
     * Holds milliseconds of SystemClock.elapsedRealtime, which counts since boot and does not jump
     * when the wall clock is changed.
     */
    protected long _lastClickTime = 0;
    protected IBaseCallbackToAct _iBaseCallbackToAct = null;
    protected BaseLayoutClickListener baseLayoutClickListener = null;
    protected ArrayList ObjectList;

    public BaseLayout(Context context) {
        super(context);
        this.context = context;
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * The activity behind a (possibly wrapped) context, or null.
     */
    public Activity getActivity(Context context) {
        Context c = context;
        // An Activity is itself a ContextWrapper, so it is checked inside the loop before
        // unwrapping. A null or non-wrapper context ends the loop and gives null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Records an accepted touch; touches within one second after it are ignored by the views.
     */
    public void DoublClick(MotionEvent event) {
        // The event is not read; only the time of the call is recorded.
        _lastClickTime = SystemClock.elapsedRealtime();
    }
}

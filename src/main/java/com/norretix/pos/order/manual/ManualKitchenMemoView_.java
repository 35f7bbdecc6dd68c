/*
 * Adds layout inflation and view binding to ManualKitchenMemoView. Each constructor registers this
 * view with its own OnViewChangedNotifier and fills in the app singleton. The first
 * onFinishInflate inflates setitem_member_view into this view, and the notifier then calls
 * onViewChanged to bind the toggle button. The build factories call onFinishInflate at once, so
 * the adapter can call init on the result.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualKitchenMemoView_ extends ManualKitchenMemoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is reached both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManualKitchenMemoView_(Context context) {
        super(context);
        init_();
    }

    public ManualKitchenMemoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view constructed in code gets no onFinishInflate from the framework, so it is called here
     * to inflate and bind.
     */
    public static ManualKitchenMemoView build(Context context, AttributeSet attrs) {
        ManualKitchenMemoView_ instance = new ManualKitchenMemoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The layout is inflated and the toggle bound only once; the superclass hook runs on every
     * call.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setitem_member_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this view's notifier so the registration below attaches to it, then restores the
     * previous notifier for other views.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Used by ManualKitchenMemoListAdapter to create each new row view.
     */
    public static ManualKitchenMemoView build(Context context) {
        ManualKitchenMemoView_ instance = new ManualKitchenMemoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Binds the toggle button from the inflated layout; init depends on this field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
    }

}

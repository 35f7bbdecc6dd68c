/*
 * Subclass of FunctionView that inflates function_button_view into itself once, binds the
 * annotated child fields through onViewChanged and injects the application instance. Both build
 * factories call onFinishInflate at once, so callers get a view whose children are bound.
 * FunctionView.init() has already run in the superclass constructor, before init_() and before any
 * child is bound.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FunctionView_ extends FunctionView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs both from build and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FunctionView_(Context context) {
        super(context);
        init_();
    }

    public FunctionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FunctionView build(Context context, AttributeSet attrs) {
        FunctionView_ instance = new FunctionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.function_button_view, this);
            // Triggers onViewChanged on this view; until then funcBtn and the other child fields
            // are null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view registers itself while its own notifier is current, and then the previous
        // notifier is restored. That keeps this registration apart from other views' notifiers,
        // and defaultApp is set during the same swap.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = ((DefaultApp_) DefaultApp_.getInstance());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static FunctionView build(Context context) {
        FunctionView_ instance = new FunctionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id is stored as null, for example tv_title; FunctionView.init(BtnLoc) branches
        // on exactly these nulls.
        funcBtn = ((Button) hasViews.internalFindViewById(R.id.funcBtn));
        funcToggleBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.funcToggleBtn));
        btnIcon = ((ImageView) hasViews.internalFindViewById(R.id.btnIcon));
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        not_support_fun_btn = hasViews.internalFindViewById(R.id.not_support_fun_btn);
    }

}

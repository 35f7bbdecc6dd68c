/*
 * Subclass that wires up FunctionView through AndroidAnnotations, using the function_button_view
 * layout. Each constructor registers the instance on its own view-change notifier and injects the
 * DefaultApp singleton. On the first onFinishInflate it inflates the layout into itself and
 * notifies, and onViewChanged then binds funcBtn, funcToggleBtn, btnIcon and tv_title. The build
 * factories call onFinishInflate themselves, because views created in code do not receive it from
 * the framework.
 */
package com.norretix.pos.order;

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

public final class FunctionView_ extends FunctionView implements HasViews,
        OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so the layout is inflated only once per instance.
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

    public static FunctionView build(Context context,
            AttributeSet attrs) {
        FunctionView_ instance = new FunctionView_(context, attrs);
        // Inflates and binds at once, so the returned view has its widget fields set.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout's children into this view itself rather than into a separate
            // root.
            inflate(getContext(), R.layout.function_button_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped only for the duration of the registration and the app
        // injection, then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static FunctionView build(Context context) {
        FunctionView_ instance = new FunctionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        funcBtn = (Button) hasViews.internalFindViewById(R.id.funcBtn);
        funcToggleBtn = (ToggleButton) hasViews.internalFindViewById(R.id.funcToggleBtn);
        btnIcon = (ImageView) hasViews.internalFindViewById(R.id.btnIcon);
        // Unlike the retail variant, this layout also supplies a title text view.
        tv_title = (TextView) hasViews.internalFindViewById(R.id.tv_title);
    }
}

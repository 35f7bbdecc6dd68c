/*
 * Subclass that wires up FunctionViewForRetail through AndroidAnnotations. Each constructor
 * registers the instance as a view-change listener on its own notifier and injects the DefaultApp
 * singleton. onFinishInflate inflates function_button_view_for_retail into this view exactly once,
 * and the notification that follows calls onViewChanged, which binds the three widget fields. The
 * build factories call onFinishInflate right away, so views made in code are bound before
 * init(BtnLoc) touches the widgets.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FunctionViewForRetail_ extends FunctionViewForRetail implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating twice, whether onFinishInflate comes from build or from an XML
     * inflater.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FunctionViewForRetail_(Context context) {
        super(context);
        init_();
    }

    public FunctionViewForRetail_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FunctionViewForRetail build(Context context, AttributeSet attrs) {
        FunctionViewForRetail_ instance = new FunctionViewForRetail_(context, attrs);
        // A view constructed in code never gets onFinishInflate from the framework, so build calls
        // it to inflate and bind the widgets.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.function_button_view_for_retail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this instance's notifier so the registration below lands on it,
        // then restores the previous one, so listeners from nested builds are not mixed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static FunctionViewForRetail build(Context context) {
        FunctionViewForRetail_ instance = new FunctionViewForRetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The three fields are bound from the inflated layout; an id missing from that layout
        // would leave its field null.
        funcBtn = ((Button) hasViews.internalFindViewById(R.id.funcBtn));
        funcToggleBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.funcToggleBtn));
        btnIcon = ((ImageView) hasViews.internalFindViewById(R.id.btnIcon));
    }
}

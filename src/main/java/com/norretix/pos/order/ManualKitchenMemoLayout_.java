/*
 * Adds the view wiring to ManualKitchenMemoLayout. The constructors register this instance on its
 * own notifier and inject CommonUtil. onFinishInflate inflates the kitchen memo layout once and
 * fires the notifier, and onViewChanged then binds the list view and runs init(). build calls
 * onFinishInflate itself, so a view created in code is fully set up.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualKitchenMemoLayout_ extends ManualKitchenMemoLayout implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is reached more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManualKitchenMemoLayout_(Context context) {
        super(context);
        init_();
    }

    public ManualKitchenMemoLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ManualKitchenMemoLayout build(Context context) {
        ManualKitchenMemoLayout_ instance = new ManualKitchenMemoLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflates the layout only on the first call and then notifies the view listeners.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's views as children of this FrameLayout.
            inflate(getContext(), R.layout.order_right_contents_kitchen_memo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only while registering, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ManualKitchenMemoLayout build(Context context, AttributeSet attrs) {
        ManualKitchenMemoLayout_ instance = new ManualKitchenMemoLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init() calls setAdapter on this field, so the lookup must come first. If the id is
        // missing, the field stays null and init throws.
        kitchenMemoListView = hasViews.internalFindViewById(R.id.kitchenMemoListView);
        init();
    }

}

/*
 * Builds SaleListItemView instances in code. init_ sets _defaultApp and registers the view for a
 * view-changed callback. onFinishInflate then inflates R.layout.sale_item into the view once and
 * triggers onViewChanged, which looks up the five text views. The build methods call
 * onFinishInflate themselves, because a view created with new is not inflated from XML and the
 * callback would not otherwise run.
 */
package com.norretix.pos.order.complex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaleListItemView_ extends SaleListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by build and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SaleListItemView_(Context context) {
        super(context);
        init_();
    }

    public SaleListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SaleListItemView build(Context context, AttributeSet attrs) {
        SaleListItemView_ instance = new SaleListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.sale_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in only while registering, then the previous one is
        // restored, so the registration lands on this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller expects must match the view with that id.
        return ((T) findViewById(id));
    }

    public static SaleListItemView build(Context context) {
        SaleListItemView_ instance = new SaleListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderQty = ((TextView) hasViews.internalFindViewById(R.id.orderQty));
        orderItemname = ((TextView) hasViews.internalFindViewById(R.id.orderItemname));
        orderReturnQty = ((TextView) hasViews.internalFindViewById(R.id.orderReturnQty));
        orderUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPrice));
        orderPrice = ((TextView) hasViews.internalFindViewById(R.id.orderPrice));
    }

}

/*
 * Subclass in the AndroidAnnotations style that inflates the sale_item layout into the row and
 * assigns the base view's TextViews and _defaultApp. Each constructor runs init_, which registers
 * this view with its own notifier. onFinishInflate then inflates the layout once and fires that
 * notifier, which calls onViewChanged to look up the five TextViews. The static build methods call
 * onFinishInflate themselves, because a view created in code is not finished by a layout inflater.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderSaleListItemView_ extends TenderSaleListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated and bound a second time if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderSaleListItemView_(Context context) {
        super(context);
        init_();
    }

    public TenderSaleListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TenderSaleListItemView build(Context context, AttributeSet attrs) {
        TenderSaleListItemView_ instance = new TenderSaleListItemView_(context, attrs);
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
        // Swaps the global notifier for this view's own so that registerOnViewChangedListener
        // attaches to it, then restores the previous one, leaving any enclosing component's
        // notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static TenderSaleListItemView build(Context context) {
        TenderSaleListItemView_ instance = new TenderSaleListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids come from R.layout.sale_item. A missing id leaves its field null, and the resulting
        // setText failure in bind is caught and printed there.
        orderQty = ((TextView) hasViews.internalFindViewById(R.id.orderQty));
        orderItemname = ((TextView) hasViews.internalFindViewById(R.id.orderItemname));
        orderReturnQty = ((TextView) hasViews.internalFindViewById(R.id.orderReturnQty));
        orderUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPrice));
        orderPrice = ((TextView) hasViews.internalFindViewById(R.id.orderPrice));
    }

}

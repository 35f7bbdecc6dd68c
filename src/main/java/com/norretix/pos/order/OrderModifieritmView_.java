/*
 * Builds an OrderModifieritmView whose children come from the order_setitem layout, and fills the
 * four TextView fields that init later writes to. The constructors register this object on its own
 * notifier and set defaultApp. onFinishInflate inflates the layout once, then fires the notifier,
 * and onViewChanged looks up the views by id. The build methods are the way to make a usable
 * instance in code, since they trigger onFinishInflate before returning.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderModifieritmView_
    extends OrderModifieritmView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the inflation and field lookup to one run even if onFinishInflate is reached more than
     * once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderModifieritmView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OrderModifieritmView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // Registration goes to the notifier that replaceNotifier installs, so swapping in
        // onViewChangedNotifier_ first is what ties this listener to this view; the old notifier
        // is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is attached with this view as its root, so findViewById on this view
            // reaches the four TextViews.
            inflate(getContext(), R.layout.order_setitem, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Calling onFinishInflate here is needed because a view made with new is never inflated by the
     * framework; without it, init would find null TextView fields.
     */
    public static OrderModifieritmView build(Context context, AttributeSet attrs) {
        OrderModifieritmView_ instance = new OrderModifieritmView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static OrderModifieritmView build(Context context) {
        OrderModifieritmView_ instance = new OrderModifieritmView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id) );
    }

    public void onViewChanged(HasViews hasViews) {
        orderQty = ((TextView) hasViews.internalFindViewById(R.id.orderQty));
        orderItemname = ((TextView) hasViews.internalFindViewById(R.id.orderItemname));
        orderUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPrice));
        orderPrice = ((TextView) hasViews.internalFindViewById(R.id.orderPrice));
    }

}

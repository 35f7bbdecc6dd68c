/*
 * Builds an OrderSetitemView with the order_setitem layout as its children and binds the four
 * TextView fields that init fills. The constructors run init_, which registers this view on its
 * private notifier and sets defaultApp. onFinishInflate inflates the layout on its first call
 * only, then notifies, which runs onViewChanged to look the views up by id. Code that needs a
 * ready row calls build, which invokes onFinishInflate before returning.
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

public final class OrderSetitemView_
    extends OrderSetitemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and the fields bound at most once per instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderSetitemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OrderSetitemView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The previous static notifier is saved and put back on the last line of this method, so
        // only the registration of this listener goes to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_setitem, this);
            // Runs onViewChanged with this view, whose internalFindViewById searches the children
            // added by the inflate just above.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static OrderSetitemView build(Context context, AttributeSet attrs) {
        OrderSetitemView_ instance = new OrderSetitemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Same as the two-argument build but without XML attributes; either way the returned view is
     * already inflated and bound.
     */
    public static OrderSetitemView build(Context context) {
        OrderSetitemView_ instance = new OrderSetitemView_(context);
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

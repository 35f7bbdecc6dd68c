/*
 * Builds an OrderKitchenmemoView whose children come from the order_setitem layout, and fills its
 * four TextView fields through the AndroidAnnotations notifier. The constructors run init_, which
 * registers this object on its own notifier and sets defaultApp. onFinishInflate then inflates the
 * layout once and fires the notifier, so onViewChanged can look up the views. The static build
 * methods call onFinishInflate themselves, so a view made in code gets its children just as one
 * inflated from XML does.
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

public final class OrderKitchenmemoView_
    extends OrderKitchenmemoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so a second call, from build and then the framework, does
     * not add the layout's children twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderKitchenmemoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OrderKitchenmemoView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The static notifier is swapped to this instance's own one so the registration on the
        // next line lands there, then restored so registrations of an enclosing component are not
        // disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_setitem, this);
            // Must follow the inflate above; run earlier, the lookups in onViewChanged would find
            // no children and leave the fields null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static OrderKitchenmemoView build(Context context, AttributeSet attrs) {
        OrderKitchenmemoView_ instance = new OrderKitchenmemoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static OrderKitchenmemoView build(Context context) {
        OrderKitchenmemoView_ instance = new OrderKitchenmemoView_(context);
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

/*
 * Builds a price-change row view by inflating its layout into itself, binding the child views to
 * the parent's fields and then calling the parent's init(). The constructor runs init_(), which
 * registers this object with its own OnViewChangedNotifier and sets defaultApp. Later,
 * onFinishInflate() inflates the layout once and fires that notifier, which calls onViewChanged().
 * That method binds the view fields and then runs init(), so init() always sees bound views.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceChangeView_
    extends PriceChangeView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation. onFinishInflate() is called both by build() and by the
     * framework when the view comes from XML, and without this flag the layout would be added
     * twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PriceChangeView_(Context context) {
        super(context);
        init_();
    }

    public PriceChangeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PriceChangeView build(Context context, AttributeSet attrs) {
        PriceChangeView_ instance = new PriceChangeView_(context, attrs);
        // A view created in code is never inflated by the framework, so build() calls
        // onFinishInflate() itself. Without this call the view fields would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.row_order_menu_price_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call attaches this listener to
        // it, then restores the previous notifier so other views that are being set up keep their
        // own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return ((T) findViewById(id));
    }

    public static PriceChangeView build(Context context) {
        PriceChangeView_ instance = new PriceChangeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        orderQty = ((TextView) hasViews.internalFindViewById(R.id.orderQty));
        orderItemname = ((TextView) hasViews.internalFindViewById(R.id.orderItemname));
        orderUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPrice));
        orderPrice = ((TextView) hasViews.internalFindViewById(R.id.orderPrice));
        discountLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.discountLayout));
        seatLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.seatLayout));
        // init() is called only after all six fields above have been assigned.
        init();
    }

}

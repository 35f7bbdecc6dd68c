/*
 * Subclass that supplies CouponSearchItemView's layout and view fields. build creates the view,
 * inflates salon_sales_coupon_search_item_view into it, and onViewChanged then looks up tvNo and
 * tvName. The per-instance notifier links inflation to that lookup, so the text fields are usable
 * once build returns.
 */
package com.norretix.pos.salon.sales.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponSearchItemView_
    extends CouponSearchItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponSearchItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is made in code rather than inflated from XML, so the framework would not call
     * onFinishInflate; build calls it directly to inflate the layout and bind the fields.
     */
    public static CouponSearchItemView build(Context context) {
        CouponSearchItemView_ instance = new CouponSearchItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated a second time if the framework also calls
        // onFinishInflate on this view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.salon_sales_coupon_search_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this view's own one while registering, so this view's
        // listener lands only on its own notifier; the previous one is restored afterwards so an
        // enclosing component's registration is not disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids not found in the layout leave the fields null, and a view of another type would fail
        // the cast here.
        tvNo = ((TextView) hasViews.internalFindViewById(R.id.tvNo));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
    }

}

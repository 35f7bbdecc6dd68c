/*
 * Builds the cashier-out report sub-view by inflating its layout into itself once and binding the
 * parent class's title and gift-card TextView fields. The constructors call init_, which registers
 * this object as a listener on its own OnViewChangedNotifier and fetches the DefaultApp_
 * singleton. Binding happens later: onFinishInflate inflates the layout and fires the notifier,
 * which calls onViewChanged to fill every field and then call init. The static build methods call
 * onFinishInflate themselves for views created in code.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierOutReportPopupSubView_gh_ extends CashierOutReportPopupSubView_gh implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice, since build calls onFinishInflate directly and the framework
     * may call it again for a view from XML; only the first call adds the child layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public CashierOutReportPopupSubView_gh_(Context context) {
        super(context);
        init_();
    }

    public CashierOutReportPopupSubView_gh_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CashierOutReportPopupSubView_gh build(Context context, AttributeSet attrs) {
        CashierOutReportPopupSubView_gh_ instance = new CashierOutReportPopupSubView_gh_(context, attrs);
        // A view made in code gets no onFinishInflate from XML inflation, so it is called here to
        // inflate and bind before the view is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.cashier_out_report_subview_gh_v, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier that was current, and restoring it afterwards keeps
        // other views under construction off this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // A missing id gives null, and the TextView casts in onViewChanged throw
        // ClassCastException if the view found has another type.
        return (T) findViewById(id);
    }

    public static CashierOutReportPopupSubView_gh build(Context context) {
        CashierOutReportPopupSubView_gh_ instance = new CashierOutReportPopupSubView_gh_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        result = (TextView) hasViews.internalFindViewById(R.id.result);
        result_short = (TextView) hasViews.internalFindViewById(R.id.result_short);
        result_short_value = (TextView) hasViews.internalFindViewById(R.id.result_short_value);
        giftcard = (TextView) hasViews.internalFindViewById(R.id.giftcard);
        title_unit = (TextView) hasViews.internalFindViewById(R.id.title_unit);
        title_count = (TextView) hasViews.internalFindViewById(R.id.title_count);
        title_amount = (TextView) hasViews.internalFindViewById(R.id.title_amount);
        giftcard_activation = (TextView) hasViews.internalFindViewById(R.id.giftcard_activation);
        giftcard_activation_count = (TextView) hasViews.internalFindViewById(R.id.giftcard_activation_count);
        giftcard_activation_amount = (TextView) hasViews.internalFindViewById(R.id.giftcard_activation_amount);
        giftcard_recharge = (TextView) hasViews.internalFindViewById(R.id.giftcard_recharge);
        giftcard_recharge_count = (TextView) hasViews.internalFindViewById(R.id.giftcard_recharge_count);
        giftcard_recharge_amount = (TextView) hasViews.internalFindViewById(R.id.giftcard_recharge_amount);
        giftcard_disposal = (TextView) hasViews.internalFindViewById(R.id.giftcard_disposal);
        giftcard_disposal_count = (TextView) hasViews.internalFindViewById(R.id.giftcard_disposal_count);
        giftcard_disposal_amount = (TextView) hasViews.internalFindViewById(R.id.giftcard_disposal_amount);
        giftcard_sales = (TextView) hasViews.internalFindViewById(R.id.giftcard_sales);
        giftcard_sales_count = (TextView) hasViews.internalFindViewById(R.id.giftcard_sales_count);
        giftcard_sales_amount = (TextView) hasViews.internalFindViewById(R.id.giftcard_sales_amount);
        // Called last so the superclass setup sees all nineteen fields bound.
        init();
    }

}

/*
 * Subclass that inflates R.layout.choice_slip_item, looks up the row's views and supplies myPrefs,
 * defaultApp and commonUtil. The constructors register the view on its own androidannotations
 * notifier while that notifier is temporarily current. onFinishInflate inflates the layout once
 * and notifies, and onViewChanged then binds the views and calls init, so the adapter exists
 * before any setOrderH. Use the build methods, which trigger that inflation.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoiceSlipItemView_ extends ChoiceSlipItemView implements
        HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChoiceSlipItemView_(Context context) {
        super(context);
        init_();
    }

    public ChoiceSlipItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ChoiceSlipItemView build(Context context, AttributeSet attrs) {
        ChoiceSlipItemView_ instance = new ChoiceSlipItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this LinearLayout.
            inflate(getContext(), R.layout.choice_slip_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // While this view's notifier is current, the view registers on it and the helper fields
        // are set; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ChoiceSlipItemView build(Context context) {
        ChoiceSlipItemView_ instance = new ChoiceSlipItemView_(context);
        // Code-built views get no onFinishInflate from an inflater, so build calls it to inflate
        // and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Kept as a plain View; it is not cast.
        orderTitleFrm = hasViews.internalFindViewById(R.id.orderTitleFrm);
        totalDue = (TextView) hasViews.internalFindViewById(R.id.totalDue);
        orderQtyTitle = (TextView) hasViews
                .internalFindViewById(R.id.orderQtyTitle);
        orderItemnameTitle = (TextView) hasViews
                .internalFindViewById(R.id.orderItemnameTitle);
        orderUnitPriceTitle = (TextView) hasViews
                .internalFindViewById(R.id.orderUnitPriceTitle);
        orderPriceTitle = (TextView) hasViews
                .internalFindViewById(R.id.orderPriceTitle);
        slipCheck = (CheckBox) hasViews.internalFindViewById(R.id.slipCheck);
        orderListView = (ListView) hasViews
                .internalFindViewById(R.id.orderListView);
        // Runs last because init needs orderListView, which is bound only just above.
        init();
    }

}

/*
 * Subclass that inflates R.layout.choice_slip_item_list into the row and binds its four TextViews
 * through the androidannotations view notifier. Each constructor briefly makes this view's private
 * notifier the current one, registers the view on it, sets defaultApp and then restores the
 * previous notifier. onFinishInflate then inflates the layout once and notifies, which runs
 * onViewChanged to look up the views. Use build to get a row that is ready for bind.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoiceSlipItemListView_ extends ChoiceSlipItemListView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by build and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChoiceSlipItemListView_(Context context) {
        super(context);
        init_();
    }

    public ChoiceSlipItemListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ChoiceSlipItemListView build(Context context,
                                               AttributeSet attrs) {
        ChoiceSlipItemListView_ instance = new ChoiceSlipItemListView_(context,
                attrs);
        // A view created in code gets no onFinishInflate from a layout inflater, so build calls it
        // to inflate and bind the views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.choice_slip_item_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's own notifier is
        // swapped in first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // Puts the previous notifier back so that registrations by other views are not redirected
        // here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ChoiceSlipItemListView build(Context context) {
        ChoiceSlipItemListView_ instance = new ChoiceSlipItemListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in choice_slip_item_list, or the fields stay null and bind fails.
        orderQty = (TextView) hasViews.internalFindViewById(R.id.orderQty);
        orderItemname = (TextView) hasViews
                .internalFindViewById(R.id.orderItemname);
        orderUnitPrice = (TextView) hasViews
                .internalFindViewById(R.id.orderUnitPrice);
        orderPrice = (TextView) hasViews.internalFindViewById(R.id.orderPrice);
    }

}

/*
 * Inflates the card_unit_row layout into this CardUnitRowView once, binds cardUnit, cardCnt and
 * cardAmount from it, and then runs init. The constructors register this object with its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged. The build factories call onFinishInflate themselves because a view made in code
 * never gets that callback from XML inflation.
 */
package com.norretix.pos.cashier.kr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardUnitRowView_ extends CardUnitRowView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a later call, such as the framework's after build
     * already ran it, does not add the row layout a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public CardUnitRowView_(Context context) {
        super(context);
        init_();
    }

    public CardUnitRowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CardUnitRowView build(Context context, AttributeSet attrs) {
        CardUnitRowView_ instance = new CardUnitRowView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.card_unit_row, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier only long enough to register the listener, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CardUnitRowView build(Context context) {
        CardUnitRowView_ instance = new CardUnitRowView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cardUnit = (TextView) hasViews.internalFindViewById(R.id.cardUnit);
        cardCnt = (TextView) hasViews.internalFindViewById(R.id.cardCnt);
        cardAmount = (TextView) hasViews.internalFindViewById(R.id.cardAmount);
        // Runs after all three lookups so initLang gets the bound views.
        init();
    }

}

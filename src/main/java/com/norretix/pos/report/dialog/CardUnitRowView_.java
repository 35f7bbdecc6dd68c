/*
 * Builds the row view for use from code or XML by inflating R.layout.card_unit_row into itself,
 * then binding the three text fields and calling init(). Both constructors register this instance
 * as a listener on its own notifier. onFinishInflate inflates the layout once and fires that
 * notifier, which calls onViewChanged. The build factories construct the view and call
 * onFinishInflate right away, so the returned view is already populated.
 */
package com.norretix.pos.report.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardUnitRowView_ extends CardUnitRowView
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice. build() calls onFinishInflate itself, and the framework may
     * call it again, for example when the view comes from XML; without this flag the layout would
     * be added a second time.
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
        // The static notifier is swapped for this instance's notifier only while registering, so
        // the listener lands on this view's notifier. The previous notifier is then restored so
        // other views being set up at the same time are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({ "unchecked" })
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
        cardUnit = ((TextView) hasViews.internalFindViewById(R.id.cardUnit));
        cardCnt = ((TextView) hasViews.internalFindViewById(R.id.cardCnt));
        cardAmount = ((TextView) hasViews.internalFindViewById(R.id.cardAmount));
        // init() runs last because initLang reads all three fields, and they are only non-null
        // once the lookups above have run.
        init();
    }

}

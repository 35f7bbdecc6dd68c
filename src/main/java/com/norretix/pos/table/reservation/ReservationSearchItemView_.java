/*
 * Gives the reservation search row its content. The constructors register the view with its own
 * notifier and set defaultApp. onFinishInflate then inflates the row layout into this view and
 * fires that notifier, so onViewChanged can look up the six text fields. The static build methods
 * create a row in code and call onFinishInflate directly.
 */
package com.norretix.pos.table.reservation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReservationSearchItemView_
    extends ReservationSearchItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added only once, even if build() calls it and the
     * framework calls it again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReservationSearchItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ReservationSearchItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Constructing in code does not trigger onFinishInflate, so build calls it to return a filled,
     * bound row.
     */
    public static ReservationSearchItemView build(Context context, AttributeSet attrs) {
        ReservationSearchItemView_ instance = new ReservationSearchItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the layout's views become its children.
            inflate(getContext(), R.layout.reservation_search_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just for the registration, then puts the previous one
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = (DefaultApp_.getInstance());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ReservationSearchItemView build(Context context) {
        ReservationSearchItemView_ instance = new ReservationSearchItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        noTxt = ((TextView) hasViews.internalFindViewById(R.id.noTxt));
        statusTxt = ((TextView) hasViews.internalFindViewById(R.id.statusTxt));
        dateTxt = ((TextView) hasViews.internalFindViewById(R.id.dateTxt));
        timeTxt = ((TextView) hasViews.internalFindViewById(R.id.timeTxt));
        nameTxt = ((TextView) hasViews.internalFindViewById(R.id.nameTxt));
        phoneTxt = ((TextView) hasViews.internalFindViewById(R.id.phoneTxt));
    }

}

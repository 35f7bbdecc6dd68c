/*
 * Inflates the wait_search_list_item layout into a WaitSearchItemView and binds its three text
 * views. This happens either when Android finishes inflating the view from XML or when a build
 * method creates it in code. The constructors register the view with its own OnViewChangedNotifier
 * and inject the shared DefaultApp_ instance. onFinishInflate then inflates the layout and fires
 * the notifier, which calls onViewChanged to look up noTxt, nameTxt and phoneTxt by id.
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

public final class WaitSearchItemView_
    extends WaitSearchItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so that a second call does not add the layout's children to this view
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WaitSearchItemView_(Context context) {
        super(context);
        init_();
    }

    public WaitSearchItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WaitSearchItemView build(Context context, AttributeSet attrs) {
        WaitSearchItemView_ instance = new WaitSearchItemView_(context, attrs);
        // Creating the view in code skips framework inflation, so onFinishInflate is called by
        // hand here to add the layout and bind the text views before the view is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.wait_search_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped only for the registration, so this view lands on its own
        // notifier and the caller's notifier is put back afterward.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static WaitSearchItemView build(Context context) {
        WaitSearchItemView_ instance = new WaitSearchItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Called once per inflation through the notifier; views missing from the layout come back as
     * null.
     */
    public void onViewChanged(HasViews hasViews) {
        noTxt = ((TextView) hasViews.internalFindViewById(R.id.noTxt));
        nameTxt = ((TextView) hasViews.internalFindViewById(R.id.nameTxt));
        phoneTxt = ((TextView) hasViews.internalFindViewById(R.id.phoneTxt));
    }

}

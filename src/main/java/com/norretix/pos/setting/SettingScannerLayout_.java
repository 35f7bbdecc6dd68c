/*
 * A subclass of SettingScannerLayout that fills in its fields and its layout. Construction runs
 * init_, which sets myPrefs, commonUtil and defaultApp and registers the view for the view-change
 * callback. onFinishInflate then inflates setting_scanner into the view once and fires that
 * callback, which runs the parent's init. build gives a ready view when the layout is not inflated
 * from XML.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingScannerLayout_ extends SettingScannerLayout implements HasViews, OnViewChangedListener {

    /**
     * Keeps setting_scanner from being inflated twice if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingScannerLayout_(Context context) {
        super(context);
        init_();
    }

    public SettingScannerLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SettingScannerLayout build(Context context) {
        SettingScannerLayout_ instance = new SettingScannerLayout_(context);
        // A view created in code gets no onFinishInflate from the framework, so build calls it to
        // inflate the layout and run init.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_scanner, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is made current while the fields are set, so
        // registerOnViewChangedListener adds the listener to it; the earlier notifier is restored
        // at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        commonUtil = CommonUtil_.getInstance_(getContext());
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view and its children, which the inflate in onFinishInflate added.
        return findViewById(id);
    }

    public static SettingScannerLayout build(Context context, AttributeSet attrs) {
        SettingScannerLayout_ instance = new SettingScannerLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached through notifyViewChanged in onFinishInflate, after the layout's views exist, so
        // init can use them.
        init();
    }
}

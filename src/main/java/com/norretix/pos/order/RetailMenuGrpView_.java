/*
 * Subclass of RetailMenuGrpView that fills itself from the menu_group_view layout and then binds
 * the menuGrpBtn toggle and the menuGrpBtnBg container. Each constructor registers the instance as
 * a listener on its own notifier. Inflation fires that notifier, which calls onViewChanged to look
 * up the children. The static build methods construct the view and call onFinishInflate at once,
 * so views created in code are ready to use.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetailMenuGrpView_ extends RetailMenuGrpView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RetailMenuGrpView_(Context context) {
        super(context);
        init_();
    }

    public RetailMenuGrpView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RetailMenuGrpView build(Context context, AttributeSet attrs) {
        RetailMenuGrpView_ instance = new RetailMenuGrpView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second inflation, for example when build has already called this and
        // the framework calls it again after XML inflation.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_group_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only long enough to register with it, then restores
        // the previous one so registrations for other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RetailMenuGrpView build(Context context) {
        RetailMenuGrpView_ instance = new RetailMenuGrpView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        menuGrpBtn = (ToggleButton) hasViews.internalFindViewById(R.id.menuGrpBtn);
        menuGrpBtnBg = (LinearLayout) hasViews.internalFindViewById(R.id.menuGrpBtnBg);
    }

}

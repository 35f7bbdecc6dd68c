/*
 * Extends the dashboard tile view with AndroidAnnotations wiring. Each constructor registers the
 * view with its own change notifier and sets defaultApp. onFinishInflate, whether called by build
 * or by the framework after XML inflation, inflates dashboard_btn_item into the view once and
 * fires the notifier, which calls onViewChanged to assign the four child views into the parent's
 * fields. Tiles built in code should come from build so those views exist before init is called.
 */
package com.norretix.pos.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardBtnItemView_
    extends DashboardBtnItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation happen only once even if onFinishInflate is called again, e.g. by build and
     * then by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DashboardBtnItemView_(Context context) {
        super(context);
        init_();
    }

    public DashboardBtnItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static DashboardBtnItemView build(Context context, AttributeSet attrs) {
        DashboardBtnItemView_ instance = new DashboardBtnItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dashboard_btn_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only while registering so this view attaches to its own
        // notifier, then the previous one is restored so an outer view under construction keeps
        // its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type surfaces as a ClassCastException where the
        // result is assigned.
        return ((T) findViewById(id));
    }

    public static DashboardBtnItemView build(Context context) {
        DashboardBtnItemView_ instance = new DashboardBtnItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.btnLayout));
        btnName = ((TextView) hasViews.internalFindViewById(R.id.btnName));
        btnImage = ((ImageView) hasViews.internalFindViewById(R.id.btnImage));
        // Kept as a plain View because only its visibility is changed.
        not_support_view = hasViews.internalFindViewById(R.id.not_support_view);
    }

}

/*
 * Creates a ReportMenuGroup2 with its layout report_base_menu_2 inflated and its three view fields
 * bound before init runs. The constructor hooks the view into its own OnViewChangedNotifier and
 * sets defaultApp. build then triggers onFinishInflate, and the notification it sends calls
 * onViewChanged, which finds the views by id and calls init.
 */
package com.norretix.pos.report;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportMenuGroup2_
        extends ReportMenuGroup2
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReportMenuGroup2_(Context context) {
        super(context);
        init_();
    }

    public static ReportMenuGroup2 build(Context context) {
        ReportMenuGroup2_ instance = new ReportMenuGroup2_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guard so that a second onFinishInflate call only reaches the superclass and does not
        // inflate another copy of the layout or rebind the fields.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.report_base_menu_2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If report_base_menu_2 has no view with the id salesMenuGroup, this field is null and
        // init fails when it attaches the listener.
        salesMenuGroup = (RadioGroup) hasViews.internalFindViewById(R.id.salesMenuGroup);
        deliverySaleBtn = (Button) hasViews.internalFindViewById(R.id.deliverySaleBtn);
        salesCashierOutBtn = (Button) hasViews.internalFindViewById(R.id.salesCashierOutBtn);
        init();
    }

}

/*
 * Builds a time-card report sub view by inflating a fixed layout into itself, binding its child
 * views to inherited fields and then running the inherited init step. Each constructor registers
 * the instance with its own change notifier and fetches the application singleton. Inflation can
 * be triggered by the framework after XML inflation or by the static build methods; either way it
 * fires that notifier, which calls onViewChanged to look up every child view by id. The
 * alreadyInflated_ flag keeps the layout from being added twice when onFinishInflate runs more
 * than once.
 */
package com.norretix.pos.timecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeCardReportSubView_A_ extends TimeCardReportSubView_A
implements HasViews, OnViewChangedListener{

    /**
     * The alreadyInflated_ holds the information if the view has already been inflated or not.
     */
    private boolean alreadyInflated_ = false;
    
    /**
     * The onViewChangedNotifier_ notifies the registered listeners once the layout has been inflated
     * in {@link #onFinishInflate()}.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TimeCardReportSubView_A_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TimeCardReportSubView_A_(Context context) {
        super(context);
        init_();
    }
    
    /**
     * Constructing with new does not inflate anything, so build calls onFinishInflate itself and
     * returns a view whose children are already bound.
     */
    public static TimeCardReportSubView_A build(Context context, AttributeSet attrs) {
        TimeCardReportSubView_A_ instance = new TimeCardReportSubView_A_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen once: any second call to onFinishInflate, such as the
        // framework finishing a view that build already inflated, skips straight to the superclass
        // call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.timecard_report_subview_a, this);
            // Notifying must come after inflate, since onViewChanged looks the children up by id
            // and would get null for each of them before the layout is added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
    
    private void init_() {
        // The notifier is swapped in only for the registration, so this view listens on its own
        // notifier. The previous one is put back afterwards so that later registrations go to
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * @param resId getting the view by the view Id
     * @return <code>View</code> of the Resource Id
     */
    public <T extends View> T internalFindViewById(int resId) {
        // This is an unchecked cast to whatever type the caller assigns to. A mismatched id
        // surfaces as a ClassCastException at the call site, and an id absent from the layout
        // yields null.
        return (T) findViewById(resId);
    }

    public static TimeCardReportSubView_A build(Context context) {
        TimeCardReportSubView_A_ instance = new TimeCardReportSubView_A_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        tv_sub_title = hasViews.internalFindViewById(R.id.tv_sub_title);
        tv_employeename_label = hasViews.internalFindViewById(R.id.tv_employeename_label);
        tv_employeename = hasViews.internalFindViewById(R.id.tv_employeename);
        tv_job_group_label = hasViews.internalFindViewById(R.id.tv_job_group_label);
        tv_job_group = hasViews.internalFindViewById(R.id.tv_job_group);
        tv_starting_date_label = hasViews.internalFindViewById(R.id.tv_starting_date_label);
        tv_starting_date = hasViews.internalFindViewById(R.id.tv_starting_date);
        tv_ending_date_label = hasViews.internalFindViewById(R.id.tv_ending_date_label);
        tv_ending_date = hasViews.internalFindViewById(R.id.tv_ending_date);
        tv_sub_list_day = hasViews.internalFindViewById(R.id.tv_sub_list_day);
        tv_sub_list_type = hasViews.internalFindViewById(R.id.tv_sub_list_type);
        tv_sub_list_in = hasViews.internalFindViewById(R.id.tv_sub_list_in);
        tv_sub_list_out = hasViews.internalFindViewById(R.id.tv_sub_list_out);
        tv_sub_list_hour = hasViews.internalFindViewById(R.id.tv_sub_list_hour);
        tv_normalhours_label = hasViews.internalFindViewById(R.id.tv_normalhours_label);
        tv_normalhours = hasViews.internalFindViewById(R.id.tv_normalhours);
        tv_break_hours_label = hasViews.internalFindViewById(R.id.tv_break_hours_label);
        tv_break_hours = hasViews.internalFindViewById(R.id.tv_break_hours);
        tv_over_time_label = hasViews.internalFindViewById(R.id.tv_over_time_label);
        tv_over_time = hasViews.internalFindViewById(R.id.tv_over_time);
        tv_double_time_label = hasViews.internalFindViewById(R.id.tv_double_time_label);
        tv_double_time = hasViews.internalFindViewById(R.id.tv_double_time);
        tv_total_label = hasViews.internalFindViewById(R.id.tv_total_label);
        tv_total = hasViews.internalFindViewById(R.id.tv_total);
        total_under_line = hasViews.internalFindViewById(R.id.total_under_line);
        lv_sub_listview = hasViews.internalFindViewById(R.id.lv_sub_listview);
        ll_starting_date_layout = hasViews.internalFindViewById(R.id.ll_starting_date_layout);
        ll_ending_date_layout = hasViews.internalFindViewById(R.id.ll_ending_date_layout);
        ll_normalhours = hasViews.internalFindViewById(R.id.ll_normalhours);
        ll_break_hours = hasViews.internalFindViewById(R.id.ll_break_hours);
        // init runs last, after every field above has been assigned.
        init();
    }

}

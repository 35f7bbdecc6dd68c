/*
 * Subclass that builds the row's layout itself. The build factories construct the view and then
 * call onFinishInflate, which inflates timecard_report_item_view into this view once and notifies
 * this view's own notifier. That notification reaches onViewChanged, where the TextViews are bound
 * and init() fills them from the RowItem.
 */
package com.norretix.pos.timecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeCardReportItemView_ extends TimeCardReportItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only on the first onFinishInflate call; later calls only
     * reach the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TimeCardReportItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init_ runs after the super constructor, so rowItem and viewMode are already set when
        // binding later triggers setView.
        init_();
    }

    public TimeCardReportItemView_(Context context, RowItem r, int viewMode) {
        super(context, r, viewMode);
        init_();
    }

    /**
     * A view made in code is not inflated from XML, so onFinishInflate is called by hand to
     * inflate and bind it before the instance is returned.
     */
    public static TimeCardReportItemView build(Context context, AttributeSet attrs) {
        TimeCardReportItemView_ instance = new TimeCardReportItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), com.norretix.pos.R.layout.timecard_report_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this view's own notifier, and the previous notifier is restored
        // right after, so only this view reacts to its onFinishInflate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Used by TimeCardReportSubView_A for each list row; the returned row is already populated for
     * the given mode.
     */
    public static TimeCardReportItemView build(Context context, RowItem r, int viewMode) {
        TimeCardReportItemView_ instance = new TimeCardReportItemView_(context, r, viewMode);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Binds first, then calls init(), because setView needs all five TextViews non-null.
     */
    public void onViewChanged(HasViews hasViews) {
        tv_sub_list_day = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tv_sub_list_day));
        tv_sub_list_type = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tv_sub_list_type));
        tv_sub_list_in = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tv_sub_list_in));
        tv_sub_list_out = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tv_sub_list_out));
        tv_sub_list_hour = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tv_sub_list_hour));
        init();
    }

}

/*
 * Wires CheckItemView at runtime. Construction injects the application and CommonUtil instances,
 * and inflation loads the row layout into this view. A view-changed callback then binds the five
 * child views to the parent's fields. The static build methods create and inflate in one step, so
 * callers get a row whose fields are ready for setCheckInfoByOrderH.
 */
package com.norretix.pos.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckItemView_ extends CheckItemView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs both from build() and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckItemView_(Context context) {
        super(context);
        init_();
    }

    public CheckItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so onFinishInflate is called here to load
     * the layout and bind the children before returning.
     */
    public static CheckItemView build(Context context, AttributeSet attrs) {
        CheckItemView_ instance = new CheckItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_checklist_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier for a moment so the listener registers here. The
        // previous notifier is put back at the end, so other views being built are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Same as the two-argument build: onFinishInflate is called so the children are bound before
     * the caller gets the view.
     */
    public static CheckItemView build(Context context) {
        CheckItemView_ instance = new CheckItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs after inflation. Each lookup goes by id, so the layout must contain these ids with
     * matching view types, or the casts fail.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        check_no = (TextView) hasViews.internalFindViewById(R.id.check_no);
        check_table_name = (TextView) hasViews.internalFindViewById(R.id.check_table_name);
        check_balance = (TextView) hasViews.internalFindViewById(R.id.check_balance);
        check_date = (TextView) hasViews.internalFindViewById(R.id.check_date);
        check_item_bg = (RelativeLayout) hasViews.internalFindViewById(R.id.check_item_bg);
    }
}

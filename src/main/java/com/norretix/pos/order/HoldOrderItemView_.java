/*
 * Subclass that wires up HoldOrderItemView through AndroidAnnotations, using the
 * tender_checklist_item_view layout. The constructors register the instance as a view-change
 * listener on a private notifier and assign the DefaultApp singleton to _defaultApp. The first
 * onFinishInflate inflates the layout into this row and fires the notification, and onViewChanged
 * then binds the four text views and the background layout. The build factories force that
 * inflation, so rows created in code can be filled and recolored right away.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HoldOrderItemView_ extends HoldOrderItemView implements HasViews, OnViewChangedListener {
    /**
     * Prevents a second inflation if onFinishInflate runs again, for example after build has
     * already called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HoldOrderItemView_(Context context) {
        super(context);
        init_();
    }

    public HoldOrderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HoldOrderItemView build(Context context, AttributeSet attrs) {
        HoldOrderItemView_ instance = new HoldOrderItemView_(context, attrs);
        // Without this call a row built in code would keep null widget fields, and
        // setCheckInfoByOrderH or toggleLayout would have nothing to write to.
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
        // The previous static notifier is restored afterwards, so other views being built are not
        // registered here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static HoldOrderItemView build(Context context) {
        HoldOrderItemView_ instance = new HoldOrderItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        check_no = ((TextView) hasViews.internalFindViewById(R.id.check_no));
        check_table_name = ((TextView) hasViews.internalFindViewById(R.id.check_table_name));
        check_balance = ((TextView) hasViews.internalFindViewById(R.id.check_balance));
        check_date = ((TextView) hasViews.internalFindViewById(R.id.check_date));
        // check_item_bg is the view whose background toggleLayout recolors.
        check_item_bg = ((RelativeLayout) hasViews.internalFindViewById(R.id.check_item_bg));
    }
}

/*
 * Subclass of SetmenuGrpView that inflates R.layout.setmenu_group_view into itself, binds the
 * heading, the two count text views and the member grid, and sets defaultApp and commonUtil. Code
 * should create it with build, which runs onFinishInflate straight away so the child view fields
 * exist before init reads them.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetmenuGrpView_ extends SetmenuGrpView
    implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate is reached again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SetmenuGrpView_(Context context) {
        super(context);
        init_();
    }

    public SetmenuGrpView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SetmenuGrpView build(Context context, AttributeSet attrs) {
        SetmenuGrpView_ instance_ = new SetmenuGrpView_(context, attrs);
        // A view built in code never gets onFinishInflate from XML inflation, so build calls it
        // itself.
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setmenu_group_view, this);
            // Fires onViewChanged, which assigns the view fields; without it, init would work on
            // null fields.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped so the registration reaches this instance's notifier, and
        // the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns the child as whatever type the caller assigns it to; a mismatch surfaces as a
        // ClassCastException at that assignment.
        return (T) findViewById(id);
    }

    public static SetmenuGrpView build(Context context) {
        SetmenuGrpView_ instance_ = new SetmenuGrpView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setLevelName = (TextView) hasViews.internalFindViewById(R.id.setLevelName);
        totalSelectableCount = (TextView) hasViews.internalFindViewById(R.id.totalSelectableCount);
        currentSelectedCount = (TextView) hasViews.internalFindViewById(R.id.currentSelectedCount);
        gridSetMember = (GridView) hasViews.internalFindViewById(R.id.gridSetMember);
    }

}

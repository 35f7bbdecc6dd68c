/*
 * Supplies SetMenuGroupView's dependencies and child views. The constructors inject DefaultApp and
 * CommonUtil, and build creates an instance and runs onFinishInflate. That call inflates the group
 * layout into the view once and binds the four child views in onViewChanged. SetMenuGroupAdapter
 * creates its rows through build(Context), so init can use the bound views at once.
 */
package com.norretix.pos.order.menu.setmenu;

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

public final class SetMenuGroupView_
        extends SetMenuGroupView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation if onFinishInflate is called both by build and by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SetMenuGroupView_(Context context) {
        super(context);
        init_();
    }

    public SetMenuGroupView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Variant for code that holds an AttributeSet; like the other factory, it inflates before
     * returning.
     */
    public static SetMenuGroupView build(Context context, AttributeSet attrs) {
        SetMenuGroupView_ instance = new SetMenuGroupView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setmenu_group_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current so the registration attaches to it, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // defaultApp is needed by init to convert the 56dp row height to pixels.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SetMenuGroupView build(Context context) {
        SetMenuGroupView_ instance = new SetMenuGroupView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields stay null until this runs, so init called on an uninflated instance would
        // fail at setLevelName.
        setLevelName = (TextView) hasViews.internalFindViewById(R.id.setLevelName);
        totalSelectableCount = (TextView) hasViews.internalFindViewById(R.id.totalSelectableCount);
        currentSelectedCount = (TextView) hasViews.internalFindViewById(R.id.currentSelectedCount);
        gridSetMember = (GridView) hasViews.internalFindViewById(R.id.gridSetMember);
    }
}

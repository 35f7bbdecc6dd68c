/*
 * Concrete subclass of KitchenmemoGrpNewView that inflates setmenu_group_new_view into itself and
 * binds its view and bean fields. The constructor registers the instance for the view-change
 * notice and fills commonUtil. onFinishInflate then inflates once and fires the notice, which runs
 * onViewChanged to look up each view by id. The build factories call onFinishInflate at once, so
 * the returned view can be used without being inflated from XML.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KitchenmemoGrpNewView_
        extends KitchenmemoGrpNewView
        implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KitchenmemoGrpNewView_(Context context) {
        super(context);
        init_();
    }

    public KitchenmemoGrpNewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static KitchenmemoGrpNewView build(Context context, AttributeSet attrs) {
        KitchenmemoGrpNewView_ instance = new KitchenmemoGrpNewView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setmenu_group_new_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier as the current one while registering, then puts the
        // previous one back, so the registration lands only on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the view with that id, or a
        // ClassCastException follows at the assignment.
        return ((T) findViewById(id));
    }

    public static KitchenmemoGrpNewView build(Context context) {
        KitchenmemoGrpNewView_ instance = new KitchenmemoGrpNewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setLevelName = ((TextView) hasViews.internalFindViewById(R.id.setLevelName));
        totalSelectableCount = ((TextView) hasViews.internalFindViewById(R.id.totalSelectableCount));
        selectionDivider = ((TextView) hasViews.internalFindViewById(R.id.selectionDivider));
        currentSelectedCount = ((TextView) hasViews.internalFindViewById(R.id.currentSelectedCount));
        gridSetMember = ((GridView) hasViews.internalFindViewById(R.id.gridSetMember));
    }

}

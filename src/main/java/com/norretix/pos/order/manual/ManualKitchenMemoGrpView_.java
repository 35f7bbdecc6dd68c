/*
 * Adds layout inflation and view binding to ManualKitchenMemoGrpView. Each constructor registers
 * this view with its own OnViewChangedNotifier and fills in the app and util singletons. The first
 * onFinishInflate inflates setmenu_group_view into this view and fires the notifier, which calls
 * onViewChanged to bind the label and grid fields. The build factories call onFinishInflate
 * straight away, so a view created in code is ready for init.
 */
package com.norretix.pos.order.manual;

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

public final class ManualKitchenMemoGrpView_ extends ManualKitchenMemoGrpView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManualKitchenMemoGrpView_(Context context) {
        super(context);
        init_();
    }

    public ManualKitchenMemoGrpView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Creating a view in code does not trigger onFinishInflate, so build calls it here; without
     * that, the widget fields stay null.
     */
    public static ManualKitchenMemoGrpView build(Context context, AttributeSet attrs) {
        ManualKitchenMemoGrpView_ instance = new ManualKitchenMemoGrpView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Only the first call inflates and binds; the superclass hook still runs on every call.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setmenu_group_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily installs this view's notifier as the current one, so the listener registration
     * lands in onViewChangedNotifier_. It then restores the previous notifier so other views being
     * set up are not affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Same as the two-argument build, for creation without XML attributes.
     */
    public static ManualKitchenMemoGrpView build(Context context) {
        ManualKitchenMemoGrpView_ instance = new ManualKitchenMemoGrpView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs when the notifier fires after inflation, and binds each widget field by its id in the
     * inflated layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        setLevelName = ((TextView) hasViews.internalFindViewById(R.id.setLevelName));
        totalSelectableCount = ((TextView) hasViews.internalFindViewById(R.id.totalSelectableCount));
        selectionDivider = ((TextView) hasViews.internalFindViewById(R.id.selectionDivider));
        currentSelectedCount = ((TextView) hasViews.internalFindViewById(R.id.currentSelectedCount));
        gridSetMember = ((GridView) hasViews.internalFindViewById(R.id.gridSetMember));
    }

}

/*
 * Builds the kitchen memo panel. The constructors register this view with its own notifier and
 * fetch the CommonUtil instance, and onFinishInflate inflates the memo layout once and fires that
 * notifier. onViewChanged then assigns kitchenMemoListView and only afterwards calls init, which
 * the base class needs because init sets the list's adapter. The build factories call
 * onFinishInflate themselves, so a built instance is loaded on return.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualKitchenMemoLayout_
    extends ManualKitchenMemoLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so a repeated call neither inflates nor notifies again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManualKitchenMemoLayout_(Context context) {
        super(context);
        init_();
    }

    public ManualKitchenMemoLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ManualKitchenMemoLayout build(Context context) {
        ManualKitchenMemoLayout_ instance_ = new ManualKitchenMemoLayout_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_right_contents_kitchen_memo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this view's notifier, and the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ManualKitchenMemoLayout build(Context context, AttributeSet attrs) {
        ManualKitchenMemoLayout_ instance_ = new ManualKitchenMemoLayout_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public void onViewChanged(HasViews hasViews) {
        kitchenMemoListView = ((ListView) hasViews.internalFindViewById(R.id.kitchenMemoListView));
        init();
    }

}

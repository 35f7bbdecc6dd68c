/*
 * Subclass that gives the category row its injected helpers: both constructors fill defaultApp and
 * commonUtil. The static build methods construct an instance and run onFinishInflate once, and the
 * adapter creates its rows through build(Context).
 */
package com.norretix.pos.order.dialog.menusearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuSearchGrpItemView_
    extends MenuSearchGrpItemView
    implements HasViews
{

    /**
     * Makes the notify in onFinishInflate fire once, even though build calls onFinishInflate
     * directly and the framework may call it again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuSearchGrpItemView_(Context context) {
        super(context);
        init_();
    }

    public MenuSearchGrpItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MenuSearchGrpItemView build(Context context, AttributeSet attrs) {
        MenuSearchGrpItemView_ instance = new MenuSearchGrpItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's own notifier is current only while the helpers are fetched, and the previous
        // notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        defaultApp = DefaultApp_.getInstance();
        // init() in the parent needs commonUtil for its dp-to-pixel sizes.
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MenuSearchGrpItemView build(Context context) {
        MenuSearchGrpItemView_ instance = new MenuSearchGrpItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

}

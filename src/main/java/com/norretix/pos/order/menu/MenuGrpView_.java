/*
 * Inflates the menu-group layout into a MenuGrpView subclass and binds the toggle button and its
 * background layout. The constructor's init_() registers this view with its own notifier and sets
 * defaultApp. onFinishInflate() inflates once and triggers onViewChanged(), which fills the two
 * fields. Unlike other row views, it does not call init here. The caller must still call
 * init(MenuGrp) after build().
 */
package com.norretix.pos.order.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuGrpView_
    extends MenuGrpView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflation when onFinishInflate() runs from both build() and XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MenuGrpView_(Context context) {
        super(context);
        init_();
    }

    public MenuGrpView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate() directly because a view created in code is not inflated by the
     * framework, and the two fields would stay null without it.
     */
    public static MenuGrpView build(Context context, AttributeSet attrs) {
        MenuGrpView_ instance = new MenuGrpView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_group_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call attaches to whichever notifier is current, so this notifier is
        // swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static MenuGrpView build(Context context) {
        MenuGrpView_ instance = new MenuGrpView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Only binds the views. Layout and colors are applied later, by init(MenuGrp).
     */
    public void onViewChanged(HasViews hasViews) {
        menuGrpBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.menuGrpBtn));
        menuGrpBtnBg = ((LinearLayout) hasViews.internalFindViewById(R.id.menuGrpBtnBg));
    }

}

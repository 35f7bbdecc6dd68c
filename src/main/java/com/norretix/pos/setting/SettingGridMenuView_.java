/*
 * Custom grid-menu view that fills itself from the setting_gridmenu_view layout and binds its menu
 * label and icon. Construction runs init_, which registers this view with its own notifier and
 * obtains the app object. The build factories then call onFinishInflate, which inflates the layout
 * once and fires the notifier so that onViewChanged can look up tvMenuName and ivMenu.
 */
package com.norretix.pos.setting;

import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingGridMenuView_
    extends SettingGridMenuView
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; notifying it after inflation is what triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set by the first onFinishInflate so that a second call does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    public SettingGridMenuView_(Context context) {
        super(context);
        init_();
    }

    public SettingGridMenuView_(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
        init_();
    }

    public SettingGridMenuView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created with new gets no onFinishInflate from an inflater, so the factory calls it to
     * inflate the children and bind the fields before returning.
     */
    public static SettingGridMenuView build(Context context) {
        SettingGridMenuView_ instance = new SettingGridMenuView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingGridMenuView build(Context context, FragmentManager fragmentManager) {
        SettingGridMenuView_ instance = new SettingGridMenuView_(context, fragmentManager);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingGridMenuView build(Context context, AttributeSet attrs) {
        SettingGridMenuView_ instance = new SettingGridMenuView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_gridmenu_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous one so other views being set up keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvMenuName = ((TextView) hasViews.internalFindViewById(R.id.tvMenuName));
        ivMenu = ((ImageView) hasViews.internalFindViewById(R.id.ivMenu));
    }

}

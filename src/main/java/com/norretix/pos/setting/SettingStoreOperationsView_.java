/*
 * Supplies SettingStoreOperationsView with its layout and its injected app object. Each
 * constructor injects defaultApp and registers this view for view events. onFinishInflate then
 * inflates the layout once, binds gvMenu and calls the parent's init. The build methods call
 * onFinishInflate directly, because creating the view in code does not trigger it.
 */
package com.norretix.pos.setting;

import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingStoreOperationsView_
    extends SettingStoreOperationsView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingStoreOperationsView_(Context context) {
        super(context);
        init_();
    }

    public SettingStoreOperationsView_(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
        init_();
    }

    public SettingStoreOperationsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SettingStoreOperationsView build(Context context) {
        SettingStoreOperationsView_ instance = new SettingStoreOperationsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_store_operations_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration lands on it, and restores the
        // previous one two lines later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * This is the variant getInstance uses, and the only build path that sets the FragmentManager
     * the menu dialogs need.
     */
    public static SettingStoreOperationsView build(Context context, FragmentManager fragmentManager) {
        SettingStoreOperationsView_ instance = new SettingStoreOperationsView_(context, fragmentManager);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingStoreOperationsView build(Context context, AttributeSet attrs) {
        SettingStoreOperationsView_ instance = new SettingStoreOperationsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // The cast fails at once if the gvMenu id is not a GridView. init is called only after
        // gvMenu is set, because init installs the adapter on it.
        gvMenu = ((GridView) hasViews.internalFindViewById(R.id.gvMenu));
        init();
    }

}

/*
 * Subclass that carries out the wiring asked for by the annotations on
 * SettingStoreOperationsLayout. Each constructor first runs init_, which injects defaultApp and
 * registers this view for view-change notices. The static build methods then call onFinishInflate,
 * which inflates the layout once and triggers onViewChanged to bind gvMenu and call init.
 * Instances should be made through build, as getInstance does, because a bare constructor leaves
 * the grid unbound until onFinishInflate runs.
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

public final class SettingStoreOperationsLayout_
    extends SettingStoreOperationsLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so that the layout is inflated and init runs at most once, even if
     * both build and the framework call it; a second init would add the menu entries again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingStoreOperationsLayout_(Context context) {
        super(context);
        init_();
    }

    public SettingStoreOperationsLayout_(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
        init_();
    }

    public SettingStoreOperationsLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SettingStoreOperationsLayout build(Context context) {
        SettingStoreOperationsLayout_ instance = new SettingStoreOperationsLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_store_operations, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier while registering, so the listener is stored there,
        // then restores the previous notifier so that other views being built are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SettingStoreOperationsLayout build(Context context, FragmentManager fragmentManager) {
        SettingStoreOperationsLayout_ instance = new SettingStoreOperationsLayout_(context, fragmentManager);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingStoreOperationsLayout build(Context context, AttributeSet attrs) {
        SettingStoreOperationsLayout_ instance = new SettingStoreOperationsLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the grid before init, which sets its adapter and click listener.
        gvMenu = hasViews.internalFindViewById(R.id.gvMenu);
        init();
    }

}

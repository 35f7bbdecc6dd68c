/*
 * Supplies ModifierAddPriceView with its collaborators and fires its view binding. init_ sets
 * defaultApp and commonUtil while this view's own notifier is swapped in for registration.
 * onFinishInflate, run once by the build factories, then notifies that notifier so onViewChanged
 * looks up setitemMemberTglBtn. No layout is inflated here, so the lookup searches only this text
 * view itself.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifierAddPriceView_ extends ModifierAddPriceView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so later calls skip the notify step and only run the
     * parent's method.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ModifierAddPriceView_(Context context) {
        super(context);
        init_();
    }

    public ModifierAddPriceView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ModifierAddPriceView build(Context context, AttributeSet attrs) {
        ModifierAddPriceView_ instance = new ModifierAddPriceView_(context, attrs);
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // getContext is usable here because the super constructor has already stored the context.
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked; a view of another type fails with ClassCastException at the caller's
     * assignment.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ModifierAddPriceView build(Context context) {
        ModifierAddPriceView_ instance = new ModifierAddPriceView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
    }
}

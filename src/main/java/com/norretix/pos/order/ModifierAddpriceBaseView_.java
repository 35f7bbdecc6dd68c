/*
 * Builds a ModifierAddpriceBaseView with its DefaultApp and CommonUtil references filled in and
 * its toggle button bound once the view is ready. Each constructor runs init_, which registers
 * this view with its own notifier. build then calls onFinishInflate, which fires that notifier
 * once so onViewChanged can look up setitemMemberTglBtn among the view's existing children.
 * Callers should go through build, or let layout inflation call onFinishInflate, before touching
 * setitemMemberTglBtn.
 */
package com.norretix.pos.order;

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

public final class ModifierAddpriceBaseView_
    extends ModifierAddpriceBaseView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards onFinishInflate so the notifier fires at most once per instance, even when build
     * calls it and the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    public ModifierAddpriceBaseView_(Context context) {
        super(context);
        init_();
    }

    public ModifierAddpriceBaseView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ModifierAddpriceBaseView build(Context context,
                                                 AttributeSet attrs) {
        ModifierAddpriceBaseView_ instance = new ModifierAddpriceBaseView_(context, attrs);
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
        // Swaps in this view's notifier so the listener registration on the next line lands on it;
        // the previous notifier is put back at the end so the registration does not leak into it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ModifierAddpriceBaseView build(Context context) {
        ModifierAddpriceBaseView_ instance = new ModifierAddpriceBaseView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // This view's onFinishInflate inflates no layout, so the lookup only finds a button that
        // is already a child, for instance from XML inflation; otherwise the field is null.
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
    }

}

/*
 * Builds a ModifierGrpBaseView with its helpers and child widgets in place so init can be used.
 * The constructor's init_ fills defaultApp and commonUtil, creates a fresh
 * ModifierEntityBaseListAdapter_ and registers this view with a private notifier. build then calls
 * onFinishInflate, which inflates modifiermenu_group_view once and fires the notifier so
 * onViewChanged looks up the labels and the grid. Each group view thus owns its own entity
 * adapter, which init later fills.
 */
package com.norretix.pos.order;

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

public final class ModifierGrpBaseView_
    extends ModifierGrpBaseView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public ModifierGrpBaseView_(Context context) {
        super(context);
        init_();
    }

    public ModifierGrpBaseView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ModifierGrpBaseView build(Context context, AttributeSet attrs) {
        ModifierGrpBaseView_ instance = new ModifierGrpBaseView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.modifiermenu_group_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration on the next line reaches this view's notifier only while it is swapped in;
        // the earlier notifier is restored afterwards so the registration does not leak into it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        // Each instance gets its own adapter; a shared one would let groups overwrite each other's
        // entity lists.
        modifieritmEntityAdapter = ModifierEntityBaseListAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ModifierGrpBaseView build(Context context) {
        ModifierGrpBaseView_ instance = new ModifierGrpBaseView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * An id missing from the layout leaves its field null; init would then fail inside its try
     * block and only log the error.
     */
    public void onViewChanged(HasViews hasViews) {
        setLevelName = ((TextView) hasViews.internalFindViewById(R.id.setLevelName));
        currentSelectedCount = ((TextView) hasViews.internalFindViewById(R.id.currentSelectedCount));
        minSelectableCount = ((TextView) hasViews.internalFindViewById(R.id.minSelectableCount));
        maxSelectableCount = ((TextView) hasViews.internalFindViewById(R.id.maxSelectableCount));
        gridModifierEntity = ((GridView) hasViews.internalFindViewById(R.id.gridModifierEntity));
    }

}

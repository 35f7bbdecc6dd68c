/*
 * Subclass of ModifierGroupView that supplies its helper objects and child-view references. Each
 * constructor calls init_ to fill defaultApp, commonUtil and modifierEntityAdapter, and
 * onFinishInflate adds the modifiermenu_group_view layout's children once, then notifies this view
 * so onViewChanged binds the five child fields. The build factories construct the view and call
 * onFinishInflate directly, which code-created views need. Views inflated from XML get that call
 * from the framework instead.
 */
package com.norretix.pos.order.menu.toppingmenu;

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

public final class ModifierGroupView_ extends ModifierGroupView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set true by the first onFinishInflate call, so a repeat call does not add the layout's
     * children a second time.
     */
    private boolean alreadyInflated_;
    /**
     * Fires onViewChanged once the layout exists; init_ registers this view as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ModifierGroupView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public ModifierGroupView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    public static ModifierGroupView build(Context context, AttributeSet attributeset)
    {
        ModifierGroupView_ modifiergroupview_ = new ModifierGroupView_(context, attributeset);
        modifiergroupview_.onFinishInflate();
        return modifiergroupview_;
    }

    public void onFinishInflate()
    {
        if(!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // Inflating into this with the view as root attaches the layout's children directly to
            // this view.
            inflate(getContext(), R.layout.modifiermenu_group_view, this);
            // Runs only after the layout is attached, so the id lookups in onViewChanged can find
            // the children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // Makes this view's notifier the current one so the registration below lands on it, then
        // restores the previous notifier so any view built later does not register here.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        modifierEntityAdapter = ModifierEntityAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    public static ModifierGroupView build(Context context)
    {
        ModifierGroupView_ modifiergroupview_ = new ModifierGroupView_(context);
        modifiergroupview_.onFinishInflate();
        return modifiergroupview_;
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup yields null when the layout has no view with that id, so the fields must be
        // set before they are used and checked where the layout may differ.
        setLevelName = (TextView)hasviews.internalFindViewById(R.id.setLevelName);
        currentSelectedCount = (TextView)hasviews.internalFindViewById(R.id.currentSelectedCount);
        minSelectableCount = (TextView)hasviews.internalFindViewById(R.id.minSelectableCount);
        maxSelectableCount = (TextView)hasviews.internalFindViewById(R.id.maxSelectableCount);
        gridModifierEntity = (GridView)hasviews.internalFindViewById(R.id.gridModifierEntity);
    }
}

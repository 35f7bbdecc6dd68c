/*
 * Builds KitchenmemoView by inflating R.layout.setitem_member_view into it. It binds the toggle
 * button and type label that the parent class uses. Both build methods call onFinishInflate
 * directly after construction. That call inflates once and notifies this view's notifier, which
 * runs onViewChanged to assign the fields. KitchenmemoListAdapter uses build(Context) for each new
 * grid cell.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KitchenmemoView_ extends KitchenmemoView implements HasViews, OnViewChangedListener {

    /**
     * Flips on the first onFinishInflate, so later calls skip the inflate and the binding.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KitchenmemoView_(Context context) {
        super(context);
        init_();
    }

    public KitchenmemoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static KitchenmemoView build(Context context, AttributeSet attrs) {
        KitchenmemoView_ instance = new KitchenmemoView_(context, attrs);
        // The explicit call is what inflates and binds the children of a view made with new.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setitem_member_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view with its own notifier by making that notifier current for a moment,
        // then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Stores the DefaultApp_ instance in the inherited defaultApp field.
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static KitchenmemoView build(Context context) {
        KitchenmemoView_ instance = new KitchenmemoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called from the notifier after inflation; a missing id yields a null field.
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
        itemType = ((TextView) hasViews.internalFindViewById(R.id.itemType));
    }

}

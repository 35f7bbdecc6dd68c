/*
 * Builds KitchenmemoNewView by inflating R.layout.setitem_member_new_view into it. It binds the
 * toggle button and type label that the parent class uses. Both build methods call onFinishInflate
 * right after construction. That call inflates the layout once and notifies this view's notifier,
 * which runs onViewChanged to assign the fields.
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

public final class KitchenmemoNewView_ extends KitchenmemoNewView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so repeated calls neither inflate again nor rebind the
     * fields.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KitchenmemoNewView_(Context context) {
        super(context);
        init_();
    }

    public KitchenmemoNewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static KitchenmemoNewView build(Context context, AttributeSet attrs) {
        KitchenmemoNewView_ instance = new KitchenmemoNewView_(context, attrs);
        // Without this call a view made with new has no children, and init would fail on a null
        // button.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setitem_member_new_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap lasts only for the registration and the defaultApp lookup, then the
        // previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Stores the DefaultApp_ instance in the inherited field.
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

    public static KitchenmemoNewView build(Context context) {
        KitchenmemoNewView_ instance = new KitchenmemoNewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once from the notifier after inflation; a missing id leaves the field null.
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
        itemType = ((TextView) hasViews.internalFindViewById(R.id.itemType));
    }

}

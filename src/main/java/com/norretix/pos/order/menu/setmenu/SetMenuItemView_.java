/*
 * Builds a set-menu item view whose toggle button and type label come from the setitem_member_view
 * layout. The constructors only run init_, which registers this object with its own view notifier
 * and fetches the application object. The child views are bound later: the first onFinishInflate
 * inflates the layout and fires the notifier, which calls onViewChanged. The build factories call
 * onFinishInflate themselves, so a view made through them has its child fields set on return,
 * while one made by a bare constructor has them null until onFinishInflate runs.
 */
package com.norretix.pos.order.menu.setmenu;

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

public final class SetMenuItemView_ extends SetMenuItemView implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from adding the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SetMenuItemView_(Context context) {
        super(context);
        init_();
    }

    public SetMenuItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SetMenuItemView build(Context context, AttributeSet attrs) {
        SetMenuItemView_ instance = new SetMenuItemView_(context, attrs);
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
        // Swapping in this view's notifier while registering makes the listener land on
        // onViewChangedNotifier_ only; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SetMenuItemView build(Context context) {
        SetMenuItemView_ instance = new SetMenuItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
        itemType = ((TextView) hasViews.internalFindViewById(R.id.itemType));
    }
}

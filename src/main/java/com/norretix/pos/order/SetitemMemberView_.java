/*
 * Subclass of SetitemMemberView that inflates R.layout.setitem_member_view into itself, looks up
 * the toggle button and the item type text view, and sets defaultApp. Views made from code must
 * come from build, which runs onFinishInflate directly so the layout and fields are ready before
 * init is called.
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

public final class SetitemMemberView_ extends SetitemMemberView
    implements HasViews, OnViewChangedListener {

    /**
     * Stops the layout from being inflated twice when onFinishInflate runs both from build and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SetitemMemberView_(Context context) {
        super(context);
        init_();
    }

    public SetitemMemberView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SetitemMemberView build(Context context, AttributeSet attrs) {
        SetitemMemberView_ instance_ = new SetitemMemberView_(context, attrs);
        // A view made in code never gets onFinishInflate from XML inflation, so build calls it
        // here.
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setitem_member_view, this);
            // Triggers onViewChanged, which fills the view fields; until then they are null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below reaches it, then restores
        // the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller expects must match the view found, or a
        // ClassCastException surfaces at the assignment.
        return (T) findViewById(id);
    }

    public static SetitemMemberView build(Context context) {
        SetitemMemberView_ instance_ = new SetitemMemberView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setitemMemberTglBtn = (ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn);
        itemType = (TextView) hasViews.internalFindViewById(R.id.itemType);
    }

}

/*
 * Concrete subclass of KitchenmemoNewView that inflates setitem_member_new_view into itself, binds
 * the toggle and type label by id, and sets defaultApp from DefaultApp_.getInstance(). The steps
 * run in the same order as for the group view: the constructor registers for the view-change
 * notice, onFinishInflate inflates once and fires it, and the build factories call onFinishInflate
 * at once.
 */
package com.norretix.pos.order.manual;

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

public final class KitchenmemoNewView_
        extends KitchenmemoNewView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a second onFinishInflate call only reaches the superclass.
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
        // onViewChanged is registered here but runs only after inflation, so the view fields stay
        // null until onFinishInflate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static KitchenmemoNewView build(Context context) {
        KitchenmemoNewView_ instance = new KitchenmemoNewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the toggle and itemType are looked up; an id missing from the layout leaves its
        // field null.
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
        itemType = ((TextView) hasViews.internalFindViewById(R.id.itemType));
    }

}

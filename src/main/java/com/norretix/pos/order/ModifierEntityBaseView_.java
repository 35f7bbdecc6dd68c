/*
 * Builds a ModifierEntityBaseView, inflates its setitem_member_view layout into it and wires the
 * toggle button's clicks to onClickSetitemMemberTglBtn. The constructor's init_ fills defaultApp
 * and registers this view with a private notifier. build then calls onFinishInflate, which
 * inflates the layout once and fires that notifier so onViewChanged can find the button. The
 * button and its click handler are ready only after build returns, and the entity adapter creates
 * its views through build.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifierEntityBaseView_
    extends ModifierEntityBaseView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public ModifierEntityBaseView_(Context context) {
        super(context);
        init_();
    }


    public static ModifierEntityBaseView build(Context context) {
        ModifierEntityBaseView_ instance = new ModifierEntityBaseView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflating inside the guard keeps a second onFinishInflate call from adding the layout's
        // children twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setitem_member_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this view's notifier only while it is swapped in; the earlier
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
        // If the layout lacks the button, no click handler is attached and the field stays null.
        if (setitemMemberTglBtn!= null) {
            setitemMemberTglBtn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ModifierEntityBaseView_.this.onClickSetitemMemberTglBtn();
                }

            });
        }
    }

}

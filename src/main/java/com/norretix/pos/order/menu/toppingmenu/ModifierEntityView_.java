/*
 * Wires ModifierEntityView to its layout and click handling. init_ registers this view with its
 * own notifier and sets defaultApp. The first onFinishInflate, run by build, inflates
 * setitem_member_view into the view and notifies; onViewChanged then binds setitemMemberTglBtn and
 * routes its clicks to onClickSetitemMemberTglBtn. Until then the button field is null, so init
 * must run only on a view made through build.
 */
package com.norretix.pos.order.menu.toppingmenu;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifierEntityView_ extends ModifierEntityView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ModifierEntityView_(Context context) {
        super(context);
        init_();
    }

    public static ModifierEntityView build(Context context) {
        ModifierEntityView_ instance = new ModifierEntityView_(context);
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
        // The notifier swap keeps this view's registration off whatever notifier was active
        // before; the old one is restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setitemMemberTglBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.setitemMemberTglBtn));
        // The listener is attached only when the layout actually contains the button.
        if (setitemMemberTglBtn != null) {
            setitemMemberTglBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ModifierEntityView_.this.onClickSetitemMemberTglBtn();
                }
            });
        }
    }

}

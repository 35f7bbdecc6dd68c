/*
 * Sets up the app version view. Each constructor registers the view with its own
 * AndroidAnnotations notifier and sets mDefatulApp, and the first onFinishInflate inflates
 * R.layout.app_version_view into the view and fires the notifier. The notifier calls
 * onViewChanged, which binds tvAppver and then calls initialize() to write the prefixed version
 * text. The build methods call onFinishInflate themselves, so views created from code reach the
 * same state.
 */
package com.norretix.pos.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppVersionTextView_
    extends AppVersionTextView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate from inflating the layout a second time and adding
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AppVersionTextView_(Context context) {
        super(context);
        init_();
    }

    public AppVersionTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AppVersionTextView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static AppVersionTextView build(Context context) {
        AppVersionTextView_ instance = new AppVersionTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.app_version_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefatulApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View >T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static AppVersionTextView build(Context context, AttributeSet attrs) {
        AppVersionTextView_ instance = new AppVersionTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AppVersionTextView build(Context context, AttributeSet attrs, int defStyle) {
        AppVersionTextView_ instance = new AppVersionTextView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tvAppver must be bound before initialize(), which calls setText on it; in the reverse
        // order that call would hit a null field.
        tvAppver = ((TextView) hasViews.internalFindViewById(R.id.tvAppver));
        initialize();
    }

}

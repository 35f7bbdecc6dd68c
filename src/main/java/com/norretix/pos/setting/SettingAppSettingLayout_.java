/*
 * Subclass that binds SettingAppSettingLayout to R.layout.setting_app_setting through the
 * AndroidAnnotations view-change notifier. Construction runs init_, which sets the preferences and
 * app object and registers this view as its own listener. build then calls onFinishInflate, which
 * inflates the layout into this view once and fires the notifier. onViewChanged looks up every
 * widget, wires the download button and calls init last, so the base class's setup always sees
 * bound views.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingAppSettingLayout_ extends SettingAppSettingLayout implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingAppSettingLayout_(Context context) {
        super(context);
        init_();
    }

    public SettingAppSettingLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SettingAppSettingLayout build(Context context) {
        SettingAppSettingLayout_ instance = new SettingAppSettingLayout_(context);
        // A view created in code gets no onFinishInflate call from the framework, so build calls
        // it to inflate and bind the widgets.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the inflated children directly to this layout.
            inflate(getContext(), R.layout.setting_app_setting, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The super call runs on every invocation, including those that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so that registerOnViewChangedListener attaches to it. The
        // notifier is then restored, so views built while this one is being set up keep their own
        // listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups search this view's own tree, which is where the layout was inflated.
        return findViewById(id);
    }

    public static SettingAppSettingLayout build(Context context, AttributeSet attrs) {
        SettingAppSettingLayout_ instance = new SettingAppSettingLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        app_setting_text = hasViews.internalFindViewById(R.id.app_setting_text);
        label_language = hasViews.internalFindViewById(R.id.label_language);
        van_name_text = hasViews.internalFindViewById(R.id.van_name_text);
        van_terminal_text = hasViews.internalFindViewById(R.id.van_terminal_text);
        van_setting_text = hasViews.internalFindViewById(R.id.van_setting_text);
        van_name_title_text = hasViews.internalFindViewById(R.id.van_name_title_text);
        van_terminal_title_text = hasViews.internalFindViewById(R.id.van_terminal_title_text);
        van_agent_download_text = hasViews.internalFindViewById(R.id.van_agent_download_text);
        van_agent_download_btn = hasViews.internalFindViewById(R.id.van_agent_download_btn);
        setting_spinner_language = hasViews.internalFindViewById(R.id.setting_spinner_language);
        // If the layout has no download button, the field stays null and no click handler is set.
        if (van_agent_download_btn != null) {
            van_agent_download_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingAppSettingLayout_.this.downloadVanAgent();
                }
            });
        }
        // Runs after every field is assigned; init and the methods it calls use these views.
        init();
    }
}

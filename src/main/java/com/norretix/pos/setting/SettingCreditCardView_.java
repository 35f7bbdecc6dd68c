/*
 * Subclass that loads setting_creditcard_view into this view and binds its child widgets to the
 * fields of SettingCreditCardView. The constructor's init_() registers this instance on its own
 * notifier and injects defaultApp. onFinishInflate() inflates the layout once and notifies, which
 * runs onViewChanged(). onViewChanged() binds every widget and then calls init(), the step that
 * loads the stored settings.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingCreditCardView_
    extends SettingCreditCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice and the widgets from being bound twice when
     * onFinishInflate() is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingCreditCardView_(Context context) {
        super(context);
        init_();
    }

    public SettingCreditCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * getInstance() in the parent builds views through this method, so a view created in code is
     * fully inflated, bound and initialised before it is returned.
     */
    public static SettingCreditCardView build(Context context) {
        SettingCreditCardView_ instance = new SettingCreditCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_creditcard_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier the static current one so the registration
        // below targets it, then restores the previous notifier for any enclosing construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // defaultApp is the only object injected here; OperationBL and DeviceController are
        // fetched later inside init().
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a layout widget of a different type only fails with ClassCastException
        // when the assignment in onViewChanged() runs.
        return ((T) findViewById(id));
    }

    public static SettingCreditCardView build(Context context, AttributeSet attrs) {
        SettingCreditCardView_ instance = new SettingCreditCardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup must succeed before init() runs, because the parent's SetWidget() and
        // initSetting() call methods on these fields directly and a missing id would leave one
        // null.
        setting_spinner_Provider = ((Spinner) hasViews.internalFindViewById(R.id.setting_spinner_Provider));
        setting_spinner_portmode = ((Spinner) hasViews.internalFindViewById(R.id.setting_spinner_portmode));
        setting_spinner_signpad_model = ((Spinner) hasViews.internalFindViewById(R.id.setting_spinner_signpad_model));
        setting_spinner_signpad_port = ((Spinner) hasViews.internalFindViewById(R.id.setting_spinner_signpad_port));
        setting_spinner_signpad_portspeed = ((Spinner) hasViews.internalFindViewById(R.id.setting_spinner_signpad_portspeed));
        setting_serverip = ((TextView) hasViews.internalFindViewById(R.id.setting_serverip));
        setting_serverport = ((TextView) hasViews.internalFindViewById(R.id.setting_serverport));
        setting_id = ((TextView) hasViews.internalFindViewById(R.id.setting_id));
        setting_password = ((TextView) hasViews.internalFindViewById(R.id.setting_password));
        label_card_processing = ((TextView) hasViews.internalFindViewById(R.id.label_card_processing));
        label_provider = ((TextView) hasViews.internalFindViewById(R.id.label_provider));
        label_provide_auth_id = ((TextView) hasViews.internalFindViewById(R.id.label_provide_auth_id));
        label_server_ip = ((TextView) hasViews.internalFindViewById(R.id.label_server_ip));
        label_terminal_id = ((TextView) hasViews.internalFindViewById(R.id.label_terminal_id));
        label_prot_number = ((TextView) hasViews.internalFindViewById(R.id.label_prot_number));
        label_id = ((TextView) hasViews.internalFindViewById(R.id.label_id));
        label_password = ((TextView) hasViews.internalFindViewById(R.id.label_password));
        label_sign_pad = ((TextView) hasViews.internalFindViewById(R.id.label_sign_pad));
        label_speed = ((TextView) hasViews.internalFindViewById(R.id.label_speed));
        // Both of these are bound as EditText, which their layout entries must match or the cast
        // fails.
        setting_terminalnumber = ((EditText) hasViews.internalFindViewById(R.id.setting_terminalnumber));
        setting_provider_authid = ((EditText) hasViews.internalFindViewById(R.id.setting_provider_authid));
        setting_provider_authid_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_provider_authid_ll));
        // Called only after all widgets are bound, because init() fills them with the stored
        // settings.
        init();
    }
}

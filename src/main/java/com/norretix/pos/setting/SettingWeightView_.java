/*
 * Binds SettingWeightView to the setting_weight_view layout through the AndroidAnnotations
 * view-change mechanism. The constructor registers this view as a listener on its own notifier and
 * sets defaultApp. build then creates the view and calls onFinishInflate, which inflates the
 * layout once and notifies the listener. onViewChanged looks up each widget, wires the search
 * button to onClickReceiptUSBScanBtn and finally calls init, so the parent class reads its
 * settings only after every field is set.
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

public final class SettingWeightView_
    extends SettingWeightView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingWeightView_(Context context) {
        super(context);
        init_();
    }

    public SettingWeightView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SettingWeightView build(Context context) {
        SettingWeightView_ instance_ = new SettingWeightView_(context);
        // A view created in code is not inflated from XML, so onFinishInflate is called here by
        // hand to load the layout and bind the fields.
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_weight_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // The global notifier is swapped in only for registration and then restored. This places
        // the listener on this view's own notifier without affecting any other view.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set here, before inflation, so that it is ready by the time init runs.
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a widget of the wrong type surfaces as a ClassCastException at
        // the caller's assignment.
        return ((T) findViewById(id));
    }

    /**
     * The mixin variant of {@link #build(Context)}.
     */
    public static SettingWeightView build(Context context, AttributeSet attrs) {
        // Same steps as build(Context), but the attributes are passed on to the view.
        SettingWeightView_ instance_ = new SettingWeightView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        label_receiptprinter = ((TextView) hasViews.internalFindViewById(R.id.label_receiptprinter));
        label_model = ((TextView) hasViews.internalFindViewById(R.id.label_model));
        label_type = ((TextView) hasViews.internalFindViewById(R.id.label_type));
        label_ip = ((TextView) hasViews.internalFindViewById(R.id.label_ip));
        label_port = ((TextView) hasViews.internalFindViewById(R.id.label_port));
        setting_weight_serial_aio_vid = ((EditText) hasViews.internalFindViewById(R.id.setting_weight_serial_aio_vid));
        setting_weight_serial_aio_pid = ((EditText) hasViews.internalFindViewById(R.id.setting_weight_serial_aio_pid));
        setting_weight_serial = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_weight_serial));
        setting_weight_serial_aio = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_weight_serial_aio));
        setting_weight_model = ((Spinner) hasViews.internalFindViewById(R.id.setting_weight_model));
        setting_weight_connection_type = ((Spinner) hasViews.internalFindViewById(R.id.setting_weight_connection_type));
        setting_weight_serial_portspeed = ((Spinner) hasViews.internalFindViewById(R.id.setting_weight_serial_portspeed));
        setting_weight_serial_port = ((Spinner) hasViews.internalFindViewById(R.id.setting_weight_serial_port));
        setting_weight_serial_aio_portspeed = ((Spinner) hasViews.internalFindViewById(R.id.setting_weight_serial_aio_portspeed));
        View view_setting_weight_serial_aio_search = hasViews.internalFindViewById(R.id.setting_weight_serial_aio_search);
        // The search button is optional. Without it no click handler is set, and the rest of the
        // binding still runs.
        if (view_setting_weight_serial_aio_search!= null) {
            view_setting_weight_serial_aio_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SettingWeightView_.this.onClickReceiptUSBScanBtn();
                }

            }
            );
        }
        // Called last because initSetting dereferences the spinners and text fields assigned
        // above.
        init();
    }

}

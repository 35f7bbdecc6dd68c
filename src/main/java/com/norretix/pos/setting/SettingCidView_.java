/*
 * Subclass that loads the setting_cid_view layout into this view, binds its child widgets to the
 * inherited fields and then calls the parent's init(). The constructor runs init_(), which injects
 * the preferences, app and utility objects and registers this instance as a listener on its own
 * notifier. onFinishInflate() later inflates the layout once and fires that notifier. This calls
 * onViewChanged(), so the widgets are bound and init() runs only after the injected objects are
 * already set.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingCidView_
    extends SettingCidView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout and binding the widgets a second time if
     * onFinishInflate() is called more than once, for example by build() and then again by the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingCidView_(Context context) {
        super(context);
        init_();
    }

    public SettingCidView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate() from XML inflation, so it is called here to
     * inflate the layout, bind the widgets and run init() before the caller gets the view.
     */
    public static SettingCidView build(Context context) {
        SettingCidView_ instance = new SettingCidView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_cid_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the static current one so that the register call
        // below attaches to it. The previous notifier is put back at the end, so a view built
        // inside another view's setup does not take over its listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The injected fields are assigned here, before any notification, so init() can use them
        // once it is called from onViewChanged().
        myperfs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong widget type only fails with
        // ClassCastException at the assignment in onViewChanged().
        return ((T) findViewById(id));
    }

    public static SettingCidView build(Context context, AttributeSet attrs) {
        SettingCidView_ instance = new SettingCidView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the inflated layout leaves its field null, and init() would then fail
        // when it uses that field.
        cidFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.cidFrm));
        setting_cid_use = ((Switch) hasViews.internalFindViewById(R.id.setting_cid_use));
        cidName = ((TextView) hasViews.internalFindViewById(R.id.cidName));
        typeName1 = ((TextView) hasViews.internalFindViewById(R.id.typeName1));
        typeName2 = ((TextView) hasViews.internalFindViewById(R.id.typeName2));
        typeName3 = ((TextView) hasViews.internalFindViewById(R.id.typeName3));
        setting_cid_type = ((Spinner) hasViews.internalFindViewById(R.id.setting_cid_type));
        setting_cid_port = ((Spinner) hasViews.internalFindViewById(R.id.setting_cid_port));
        setting_cid_port_speed = ((Spinner) hasViews.internalFindViewById(R.id.setting_cid_port_speed));
        init();
    }
}

/*
 * Subclass of SettingBaseFragment that wires the settings screen to its layout. onCreate injects
 * the app and utility singletons and registers this fragment with its own notifier. onCreateView
 * inflates setting_base_fragment only when the parent returns no view. onViewCreated then fires
 * the notifier, so onViewChanged looks up the toggle buttons, layouts and labels, attaches the
 * click handlers and calls init. onDestroyView clears those view fields, a static builder creates
 * instances with their arguments set, and beans are kept in a per-instance map keyed by class.
 */
package com.norretix.pos.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingBaseFragment_ extends SettingBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view kept from onCreateView. internalFindViewById searches only inside it, and
     * onDestroyView resets it to null.
     */
    private View contentView_;

    /**
     * Notifier owned by this fragment. Listeners registered during onCreate attach to it, and
     * onViewCreated triggers it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so registerOnViewChangedListener in
        // init_ attaches here. The previous notifier is put back after super.onCreate, so the swap
        // lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView. Lookups in onViewChanged then
        // give null fields, and their listener blocks are skipped.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent class takes precedence. The default layout is inflated
        // only when the parent returns null, with attachToRoot false because the framework adds
        // the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.setting_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are nulled after the parent's teardown. onViewChanged fills them again the next
        // time a view is created.
        super.onDestroyView();
        contentView_ = null;
        appsetting_btn = null;
        printer_btn = null;
        scanner_btn = null;
        datamanagement_btn = null;
        store_operations_btn = null;
        content_layout = null;
        ll_setting_datamanagement = null;
        renewal_content_layout = null;
        settingMenuBar = null;
        title = null;
        menubtn_label_db = null;
        menubtn_label_device = null;
        menubtn_label_basic = null;
        menubtn_label_operation_manager = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate swapped in, so onViewChanged runs when
        // onViewCreated notifies.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The singletons are assigned before super.onCreate runs, so the parent's onCreate and
        // later callbacks can already use defaultApp and commonUtil.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so view fields are bound and init is called only
        // after the parent has handled the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creation entry point. FragmentBuilder_.build attaches the collected arguments to the new
     * fragment.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean. A later putBean for the same class
        // replaces the earlier bean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the layout. The casts assume the
        // layout declares these ids with matching widget types; otherwise a ClassCastException is
        // thrown.
        appsetting_btn = (ToggleButton) hasViews.internalFindViewById(R.id.appsetting_btn);
        printer_btn = (ToggleButton) hasViews.internalFindViewById(R.id.printer_btn);
        scanner_btn = (ToggleButton) hasViews.internalFindViewById(R.id.scanner_btn);
        datamanagement_btn = (ToggleButton) hasViews.internalFindViewById(R.id.datamanagement_btn);
        store_operations_btn = (ToggleButton) hasViews.internalFindViewById(R.id.store_operations_btn);
        content_layout = (LinearLayout) hasViews.internalFindViewById(R.id.content_layout);
        ll_setting_datamanagement = (LinearLayout) hasViews.internalFindViewById(R.id.ll_setting_datamanagement);
        renewal_content_layout = (FrameLayout) hasViews.internalFindViewById(R.id.renewal_content_layout);
        settingMenuBar = (ScrollView) hasViews.internalFindViewById(R.id.settingMenuBar);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        menubtn_label_db = (TextView) hasViews.internalFindViewById(R.id.menubtn_label_db);
        menubtn_label_device = (TextView) hasViews.internalFindViewById(R.id.menubtn_label_device);
        menubtn_label_basic = (TextView) hasViews.internalFindViewById(R.id.menubtn_label_basic);
        menubtn_label_operation_manager = (TextView) hasViews.internalFindViewById(R.id.menubtn_label_operation_manager);
        {
            // The exit button is needed only for its click listener, so it is held in a local
            // variable instead of a field.
            View view = hasViews.internalFindViewById(R.id.exit_btn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickExit();
                    }
                });
            }
        }
        if (appsetting_btn != null) {
            appsetting_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnClickAppSetting();
                }
            });
        }
        if (printer_btn != null) {
            printer_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickPrinterSetting();
                }
            });
        }
        if (scanner_btn != null) {
            scanner_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickScannerSetting();
                }
            });
        }
        if (datamanagement_btn != null) {
            datamanagement_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickDataManagement();
                }
            });
        }
        if (store_operations_btn != null) {
            store_operations_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickStoreOperations();
                }
            });
        }
        // init runs last, after every field and click listener is bound, so it can rely on them.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingBaseFragment> {

        @Override
        public SettingBaseFragment build() {
            // Builds the subclass so the wiring above applies, even though the declared return
            // type is the parent class.
            SettingBaseFragment_ fragment_ = new SettingBaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

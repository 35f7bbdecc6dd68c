/*
 * Runs the lifecycle for AboutRevonuDlgFragment. onCreate sets defaultApp and registers this
 * fragment on its own notifier. onCreateView falls back to inflating about_revonu_dlg_fragment,
 * because the parent returns null. onViewCreated then notifies the listener. onViewChanged binds
 * the five view fields, attaches the OK and close click handlers and calls init last.
 * onDestroyView clears the root and the fields, so the setters only store their values until a new
 * view exists. Instances are created through builder(), which hands the collected arguments to the
 * fragment, and a per-fragment map holds beans keyed by class.
 */
package com.norretix.pos.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutRevonuDlgFragment_ extends AboutRevonuDlgFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned from onCreateView. While it is null, before creation or after
     * destruction, internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current only while init_ registers the listener, then
        // restores the previous notifier so other components' registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null after configuring the dialog window, so the layout is inflated
        // here. attachToRoot is false because the fragment manager adds the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.about_revonu_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references are cleared after the parent's teardown so the destroyed hierarchy is not
        // retained. Setters called while no view exists then only store their values.
        super.onDestroyView();
        contentView_ = null;
        ll_inner_contents = null;
        titleNameView = null;
        tvVersion = null;
        okBtn = null;
        ivTitleIcon = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires each time a view is created, so after recreation the fields are rebound and init
        // reapplies the stored values.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T>T getBean(Class<T> beanClass) {
        // Yields null for any class never passed to putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_inner_contents = (LinearLayout) hasViews.internalFindViewById(R.id.ll_inner_contents);
        titleNameView = (TextView) hasViews.internalFindViewById(R.id.titleNameView);
        tvVersion = (TextView) hasViews.internalFindViewById(R.id.tvVersion);
        okBtn = (Button) hasViews.internalFindViewById(R.id.okBtn);
        ivTitleIcon = (ImageView) hasViews.internalFindViewById(R.id.ivTitleIcon);
        // The close button needs only a click handler, so it stays a local instead of a field.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Each listener is attached only if its id is present in the layout.
        if (okBtn!= null) {
            okBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickOkBtn();
                }
            });
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }
            });
        }
        // Runs after every field is bound, since init dereferences them all and would throw on an
        // unbound view.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AboutRevonuDlgFragment> {


        @Override
        public AboutRevonuDlgFragment build() {
            // Passes the builder's arguments to the new fragment, so getArguments returns them
            // after creation.
            AboutRevonuDlgFragment_ fragment_ = new AboutRevonuDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

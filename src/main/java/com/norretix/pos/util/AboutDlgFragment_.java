/*
 * Runs the lifecycle for AboutDlgFragment. onCreate sets defaultApp and registers the fragment on
 * its own notifier. onCreateView takes the parent's view, which is null, and inflates
 * about_dlg_fragment instead. onViewCreated then notifies the listener. onViewChanged binds the
 * five view fields, attaches the OK and close click handlers and finally calls init. onDestroyView
 * drops the root and the view fields, so the setters' null checks stop touching views until a new
 * view is created. Instances come from builder(), which passes the builder's arguments on, and a
 * per-fragment map stores beans by class.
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

public final class AboutDlgFragment_ extends AboutDlgFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView. It is null before creation and after onDestroyView, and lookups
     * then return null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then restores
        // the previous one so enclosing components keep theirs.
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
        // The parent configures the dialog window and returns null, so the layout is inflated
        // here. attachToRoot is false because the fragment manager attaches the returned view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.about_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references are cleared after the parent's teardown. This stops the fragment from
        // holding the destroyed hierarchy, and setters called while no view exists then only store
        // their values.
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
        // Fires once per created view, so a recreated view is rebound and init reapplies the
        // stored texts and icon.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T>T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored with putBean.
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
        // The close button is used only for its click handler, so it is looked up locally rather
        // than kept in a field.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Listeners are attached only when the id exists in the layout; otherwise the click method
        // is never reached.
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
        // Called last, because init dereferences every bound field and would throw if called
        // before they are set.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AboutDlgFragment> {


        @Override
        public AboutDlgFragment build() {
            // Copies the arguments gathered by the builder onto the new instance, so they are
            // available through getArguments after creation.
            AboutDlgFragment_ fragment_ = new AboutDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

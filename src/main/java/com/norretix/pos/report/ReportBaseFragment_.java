/*
 * Sets up ReportBaseFragment's views and click handlers across the lifecycle. onCreate makes this
 * fragment's notifier current while init_ registers it, sets defaultApp and calls initInject, then
 * runs the parent's onCreate and restores the earlier notifier. onCreateView inflates
 * report_base_fragment unless the parent returns a view. onViewCreated then fires onViewChanged,
 * which binds the navigation buttons, the menu frame and the title, wires the previous, next and
 * exit clicks, and calls init. onDestroyView clears the fields again.
 */
package com.norretix.pos.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ReportBaseFragment_ extends ReportBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The field is copied to a local once, so the null check and the lookup use the same
        // reference.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.report_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here the fields stay null until onViewChanged runs for the next view.
        contentView_ = null;
        nextBtn = null;
        preBtn = null;
        reportMenuFrameLayout = null;
        reportTitleTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // initInject runs after defaultApp is set and before super.onCreate, so it can use
        // defaultApp, but no view exists yet at this point.
        initInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was not put first through putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nextBtn = (Button) hasViews.internalFindViewById(R.id.nextBtn);
        preBtn = (Button) hasViews.internalFindViewById(R.id.preBtn);
        reportMenuFrameLayout = (FrameLayout) hasViews.internalFindViewById(R.id.reportMenuFrameLayout);
        reportTitleTv = (TextView) hasViews.internalFindViewById(R.id.reportTitleTv);
        if (preBtn != null) {
            preBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickPreBtn();
                }
            });
        }
        if (nextBtn != null) {
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickNextBtn();
                }
            });
        }
        {
            // The exit button is not kept in a field; it is looked up only to attach its listener,
            // and the braces keep this lookup's variable local to the block.
            View view = hasViews.internalFindViewById(R.id.exitBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickExitBtn();
                    }
                });
            }
        }
        // init runs last, once every bound field and listener is in place, and again for each new
        // view.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReportBaseFragment> {

        @Override
        public ReportBaseFragment build() {
            // build always creates this subclass, returned as ReportBaseFragment, so the lifecycle
            // steps above are what run.
            ReportBaseFragment_ fragment_ = new ReportBaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

/*
 * Does the Android wiring for NoticeDlgFragment through AndroidAnnotations. onCreate registers
 * this fragment as a view-change listener and reads its arguments, and onCreateView inflates the
 * notice layout. onViewCreated then triggers onViewChanged, which looks up every view field, hooks
 * the exit button and calls init. onDestroyView drops the view references, and the next
 * onViewChanged looks them up again. setNoticeData is rerouted onto the UI thread, and
 * FragmentBuilder_ creates instances with their argument bundle.
 */
package com.norretix.pos.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoticeDlgFragment_ extends NoticeDlgFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String CURRENT_EMP_CODE_ARG = "currentEmpCode";
    /**
     * Per-fragment notifier; registering this fragment on it makes onViewCreated call back
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier only while init_ registers its listener, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups return null until onCreateView has stored a view, and again after onDestroyView
     * clears it.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null, so this falls through to inflating dashboard_notice_detail; a
        // non-null view from the parent would be used instead.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dashboard_notice_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view; onViewChanged assigns them again when a new view
        // is created.
        contentView_ = null;
        bt_notice_exit = null;
        tv_notice_main_title = null;
        tv_notice_date = null;
        tv_notice_type = null;
        tv_notice_writer = null;
        tv_notice_title = null;
        tv_notice_contents = null;
        tv_notice_ending_date_label = null;
        tv_notice_ending_date = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both come from their own instance getters rather than being built here.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NoticeDlgFragment_.FragmentBuilder_ builder() {
        return new NoticeDlgFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class that was never put.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields must be assigned before init runs, because initLang reads two of them.
        bt_notice_exit = ((ImageView) hasViews.internalFindViewById(R.id.bt_notice_exit));
        tv_notice_main_title = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_main_title));
        tv_notice_date = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_date));
        tv_notice_type = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_type));
        tv_notice_writer = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_writer));
        tv_notice_title = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_title));
        tv_notice_contents = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_contents));
        tv_notice_ending_date_label = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_ending_date_label));
        tv_notice_ending_date = ((TextView) hasViews.internalFindViewById(R.id.tv_notice_ending_date));
        {
            View view = hasViews.internalFindViewById(R.id.bt_notice_exit);
            {
                // The listener is attached only if the exit button exists in the layout.
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NoticeDlgFragment_.this.OnCloseBtnClick();
                        }
                    });
                }

            }
        }
        // Runs after all lookups so initLang sees bound views.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Arguments are optional; without this key currentEmpCode stays null.
            if (args.containsKey(CURRENT_EMP_CODE_ARG)) {
                currentEmpCode = args.getString(CURRENT_EMP_CODE_ARG);
            }
        }
    }

    @Override
    public void setNoticeData() {
        // Posts the base setNoticeData to the UI thread with no delay, so the view updates run
        // there whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NoticeDlgFragment_.super.setNoticeData();
            }
        }, 0L);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<NoticeDlgFragment_.FragmentBuilder_, NoticeDlgFragment> {

        /**
         * Stores the code under CURRENT_EMP_CODE_ARG, and injectFragmentArguments_ reads it back
         * in onCreate.
         */
        public FragmentBuilder_ currentEmpCode(String currentEmpCode) {
            args.putString(CURRENT_EMP_CODE_ARG, currentEmpCode);
            return this;
        }

        @Override
        public NoticeDlgFragment build() {
            // Builds this subclass, so getInstance gets the version with view wiring even though
            // the declared return type is the base class.
            NoticeDlgFragment_ fragment_ = new NoticeDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

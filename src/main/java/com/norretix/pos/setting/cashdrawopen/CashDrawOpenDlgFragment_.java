/*
 * A subclass of CashDrawOpenDlgFragment that fills in its views, click handlers and defaultApp,
 * and moves three of its methods onto other threads. onCreate registers the fragment with its own
 * notifier. onCreateView inflates fragment_dlg_cash_draw_option when the parent makes no view, and
 * onViewCreated fires the notifier so that onViewChanged looks up the views, sets the listeners
 * and calls init. onDestroyView drops every view reference. Instances come from builder().
 */
package com.norretix.pos.setting.cashdrawopen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashDrawOpenDlgFragment_ extends CashDrawOpenDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view between onCreateView and onDestroyView; null outside that span, so lookups then
     * return null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    /**
     * Beans stored through putBean, one per class; a second put for the same class replaces the
     * first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ registers the listener, so the listener
        // goes to it and to no other; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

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
        // A view returned by the parent wins; the layout is inflated only when the parent returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dlg_cash_draw_option, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references are cleared after the parent's teardown, so a fragment that outlives its
        // view does not hold the old view tree.
        super.onDestroyView();
        contentView_ = null;
        btnClickCash = null;
        btnAfterCashTender = null;
        btnSave = null;
        txtTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged only now, when contentView_ is set, so internalFindViewById can find
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout comes back null and gets no listener below.
        btnClickCash = (ToggleButton) hasViews.internalFindViewById(R.id.btnClickCash);
        btnAfterCashTender = (ToggleButton) hasViews.internalFindViewById(R.id.btnAfterCashTender);
        btnSave = (Button) hasViews.internalFindViewById(R.id.btnSave);
        txtTitle = (TextView) hasViews.internalFindViewById(R.id.txtTitle);
        if (btnClickCash != null) {
            // Both toggles call the same handler, which gets the clicked view to tell them apart.
            btnClickCash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickSearchMethod(view);
                }
            });
        }
        if (btnAfterCashTender != null) {
            btnAfterCashTender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickSearchMethod(view);
                }
            });
        }
        if (btnSave != null) {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickSaveBtn();
                }
            });
        }
        {
            // btnExit has no field; only its click listener is set.
            View view = hasViews.internalFindViewById(R.id.btnExit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickExitBtn();
                    }
                });
            }
        }
        // init runs last, after every view field has been set.
        init();
    }

    @Override
    public void progressDownload(final int _progress, final String _message) {
        // Hands the parent's method to the UI thread, so it can be called from any thread,
        // including the one upLoadChangePrice runs on.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CashDrawOpenDlgFragment_.super.progressDownload(_progress, _message);
            }
        }, 0L);
    }

    @Override
    public void changeResultToastMessage(final String _message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CashDrawOpenDlgFragment_.super.changeResultToastMessage(_message);
            }
        }, 0L);
    }

    @Override
    public void upLoadChangePrice() {
        // Runs the parent's upload on a background thread and returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CashDrawOpenDlgFragment_.super.upLoadChangePrice();
                } catch (final Throwable e) {
                    // Any exception from the upload is passed to the default uncaught-exception
                    // handler instead of being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CashDrawOpenDlgFragment> {

        @Override
        public CashDrawOpenDlgFragment build() {
            CashDrawOpenDlgFragment_ fragment_ = new CashDrawOpenDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

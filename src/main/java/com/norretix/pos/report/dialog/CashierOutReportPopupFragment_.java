/*
 * Supplies the layout, view binding, click wiring, bean storage and background execution for
 * CashierOutReportPopupFragment. In onCreate, init_ registers this fragment as a listener on its
 * own notifier and looks up mCommonUtil. onCreateView inflates cashier_out_report_fragment_ivy
 * when the superclass supplies no view. onViewCreated then fires the notifier, so onViewChanged
 * binds the fields, attaches click handlers and calls init(). onDestroyView drops every view
 * reference, and bindAllData runs the superclass version on a BackgroundExecutor thread.
 */
package com.norretix.pos.report.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierOutReportPopupFragment_
        extends CashierOutReportPopupFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds beans keyed by their class. getBean returns null for a class never put, and putBean
     * with the same class replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is installed for both init_ and super.onCreate, so any listener
        // registered during either lands on this fragment. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({ "unchecked" })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, because contentView_
        // is null then. Lookups in onViewChanged at those times yield null fields, and the null
        // checks there skip attaching listeners.
        return (contentView_ == null ? null
                        : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may build its own view. The fallback inflation is used only when it
        // returns null, and it passes false for attaching so the fragment machinery adds the view
        // to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.cashier_out_report_fragment_ivy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Nulling the view fields lets the old view hierarchy be released while the fragment
        // instance survives, for example on the back stack. The next onViewCreated binds them
        // again.
        super.onDestroyView();
        contentView_ = null;
        cashierOutReportPopupSubView = null;
        cashierout_scrollview = null;
        cashierName = null;
        cashierNameValue = null;
        posIDnTray = null;
        posIDnTrayValue = null;
        signInTime = null;
        signInTimeValue = null;
        signOutTime = null;
        signOutTimeValue = null;
        tvTitle = null;
        cashierout_ok_btn = null;
        print_btn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated and only once contentView_ exists, so every
        // internalFindViewById call in onViewChanged searches the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CashierOutReportPopupFragment_.FragmentBuilder_ builder() {
        return new CashierOutReportPopupFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({ "unchecked" })
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cashierOutReportPopupSubView = ((CashierOutReportPopupSubView) hasViews.internalFindViewById(R.id.cashierOutReportPopupSubView));
        cashierout_scrollview = ((ScrollView) hasViews.internalFindViewById(R.id.cashierout_scrollview));
        cashierName = ((TextView) hasViews.internalFindViewById(R.id.cashierName));
        cashierNameValue = ((TextView) hasViews.internalFindViewById(R.id.cashierNameValue));
        posIDnTray = ((TextView) hasViews.internalFindViewById(R.id.posIDnTray));
        posIDnTrayValue = ((TextView) hasViews.internalFindViewById(R.id.posIDnTrayValue));
        signInTime = ((TextView) hasViews.internalFindViewById(R.id.signInTime));
        signInTimeValue = ((TextView) hasViews.internalFindViewById(R.id.signInTimeValue));
        signOutTime = ((TextView) hasViews.internalFindViewById(R.id.signOutTime));
        signOutTimeValue = ((TextView) hasViews.internalFindViewById(R.id.signOutTimeValue));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        cashierout_ok_btn = ((Button) hasViews.internalFindViewById(R.id.cashierout_ok_btn));
        print_btn = ((Button) hasViews.internalFindViewById(R.id.print_btn));
        // The exit view is kept only in a local variable, and any view type is accepted because
        // only a click listener is set on it.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Each handler is attached only when its view exists in the layout, so a layout without
        // one of these ids skips that button without failing.
        if (cashierout_ok_btn != null) {
            cashierout_ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CashierOutReportPopupFragment_.this.onOkBtn();
                }
            });
        }
        if (print_btn != null) {
            print_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CashierOutReportPopupFragment_.this.onPrintBtn();
                }
            });
        }
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CashierOutReportPopupFragment_.this.exitBtn();
                }
            });
        }
        // init() runs after all fields are bound and listeners attached, so it can rely on both.
        init();
    }

    @Override
    public void bindAllData() {
        // Runs the superclass bindAllData off the calling thread. Any Throwable is passed to the
        // default uncaught-exception handler along with the worker thread, instead of being
        // dropped inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CashierOutReportPopupFragment_.super.bindAllData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<CashierOutReportPopupFragment_.FragmentBuilder_, CashierOutReportPopupFragment>
    {

        @Override
        public CashierOutReportPopupFragment build() {
            // Copies the argument bundle built up in the builder onto the new fragment before it
            // is returned, so the fragment can read those arguments later.
            CashierOutReportPopupFragment_ fragment_ = new CashierOutReportPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Wraps CashierOutReportPopupFragment with its view lifecycle. The content view comes from the
 * superclass or, failing that, from inflating the cashier_out_report_fragment_ivy layout. onCreate
 * registers this fragment with its own OnViewChangedNotifier and fetches CommonUtil_.
 * onViewCreated then fires that notifier, so onViewChanged binds the report views, wires the OK,
 * print and exit buttons to onOkBtn, onPrintBtn and exitBtn, and calls init. onDestroyView clears
 * those references again. bindAllData runs the superclass version on a background thread, and
 * FragmentBuilder_ creates instances carrying an arguments bundle.
 */
package com.norretix.pos.cashier.kr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.report.dialog.CashierOutReportPopupSubView;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierOutReportPopupFragment_ extends CashierOutReportPopupFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans are keyed by class; getBean returns null for a class never put, and putBean replaces
     * any earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier stays installed through init_ and super.onCreate, so listeners registered
        // in either land on this fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is null
        // at those times.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it supplied no view, so the layout is inflated with
        // attachToRoot false and the fragment manager adds it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.cashier_out_report_fragment_ivy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping these references lets the destroyed views
        // be freed; onViewChanged binds them again for the next view.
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
        // Fires only once the view exists, so the lookups in onViewChanged search inside
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cashierOutReportPopupSubView = (CashierOutReportPopupSubView) hasViews.internalFindViewById(R.id.cashierOutReportPopupSubView);
        cashierout_scrollview = (ScrollView) hasViews.internalFindViewById(R.id.cashierout_scrollview);
        cashierName = (TextView) hasViews.internalFindViewById(R.id.cashierName);
        cashierNameValue = (TextView) hasViews.internalFindViewById(R.id.cashierNameValue);
        posIDnTray = (TextView) hasViews.internalFindViewById(R.id.posIDnTray);
        posIDnTrayValue = (TextView) hasViews.internalFindViewById(R.id.posIDnTrayValue);
        signInTime = (TextView) hasViews.internalFindViewById(R.id.signInTime);
        signInTimeValue = (TextView) hasViews.internalFindViewById(R.id.signInTimeValue);
        signOutTime = (TextView) hasViews.internalFindViewById(R.id.signOutTime);
        signOutTimeValue = (TextView) hasViews.internalFindViewById(R.id.signOutTimeValue);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tvTitle);
        cashierout_ok_btn = (Button) hasViews.internalFindViewById(R.id.cashierout_ok_btn);
        print_btn = (Button) hasViews.internalFindViewById(R.id.print_btn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Each listener is set only if the layout has that id, so a layout without a given button
        // skips it instead of throwing.
        if (cashierout_ok_btn != null) {
            cashierout_ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOkBtn();
                }
            });
        }
        if (print_btn != null) {
            print_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrintBtn();
                }
            });
        }
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitBtn();
                }
            });
        }
        // Runs after every view and click listener is in place.
        init();
    }

    public void bindAllData() {
        // Returns at once while the superclass work runs on a BackgroundExecutor thread; any
        // Throwable it throws is handed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    CashierOutReportPopupFragment_.super.bindAllData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CashierOutReportPopupFragment> {

        @Override
        public CashierOutReportPopupFragment build() {
            CashierOutReportPopupFragment_ fragment_ = new CashierOutReportPopupFragment_();
            // args holds whatever the builder collected, so the new fragment reads it through
            // getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Backs the cashier report popup fragment. It inflates the report layout and binds the header text
 * views, the scroll view, the print and exit buttons and the embedded
 * MiddleCashierOutReportPopupSubView to fields inherited from MiddleCashierOutReportPopupFragment.
 * It also wires the two buttons to onPrintBtn and exitBtn. onCreate registers this fragment on its
 * own notifier and fills the app, database and utility fields, and onCreateView keeps the root
 * view so internalFindViewById can search it. onViewCreated then fires the notifier, which runs
 * onViewChanged to bind the fields and call init(); onDestroyView clears the root and every view
 * field bound there.
 */
package com.norretix.pos.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.report.MiddleCashierOutReportPopupSubView;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.database.Abatis_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiddleCashierOutReportPopupFragment_ extends MiddleCashierOutReportPopupFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this fragment; listeners registered while it is the current notifier are
     * the ones called from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view, set in onCreateView and cleared in onDestroyView; it is null outside that window,
     * so internalFindViewById then returns null.
     */
    private View contentView_;

    /**
     * Per-fragment bean registry keyed by class, holding one bean per class; a second putBean for
     * the same class replaces the first.
     */
    private final Map<Class<?>, Object>
            beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ runs, so its
        // registerOnViewChangedListener call lands here. The previous notifier is restored
        // afterwards, so whatever was current before is left as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields are already set when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives the parent class the first chance to supply a view. The report layout is inflated
        // only when that returns null, with attach false because the fragment manager adds the
        // view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.middle_cashier_out_report_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        middleCashierOutReportPopupSubView = null;
        cashierout_scrollview = null;
        cashierName = null;
        cashierNameValue = null;
        posIDnTray = null;
        posIDnTrayValue = null;
        signInTime = null;
        signInTimeValue = null;
        signOutTime = null;
        signOutTimeValue = null;
        print_btn = null;
        tvTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        aBatis = Abatis_.getInstance_(getActivity(), this);
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only once the view exists, so binding and init() run once for each
        // created view, after onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment; instantiating the parent class directly would skip
     * the lifecycle wiring done in this subclass.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        middleCashierOutReportPopupSubView = (MiddleCashierOutReportPopupSubView) hasViews.internalFindViewById(R.id.middleCashierOutReportPopupSubView);
        cashierout_scrollview = (ScrollView) hasViews.internalFindViewById(R.id.cashierout_scrollview);
        cashierName = (TextView) hasViews.internalFindViewById(R.id.cashierName);
        cashierNameValue = (TextView) hasViews.internalFindViewById(R.id.cashierNameValue);
        posIDnTray = (TextView) hasViews.internalFindViewById(R.id.posIDnTray);
        posIDnTrayValue = (TextView) hasViews.internalFindViewById(R.id.posIDnTrayValue);
        signInTime = (TextView) hasViews.internalFindViewById(R.id.signInTime);
        signInTimeValue = (TextView) hasViews.internalFindViewById(R.id.signInTimeValue);
        signOutTime = (TextView) hasViews.internalFindViewById(R.id.signOutTime);
        signOutTimeValue = (TextView) hasViews.internalFindViewById(R.id.signOutTimeValue);
        print_btn = (Button) hasViews.internalFindViewById(R.id.print_btn);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tvTitle);
        // The exit button stays a local because only its listener needs it. Each listener is
        // attached only when its view is present in the layout.
        final View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (print_btn != null) {
            print_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MiddleCashierOutReportPopupFragment_.this.onPrintBtn();
                }
            });
        }
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MiddleCashierOutReportPopupFragment_.this.exitBtn();
                }
            });
        }
        // Called last, so init() in the parent sees every view field already bound, or null where
        // the layout lacks that id.
        init();
    }

    /**
     * Builder whose build() returns this subclass, so the fragment keeps the onCreate and
     * onViewCreated wiring above; args collected by the FragmentBuilder base become the fragment
     * arguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MiddleCashierOutReportPopupFragment> {

        @Override
        public MiddleCashierOutReportPopupFragment build() {
            MiddleCashierOutReportPopupFragment_ fragment_ = new MiddleCashierOutReportPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

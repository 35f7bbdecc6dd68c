/*
 * Adds view binding, bean injection, click wiring and a builder on top of
 * MiddleCashierOutReportPopupFragment. onCreate injects DefaultApp, Abatis and CommonUtil before
 * the parent's onCreate runs. onCreateView keeps the parent's view or inflates the cashier-out
 * layout. onViewCreated then fires the notifier, whose onViewChanged callback binds the view
 * fields, attaches the print and exit handlers and finally calls the parent's init().
 * onDestroyView drops every reference bound there, so the next view creation binds fresh ones.
 */
package com.norretix.pos.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.database.Abatis_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiddleCashierOutReportPopupFragment_
        extends MiddleCashierOutReportPopupFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. init_ registers this fragment on it, and onViewCreated fires it,
     * which routes back into onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before creation and after onDestroyView,
     * and in those states internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Bean registry keyed by class. It holds one bean per class, and a second putBean for the same
     * class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own, so the
        // registerOnViewChangedListener call inside init_ attaches to it. The previous notifier is
        // restored afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the parent's onCreate already sees mDefaultApp,
        // aBatis and mCommonUtil set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_==null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A view returned by the parent's onCreateView takes precedence; the layout below is
        // inflated only when the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Passing false inflates without attaching, leaving the fragment manager to add the
            // view to the container.
            contentView_ = inflater.inflate(R.layout.middle_cashier_out_report_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed view tree be released while the fragment
        // instance lives on; onViewChanged binds them again for the next view.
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
        // The fragment itself is passed as Abatis_'s second argument, whereas the sub view passes
        // null there.
        aBatis = Abatis_.getInstance_(getActivity(), this);
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is already set at this point, so the lookups made in onViewChanged find the
        // inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was put for the class; the cast to T is unchecked.
        return (T)(beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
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
        // The exit button is looked up only to attach its listener and is not kept in a field.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Listeners are attached only to buttons present in the layout, so a missing id leaves
        // that action unwired instead of throwing.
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
        // init() runs last so the parent's setup sees every field bound and both listeners in
        // place.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MiddleCashierOutReportPopupFragment> {


        @Override
        public MiddleCashierOutReportPopupFragment build() {
            // build() creates the injecting subclass, so the fragment goes through the steps
            // above, and hands it the builder's argument bundle.
            MiddleCashierOutReportPopupFragment_ fragment_ = new MiddleCashierOutReportPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

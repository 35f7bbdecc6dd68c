/*
 * Adds injection and view binding to ASPBaseFragment through its lifecycle. onCreate fills
 * myPrefs, _defaultApp and _commonUtil before the parent's onCreate runs. onCreateView keeps the
 * parent's view or inflates fragment_tender_base. onViewCreated then fires this fragment's
 * notifier, whose callback onViewChanged binds tender_topFrm, tableName, wvASP and the exit click
 * before calling the parent's init(). As a result, init() always runs after binding, and
 * onDestroyView drops the bound fields again.
 */
package com.norretix.pos.asp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ASPBaseFragment_ extends ASPBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while init_ runs, so the
        // registration made there lands on onViewChangedNotifier_. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection comes before super.onCreate so the parent can already use the injected fields
        // there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // contentView_ is null until onCreateView and again after onDestroyView. Lookups then
        // return null, and onViewChanged stores those nulls.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the parent supplies no view, with attachToRoot false
        // because the fragment manager attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tender_base, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields lets the old view hierarchy, WebView included, go while the
        // fragment instance lives on.
        contentView_ = null;
        tender_topFrm = null;
        tableName = null;
        wvASP = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        myPrefs = new MyPrefs_(getActivity());
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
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
        // Returns null for a class that was never put. A second put for the same class replaces
        // the first.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tender_topFrm = (LinearLayout) hasViews.internalFindViewById(R.id.tender_topFrm);
        tableName = (TextView) hasViews.internalFindViewById(R.id.tableName);
        wvASP = (WebView) hasViews.internalFindViewById(R.id.wvASP);
        {
            View view = hasViews.internalFindViewById(R.id.onClickTenderExitBtn);
            // The exit click is wired only if the layout contains that id.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickTenderExitBtn();
                    }
                });
            }
        }
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ASPBaseFragment> {

        @Override
        public ASPBaseFragment build() {
            ASPBaseFragment_ fragment_ = new ASPBaseFragment_();
            // args is the builder's bundle. build() returns this subclass so that the injection
            // above takes place.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

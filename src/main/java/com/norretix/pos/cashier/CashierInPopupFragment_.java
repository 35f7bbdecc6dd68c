/*
 * Generated fragment subclass that wires CashierInPopupFragment to its layout. onCreate registers
 * the fragment with its own OnViewChangedNotifier and sets _defaultApp and _commonUtil.
 * onCreateView inflates cashier_in_fragment_1 unless the parent supplies a view. onViewCreated
 * then triggers onViewChanged, which looks up the views, attaches the exit and OK click handlers
 * and finally calls init. onDestroyView clears each bound view field so the destroyed hierarchy is
 * not held.
 */
package com.norretix.pos.cashier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierInPopupFragment_ extends CashierInPopupFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The inflated root view. internalFindViewById searches only within it, so lookups return null
     * before onCreateView and after onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches the fragment to its own notifier. The previous
        // notifier is restored afterwards.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view returned by the parent class takes precedence. The default layout is inflated
        // only when the parent returns null, with attachToRoot false so the fragment manager can
        // add the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.cashier_in_fragment_1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, parent code that reads these fields sees null until the next onViewChanged
        // rebinds them.
        contentView_ = null;
        cashierTitle = null;
        cashierin_total_label = null;
        cashierin_userinput_label = null;
        cashierin_total = null;
        cashierin_userinput = null;
        cashierin_userinput_underline = null;
        numPadLayout = null;
        rgStaffBankerType = null;
        rbStaff = null;
        rbStore = null;
    }

    /**
     * Runs before super.onCreate, so _defaultApp and _commonUtil are already set when the parent's
     * onCreate runs. _commonUtil is built from getActivity() at that point.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the bindings made in onViewChanged, and the init
        // call that follows them, happen only once the root view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CashierInPopupFragment_.FragmentBuilder_ builder() {
        return new CashierInPopupFragment_.FragmentBuilder_();
    }

    /**
     * Beans are keyed by class, and getBean returns null for a class that was never put.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> boenClz) {
        return (T) beans_.get(boenClz);
    }

    @Override
    public <T> void putBean(Class<T> beanClz, T bean) {
        beans_.put(beanClz, bean);
    }

    /**
     * Any lookup yields null if the layout lacks that id. The click listeners are attached only
     * when their button exists, and init runs last so that it sees every field bound above.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        cashierTitle = (TextView) hasViews.internalFindViewById(R.id.cashierTitle);
        cashierin_total_label = (TextView) hasViews.internalFindViewById(R.id.cashierin_total_label);
        cashierin_userinput_label = (TextView) hasViews.internalFindViewById(R.id.cashierin_userinput_label);
        cashierin_total = (TextView) hasViews.internalFindViewById(R.id.cashierin_total);
        cashierin_userinput = (ToggleButton) hasViews.internalFindViewById(R.id.cashierin_userinput);
        cashierin_userinput_underline = hasViews.internalFindViewById(R.id.cashierin_userinput_underline);
        numPadLayout = (NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout);
        rgStaffBankerType = (RadioGroup) hasViews.internalFindViewById(R.id.rgStaffBankerType);
        rbStaff = (RadioButton) hasViews.internalFindViewById(R.id.rbStaff);
        rbStore = (RadioButton) hasViews.internalFindViewById(R.id.rbStore);
        View view_cashierin_exitBtn = hasViews.internalFindViewById(R.id.cashierin_exitBtn);
        View view_okbtn = hasViews.internalFindViewById(R.id.okbtn);

        if (view_cashierin_exitBtn != null) {
            view_cashierin_exitBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onExitBtnClick();
                }

            });
        }

        if (view_okbtn != null) {
            view_okbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onOkBtnClick();
                }

            });
        }

        init();
    }

    /**
     * build() returns this generated subclass carrying the builder's argument bundle, so the
     * lifecycle wiring above applies to fragments made through builder().
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CashierInPopupFragment> {

        @Override
        public CashierInPopupFragment build() {
            CashierInPopupFragment_ fragment_ = new CashierInPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}

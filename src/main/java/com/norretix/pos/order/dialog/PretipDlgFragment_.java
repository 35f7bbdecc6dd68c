/*
 * Binds PretipDlgFragment to its layout through the AndroidAnnotations API and fills in its app
 * and utility references. onCreate registers this fragment with its own view-change notifier.
 * onCreateView inflates the layout when the base returns no view. onViewCreated then fires the
 * notifier into onViewChanged, which looks up the views, hooks up the click handlers and calls
 * init. onDestroyView drops the view references again.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PretipDlgFragment_
    extends PretipDlgFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment store keyed by class, read and written through getBean and putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    public PretipDlgFragment_() {
        super();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups made then find
        // nothing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the listener registration in init_ lands on it,
        // then restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base onCreateView only requests a title-less window and returns null, so this branch
        // inflates the dialog layout.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.pretip_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view tree be released; they are bound again on the
        // next onViewChanged.
        contentView_ = null;
        totalAmount = null;
        inputValue = null;
        tipPrice = null;
        tipTaxPrice = null;
        totalCharge = null;
        numPadLayout = null;
        tipCashBtn = null;
        tipPercentBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PretipDlgFragment_.FragmentBuilder_ builder() {
        return new PretipDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T_ extends Object> T_ getBean(Class<T_> beanClass) {
        return ((T_) beans_.get(beanClass));
    }

    public <T_ extends Object> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the id is missing from the layout; clicks are wired only
        // for views that were found.
        totalAmount = ((TextView) hasViews.internalFindViewById(R.id.totalAmount));
        inputValue = ((TextView) hasViews.internalFindViewById(R.id.inputValue));
        tipPrice = ((TextView) hasViews.internalFindViewById(R.id.tipPrice));
        tipTaxPrice = ((TextView) hasViews.internalFindViewById(R.id.tipTaxPrice));
        totalCharge = ((TextView) hasViews.internalFindViewById(R.id.totalCharge));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        tipCashBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.tipCashBtn));
        tipPercentBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.tipPercentBtn));
        View view_discountExitBtn = hasViews.internalFindViewById(R.id.discountExitBtn);
        if (tipPercentBtn!= null) {
            tipPercentBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Both toggle buttons share one handler, which tells them apart by view id.
                    PretipDlgFragment_.this.onClickDCType(view);
                }

            }
            );
        }
        if (tipCashBtn!= null) {
            tipCashBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PretipDlgFragment_.this.onClickDCType(view);
                }

            }
            );
        }
        if (view_discountExitBtn!= null) {
            view_discountExitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PretipDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // Runs last so that init sees every view already bound; it runs again each time the view
        // is recreated.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PretipDlgFragment_.FragmentBuilder_, PretipDlgFragment>
    {


        @Override
        public PretipDlgFragment build() {
            PretipDlgFragment_ fragment_ = new PretipDlgFragment_();
            // Arguments collected by the builder are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Builds the tip-adjustment dialog fragment by supplying its helper objects, binding its layout
 * views and click handlers, and offering a builder for new instances. onCreate installs this
 * fragment's own notifier while init_ registers the fragment as its listener. When onViewCreated
 * fires, onViewChanged looks up each view by id through internalFindViewById, which reads the root
 * view kept from onCreateView. It then calls init() once binding is done. onDestroyView drops the
 * root view and each view field bound in onViewChanged, and the next view creation binds fresh
 * ones.
 */
package com.norretix.pos.tipadjustments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TipAdjustmentsDialog_
    extends TipAdjustmentsDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Beans stored by putBean, keyed by their class; getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view of the dialog; it is null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration inside init_ land here.
        // Restoring the previous one afterwards keeps later listeners from registering on this
        // fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first so the helper fields are already set when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // With no root view, every lookup yields null, so onViewChanged would leave each view
        // field null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; the popup layout is inflated only when it
        // returns null. Passing false leaves attaching the view to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tipadjustments_popup, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the old views be collected while the fragment instance
        // itself survives.
        contentView_ = null;
        tip_adjust_title = null;
        tip_gratuity_label = null;
        tip_server_label = null;
        tip_total_charge_label = null;
        tip_receipt_no_label = null;
        tip_date_time_label = null;
        tip_troutd_label = null;
        tip_pre_grqtuity_label = null;
        tip_old_gratuity_label = null;
        tip_gratuity_balance = null;
        tip_server = null;
        tip_total_charge = null;
        tip_receipt_no = null;
        tip_date_time = null;
        tip_troutd = null;
        tip_pre_grqtuity = null;
        tip_old_gratuity = null;
        tip_adjusttitleFrm = null;
        tip_btn_select_employee = null;
        tip_adjust_icon = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this point, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        // getActivity is available here because a fragment's onCreate runs after it is attached.
        commonUtil = CommonUtil_.getInstance_(getActivity());
        printDataBind = PrintDataBind_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated and triggers onViewChanged with this fragment as the
        // view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds for entries added through putBean, whose signature ties each
        // value to its key's type.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tip_adjust_title = ((TextView) hasViews.internalFindViewById(R.id.tip_adjust_title));
        tip_gratuity_label = ((TextView) hasViews.internalFindViewById(R.id.tip_gratuity_label));
        tip_server_label = ((TextView) hasViews.internalFindViewById(R.id.tip_server_label));
        tip_total_charge_label = ((TextView) hasViews.internalFindViewById(R.id.tip_total_charge_label));
        tip_receipt_no_label = ((TextView) hasViews.internalFindViewById(R.id.tip_receipt_no_label));
        tip_date_time_label = ((TextView) hasViews.internalFindViewById(R.id.tip_date_time_label));
        tip_troutd_label = ((TextView) hasViews.internalFindViewById(R.id.tip_troutd_label));
        tip_pre_grqtuity_label = ((TextView) hasViews.internalFindViewById(R.id.tip_pre_grqtuity_label));
        tip_old_gratuity_label = ((TextView) hasViews.internalFindViewById(R.id.tip_old_gratuity_label));
        tip_gratuity_balance = ((TextView) hasViews.internalFindViewById(R.id.tip_gratuity_balance));
        tip_server = ((TextView) hasViews.internalFindViewById(R.id.tip_server));
        tip_total_charge = ((TextView) hasViews.internalFindViewById(R.id.tip_total_charge));
        tip_receipt_no = ((TextView) hasViews.internalFindViewById(R.id.tip_receipt_no));
        tip_date_time = ((TextView) hasViews.internalFindViewById(R.id.tip_date_time));
        tip_troutd = ((TextView) hasViews.internalFindViewById(R.id.tip_troutd));
        tip_pre_grqtuity = ((TextView) hasViews.internalFindViewById(R.id.tip_pre_grqtuity));
        tip_old_gratuity = ((TextView) hasViews.internalFindViewById(R.id.tip_old_gratuity));
        tip_adjusttitleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.tip_adjusttitleFrm));
        tip_btn_select_employee = ((Button) hasViews.internalFindViewById(R.id.tip_btn_select_employee));
        tip_adjust_icon = ((ImageView) hasViews.internalFindViewById(R.id.tip_adjust_icon));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        {
            // The exit button is not kept in a field; its listener is attached only if the layout
            // contains it.
            View view = hasViews.internalFindViewById(R.id.tip_adjust_exitBtn);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TipAdjustmentsDialog_.this.onClickExitBtn(view);
                    }

                }
                );
            }
        }
        // The lookup can return null, so the listener is set only when the button was found.
        if (tip_btn_select_employee!= null) {
            tip_btn_select_employee.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TipAdjustmentsDialog_.this.onClickSelectEmployee(view);
                }
            }

            );
        }
        // init() comes last so that it sees every bound view and listener.
        init();
    }

    /**
     * Builds dialog instances; arguments collected by the FragmentBuilder base are attached at
     * build time.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TipAdjustmentsDialog>
    {


        @Override
        public TipAdjustmentsDialog build() {
            // Creates this subclass so the binding above takes effect, while callers receive it
            // typed as the base dialog.
            TipAdjustmentsDialog_ fragment_ = new TipAdjustmentsDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Adds bean injection and view binding to the coupon search dialog fragment. onCreate swaps in
 * this fragment's notifier while init_ registers the listener and sets the adapters and helpers,
 * so they exist before the superclass onCreate runs. onCreateView keeps the superclass's view when
 * it returns one, and otherwise inflates the dialog layout. onViewCreated then fires the notifier,
 * so onViewChanged looks up the lists, titles and exit button in that stored view and calls init.
 * onDestroyView drops the stored view and all bound fields, so they stay null until the next view
 * is created. Instances come from builder(), whose build copies the collected arguments onto a new
 * fragment.
 */
package com.norretix.pos.salon.sales.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the coupon search list layout, binds the lists, titles and exit button,
 * injects the two list adapters, then calls init once the view exists.
 */
public final class CouponSearchListDlgFragment_
    extends CouponSearchListDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The view that internalFindViewById searches; null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key; a second putBean with the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to cover init_, so that its listener registration lands on this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored only after super.onCreate, so registrations made there also go to this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // Returns null before the view exists, so a binding at that time would leave every
            // field null.
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is kept and the default layout is not inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The ids bound below are those of salon_sales_coupon_search_list_dlg_fragment.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.salon_sales_coupon_search_list_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared only after the superclass has finished its teardown, so the old views
        // are released until the next onCreateView.
        super.onDestroyView();
        contentView_ = null;
        lvSearchPackage = null;
        lvSearchCoupon = null;
        tvPackageTitle = null;
        tvCouponTitle = null;
        tvTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier onCreate installed, which is this fragment's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both adapters are obtained with the hosting activity and this fragment.
        couponSearchPackageListAdapter = CouponSearchPackageListAdapter_.getInstance_(getActivity(), this);
        couponSearchCouponListAdapter = CouponSearchCouponListAdapter_.getInstance_(getActivity(), this);
        // Injected fields are set in onCreate, well before init runs from onViewChanged.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass's onViewCreated, so binding and init come last and see the
        // finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CouponSearchListDlgFragment_.FragmentBuilder_ builder() {
        // A new builder each call; its arguments end up on the fragment that build creates.
        return new CouponSearchListDlgFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Unchecked cast; a class never stored returns null.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        // Stores the bean under the given class key.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lvSearchPackage = ((ListView) hasViews.internalFindViewById(R.id.lvSearchPackage));
        lvSearchCoupon = ((ListView) hasViews.internalFindViewById(R.id.lvSearchCoupon));
        tvPackageTitle = ((TextView) hasViews.internalFindViewById(R.id.tvPackageTitle));
        tvCouponTitle = ((TextView) hasViews.internalFindViewById(R.id.tvCouponTitle));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        // The exit button is looked up as a plain View and only gets a click listener; no field
        // holds it.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Calls onClickExitBtn on the fragment that bound this view.
                    CouponSearchListDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // Runs last, after every field and listener is set, since init reads the views.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CouponSearchListDlgFragment_.FragmentBuilder_, CouponSearchListDlgFragment>
    {


        @Override
        public CouponSearchListDlgFragment build() {
            CouponSearchListDlgFragment_ fragment_ = new CouponSearchListDlgFragment_();
            // Hands the builder's argument bundle to the fragment, so it is there when the
            // fragment is created.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

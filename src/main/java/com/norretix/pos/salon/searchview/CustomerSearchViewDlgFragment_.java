/*
 * Subclass of CustomerSearchViewDlgFragment that does the wiring its annotations describe: it
 * inflates the layout, binds the view fields, routes button clicks to the handlers and injects
 * defaultApp. onCreate registers this fragment with its own OnViewChangedNotifier. When
 * onViewCreated fires that notifier, onViewChanged looks up every view and finally calls init().
 * onDestroyView drops the view references again, and getInstance creates the instance through
 * builder().
 */
package com.norretix.pos.salon.searchview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.order.CustomerSearchView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerSearchViewDlgFragment_
    extends CustomerSearchViewDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while init_ runs, so the registration in
        // init_ lands on onViewChangedNotifier_; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before the view exists and after onDestroyView, so lookups made then leave
        // the fields null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent sets up the dialog window and returns null, so the layout is inflated here
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.customer_searchview_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference so the reused shared instance keeps no old view tree;
        // onViewChanged binds them again when a new view is created.
        contentView_ = null;
        cancelBtn = null;
        doneBtn = null;
        inputCustomerBtn = null;
        tvCardNoTxt = null;
        tvFirstNameTxt = null;
        tvLastNameTxt = null;
        tvMobileTxt = null;
        etCardNo = null;
        etFirstName = null;
        etLastName = null;
        etMobile = null;
        searchView1 = null;
        llCustomerSearchView = null;
        llInputCustomer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // defaultApp comes from DefaultApp_.getInstance() instead of the fragment's context.
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged for this fragment once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored; putBean overwrites any entry for the
        // same class.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the id is missing from the layout, and the listeners below are
        // attached only to views that were found.
        cancelBtn = ((Button) hasViews.internalFindViewById(R.id.cancelBtn));
        doneBtn = ((Button) hasViews.internalFindViewById(R.id.doneBtn));
        inputCustomerBtn = ((Button) hasViews.internalFindViewById(R.id.inputCustomerBtn));
        tvCardNoTxt = ((TextView) hasViews.internalFindViewById(R.id.tvCardNoTxt));
        tvFirstNameTxt = ((TextView) hasViews.internalFindViewById(R.id.tvFirstNameTxt));
        tvLastNameTxt = ((TextView) hasViews.internalFindViewById(R.id.tvLastNameTxt));
        tvMobileTxt = ((TextView) hasViews.internalFindViewById(R.id.tvMobileTxt));
        etCardNo = ((EditText) hasViews.internalFindViewById(R.id.etCardNo));
        etFirstName = ((EditText) hasViews.internalFindViewById(R.id.etFirstName));
        etLastName = ((EditText) hasViews.internalFindViewById(R.id.etLastName));
        etMobile = ((EditText) hasViews.internalFindViewById(R.id.etMobile));
        searchView1 = ((CustomerSearchView) hasViews.internalFindViewById(R.id.searchView1));
        llCustomerSearchView = ((LinearLayout) hasViews.internalFindViewById(R.id.llCustomerSearchView));
        llInputCustomer = ((LinearLayout) hasViews.internalFindViewById(R.id.llInputCustomer));
        View view_cancelBtn = hasViews.internalFindViewById(R.id.cancelBtn);
        if (view_cancelBtn!= null) {
            view_cancelBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickCancelBtn();
                }

            }
            );
        }
        View view_doneBtn = hasViews.internalFindViewById(R.id.doneBtn);
        if (view_doneBtn!= null) {
            view_doneBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickDoneBtn();
                }

            }
            );
        }
        View view_inputCustomerBtn = hasViews.internalFindViewById(R.id.inputCustomerBtn);
        if (view_inputCustomerBtn!= null) {
            view_inputCustomerBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickInputCustomerBtn();
                }

            }
            );
        }
        // Runs after every field is bound because init() uses the labels and searchView1; onResume
        // comes later and resets the selection.
        init();
    }

    public static CustomerSearchViewDlgFragment_.FragmentBuilder_ builder() {
        return new CustomerSearchViewDlgFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CustomerSearchViewDlgFragment_.FragmentBuilder_, CustomerSearchViewDlgFragment>
    {


        @Override
        public CustomerSearchViewDlgFragment build() {
            // Each build makes a new fragment carrying the builder's argument bundle; getInstance
            // calls it only while no shared instance exists.
            CustomerSearchViewDlgFragment_ fragment_ = new CustomerSearchViewDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Binds the customer registration dialog's layout to the fields of CustomerRegisterDlgFragment and
 * routes its button clicks to the superclass handlers. During onCreate the fragment registers
 * itself with its own OnViewChangedNotifier and fills defaultApp, commonUtil and netMgr.
 * onCreateView keeps the root view in contentView_. onViewCreated then fires the notifier, which
 * calls onViewChanged to look up each view by id, attach click listeners and finally call init().
 * onDestroyView drops every view reference again, so the fields are only valid between view
 * creation and view destruction, and instances are made through builder().
 */
package com.norretix.pos.order.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class CustomerRegisterDlgFragment_
    extends CustomerRegisterDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    // Per-instance notifier; only listeners registered while it is installed as the current
    // notifier in onCreate receive the view-changed event fired from onViewCreated.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Root view returned by onCreateView; it is null before that call and after onDestroyView,
    // which makes internalFindViewById return null in those windows.
    private View contentView_;
    // Backing store for the BeanHolder methods, keyed by class, so it holds at most one value per
    // class.
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so the registration inside init_
        // lands here, and keeps the previous notifier for restoring afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected helper fields are already set when the
        // superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that registrations made elsewhere later are not
        // captured by this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, before onCreateView or after onDestroyView, instead of
        // throwing; the cast to T is unchecked, so a view of the wrong type only fails at the
        // caller's cast.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is kept as is; only when it returns null is the
        // dialog layout inflated here, with attachToRoot false so the fragment machinery attaches
        // it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.customer_reg_dlg_fragment_ivy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the superclass teardown, every stored view reference is cleared so the fragment
        // does not hold the destroyed hierarchy; any handler touching these fields after this
        // point sees null.
        super.onDestroyView();
        contentView_ = null;
        tvTitle = null;
        groupTxt = null;
        lNameTxt = null;
        mNameTxt = null;
        fNameTxt = null;
        cardNumTxt = null;
        sexTxt = null;
        tvCity = null;
        tvAaddress = null;
        tvState = null;
        tvZipCode = null;
        phoneNumberTxt = null;
        mobileTxt = null;
        emailTxt = null;
        nickNameTxt = null;
        birthdayTxt = null;
        anniversaryTxt = null;
        jobTitleTxt = null;
        employeeTxt = null;
        memoTxt = null;
        totalPointTxt = null;
        redeemPointTxt = null;
        remainPointTxt = null;
        birthday = null;
        anniversary = null;
        lName = null;
        mName = null;
        fName = null;
        cardNum = null;
        etAddress = null;
        etCity = null;
        etState = null;
        etZipcode = null;
        phoneNumber = null;
        mobile = null;
        email = null;
        nickName = null;
        memo = null;
        totalPoint = null;
        redeemPoint = null;
        remainPoint = null;
        group = null;
        jobTitle = null;
        employee = null;
        llCustomerTitle = null;
        sexRg = null;
        sexR1 = null;
        sexR2 = null;
        birthdayBtn = null;
        anniversaryBtn = null;
        clearBtn = null;
        okBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the superclass dependencies from shared instances; the two helpers take the
        // hosting activity, so this needs the fragment to be attached, as it is during onCreate.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, only after
        // super.onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Entry point for creating the dialog; FragmentBuilder_.build carries any collected arguments
    // into the new instance.
    public static CustomerRegisterDlgFragment_.FragmentBuilder_ builder() {
        return new CustomerRegisterDlgFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored; the cast is unchecked.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id through internalFindViewById; an id missing from the
        // layout leaves that field null rather than failing here.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        groupTxt = ((TextView) hasViews.internalFindViewById(R.id.groupTxt));
        lNameTxt = ((TextView) hasViews.internalFindViewById(R.id.lNameTxt));
        mNameTxt = ((TextView) hasViews.internalFindViewById(R.id.mNameTxt));
        fNameTxt = ((TextView) hasViews.internalFindViewById(R.id.fNameTxt));
        cardNumTxt = ((TextView) hasViews.internalFindViewById(R.id.cardNumTxt));
        sexTxt = ((TextView) hasViews.internalFindViewById(R.id.sexTxt));
        tvCity = ((TextView) hasViews.internalFindViewById(R.id.tvCity));
        tvAaddress = ((TextView) hasViews.internalFindViewById(R.id.tvAaddress));
        tvState = ((TextView) hasViews.internalFindViewById(R.id.tvState));
        tvZipCode = ((TextView) hasViews.internalFindViewById(R.id.tvZipCode));
        phoneNumberTxt = ((TextView) hasViews.internalFindViewById(R.id.phoneNumberTxt));
        mobileTxt = ((TextView) hasViews.internalFindViewById(R.id.mobileTxt));
        emailTxt = ((TextView) hasViews.internalFindViewById(R.id.emailTxt));
        nickNameTxt = ((TextView) hasViews.internalFindViewById(R.id.nickNameTxt));
        birthdayTxt = ((TextView) hasViews.internalFindViewById(R.id.birthdayTxt));
        anniversaryTxt = ((TextView) hasViews.internalFindViewById(R.id.anniversaryTxt));
        jobTitleTxt = ((TextView) hasViews.internalFindViewById(R.id.jobTitleTxt));
        employeeTxt = ((TextView) hasViews.internalFindViewById(R.id.employeeTxt));
        memoTxt = ((TextView) hasViews.internalFindViewById(R.id.memoTxt));
        totalPointTxt = ((TextView) hasViews.internalFindViewById(R.id.totalPointTxt));
        redeemPointTxt = ((TextView) hasViews.internalFindViewById(R.id.redeemPointTxt));
        remainPointTxt = ((TextView) hasViews.internalFindViewById(R.id.remainPointTxt));
        birthday = ((TextView) hasViews.internalFindViewById(R.id.birthday));
        anniversary = ((TextView) hasViews.internalFindViewById(R.id.anniversary));
        lName = ((EditText) hasViews.internalFindViewById(R.id.lName));
        mName = ((EditText) hasViews.internalFindViewById(R.id.mName));
        fName = ((EditText) hasViews.internalFindViewById(R.id.fName));
        cardNum = ((EditText) hasViews.internalFindViewById(R.id.cardNum));
        etAddress = ((EditText) hasViews.internalFindViewById(R.id.etAddress));
        etCity = ((EditText) hasViews.internalFindViewById(R.id.etCity));
        etState = ((EditText) hasViews.internalFindViewById(R.id.etState));
        etZipcode = ((EditText) hasViews.internalFindViewById(R.id.etZipcode));
        phoneNumber = ((EditText) hasViews.internalFindViewById(R.id.phoneNumber));
        mobile = ((EditText) hasViews.internalFindViewById(R.id.mobile));
        email = ((EditText) hasViews.internalFindViewById(R.id.email));
        nickName = ((EditText) hasViews.internalFindViewById(R.id.nickName));
        memo = ((EditText) hasViews.internalFindViewById(R.id.memo));
        totalPoint = ((EditText) hasViews.internalFindViewById(R.id.totalPoint));
        redeemPoint = ((EditText) hasViews.internalFindViewById(R.id.redeemPoint));
        remainPoint = ((EditText) hasViews.internalFindViewById(R.id.remainPoint));
        group = ((Spinner) hasViews.internalFindViewById(R.id.group));
        jobTitle = ((Spinner) hasViews.internalFindViewById(R.id.jobTitle));
        employee = ((Spinner) hasViews.internalFindViewById(R.id.employee));
        llCustomerTitle = ((LinearLayout) hasViews.internalFindViewById(R.id.llCustomerTitle));
        sexRg = ((RadioGroup) hasViews.internalFindViewById(R.id.sexRg));
        sexR1 = ((RadioButton) hasViews.internalFindViewById(R.id.sexR1));
        sexR2 = ((RadioButton) hasViews.internalFindViewById(R.id.sexR2));
        birthdayBtn = ((Button) hasViews.internalFindViewById(R.id.birthdayBtn));
        anniversaryBtn = ((Button) hasViews.internalFindViewById(R.id.anniversaryBtn));
        clearBtn = ((Button) hasViews.internalFindViewById(R.id.clearBtn));
        okBtn = ((Button) hasViews.internalFindViewById(R.id.okBtn));
        // The exit button is only wired to its handler, not kept in a field, so nothing else in
        // the class can reach it.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Every listener is attached only if its view was found; each one simply forwards the
        // click to the matching superclass handler.
        if (birthdayBtn!= null) {
            birthdayBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickBirthdayBtn();
                }

            }
            );
        }
        if (anniversaryBtn!= null) {
            anniversaryBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickAnniversaryBtn();
                }

            }
            );
        }
        if (okBtn!= null) {
            okBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickOkBtn();
                }

            }
            );
        }
        if (clearBtn!= null) {
            clearBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickClearBtn();
                }

            }
            );
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }

            }
            );
        }
        // init() runs last, after every field is bound and every listener attached, so it can rely
        // on the views already being assigned.
        init();
    }

    // Builder returned by builder(); arguments gathered in the inherited args bundle travel into
    // the fragment it builds.
    public static class FragmentBuilder_
        extends FragmentBuilder<CustomerRegisterDlgFragment_.FragmentBuilder_ , CustomerRegisterDlgFragment>
    {


        @Override
        public CustomerRegisterDlgFragment build() {
            // Creates this subclass so the lifecycle binding above takes effect, while returning
            // it typed as CustomerRegisterDlgFragment.
            CustomerRegisterDlgFragment_ fragment_ = new CustomerRegisterDlgFragment_();
            // Arguments must be set before the fragment is added to a fragment manager, which is
            // why this happens at build time.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

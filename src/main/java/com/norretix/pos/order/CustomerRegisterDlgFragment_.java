/*
 * Wires the customer registration dialog fragment to its layout and services. onCreate installs
 * the fragment's own OnViewChangedNotifier while init_ registers the fragment and fills
 * defaultApp, commonUtil and netMgr. onCreateView keeps the root view in contentView_, and
 * onViewCreated then fires the notifier. That makes onViewChanged look up every widget by id,
 * attach the button click handlers and finally call init(). onDestroyView drops the root and each
 * widget field again, and FragmentBuilder_ creates instances that carry a Bundle of arguments.
 */
package com.norretix.pos.order;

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
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerRegisterDlgFragment_
    extends CustomerRegisterDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listener that init_ registers during onCreate, and is fired from onViewCreated
     * once the view hierarchy exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by their class, so putBean with the same class replaces the earlier bean,
     * and getBean returns null for a class never stored.
     */
    private Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object > ();
    /**
     * The root view from onCreateView; it is null before that call and after onDestroyView, and
     * that is what makes internalFindViewById return null in those periods.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier, so the registration in init_ lands on
        // this fragment's notifier; restoring the previous one afterwards keeps later
        // registrations by other components off it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so defaultApp, commonUtil and netMgr are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // With no root view there is nothing to search, so the lookup yields null; the cast is
        // unchecked, so a wrong widget type shows up as a ClassCastException at the caller's cast.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; the dialog layout is inflated only when
        // the parent returns null, and attachToRoot is false because the container attaches the
        // returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.customer_reg_dlg_fragment_ivy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every widget field that onViewChanged assigns lets those views be
        // released while the fragment object itself may outlive its view.
        contentView_ = null;
        tvTitle = null;
        groupTxt = null;
        lNameTxt = null;
        mNameTxt = null;
        fNameTxt = null;
        cardNumTxt = null;
        sexTxt = null;
        tvAddress = null;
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
        // Registers on whichever notifier is current, which is this fragment's own because
        // onCreate swapped it in just before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after the parent's onViewCreated returns, so the widget fields
        // and click handlers are not yet set while that parent method runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The builder's build returns this subclass, so fragments created through it get the view
     * binding above.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; the result is null when no bean was stored for the class.
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Each lookup yields null when the id is absent from the content view, and the field is then
     * left null.
     */
    public void onViewChanged(HasViews hasViews) {
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        groupTxt = ((TextView) hasViews.internalFindViewById(R.id.groupTxt));
        lNameTxt = ((TextView) hasViews.internalFindViewById(R.id.lNameTxt));
        mNameTxt = ((TextView) hasViews.internalFindViewById(R.id.mNameTxt));
        fNameTxt = ((TextView) hasViews.internalFindViewById(R.id.fNameTxt));
        cardNumTxt = ((TextView) hasViews.internalFindViewById(R.id.cardNumTxt));
        sexTxt = ((TextView) hasViews.internalFindViewById(R.id.sexTxt));
        tvAddress = ((TextView) hasViews.internalFindViewById(R.id.tvAddress));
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
        // The exit button is looked up as a plain View and kept only in this local, since it needs
        // nothing but a click handler.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);

        // Each listener is attached only if its button was found, so a layout without that button
        // just lacks the handler instead of failing here.
        if (birthdayBtn!= null) {
            birthdayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBirthdayBtn();
                }
            });
        }
        if (anniversaryBtn!= null) {
            anniversaryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickAnniversaryBtn();
                }
            });
        }
        if (okBtn!= null) {
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickOkBtn();
                }
            });
        }
        if (clearBtn!= null) {
            clearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickClearBtn();
                }
            });
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }
            });
        }
        // init() runs last, after all widget fields and click handlers are set, so it can use any
        // of them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CustomerRegisterDlgFragment>
    {


        @Override
        public CustomerRegisterDlgFragment build() {
            CustomerRegisterDlgFragment_ fragment_ = new CustomerRegisterDlgFragment_();
            // The builder's argument Bundle is set as the fragment's arguments before the fragment
            // is returned, so the fragment can read it from getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Subclass of SelectEmployeeDlgFragment that does the view work its annotations ask for: it
 * inflates the layout, fills the @ViewById fields, attaches the @Click handlers, injects the @Bean
 * fields and then runs init. During onCreate it swaps in its own OnViewChangedNotifier, so init_
 * registers this fragment as the listener on that notifier. onViewCreated later fires the
 * notifier, which calls onViewChanged. onDestroyView drops the view references so a rebuilt view
 * starts from fresh lookups, and builder() creates instances with their argument bundle attached.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public final class SelectEmployeeDlgFragment_
    extends SelectEmployeeDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, which makes
     * internalFindViewById return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store behind BeanHolder; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only for the span of init_ and super.onCreate, so
        // registrations land on this fragment's own notifier. It is restored afterwards so other
        // components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent only requests a title-less window and returns null, so the layout is inflated
        // here, with attachToRoot false.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.select_employee_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the fields after the parent's teardown stops the fragment from holding the
        // destroyed view tree; onViewChanged refills them when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        titleFrm = null;
        employeeMvLeftBg = null;
        employeeMvRightBg = null;
        select_cashdrawer_title = null;
        employeeNameLbl = null;
        employeeNameTxt = null;
        employeeMvLeft = null;
        employeeMvRight = null;
        selectEmployeeBtn = null;
        employee_name1 = null;
        employee_name2 = null;
        employee_name3 = null;
        employee_name4 = null;
        employee_name5 = null;
        employee_name6 = null;
        employee_name7 = null;
        employee_name8 = null;
        employee_name9 = null;
        employee_name10 = null;
        employee_name11 = null;
        employee_name12 = null;
        employee_name13 = null;
        employee_name14 = null;
        employee_name15 = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // CommonUtil is obtained against the hosting activity, which getActivity supplies during
        // onCreate.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only once the view exists, so its lookups through contentView_ can
        // succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectEmployeeDlgFragment_ .FragmentBuilder_ builder() {
        return new SelectEmployeeDlgFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the layout lacks that id; the listeners below are attached only
        // to non-null views.
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        employeeMvLeftBg = ((LinearLayout) hasViews.internalFindViewById(R.id.employeeMvLeftBg));
        employeeMvRightBg = ((LinearLayout) hasViews.internalFindViewById(R.id.employeeMvRightBg));
        select_cashdrawer_title = ((TextView) hasViews.internalFindViewById(R.id.select_cashdrawer_title));
        employeeNameLbl = ((TextView) hasViews.internalFindViewById(R.id.employeeNameLbl));
        employeeNameTxt = ((TextView) hasViews.internalFindViewById(R.id.employeeNameTxt));
        employeeMvLeft = ((Button) hasViews.internalFindViewById(R.id.employeeMvLeft));
        employeeMvRight = ((Button) hasViews.internalFindViewById(R.id.employeeMvRight));
        selectEmployeeBtn = ((Button) hasViews.internalFindViewById(R.id.selectEmployeeBtn));
        employee_name1 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name1));
        employee_name2 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name2));
        employee_name3 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name3));
        employee_name4 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name4));
        employee_name5 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name5));
        employee_name6 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name6));
        employee_name7 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name7));
        employee_name8 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name8));
        employee_name9 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name9));
        employee_name10 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name10));
        employee_name11 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name11));
        employee_name12 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name12));
        employee_name13 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name13));
        employee_name14 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name14));
        employee_name15 = ((ToggleButton) hasViews.internalFindViewById(R.id.employee_name15));
        // The exit button has no field, so it is looked up locally just to receive its listener.
        View view_selectEmployeeExitBtn = hasViews.internalFindViewById(R.id.selectEmployeeExitBtn);
        if (selectEmployeeBtn!= null) {
            selectEmployeeBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectEmployeeDlgFragment_.this.onClickSelectEmployeeBtn();
                }

            }
            );
        }
        {
            View view = view_selectEmployeeExitBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SelectEmployeeDlgFragment_.this.onClickExitBtn();
                    }

                }
                );
            }
        }
        if (employeeMvLeft!= null) {
            employeeMvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectEmployeeDlgFragment_.this.onClickEmployeeMvLeft();
                }

            }
            );
        }
        if (employeeMvRight!= null) {
            employeeMvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectEmployeeDlgFragment_.this.onClickEmployeeMvRight();
                }

            }
            );
        }
        // init runs last so the button array it builds holds the freshly bound toggle buttons
        // rather than nulls. It also precedes onResume, which relies on the employeeBL and toggler
        // that init creates.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectEmployeeDlgFragment_.FragmentBuilder_, SelectEmployeeDlgFragment>
    {


        @Override
        public SelectEmployeeDlgFragment build() {
            SelectEmployeeDlgFragment_ fragment_ = new SelectEmployeeDlgFragment_();
            // args is the bundle collected through the FragmentBuilder base class; Android
            // requires arguments to be set before the fragment is added.
            fragment_ .setArguments(args);
            return fragment_;
        }

    }

}

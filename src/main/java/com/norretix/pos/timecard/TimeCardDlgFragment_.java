/*
 * Wraps TimeCardDlgFragment with AndroidAnnotations plumbing. During onCreate it injects the
 * employee-code argument and the app, util and print helpers, then inflates the time card layout.
 * Once the view exists it binds the widget fields and click handlers and finally calls the base
 * class's init(). The order matters: onCreate registers this fragment on its own
 * OnViewChangedNotifier, onViewCreated fires that notifier, onViewChanged does the binding, and
 * onDestroyView drops every view reference again. FragmentBuilder_ creates instances that carry
 * their arguments bundle, so the employee code survives fragment recreation.
 */
package com.norretix.pos.timecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeCardDlgFragment_
    extends TimeCardDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by FragmentBuilder_.currentEmpCode, which writes it, and
     * injectFragmentArguments_, which reads it back.
     */
    public final static String CURRENT_EMP_CODE_ARG = "currentEmpCode";
    /**
     * Root of the inflated layout, set in onCreateView and cleared in onDestroyView, so it is
     * non-null only while the view hierarchy exists.
     */
    private View contentView_;
    /**
     * Per-fragment notifier; only listeners registered while it is the current notifier (during
     * onCreate) are told when the view is ready.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for BeanHolder lookups keyed by class; there is one bean per class, and a second put
     * for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration inside init_ attach to it
        // rather than to whichever notifier was current. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that currentEmpCode and the helper fields are already set
        // when the base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Used by onViewChanged to look up widgets. It returns null before onCreateView, after
     * onDestroyView, and when the id is absent from the layout. The generic cast is unchecked, so
     * a wrong type fails only at the caller's cast.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class gets the first chance to supply a view; only a null result falls back to
        // inflating timecard_fragment, which is not attached to container here (attachToRoot is
        // false).
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.norretix.pos.R.layout.timecard_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every bound widget after the view is destroyed keeps the fragment from holding
        // the old view tree; onViewChanged rebinds them all when a new view is created.
        contentView_ = null;
        timeCardClockInOutBtn = null;
        timeCardBreakInOutBtn = null;
        titleTimecard = null;
        timeCardCloseBtn = null;
        timeCardMemo = null;
        timeCardDateAndTime = null;
        timecard_title = null;
        employeeNameLbl = null;
        employeeNameTxt = null;
        clockInLbl = null;
        clockInTxt = null;
        tvMemo = null;
        ll_timecard_inout = null;
        ll_employee_report = null;
        ll_report_view = null;
        ll_report_view_Layout = null;
        timecard_from_date = null;
        timecard_to_date = null;
        btn_toggle_layout = null;
        timecard_calendar_from_btn = null;
        timecard_calendar_to_btn = null;
        btn_print = null;
        btn_employee_schedule = null;
        btn_worling_hours = null;
        btn_appointment = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        // getActivity() is non-null here because Android calls onCreate only after the fragment is
        // attached.
        commonUtil = CommonUtil_.getInstance_(getActivity());
        printDataBind = PrintDataBind_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated returns, so code there still sees unbound widget
        // fields; they become usable only in onViewChanged, which this call triggers.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use: TimeCardDlgFragment_.builder().currentEmpCode("E001").build() yields a fragment
     * whose arguments carry that code.
     */
    public static TimeCardDlgFragment_.FragmentBuilder_ builder() {
        return new TimeCardDlgFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class never put. The cast is unchecked, so a mismatched bean surfaces as
     * a ClassCastException at the caller.
     */
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Binds each widget field by id; an id missing from the layout leaves its field null, and the
     * null checks below then skip that field's click listener.
     */
    public void onViewChanged(HasViews hasViews) {
        timeCardClockInOutBtn = ((ToggleButton) hasViews.internalFindViewById(com.norretix.pos.R.id.timeCardClockInOutBtn));
        timeCardBreakInOutBtn = ((ToggleButton) hasViews.internalFindViewById(com.norretix.pos.R.id.timeCardBreakInOutBtn));
        titleTimecard = ((LinearLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.titleTimecard));
        timeCardCloseBtn = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.timeCardCloseBtn));
        timeCardMemo = ((EditText) hasViews.internalFindViewById(com.norretix.pos.R.id.timeCardMemo));
        timeCardDateAndTime = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.timeCardDateAndTime));
        timecard_title = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.timecard_title));
        employeeNameLbl = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.employeeNameLbl));
        employeeNameTxt = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.employeeNameTxt));
        clockInLbl = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.clockInLbl));
        clockInTxt = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.clockInTxt));
        tvMemo = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.tvMemo));
        ll_timecard_inout = ((LinearLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.ll_timecard_inout));
        ll_employee_report = ((LinearLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.ll_employee_report));
        ll_report_view = ((LinearLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.ll_report_view));
        ll_report_view_Layout = ((LinearLayout) hasViews.internalFindViewById(com.norretix.pos.R.id.ll_report_view_Layout));
        timecard_from_date = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.timecard_from_date));
        timecard_to_date = ((TextView) hasViews.internalFindViewById(com.norretix.pos.R.id.timecard_to_date));
        btn_toggle_layout = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.btn_toggle_layout));
        timecard_calendar_from_btn = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.timecard_calendar_from_btn));
        timecard_calendar_to_btn = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.timecard_calendar_to_btn));
        btn_print = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.btn_print));
        btn_employee_schedule = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.btn_employee_schedule));
        btn_worling_hours = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.btn_worling_hours));
        btn_appointment = ((Button) hasViews.internalFindViewById(com.norretix.pos.R.id.btn_appointment));
        // The exit button is looked up only to attach a handler and is not kept in a field.
        View view_timecard_point_exitBtn = hasViews.internalFindViewById(com.norretix.pos.R.id.timecard_point_exitBtn);
        if (timeCardClockInOutBtn!= null) {
            timeCardClockInOutBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnClockInOutBtnClick();
                }

            }
            );
        }
        if (timeCardBreakInOutBtn!= null) {
            timeCardBreakInOutBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnBreakInOutBtnClick();
                }

            }
            );
        }
        if (timeCardCloseBtn!= null) {
            timeCardCloseBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnCloseBtnClick();
                }

            }
            );
        }
        // This exit view and timeCardCloseBtn both route to OnCloseBtnClick, so the two trigger
        // the same handler.
        if (view_timecard_point_exitBtn!= null) {
            view_timecard_point_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnCloseBtnClick();
                }

            }
            );
        }
        if (btn_print!= null) {
            btn_print.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnPrintBtnClick();
                }

            }
            );
        }
        if (btn_toggle_layout!= null) {
            btn_toggle_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.onClickToggleBtn();
                }

            }
            );
        }
        if (timecard_calendar_from_btn!= null) {
            timecard_calendar_from_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.onClickCalendarFromBtn();
                }

            }
            );
        }
        if (timecard_calendar_to_btn!= null) {
            timecard_calendar_to_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.onClickCalendarToBtn();
                }

            }
            );
        }
        if (btn_employee_schedule!= null) {
            btn_employee_schedule.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnEmployeeScheduleBtnClick();
                }

            }
            );
        }
        if (btn_worling_hours!= null) {
            btn_worling_hours.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnWorkingHoursBtnClick();
                }

            }
            );
        }
        if (btn_appointment!= null) {
            btn_appointment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TimeCardDlgFragment_.this.OnAppointmentBtnClick();
                }

            }
            );
        }
        // Called last so the base class's init() runs with all widgets bound and all click
        // listeners attached.
        init();
    }

    private void injectFragmentArguments_() {
        // With no arguments bundle, or a bundle lacking the key, currentEmpCode keeps whatever
        // value the base class gave it.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(CURRENT_EMP_CODE_ARG)) {
                currentEmpCode = args_.getString(CURRENT_EMP_CODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TimeCardDlgFragment_ .FragmentBuilder_, TimeCardDlgFragment>
    {


        @Override
        public TimeCardDlgFragment build() {
            TimeCardDlgFragment_ fragment_ = new TimeCardDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TimeCardDlgFragment_ .FragmentBuilder_ currentEmpCode(String currentEmpCode) {
            // Calling this again overwrites the previous code in the bundle; a null value is
            // stored under the key and is read back as null by injectFragmentArguments_.
            args.putString(CURRENT_EMP_CODE_ARG, currentEmpCode);
            return this;
        }

    }

}

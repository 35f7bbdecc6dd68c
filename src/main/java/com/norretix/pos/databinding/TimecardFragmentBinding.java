/*
 * Gives typed, non-null references to the views of the timecard_fragment layout, so callers need
 * no findViewById calls of their own. Both inflate methods inflate that layout without attaching
 * it, attach it to the parent only on request, and then hand the root to bind. bind looks up every
 * required view under the root in a fixed order. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find.
 * Every field is final and set once, so one binding stays tied to one inflated view tree.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TimecardFragmentBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
     * given root to LinearLayout, so a layout whose top element is another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and filled by bind only after a non-null lookup, so code
     * holding a binding can use any of them without a null check for as long as the view tree
     * lives.
     */
    @NonNull
    public final Button btnAppointment;

    @NonNull
    public final Button btnEmployeeSchedule;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnToggleLayout;

    @NonNull
    public final Button btnWorlingHours;

    @NonNull
    public final ScrollView cashieroutScrollview;

    @NonNull
    public final TextView clockInLbl;

    @NonNull
    public final TextView clockInTxt;

    @NonNull
    public final TextView employeeNameLbl;

    @NonNull
    public final TextView employeeNameTxt;

    @NonNull
    public final LinearLayout llEmployeeReport;

    @NonNull
    public final LinearLayout llReportView;

    @NonNull
    public final LinearLayout llReportViewLayout;

    @NonNull
    public final LinearLayout llTimecardInout;

    @NonNull
    public final ToggleButton timeCardBreakInOutBtn;

    @NonNull
    public final ToggleButton timeCardClockInOutBtn;

    @NonNull
    public final Button timeCardCloseBtn;

    @NonNull
    public final TextView timeCardDateAndTime;

    @NonNull
    public final EditText timeCardMemo;

    @NonNull
    public final Button timecardCalendarFromBtn;

    @NonNull
    public final Button timecardCalendarToBtn;

    @NonNull
    public final TextView timecardFromDate;

    @NonNull
    public final ImageView timecardPointExitBtn;

    @NonNull
    public final TextView timecardTitle;

    @NonNull
    public final TextView timecardToDate;

    @NonNull
    public final LinearLayout titleTimecard;

    private TimecardFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAppointment,
            @NonNull Button btnEmployeeSchedule, @NonNull Button btnPrint, @NonNull Button btnToggleLayout,
            @NonNull Button btnWorlingHours, @NonNull ScrollView cashieroutScrollview, @NonNull TextView clockInLbl,
            @NonNull TextView clockInTxt, @NonNull TextView employeeNameLbl, @NonNull TextView employeeNameTxt,
            @NonNull LinearLayout llEmployeeReport, @NonNull LinearLayout llReportView,
            @NonNull LinearLayout llReportViewLayout, @NonNull LinearLayout llTimecardInout,
            @NonNull ToggleButton timeCardBreakInOutBtn, @NonNull ToggleButton timeCardClockInOutBtn,
            @NonNull Button timeCardCloseBtn, @NonNull TextView timeCardDateAndTime, @NonNull EditText timeCardMemo,
            @NonNull Button timecardCalendarFromBtn, @NonNull Button timecardCalendarToBtn,
            @NonNull TextView timecardFromDate, @NonNull ImageView timecardPointExitBtn,
            @NonNull TextView timecardTitle, @NonNull TextView timecardToDate, @NonNull LinearLayout titleTimecard) {
        this.rootView = rootView;
        this.btnAppointment = btnAppointment;
        this.btnEmployeeSchedule = btnEmployeeSchedule;
        this.btnPrint = btnPrint;
        this.btnToggleLayout = btnToggleLayout;
        this.btnWorlingHours = btnWorlingHours;
        this.cashieroutScrollview = cashieroutScrollview;
        this.clockInLbl = clockInLbl;
        this.clockInTxt = clockInTxt;
        this.employeeNameLbl = employeeNameLbl;
        this.employeeNameTxt = employeeNameTxt;
        this.llEmployeeReport = llEmployeeReport;
        this.llReportView = llReportView;
        this.llReportViewLayout = llReportViewLayout;
        this.llTimecardInout = llTimecardInout;
        this.timeCardBreakInOutBtn = timeCardBreakInOutBtn;
        this.timeCardClockInOutBtn = timeCardClockInOutBtn;
        this.timeCardCloseBtn = timeCardCloseBtn;
        this.timeCardDateAndTime = timeCardDateAndTime;
        this.timeCardMemo = timeCardMemo;
        this.timecardCalendarFromBtn = timecardCalendarFromBtn;
        this.timecardCalendarToBtn = timecardCalendarToBtn;
        this.timecardFromDate = timecardFromDate;
        this.timecardPointExitBtn = timecardPointExitBtn;
        this.timecardTitle = timecardTitle;
        this.timecardToDate = timecardToDate;
        this.titleTimecard = titleTimecard;
    }

    /**
     * Returns the same LinearLayout on every call, narrowing the View return type of ViewBinding
     * so callers get the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimecardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the inflater then has no parent from which to build layout
        // parameters for the root, so the caller must supply them when adding the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimecardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root instead of
        // the parent, which is what bind needs; the parent, if any, only supplies layout
        // parameters for that root.
        View root = inflater.inflate(R.layout.timecard_fragment, parent, false);
        // Attaching is done by hand after inflating; attachToParent true with a null parent ends
        // in a NullPointerException at addView, so a parent is required whenever attaching is
        // asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in the parent when bind runs, so if bind throws, the root stays
        // attached without a binding.
        return bind(root);
    }

    @NonNull
    public static TimecardFragmentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
        int id;
        // Breaking out of this labelled block skips the return below and falls through to the
        // error at the end, so a single exit point handles every missing view.
        missingId: {
            // id is set before each lookup so that, at a break, it still holds the ID that failed.
            // For example, if the R.id.btn_print view is absent, the two earlier lookups pass, id
            // equals R.id.btn_print, and the message names that resource.
            id = R.id.btn_appointment;
            // findChildViewById searches the children of rootView, and the declared type is
            // applied by a generic cast. A view that has the right ID but a different class
            // therefore makes bind throw ClassCastException rather than break out.
            Button btnAppointment = ViewBindings.findChildViewById(rootView, id);
            if (btnAppointment == null) {
                break missingId;
            }

            id = R.id.btn_employee_schedule;
            Button btnEmployeeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (btnEmployeeSchedule == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_toggle_layout;
            Button btnToggleLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleLayout == null) {
                break missingId;
            }

            id = R.id.btn_worling_hours;
            Button btnWorlingHours = ViewBindings.findChildViewById(rootView, id);
            if (btnWorlingHours == null) {
                break missingId;
            }

            id = R.id.cashierout_scrollview;
            ScrollView cashieroutScrollview = ViewBindings.findChildViewById(rootView, id);
            if (cashieroutScrollview == null) {
                break missingId;
            }

            id = R.id.clockInLbl;
            TextView clockInLbl = ViewBindings.findChildViewById(rootView, id);
            if (clockInLbl == null) {
                break missingId;
            }

            id = R.id.clockInTxt;
            TextView clockInTxt = ViewBindings.findChildViewById(rootView, id);
            if (clockInTxt == null) {
                break missingId;
            }

            id = R.id.employeeNameLbl;
            TextView employeeNameLbl = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameLbl == null) {
                break missingId;
            }

            id = R.id.employeeNameTxt;
            TextView employeeNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameTxt == null) {
                break missingId;
            }

            id = R.id.ll_employee_report;
            LinearLayout llEmployeeReport = ViewBindings.findChildViewById(rootView, id);
            if (llEmployeeReport == null) {
                break missingId;
            }

            id = R.id.ll_report_view;
            LinearLayout llReportView = ViewBindings.findChildViewById(rootView, id);
            if (llReportView == null) {
                break missingId;
            }

            id = R.id.ll_report_view_Layout;
            LinearLayout llReportViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (llReportViewLayout == null) {
                break missingId;
            }

            id = R.id.ll_timecard_inout;
            LinearLayout llTimecardInout = ViewBindings.findChildViewById(rootView, id);
            if (llTimecardInout == null) {
                break missingId;
            }

            id = R.id.timeCardBreakInOutBtn;
            ToggleButton timeCardBreakInOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (timeCardBreakInOutBtn == null) {
                break missingId;
            }

            id = R.id.timeCardClockInOutBtn;
            ToggleButton timeCardClockInOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (timeCardClockInOutBtn == null) {
                break missingId;
            }

            id = R.id.timeCardCloseBtn;
            Button timeCardCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (timeCardCloseBtn == null) {
                break missingId;
            }

            id = R.id.timeCardDateAndTime;
            TextView timeCardDateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (timeCardDateAndTime == null) {
                break missingId;
            }

            id = R.id.timeCardMemo;
            EditText timeCardMemo = ViewBindings.findChildViewById(rootView, id);
            if (timeCardMemo == null) {
                break missingId;
            }

            id = R.id.timecard_calendar_from_btn;
            Button timecardCalendarFromBtn = ViewBindings.findChildViewById(rootView, id);
            if (timecardCalendarFromBtn == null) {
                break missingId;
            }

            id = R.id.timecard_calendar_to_btn;
            Button timecardCalendarToBtn = ViewBindings.findChildViewById(rootView, id);
            if (timecardCalendarToBtn == null) {
                break missingId;
            }

            id = R.id.timecard_from_date;
            TextView timecardFromDate = ViewBindings.findChildViewById(rootView, id);
            if (timecardFromDate == null) {
                break missingId;
            }

            id = R.id.timecard_point_exitBtn;
            ImageView timecardPointExitBtn = ViewBindings.findChildViewById(rootView, id);
            if (timecardPointExitBtn == null) {
                break missingId;
            }

            id = R.id.timecard_title;
            TextView timecardTitle = ViewBindings.findChildViewById(rootView, id);
            if (timecardTitle == null) {
                break missingId;
            }

            id = R.id.timecard_to_date;
            TextView timecardToDate = ViewBindings.findChildViewById(rootView, id);
            if (timecardToDate == null) {
                break missingId;
            }

            // Last lookup. When several views are missing, only the earliest in this order is ever
            // reported, so restoring one may reveal the next on the following run.
            id = R.id.titleTimecard;
            LinearLayout titleTimecard = ViewBindings.findChildViewById(rootView, id);
            if (titleTimecard == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The cast of rootView is
            // unchecked, so a root whose class is not LinearLayout throws ClassCastException here
            // even after all lookups succeeded.
            return new TimecardFragmentBinding((LinearLayout) rootView, btnAppointment, btnEmployeeSchedule, btnPrint,
                    btnToggleLayout, btnWorlingHours, cashieroutScrollview, clockInLbl, clockInTxt, employeeNameLbl,
                    employeeNameTxt, llEmployeeReport, llReportView, llReportViewLayout, llTimecardInout,
                    timeCardBreakInOutBtn, timeCardClockInOutBtn, timeCardCloseBtn, timeCardDateAndTime, timeCardMemo,
                    timecardCalendarFromBtn, timecardCalendarToBtn, timecardFromDate, timecardPointExitBtn,
                    timecardTitle, timecardToDate, titleTimecard);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message shows which layout entry is missing instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of bind see a NullPointerException, not a dedicated exception type, whenever the
        // layout and this class disagree about a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

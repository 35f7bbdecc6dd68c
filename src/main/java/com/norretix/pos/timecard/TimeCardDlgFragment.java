/*
 * Shows a dialog where one employee clocks in or out of work and starts or ends a break, and can
 * switch to a report of that employee's schedule or worked hours over a date range. init reads the
 * employee's last work record and its clock status to decide which toggle buttons are visible and
 * checked. The toggle click handlers then save the new work or break state through EmployeeBL,
 * show a toast, pass the record to the print binder and close the dialog. In report mode, the
 * three mode buttons and two calendar pickers each rebuild one report sub view from freshly loaded
 * rows. The converters also refill the static minute totals that the report and the print button
 * read back later.
 */
package com.norretix.pos.timecard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.AppointmentSalon;
import com.norretix.pos.dao.AppointmentServiceSalon;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.EmpBreak;
import com.norretix.pos.dao.EmpSchedule;
import com.norretix.pos.dao.EmpScheduleBreak;
import com.norretix.pos.dao.EmpWork;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.receiptmanagement.calender.CalendarDlgFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.DateUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@EFragment(R.layout.timecard_layout)
public class TimeCardDlgFragment extends CommonDialogFragment {
    /**
     * Shared dialog returned by both getInstance overloads; volatile so the double-checked
     * creation there publishes a fully built object to other threads.
     */
    private static volatile TimeCardDlgFragment instance = null;
    @ViewById
    LinearLayout titleTimecard;
    @ViewById
    TextView timecard_title;
    @ViewById
    TextView employeeNameLbl, clockInLbl, tvMemo;
    @ViewById
    TextView timeCardDateAndTime;
    @ViewById
    TextView employeeNameTxt, clockInTxt;
    @ViewById
    EditText timeCardMemo;
    @ViewById
    ToggleButton timeCardClockInOutBtn;
    @ViewById
    ToggleButton timeCardBreakInOutBtn;
    @ViewById
    Button timeCardCloseBtn, btn_print;
    @ViewById
    Button btn_toggle_layout;
    @ViewById
    LinearLayout ll_timecard_inout;
    DefaultApp defaultApp;
    CommonUtil commonUtil;
    @ViewById
    Button btn_employee_schedule;
    @ViewById
    Button btn_worling_hours, btn_appointment;
    @ViewById
    LinearLayout ll_report_view_Layout;
    @ViewById
    LinearLayout ll_report_view;
    @ViewById
    LinearLayout ll_employee_report;
    @ViewById
    TextView timecard_from_date, timecard_to_date;
    @ViewById
    Button timecard_calendar_from_btn, timecard_calendar_to_btn;
    /**
     * Employee whose time card is shown; supplied as a fragment argument at creation, or
     * overwritten later through getInstance(String) or setCurrentEmpCode.
     */
    @FragmentArg
    String currentEmpCode;
    PrintDataBind printDataBind;
    DeviceController _deviceCtrl;

    /**
     * Mode codes handed to the report sub view to choose its layout; only the schedule and
     * working-hours codes are passed in this class.
     */
    public static final int MODE_VIEW_WORKING_HOURS = 0;
    public static final int MODE_VIEW_EMP_SCHEDULE = 1;
    public static final int MODE_VIEW_APPOINTMENT = 2;

    private final static String TAG = "TimeCard Dlg";
    /**
     * Selectors for doAddEachTimeString, choosing whether a gap is added to the work total or the
     * break total.
     */
    private final static int TIME_FORM_WORK_TIME = 0;
    private final static int TIME_FORM_BREAK_TIME = 1;
    /**
     * Open work record for the employee, or null when none is loaded or after clocking out; the
     * break handlers read its hdate and hno.
     */
    private EmpWork currentEmpWork;
    /**
     * Break record to be closed by the next break-out click; set at init when one is found, or by
     * a break-in, and cleared after break-out.
     */
    private EmpBreak currentEmpBreak;
    private EmployeeBL employeeBL;
    Emp emp;
    /**
     * Rows from the last report rebuild, kept so the print button can send the same rows that are
     * on screen.
     */
    List<RowItem> rowItemData;
    /**
     * Running totals in minutes, static so they are shared by every instance; each converter
     * resets them to zero before refilling them.
     */
    static int tempWorkTime = 0, tempBreakTime = 0;
    /**
     * Query dates sent to the working-hours lookup; resetCalendar sets them to today as yyyyMMdd,
     * and the calendar callbacks replace them with the picker's string.
     */
    private String mCalendarFromDate;
    private String mCalendarToDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is attached; turning
        // off cancel on outside touch means only the buttons close it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        DefaultActivity defaultActivity = (DefaultActivity) getActivity();
        defaultActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Centers the dialog window each time the fragment resumes.
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Runs once the annotated views are bound, so every view field is usable here.
     */
    @AfterViews
    public void init() {
        try {
            initLang();
            // Builds the clock-update task; it must come before timer.schedule below, which
            // schedules that task.
            onTimerTick();
            resetCalendar();

            _deviceCtrl = DeviceController.getInstance();

            // First tick after 10 ms, then one every 500 ms, so the seconds on the clock label
            // stay current.
            timer.schedule(mTimerTask, 10, 500);

            employeeBL = EmployeeBL.getInstance();

            // Only fills the name label; the report path loads the employee separately into the
            // field emp.
            Emp emp = employeeBL.getEmpByEmpCode(currentEmpCode);
            currentEmpWork = employeeBL.getLastEmpWorkByEmpCode(currentEmpCode);
            if (null != emp) {
                employeeNameTxt.setText(emp.getName0());
            }
            timeCardClockInOutBtn.setVisibility(View.VISIBLE);
            timeCardBreakInOutBtn.setVisibility(View.INVISIBLE);
            // With no earlier work record, the employee can only clock in: the clock toggle is
            // unchecked and the break toggle stays hidden.
            if (currentEmpWork == null) {
                timeCardClockInOutBtn.setChecked(false);
            } else {

                //Clock In
                int empWorkState = employeeBL.getClockStatus(currentEmpWork);
                // Clocked in: the clock toggle shows checked with the start time, and the break
                // toggle becomes available.
                if (empWorkState == employeeBL.CLOCK_IN_STATUS) {
                    Log.d(TAG, "empWorkState CLOCK_IN_STATUS");
                    timeCardClockInOutBtn.setChecked(true);
                    CharSequence formattedClockinTime = LanguageUtil.getInstance().cultureManager
                            .datetimeToLocaleFormatString(currentEmpWork.getRWorkStart(), 2, 2);
                    clockInTxt.setText(formattedClockinTime.toString());

                    currentEmpBreak = employeeBL.getLastEmpBreakByEmpWork(currentEmpWork);
                    timeCardBreakInOutBtn.setVisibility(View.VISIBLE);
                    // Break In
                    if (currentEmpBreak != null) {
                        // While a break is returned, the clock toggle is hidden, so the employee
                        // cannot clock out until the break is ended.
                        timeCardBreakInOutBtn.setChecked(true);
                        //Clock Out
                        timeCardClockInOutBtn.setVisibility(View.INVISIBLE);
                    } else {
                        timeCardBreakInOutBtn.setChecked(false);
                    }
                }
                //Clock Out
                else if (empWorkState == employeeBL.CLOCK_OUT_STATUS) {
                    Log.d(TAG, "empWorkState CLOCK_OUT_STATUS");
                    // Clocked out: the clock toggle goes back to unchecked for a fresh clock-in,
                    // and the start time shows a dash.
                    timeCardClockInOutBtn.setChecked(false);
                    clockInTxt.setText("-");
                } else {
                    Log.d(TAG, "empWorkState UNKNOWN_STATUS");
                }
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * A ToggleButton flips its checked state before the click handler runs, so checked here means
     * the employee has just clocked in.
     */
    @Click
    public void OnClockInOutBtnClick() {
        try {
            if (timeCardClockInOutBtn.isChecked()) {
                String memoInTxt = timeCardMemo.getText().toString().trim();
                //add new EmpWork when press in
                currentEmpWork = employeeBL.addNewEmpWorkByEmpCode(currentEmpCode, memoInTxt);

                String msg = LanguageUtil.getInstance().get(5093);
                CToast.show(defaultApp, msg, Toast.LENGTH_SHORT);
                printDataBind.createBindData(currentEmpWork, true);
            } else {
                // Clocking out writes the memo as the end memo of the record loaded at init or
                // made by the last clock-in, then saves it.
                currentEmpWork.setEndMemo(timeCardMemo.getText().toString().trim());
                employeeBL.updateEmpWork(currentEmpWork);
                String msg = LanguageUtil.getInstance().get(5094);
                CToast.show(defaultApp, msg, Toast.LENGTH_SHORT);
                printDataBind.createBindData(currentEmpWork, false);
                // Cleared so no later action in this instance reuses a finished work record.
                this.currentEmpWork = null;
            }
            // Runs the pending menu callback once with true, then removes it so it cannot fire
            // again.
            if (defaultApp.menuCallBack != null) {
                defaultApp.menuCallBack.call(true);
                defaultApp.setMenuCallBack(null);
            }
            TimeCardDlgFragment.this.dismiss();
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the soft keyboard that the memo field may have opened, so it does not stay on
        // screen after the dialog closes.
        CommonUtil2.hideKeyboard(getActivity(), timeCardMemo);
    }

    /**
     * Same checked-after-toggle rule as the clock toggle: checked means a break has just started.
     */
    @Click
    public void OnBreakInOutBtnClick() {
        EmpBreak newEmpBreak = new EmpBreak();
        try {
            //Break IN
            if (timeCardBreakInOutBtn.isChecked()) {
                //add new EmpBreak when press in
                newEmpBreak.setHdate(currentEmpWork.getHdate());
                newEmpBreak.setHno(currentEmpWork.getHno());
                newEmpBreak.setStartMemo(timeCardMemo.getText().toString().trim());
                currentEmpBreak = employeeBL.addNewEmpBreakIn(newEmpBreak);
                // Both break branches refresh a flag on the work record once the break row has
                // been written.
                employeeBL.updateEmpWorkSdFlag(currentEmpWork);
                printDataBind.createBindData(currentEmpWork, newEmpBreak, true);
                String msg = LanguageUtil.getInstance().get(5082);
                CToast.show(defaultApp, msg, Toast.LENGTH_SHORT);
            } else {
                //update current EmpBreak when press out
                currentEmpBreak.setEndMemo(timeCardMemo.getText().toString().trim());
                // The break end time is taken from the device clock at the moment of the click.
                currentEmpBreak.setRBreakEnd(new Date());
                employeeBL.updateEmpBreakOut(currentEmpBreak);
                employeeBL.updateEmpWorkSdFlag(currentEmpWork);
                printDataBind.createBindData(currentEmpWork, currentEmpBreak, false);
                currentEmpBreak = null;
                String msg = LanguageUtil.getInstance().get(5083);
                CToast.show(defaultApp, msg, Toast.LENGTH_SHORT);
            }
            TimeCardDlgFragment.this.dismiss();
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Click
    public void OnCloseBtnClick() {
        TimeCardDlgFragment.this.dismiss();
    }

    private void initLang() {
        // Binds each view to a language key so its text follows the active language.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(timecard_title, 1053),
                new LangItem(timeCardCloseBtn, 1154),
                new LangItem(employeeNameLbl, 1837),
                new LangItem(clockInLbl, 5080),
                new LangItem(btn_toggle_layout, 5266),
                new LangItem(btn_employee_schedule, 1012),
                new LangItem(btn_worling_hours, 6078),
                new LangItem(btn_appointment, 6648),
                new LangItem(tvMemo, 1146)
        );

        // The clock toggle shows key 5080 while unchecked and 5081 while checked; 5080 is also the
        // clock-in label key.
        String textOn = LanguageUtil.getInstance().get(5081);
        String textOff = LanguageUtil.getInstance().get(5080);

        // setTextOff and setTextOn only take effect when the checked state changes, so the visible
        // text is also set directly here.
        timeCardClockInOutBtn.setText(textOff);
        timeCardClockInOutBtn.setTextOff(textOff);
        timeCardClockInOutBtn.setTextOn(textOn);

        // Break toggle texts use keys 5082 and 5083, the same keys used for the break-in and
        // break-out toasts.
        String brTextOn = LanguageUtil.getInstance().get(5083);
        String brTextOff = LanguageUtil.getInstance().get(5082);

        timeCardBreakInOutBtn.setText(brTextOff);
        timeCardBreakInOutBtn.setTextOff(brTextOff);
        timeCardBreakInOutBtn.setTextOn(brTextOn);
    }

    /**
     * Builds the dialog lazily with the no-title style; a dialog made here has no employee code
     * until setCurrentEmpCode is called.
     */
    public static TimeCardDlgFragment getInstance() {
        if (instance == null) {
            synchronized (TimeCardDlgFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TimeCardDlgFragment_.builder().build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the dialog with the given employee the first time; after that it keeps the same
     * instance and only replaces its employee code.
     */
    public static TimeCardDlgFragment getInstance(String empCode) {
        if (instance == null) {
            synchronized (TimeCardDlgFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TimeCardDlgFragment_.builder().currentEmpCode(empCode).build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        } else {
            instance.currentEmpCode = empCode;
        }
        return instance;
    }

    //Time Card Date & Time
    private TimerTask mTimerTask;
    private Timer timer = new Timer();
    /**
     * Created while the fragment is constructed, so posted work runs on the thread that built it,
     * normally the UI thread.
     */
    private final Handler timerHandler = new Handler();

    /**
     * Only builds the task; init schedules it. Timer tasks run on the timer's own thread, so each
     * tick posts the view update to timerHandler.
     */
    public void onTimerTick() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The label is checked for null because a tick may run when the view is
                        // not bound.
                        if (timeCardDateAndTime != null) {
                            Date curTime = new Date();
                            timeCardDateAndTime.setText(DateUtil.convertStringToDate(curTime, "yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                });
            }
        };
    }

    public void setCurrentEmpCode(String employeeCode) {
        this.currentEmpCode = employeeCode;
    }

// View mode

    @Click
    public void OnPrintBtnClick() {
        if (ll_report_view.getChildCount() > 0) {
            try {
                if (btn_appointment.isSelected()) {
                    printDataBind.createBindData(emp, rowItemData, tempWorkTime, tempBreakTime, timecard_from_date.getText().toString(), timecard_to_date.getText().toString());
                } else {
                    // The boolean tells the print binder whether the rows are schedule rows (true)
                    // or working-hours rows (false).
                    printDataBind.createBindData(
                            btn_employee_schedule.isSelected(), emp, rowItemData, tempWorkTime, tempBreakTime, timecard_from_date.getText().toString(), timecard_to_date.getText().toString());
                }
            } catch (Exception ex) {
                LogHelper.exception(ex);
            }
        }
    }

    /**
     * Switches between the clock in/out panel and the report panel; isShown is true only when the
     * panel and all its parents are visible.
     */
    @Click
    public void onClickToggleBtn() {
        if (ll_timecard_inout.isShown()) {
            ll_timecard_inout.setVisibility(View.GONE);
            ll_employee_report.setVisibility(View.VISIBLE);
            // While the report panel is open, the toggle shows the time card title key, leading
            // back to the in/out panel.
            btn_toggle_layout.setText(LanguageUtil.getInstance().get(1053));
        } else {
            // Going back to the in/out panel removes the report, deselects every mode and resets
            // the range to today, so the report starts fresh next time.
            if (ll_report_view.getChildCount() > 0) {
                ll_report_view.removeAllViews();
            }

            resetToggle(null);

            ll_timecard_inout.setVisibility(View.VISIBLE);
            ll_employee_report.setVisibility(View.GONE);
            btn_toggle_layout.setText(LanguageUtil.getInstance().get(5266));
            resetCalendar();
        }
    }

    @Click
    public void onClickCalendarFromBtn() {
        CalendarDlgFragment calendarDlg = CalendarDlgFragment.getInstance(getActivity());
        calendarDlg.setCallback(new CalendarDlgFragment.DoCallback() {
            // The picker returns a Date at index 0 and its string form at index 1; the label shows
            // the locale-formatted Date and the query uses the string.
            @Override
            public void callback(List<Object> paramList) {
                if (paramList != null && paramList.size() > 0) {
                    Date searchDate = (Date) paramList.get(0);
                    String searchDateString = (String) paramList.get(1);
                    if (searchDate != null && searchDateString != null) {
                        setSearchDate(timecard_from_date, searchDate);
                        mCalendarFromDate = searchDateString;
                        // Rebuilds the report at once, so a new start date shows without another
                        // button press.
                        resetReportViewCurrentMode();
                    }
                }
            }
        });
        calendarDlg.show(getFragmentManager(), "CALENDAR_FROM");
    }

    @Click
    public void onClickCalendarToBtn() {
        CalendarDlgFragment calendarDlg = CalendarDlgFragment.getInstance(getActivity());
        calendarDlg.setCallback(new CalendarDlgFragment.DoCallback() {
            // Same protocol as the start-date picker, but for the end of the range.
            @Override
            public void callback(List<Object> paramList) {
                if (paramList != null && paramList.size() > 0) {
                    Date searchDate = (Date) paramList.get(0);
                    String searchDateString = (String) paramList.get(1);
                    if (searchDate != null && searchDateString != null) {
                        setSearchDate(timecard_to_date, searchDate);
                        mCalendarToDate = searchDateString;
                        resetReportViewCurrentMode();
                    }
                }
            }
        });
        calendarDlg.show(getFragmentManager(), "CALENDAR_TO");
    }

    /**
     * Leaves the label unchanged when the date is null.
     */
    public void setSearchDate(TextView textView, Date searchDate) {
        if (searchDate != null) {
            textView.setText(LanguageUtil.getInstance().cultureManager.dateToLocaleFormatString(searchDate));
        }
    }

    @Click
    public void OnEmployeeScheduleBtnClick() {
        resetToggle(btn_employee_schedule);
        resetReportViewCurrentMode();
    }

    @Click
    public void OnWorkingHoursBtnClick() {
        resetToggle(btn_worling_hours);
        resetReportViewCurrentMode();
    }

    @Click
    public void OnAppointmentBtnClick() {
        resetToggle(btn_appointment);
        resetReportViewCurrentMode();
    }

    /**
     * Makes the three mode buttons act as a radio group: all are cleared, then only the clicked
     * one is selected; null leaves none selected.
     */
    private void resetToggle(Button clickedView) {
        btn_employee_schedule.setSelected(false);
        btn_worling_hours.setSelected(false);
        btn_appointment.setSelected(false);

        if (clickedView != null) {
            clickedView.setSelected(true);
        }
    }

    // Rebuilds the report view for the currently selected mode
    private void resetReportViewCurrentMode() {
        // Each rebuild replaces the single report child rather than stacking views.
        if (ll_report_view.getChildCount() > 0) {
            ll_report_view.removeAllViews();
        }

        TimeCardReportSubView_A reportSubView = TimeCardReportSubView_A_.build(getActivity());
        List<EmpSchedule> data;
        List<EmpWork> dataWork = null;
        try {
            // Reloads the employee into the field so the print button uses the same record shown
            // in the report.
            emp = employeeBL.getEmpByEmpCode(currentEmpCode);
            if (btn_employee_schedule.isSelected()) {
                // The schedule list is fetched by employee code only; the date range appears only
                // as label text in this mode.
                data = employeeBL.getEmpScheduleListbyEmpDate(currentEmpCode);
                rowItemData = convertToRowItemData(data);
                reportSubView.setReportSubViewData(MODE_VIEW_EMP_SCHEDULE, rowItemData, emp, tempWorkTime, tempBreakTime, timecard_from_date.getText().toString(), timecard_to_date.getText().toString());
                ll_report_view.addView(reportSubView);
            } else if (btn_worling_hours.isSelected()) {
                // Working hours are the only mode here that queries by the chosen from and to
                // dates.
                dataWork = employeeBL.getEmpWorkListbyEmpDate(mCalendarFromDate, mCalendarToDate, currentEmpCode);
                rowItemData = convertToRowItem(dataWork);
                reportSubView.setReportSubViewData(MODE_VIEW_WORKING_HOURS, rowItemData, emp, tempWorkTime, tempBreakTime, timecard_from_date.getText().toString(), timecard_to_date.getText().toString());
                ll_report_view.addView(reportSubView);
            } else if (btn_appointment.isSelected()) {
                //nothing to do
            }
            Log.d(TAG, "addView done");
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    // Emp Scheduling
    private List<RowItem> convertToRowItemData(List<EmpSchedule> data) {
        // Totals restart at zero, so they describe only the list being converted.
        tempWorkTime = 0;
        tempBreakTime = 0;
        List<RowItem> resultList = new ArrayList<RowItem>();
        EmpSchedule tempEmpSchedule;
        EmpScheduleBreak tempEmpScheduleBreak;
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            tempEmpSchedule = data.get(i);
            RowItem addItem = new RowItem();
            // Each schedule becomes one row labelled with its week day, followed by one row per
            // break whose day cell is blank.
            addItem.setDay(DateUtil.convertDayString(defaultApp, tempEmpSchedule.getWeektype()));
            addItem.setType("");//for break
            addItem.setIn(DateUtil.convertStringToDate(tempEmpSchedule.getStartTime()));
            addItem.setOut(DateUtil.convertStringToDate(tempEmpSchedule.getEndTime()));
            // The duration string goes both into the row and into the work total in minutes.
            String gapwTime = DateUtil.diffBothTimes(tempEmpSchedule.getStartTime(), tempEmpSchedule.getEndTime());
            addItem.setHour(gapwTime);
            resultList.add(addItem);
            doAddEachTimeString(TIME_FORM_WORK_TIME, gapwTime);
            List<EmpScheduleBreak> titleList = tempEmpSchedule.getEmpScheduleBreaks();
            if (titleList != null) {
                for (int j = 0; j < titleList.size(); j++) {
                    tempEmpScheduleBreak = titleList.get(j);
                    RowItem addItemBreak = new RowItem();
                    addItemBreak.setDay("");
                    // Break rows are labelled with language key 6316 followed by the break's
                    // sequence number.
                    addItemBreak.setType(LanguageUtil.getInstance().get(6316) + tempEmpScheduleBreak.getBreakSno());
                    addItemBreak.setIn(DateUtil.convertStringToDate(tempEmpScheduleBreak.getStartTime()));
                    addItemBreak.setOut(DateUtil.convertStringToDate(tempEmpScheduleBreak.getEndTime()));
                    String gapbTime = DateUtil.diffBothTimes(tempEmpScheduleBreak.getStartTime(), tempEmpScheduleBreak.getEndTime());
                    addItemBreak.setHour(gapbTime);
                    resultList.add(addItemBreak);
                    doAddEachTimeString(TIME_FORM_BREAK_TIME, gapbTime);
                }
            }
        }
        return resultList;
    }

    // Appointment
    private List<RowItem> convertToAppointmentRowItemData(List<AppointmentSalon> data) {
        // In this converter tempWorkTime counts appointments rather than minutes.
        tempWorkTime = 0;
        tempBreakTime = 0;
        List<RowItem> resultList = new ArrayList<RowItem>();
        AppointmentSalon tempApSalon;
        AppointmentServiceSalon tempApService;
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            tempApSalon = data.get(i);
            RowItem addItem = new RowItem();
            addItem.setDay(DateUtil.convertStringDateToWeekString(defaultApp, tempApSalon.getReservationDate()));
            addItem.setCustormer(tempApSalon.getName0());
            List<AppointmentServiceSalon> titleList = tempApSalon.getAppointmentServiceSalons();
            int sSize = 0;
            // Service names are joined with ", ", so services A and B give "A, B" and a total of
            // 2.
            StringBuffer sbf = new StringBuffer();
            if (titleList != null) {
                sSize = titleList.size();
                for (int j = 0; j < sSize; j++) {
                    tempApService = titleList.get(j);
                    if (j > 0) {
                        sbf.append(", ");
                    }
                    sbf.append(tempApService.getItemInfo().getName0());
                }
            }
            addItem.setService(sbf.toString());
            addItem.setTotalservice(String.valueOf(sSize));
            addItem.setServiceTime(DateUtil.convertFromMinsToTimeType(tempApSalon.getServiceTime()));
            tempWorkTime += 1;
            // Inserting at index 0 reverses the input order, so the last appointment becomes the
            // first row.
            resultList.add(0, addItem);
        }
        return resultList;
    }

    /**
     * Expects hours and minutes separated by a dot and adds the result as minutes: "8.30" gives
     * 8*60+30 = 510, and "-1.15" gives -75. A null or empty gap is ignored.
     */
    private static void doAddEachTimeString(int mode, String gapTime) {
        if (gapTime == null || gapTime.length() == 0) return;
        String[] time = gapTime.replace("-", "").split("\\.");
        // A negative gap's sign stands before the hours and holds for the minutes too.
        int hour = (gapTime.startsWith("-") ? -1 : 1) * (Integer.valueOf(time[0]) * 60 + Integer.valueOf(time[1]));
        switch (mode) {
            case TIME_FORM_WORK_TIME:
                tempWorkTime += hour;
                break;
            case TIME_FORM_BREAK_TIME:
                tempBreakTime += hour;
                break;
            default:
                break;
        }
    }

    // Emp work on & off
    private List<RowItem> convertToRowItem(List<EmpWork> data) {
        tempWorkTime = 0;
        tempBreakTime = 0;
        List<RowItem> resultList = new ArrayList<RowItem>();
        EmpWork tempEmpSchedule;
        EmpBreak tempEmpScheduleBreak;
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            tempEmpSchedule = data.get(i);
            RowItem addItem = new RowItem();
            // The day label and the in and out times come from the recorded start and end,
            // formatted on a 12-hour clock with AM/PM.
            addItem.setDay(DateUtil.convertDayStringAtJava(defaultApp, tempEmpSchedule.getRWorkStart()));
            addItem.setType("");//for break
            addItem.setIn(DateUtil.convertStringToDate(tempEmpSchedule.getRWorkStart(), "hh:mm a"));
            addItem.setOut(DateUtil.convertStringToDate(tempEmpSchedule.getRWorkEnd(), "hh:mm a"));
            String gapwTime = DateUtil.diffBothTimes(tempEmpSchedule.getRWorkStart(), tempEmpSchedule.getRWorkEnd());
            addItem.setHour(gapwTime);
            resultList.add(addItem);
            doAddEachTimeString(TIME_FORM_WORK_TIME, gapwTime);
            List<EmpBreak> titleList = tempEmpSchedule.getEmpBreaks();
            if (titleList != null) {
                for (int j = 0; j < titleList.size(); j++) {
                    tempEmpScheduleBreak = titleList.get(j);
                    RowItem addItemBreak = new RowItem();
                    addItemBreak.setDay("");
                    addItemBreak.setType(LanguageUtil.getInstance().get(6316) + tempEmpScheduleBreak.getSno());
                    addItemBreak.setIn(DateUtil.convertStringToDate(tempEmpScheduleBreak.getRBreakStart(), "hh:mm a"));
                    addItemBreak.setOut(DateUtil.convertStringToDate(tempEmpScheduleBreak.getRBreakEnd(), "hh:mm a"));
                    // Each break's duration is computed from its recorded start and end and added
                    // to the break total.
                    String gapbTime = DateUtil.diffBothTimes(tempEmpScheduleBreak.getRBreakStart(), tempEmpScheduleBreak.getRBreakEnd());
                    addItemBreak.setHour(gapbTime);
                    resultList.add(addItemBreak);
                    doAddEachTimeString(TIME_FORM_BREAK_TIME, gapbTime);
                }
            }
        }
        return resultList;
    }

    private void resetCalendar() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: month index 2 becomes "03". From and to both
        // start as today's yyyyMMdd string.
        mCalendarToDate = mCalendarFromDate = String.format("%04d%02d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        setSearchDate(timecard_from_date, now.getTime());
        setSearchDate(timecard_to_date, now.getTime());
    }
}

/*
 * Shows a table reservation form that collects a guest's name, phone, memo, date and time, plus
 * counts of adults, children, wheelchairs and high chairs, and passes them to the app's table
 * logic. Subclass wiring binds the child views and routes clicks to the onClick methods, so init()
 * and every handler need those views bound first. The four counters are held in fields, shown on
 * their buttons, and read by onClickOkBtn. When the reservation is stored, the form clears itself
 * through reset(). Visibility changes go through show and hide, which can animate and do nothing
 * if the view is already in the requested state.
 */
package com.norretix.pos.table;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/** 예약화면. */
public class TableReservationView extends LinearLayout {

    /**
     * Assigned by the generated subclass; onClickOkBtn stores the reservation through its tableBL.
     */
    DefaultApp defaultApp;

    CommonUtil commonUtil;

    public TextView reservationTxt;

    public View reservationLine1;

    public View reservationLine2;

    Button adultBtn; // 성인 버튼

    EditText cName; // 이름

    TextView cNameTxt;

    EditText cPhone; // 전화번호

    TextView cPhoneTxt;

    Button cancelBtn; // 취소버튼

    Button childrenBtn; // 아이 버튼

    TextView dateDay; // 날짜(일)

    Spinner dateHour; // 날짜(시)

    Spinner dateMinute; // 날짜(분)

    TextView dateTxt;

    Button highChairBtn; // 높은 의자 버튼

    EditText memo; // 메모

    TextView memoTxt;

    public Button okReservationBtn;

    Button wheelChairBtn; // 휠체어 버튼


    /** 예약 성인 카운트. */
    int adultCnt = 0;

    /** 예약 어린이 카운트. */
    int childrenCnt = 0;

    /** 예약 휠체어 카운트. */
    int wheelChairCnt = 0;

    /** 예약 높은의자 카운트. */
    int highChairCnt = 0;

    /** 에니메이션 설정. */
    Animation inAnimation;
    /**
     * Both animations are loaded once per instance in the constructors, so show(true) and
     * hide(true) replay the same objects.
     */
    Animation outAnimation;


    /**
     * Static and shared by every instance: 24 hour labels from "00:00" to "23:00". onClickOkBtn
     * splits a label on ':' and keeps the hour part.
     */
    private static final List<String> dateHourStrList = new ArrayList<String>();
    static {
        for (int i = 0; i < 24; i++) {
            dateHourStrList.add(String.format("%02d:00", i));
        }
    }

    /**
     * Quarter-hour steps only, so a reservation time always falls on minute 0, 15, 30 or 45.
     */
    private static final List<String> dateMinuteStrList = new ArrayList<String>();
    static {
        dateMinuteStrList.add("00");
        dateMinuteStrList.add("15");
        dateMinuteStrList.add("30");
        dateMinuteStrList.add("45");
    }

    /**
     * Only the animations are prepared here; the child view fields stay null until the subclass
     * inflates the layout and binds them.
     */
    public TableReservationView(Context context) {
        super(context);
        initAnimations();
    }

    public TableReservationView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        initAnimations();
    }

    /** 애니메이션 설정하기. */
    private void initAnimations() {
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_table_reservation_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_table_reservation_out);
    }

    /** 보이지 않게 한다. */
    public void hide() {
        // Returns early when the view is already not VISIBLE, so the out animation never plays on
        // a view that is already hidden.
        if (!isVisible()) {
            return;
        }
        hide(true);
    }

    /** 보이지 않게 한다. */
    public void hide(boolean animate) {
        // The animation starts before visibility becomes GONE. Calling with false hides at once
        // and skips the visible-state check that hide() makes.
        if (animate) {
            startAnimation(outAnimation);
        }
        setVisibility(GONE);
    }

    /** 초기화 하기. */
    void init() {
        // Dereferences dateHour, dateMinute and dateDay, so it must run after the views are bound.
        initLang();

        // Both spinners get the shared static lists as their backing data, so an item index maps
        // straight to an entry in those lists.
        SpinnerAdapter hourAdapter = new SpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, dateHourStrList);
        dateHour.setAdapter(hourAdapter);

        SpinnerAdapter minuteAdapter = new SpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, dateMinuteStrList);
        dateMinute.setAdapter(minuteAdapter);

        // Seeds the day label with today in the same dash format that onClickOkBtn later splits
        // into year, month and day.
        dateDay.setText(DateFormat.format("yyyy-MM-dd", Calendar.getInstance()));
    }

    /** 보이는 상태인지 확인한다. */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void onClickCalcelBtn() {
        hide();
    }

    public void onClickDateDay() {
        // The dialog always opens on today's date, not on the date already shown in dateDay.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // DatePickerDialog는 0부터 시작하는 월을 받는다
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String[] str = new String[3];
                str[0]= String.valueOf(year);
                // monthOfYear starts at 0, so 2 becomes "3" and is padded to "03". Days are padded
                // the same way, so 7 becomes "07" and the text is always yyyy-MM-dd.
                str[1] = String.valueOf(monthOfYear+1);
                if(str[1].length() <= 1){
                    str[1] = "0"+str[1];
                }
                str[2] = String.valueOf(dayOfMonth);
                if(str[2].length() <= 1){
                    str[2] = "0"+str[2];
                }

                dateDay.setText(new StringBuilder(str[0]).append("-").append(str[1]).append("-").append(str[2]));
                // The hint holds the same date without dashes. onClickOkBtn only reads the text,
                // not the hint.
                dateDay.setHint(new StringBuilder(str[0]).append(str[1]).append(str[2]));
            }
        };

        // month comes straight from Calendar.MONTH, which the dialog takes without conversion.
        DatePickerDialog dialog = new DatePickerDialog(
                getContext(),
                listener,
                year,
                month,
                date);
        dialog.show();
    }

    public void onClickMinusButton(View view) {
        switch (view.getId()) {
            case R.id.adultMinusBtn: {
                // The count is clamped at zero, so repeated minus taps on an empty count leave it
                // at 0.
                if (adultCnt > 0) {
                    adultCnt--;
                }
                // At zero the button shows only its label; otherwise it shows the label with the
                // count in parentheses, so 2 shows as "label(2)".
                if(adultCnt == 0){
                    adultBtn.setText(LanguageUtil.getInstance().get(1296));
                }else {
                    adultBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1296), adultCnt));
                }
                break;
            }
            case R.id.childrenMinusBtn: {
                if (childrenCnt > 0) {
                    childrenCnt--;
                }
                if(childrenCnt == 0){
                    childrenBtn.setText(LanguageUtil.getInstance().get(1297));
                }else {
                    childrenBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1297), childrenCnt));
                }
                break;
            }
            case R.id.wheelChairMinusBtn: {
                if (wheelChairCnt > 0) {
                    wheelChairCnt--;
                }
                if(wheelChairCnt == 0){
                    wheelChairBtn.setText(LanguageUtil.getInstance().get(1679));
                }else {
                    wheelChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1679), wheelChairCnt));
                }
                break;
            }
            case R.id.highChairMinusBtn: {
                if (highChairCnt > 0) {
                    highChairCnt--;
                }
                if(highChairCnt == 0){
                    highChairBtn.setText(LanguageUtil.getInstance().get(1678));
                }else {
                    highChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1678), highChairCnt));
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public void onClickPlusButton(View view) {
        switch (view.getId()) {
            case R.id.adultPlusBtn: {
                // No upper limit is applied; each tap adds one and rewrites the label with the
                // count.
                adultCnt++;
                adultBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1296), adultCnt));
                break;
            }
            case R.id.childrenPlusBtn: {
                childrenCnt++;
                childrenBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1297), childrenCnt));
                break;
            }
            case R.id.wheelChairPlusBtn: {
                wheelChairCnt++;
                wheelChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1679), wheelChairCnt));
                break;
            }
            case R.id.highChairPlusBtn: {
                highChairCnt++;
                highChairBtn.setText(String.format("%s(%d)", LanguageUtil.getInstance().get(1678), highChairCnt));
                break;
            }
            default: {
                break;
            }
        }
    }

    public void onClickResetButton(View view) {
        switch (view.getId()) {
            case R.id.adultBtn: {
                // A tap on the counter button itself sets that count to zero and restores its
                // label through the language key.
                adultCnt = 0;
                LanguageUtil.getInstance().initViewLang(new LangItem(adultBtn, 1296));
                break;
            }
            case R.id.childrenBtn: {
                childrenCnt = 0;
                LanguageUtil.getInstance().initViewLang(new LangItem(childrenBtn, 1297));
                break;
            }
            case R.id.wheelChairBtn: {
                wheelChairCnt = 0;
                LanguageUtil.getInstance().initViewLang(new LangItem(wheelChairBtn, 1679));
                break;
            }
            case R.id.highChairBtn: {
                highChairCnt = 0;
                LanguageUtil.getInstance().initViewLang(new LangItem(highChairBtn, 1678));
                highChairBtn.setText(String.format("HighChair"));
                break;
            }
            default: {
                break;
            }
        }

    }

    public void onClickOkBtn() {
        try {
            // The yyyy-MM-dd text becomes three parts. If the text does not split into three, the
            // array index fails and the catch below logs it.
            String[] year = StringUtils.split(dateDay.getText().toString(), "-");

            // "09:00" splits into "09" and "00", and only the hour part is used.
            String dateHourValue = (String)dateHour.getSelectedItem();
            String[] dateHourStr = StringUtils.split(dateHourValue, ":");

            Object dateMinuteValue = dateMinute.getSelectedItem();
            String dateMinuteStr = (String)dateMinuteValue;

            // 선택한 날짜와 시간으로 예약 일시를 만든다
            Calendar reservationCal = Calendar.getInstance();
            // clear() zeroes every field, so seconds and milliseconds are 0 and only the fields
            // set below count.
            reservationCal.clear();
            // NumberUtils.toInt gives 0 for text it cannot parse. The month is made zero-based, so
            // "03" becomes 3 - 1 = 2 for Calendar. Hour "09" and minute "45" give 09:45.
            reservationCal.set(NumberUtils.toInt(year[0]), NumberUtils.toInt(year[1]) - 1, NumberUtils.toInt(year[2]),
                    NumberUtils.toInt(dateHourStr[0]), NumberUtils.toInt(dateMinuteStr));
            Date reservationDate = reservationCal.getTime();

            boolean rtn = defaultApp.tableBL.makeReservation(
                    "0",
                    cName.getText().toString(),
                    cPhone.getText().toString(),
                    adultCnt,
                    childrenCnt,
                    highChairCnt,
                    wheelChairCnt,
                    reservationDate,
                    memo.getText().toString()
            );
            // Only a true result clears the form and hands control back to the fragment. On false,
            // all input stays as entered.
            if (rtn) {
                reset();

                FragmentHelper.getInstance().getTableBaseFragment().reservationBtn.setChecked(false);
                FragmentHelper.getInstance().getTableBaseFragment().onClickReservationBtn();
            }
        }catch (Exception e){
            // Parse or lookup errors are logged here and do not leave this method; the form keeps
            // its contents.
            LogHelper.exception(e);
        }
    }

    public void onClickCancelBtn() {
        // Unchecks the fragment's reservation toggle before calling its handler, the same steps a
        // successful save takes, but without reset().
        FragmentHelper.getInstance().getTableBaseFragment().reservationBtn.setChecked(false);
        FragmentHelper.getInstance().getTableBaseFragment().onClickReservationBtn();
    }

    /** 애니메이션을 적용하여 보여준다. */
    public void show() {
        // Mirrors hide(): it does nothing when already VISIBLE, so the in animation does not
        // replay.
        if (isVisible()) {
            return;
        }
        show(true);
    }

    /** 보여준다. */
    public void show(boolean animate) {
        if (animate) {
            startAnimation(inAnimation);
        }
        setVisibility(VISIBLE);
    }

    private void initLang(){
        // Sets each label from its language key. The counter buttons get their plain labels, which
        // matches the zero counts a fresh form has.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(reservationTxt, 1636),
                new LangItem(cNameTxt, 1649),
                new LangItem(cPhoneTxt, 1287),

                new LangItem(adultBtn, 1296),
                new LangItem(childrenBtn, 1297),
                new LangItem(wheelChairBtn, 1679),
                new LangItem(highChairBtn, 1678),

                new LangItem(dateTxt, 1774),
                new LangItem(memoTxt, 1146));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While visible, touches go through to the children. In any other state this layout takes
        // the touch events away from them.
        return !(getVisibility()== VISIBLE);
    }

    /** 초기화한다. */
    public void reset(){
        // Only fields and counters are cleared, and the counter buttons get their plain labels
        // back. The date and time selections keep their values.
        cName.setText("");
        cPhone.setText("");
        adultCnt = 0;
        childrenCnt = 0;
        wheelChairCnt = 0;
        highChairCnt = 0;
        LanguageUtil.getInstance().initViewLang(
                new LangItem(adultBtn, 1296),
                new LangItem(childrenBtn, 1297),
                new LangItem(wheelChairBtn, 1679),
                new LangItem(highChairBtn, 1678));
        memo.setText("");
    }

    /** 글자 색, 크기, 높이를 지정한 스피너 어댑터. */
    public class SpinnerAdapter extends ArrayAdapter<String> {

        /**
         * Holds the list passed to the constructor, the same one given to super, so getView and
         * getDropDownView read the spinner's own data.
         */
        List<String> items = new ArrayList<String>();
        Context context;

        public SpinnerAdapter(Context context, int textViewResourceId,
                              List<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {

            // A recycled row is reused as it is; a new row is inflated only when none is offered.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(
                        android.R.layout.simple_spinner_dropdown_item, parent,
                        false);
            }

            TextView tv = (TextView) convertView
                    .findViewById(android.R.id.text1);
            tv.setText(items.get(position));

            // The styling is applied again on every call, so recycled rows always get the same
            // color and size.
            tv.setTextColor(Color.parseColor("#2c2862"));
            tv.setTextSize(15);
            // setTextSize(float) uses scaled pixels, while setHeight takes raw pixels.
            tv.setHeight(48);

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(
                        android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView
                    .findViewById(android.R.id.text1);
            tv.setText(items.get(position));
            tv.setTextColor(Color.parseColor("#2c2862"));
            tv.setTextSize(15);
            tv.setHeight(48);
            // Only the closed spinner row is right-aligned; dropdown rows keep the layout's own
            // gravity.
            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            return convertView;
        }
    }

    private static final String TAG = "TableReservationView";
}

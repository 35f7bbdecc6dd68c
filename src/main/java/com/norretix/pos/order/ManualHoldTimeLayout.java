/*
 * Lets staff set a hold time on one order item: the number pad or one of twelve preset minute
 * toggle buttons supplies a minute count, and pressing OK adds it to the time captured in init()
 * and stores the result on the item. The view fields must be bound before init() runs; init()
 * wires the pad callbacks and preset buttons and shows the current time. setOrderItem() swaps the
 * target item and refreshes its name and existing hold time. A preset button copies its own label
 * into the pad, typing on the pad unchecks the presets, and after each OK the optional callback is
 * notified.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.NumPadLayout;
import com.norretix.pos.util.ToggleButtonGroupToggler;

import java.util.Calendar;

/**
 * 手動把菜品置堦(設patime)
 */
public class ManualHoldTimeLayout extends LinearLayout {
    NumPadLayout numPadLayout;
    TextView hold_item_name_label;
    TextView hold_current_time_label;
    TextView hold_time_label;
    TextView hold_minute_label;
    TextView hold_item_name;
    TextView hold_current_time;
    TextView hold_time;
    TextView hold_minute;
    ToggleButton min_5_btn;
    ToggleButton min_10_btn;
    ToggleButton min_15_btn;
    ToggleButton min_20_btn;
    ToggleButton min_25_btn;
    ToggleButton min_30_btn;
    ToggleButton min_35_btn;
    ToggleButton min_40_btn;
    ToggleButton min_45_btn;
    ToggleButton min_50_btn;
    ToggleButton min_55_btn;
    ToggleButton min_60_btn;

    CommonUtil commonUtil;

    ToggleButton[] minTglBtnArray;

    private final String TAG = "ManualHoldTimeLayout";
    /**
     * Captured once in init() and never refreshed, so every hold time is counted from when the
     * panel was initialised, not from when OK is pressed.
     */
    private Calendar currentTime;
    private ToggleButtonGroupToggler minTglBtnGrpToggler;
    private OrderItem orderItem;

    /**
     * Called with null after each hold time is set or cleared; any exception it throws is printed
     * and swallowed.
     */
    private ICallback<Void> callback;

    Context mContext;
    DefaultApp mDefaultApp;
    private String busiSection;

    public ManualHoldTimeLayout(Context context) {
        super(context);
        mContext = context;
    }

    public ManualHoldTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Dereferences every bound view, so it must run after view binding; it also creates the
     * toggler that setTargetHoldItemName and setOrderItem rely on.
     */
    public void init() {
        Log.d(TAG, "----init()");
        numPadLayout.setShowMsgLayout(false);
        numPadLayout.setInputMaxLength(3);//0~999分钟
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setOkCallback(okCallBack);
        numPadLayout.setInputCallback(inputCallBack);
        numPadLayout.setTargetView(hold_minute);

        minTglBtnGrpToggler = new ToggleButtonGroupToggler();
        minTglBtnArray = new ToggleButton[]{min_5_btn, min_10_btn, min_15_btn, min_20_btn, min_25_btn, min_30_btn, min_35_btn, min_40_btn, min_45_btn, min_50_btn, min_55_btn, min_60_btn};

        initDefaultMinutesTglBtns();
        setTargetHoldItemName();

        // For example, if init runs at 12:00:00 and a 15-minute hold is confirmed later, the
        // result is still 12:15:00.
        currentTime = Calendar.getInstance();
        hold_current_time.setText(getTimefromCalendar(currentTime));
        initLang();
    }

    /**
     * Registers each preset button in the toggler under its view id so only one stays checked; the
     * group is cleared first so repeated calls start from an empty group.
     */
    public void initDefaultMinutesTglBtns() {
        minTglBtnGrpToggler.clearGroup();
        for (final ToggleButton tglBtn : minTglBtnArray) {
            tglBtn.setChecked(false);
            tglBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderItem != null) {
                        minTglBtnGrpToggler.changeToggle(v.getId());
                        // The button's label is the minute value, so a button reading 15 puts 15
                        // into the pad; the hold is applied only when OK is pressed.
                        numPadLayout.setNumPadValue(((ToggleButton) v).getText().toString());
                        Log.d(TAG, "orderItem is = " + orderItem);
                    } else {
                        // With no target item, no preset may stay checked, and a toast is shown
                        // instead.
                        minTglBtnGrpToggler.uncheckedAll();
                        CToast.show(mContext, LanguageUtil.getInstance().get(6464), 0);
                    }
                }
            });
            minTglBtnGrpToggler.addGroup(tglBtn.getId(), tglBtn);
        }
        //全部清空選項
        minTglBtnGrpToggler.uncheckedAll();
    }

    /**
     * Shows the item's name and existing hold time, or blanks both when there is no item, and
     * empties the pad and presets so nothing from a previous item carries over.
     */
    private void setTargetHoldItemName() {
        minTglBtnGrpToggler.uncheckedAll();
        String holdTime = "";
        if (orderItem != null) {
            hold_item_name.setText(orderItem.getItemName());
            if (orderItem.getHoldtime() != null) {
                Calendar date = Calendar.getInstance();
                date.setTime(orderItem.getHoldtime());
                holdTime = getTimefromCalendar(date);
            }
        } else {
            hold_item_name.setText("");
        }
        hold_time.setText(holdTime);
        numPadLayout.setNumPadValue("");
    }

    /**
     * 置堦
     *
     * @param minute 置堦时间。分钟
     */
    private void setHoldTimeToOrderItem(Double minute) {
        if (orderItem != null) {
            //已落单的商品不允许设置
            if (!orderItem.isOrderedItem()) {
                // intValue truncates, e.g. 12.9 becomes 12; any result of zero or less clears the
                // hold instead of setting one.
                int minutes = minute.intValue();
                if (minutes > 0) {
                    // Cloned so currentTime itself is not moved; e.g. 12:00:00 plus 15 minutes
                    // gives 12:15:00.
                    Calendar holdTime = (Calendar) currentTime.clone();
                    holdTime.add(Calendar.MINUTE, minutes);
                    orderItem.setHoldtime(holdTime.getTime());
                    hold_time.setText(getTimefromCalendar(holdTime));
                    String msg = LanguageUtil.getInstance().get(5444);
                    CToast.show(mContext, msg, 0);
                } else {
                    orderItem.setHoldtime(null);
                    hold_time.setText("");
                    String msg = LanguageUtil.getInstance().get(6435);
                    CToast.show(mContext, msg, 0);
                }
                if (callback != null) {
                    try {
                        callback.call(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //提示不允许设置
                final MessageDlgFragment dialog = new MessageDlgFragment_();//创建提示对话框
                String title = LanguageUtil.getInstance().get(6463);
                String msg = LanguageUtil.getInstance().get(6465);

                dialog.setTitleName(title);
                dialog.setMsgTxt(msg);
                dialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        dialog.dismiss();
                    }
                });
                // Requires the layout's context to be an Activity, because the dialog is shown
                // through its fragment manager.
                dialog.show(((Activity) mContext).getFragmentManager(), "holdCant");
            }

            // Runs for both ordered and unordered items, so the pad is emptied after every OK that
            // has a target item.
            numPadLayout.setNumPadValue("");
        } else {
            CToast.show(mContext, LanguageUtil.getInstance().get(6464), 0);
        }
    }

    ICallback<Double> inputCallBack = new ICallback<Double>() {
        @Override
        public void call(Double data) throws Exception {
            minTglBtnGrpToggler.uncheckedAll();
            // Truncates to whole minutes and shows zero as an empty pad, e.g. 7.0 shows 7 and 0.0
            // shows nothing; presets are unchecked because typed input no longer matches a button.
            String value = String.valueOf(data.intValue());
            numPadLayout.setNumPadValue("0".equals(value) ? "" : value);
        }
    };

    /**
     * Fires on the pad's OK; presets are unchecked afterwards so the next entry starts fresh.
     */
    ICallback<Double> okCallBack = new ICallback<Double>() {
        @Override
        public void call(Double data) throws Exception {
            setHoldTimeToOrderItem(data);
            minTglBtnGrpToggler.uncheckedAll();
        }
    };

    private void initLang() {
        // Binds the four caption labels to language text ids; the value labels are filled by the
        // other methods.
        LanguageUtil.getInstance().initViewLang(new LangItem(this.hold_item_name_label, 1700), new LangItem(this.hold_current_time_label, 5445), new LangItem(this.hold_time_label, 5281), new LangItem(this.hold_minute_label, 2174));
    }

    private static String getTimefromCalendar(Calendar date) {
        // Uses a 24-hour clock with seconds, so the time part of 2:05:09 pm renders as 14:05:09.
        return (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", date);
    }

    public ICallback<Void> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<Void> callback) {
        this.callback = callback;
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    /**
     * Replacing the item refreshes the name, hold time and pad; init() must have run first.
     */
    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
        setTargetHoldItemName();
    }
}

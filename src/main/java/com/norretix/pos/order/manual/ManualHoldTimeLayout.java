/*
 * Lets the user set or clear a hold time on one order item, either by tapping one of twelve preset
 * minute buttons or by typing minutes on a numeric keypad, then pressing the keypad's OK. A preset
 * button only copies its label into the keypad. Nothing is stored until OK runs
 * setHoldTimeToOrderItem, which writes now plus the minutes onto the item and notifies the
 * optional callback. setOrderItem selects the item and refreshes the labels, and both the preset
 * buttons and OK refuse to act while no item is selected. Items that are already ordered are left
 * unchanged and a dialog is shown instead.
 */
package com.norretix.pos.order.manual;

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
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.ToggleButtonGroupToggler;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.Calendar;

/**
 * The annotation ties the class to its layout resource; instances come from the
 * ManualHoldTimeLayout_ subclass, which inflates that layout and calls init once the view fields
 * are bound.
 */
@EViewGroup(R.layout.order_right_contents_hold_time)
public class ManualHoldTimeLayout extends LinearLayout
{

    Context mContext;
	@Bean CommonUtil commonUtil;
	
    @ViewById(R.id.numPadLayout) NumPadLayout numPadLayout;
    @ViewById(R.id.hold_item_name_label) TextView hold_item_name_label;
    @ViewById(R.id.hold_current_time_label) TextView hold_current_time_label;
    @ViewById(R.id.hold_time_label) TextView hold_time_label;
    @ViewById(R.id.hold_minute_label) TextView hold_minute_label;
    @ViewById(R.id.hold_item_name) TextView hold_item_name;
    @ViewById(R.id.hold_current_time) TextView hold_current_time;
    @ViewById(R.id.hold_time) TextView hold_time;
    @ViewById(R.id.hold_minute) TextView hold_minute;
	@ViewById(R.id.min_5_btn) ToggleButton min_5_btn;
	@ViewById(R.id.min_10_btn) ToggleButton min_10_btn;
	@ViewById(R.id.min_15_btn) ToggleButton min_15_btn;
	@ViewById(R.id.min_20_btn) ToggleButton min_20_btn;
	@ViewById(R.id.min_25_btn) ToggleButton min_25_btn;
	@ViewById(R.id.min_30_btn) ToggleButton min_30_btn;
	@ViewById(R.id.min_35_btn) ToggleButton min_35_btn;
	@ViewById(R.id.min_40_btn) ToggleButton min_40_btn;
	@ViewById(R.id.min_45_btn) ToggleButton min_45_btn;
	@ViewById(R.id.min_50_btn) ToggleButton min_50_btn;
	@ViewById(R.id.min_55_btn) ToggleButton min_55_btn;
	@ViewById(R.id.min_60_btn) ToggleButton min_60_btn;
    @App DefaultApp mDefaultApp;
    /**
     * Fixed order of the twelve preset buttons; it is filled in init, so it is null until the
     * views are bound.
     */
    ToggleButton[] minTglBtnArray;
    private ToggleButtonGroupToggler minTglBtnGrpToggler;
	/**
	 * The item being edited; it is null until setOrderItem is called, and may be set back to null.
	 */
	private OrderItem orderItem;
	private Calendar currentTime;
	/**
	 * Optional listener called with null after a hold time is set or cleared on an item that is
	 * not yet ordered; any exception it throws is logged, not rethrown.
	 */
	private ICallback<Void> callback;
	private final String TAG = "ManualHoldTimeLayout";
	
    public ManualHoldTimeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
    }
    public ManualHoldTimeLayout(Context context)
    {
        super(context);
        mContext = context;
    }

    @AfterViews
    public void init()
    {
        numPadLayout.setShowMsgLayout(false);
        // Limits typed minutes to three characters, so at most 999.
        numPadLayout.setInputMaxLength(3);
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setOkCallback(okCallBack);
        numPadLayout.setInputCallback(inputCallBack);
        numPadLayout.setTargetView(hold_minute);
        
        // The toggler and the array must both exist before initDefaultMinutesTglBtns, which
        // registers each button from the array with the toggler.
        minTglBtnGrpToggler = new ToggleButtonGroupToggler();
        minTglBtnArray = new ToggleButton[]{min_5_btn,min_10_btn,min_15_btn,min_20_btn,min_25_btn,
        									min_30_btn,min_35_btn,min_40_btn,min_45_btn,min_50_btn,min_55_btn,min_60_btn};
        initDefaultMinutesTglBtns();
        setTargetHoldItemName();
        // The time is captured here and captured again when an item is selected or OK is pressed,
        // so every hold time is measured from the moment it is set.
        currentTime = Calendar.getInstance();
        hold_current_time.setText(getTimefromCalendar(currentTime));
        initLang();
    }

    /**
     * Runs on keypad input: a typed value replaces any preset choice, so all presets are
     * unchecked. The double is shown as whole minutes, so 12.0 shows as 12, and 0 shows as an
     * empty field.
     */
    ICallback<Double> inputCallBack = new ICallback<Double>()
    {
        @Override
        public void call(Double minutes) throws Exception {
        	minTglBtnGrpToggler.uncheckedAll();
        	String input = String.valueOf(minutes.intValue());
        	numPadLayout.setNumPadValue("0".equals(input) ? "" : input);
        }
    };
    /**
     * OK applies whatever minutes the keypad holds; presets are unchecked afterwards whether or
     * not a hold was stored.
     */
    ICallback<Double> okCallBack = new ICallback<Double>()
    {
        @Override
        public void call(Double minutes) throws Exception {
        	setHoldTimeToOrderItem(minutes);
        	minTglBtnGrpToggler.uncheckedAll();
        }
    };    
	
    /**
     * Unchecks every preset and gives each one a click handler; clearGroup runs first so the group
     * is rebuilt from this array alone.
     */
    public void initDefaultMinutesTglBtns(){
    	minTglBtnGrpToggler.clearGroup();
    	for(ToggleButton tglBtn : minTglBtnArray){
    		tglBtn.setChecked(false);
    		tglBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View mview) {
					// With no item selected, a tap undoes its own check and shows a localized
					// warning instead of filling the keypad.
					if(orderItem==null){
						minTglBtnGrpToggler.uncheckedAll();
						String msg=LanguageUtil.getInstance().get(6464);
						CToast.show(mContext,msg,0);
					}else{
						minTglBtnGrpToggler.changeToggle(mview.getId());
                        // The button's label text becomes the keypad value; the hold time itself
                        // is stored only when OK is pressed.
                        numPadLayout.setNumPadValue(((ToggleButton) mview).getText().toString());
	                    Log.d(TAG,"orderItem is = "+orderItem);
					}
				}
			});
    		minTglBtnGrpToggler.addGroup(tglBtn.getId(), tglBtn);
    	}
    	minTglBtnGrpToggler.uncheckedAll();
    }
    
    /**
     * Refreshes the panel for the current orderItem: clears presets and keypad, stamps the current
     * time, and shows the item's name and any existing hold time. An item without a hold time, or
     * no item at all, leaves the hold label empty.
     */
    private void setTargetHoldItemName(){
    	minTglBtnGrpToggler.uncheckedAll();
    	String holdTime = "";
    	currentTime = Calendar.getInstance();
    	hold_current_time.setText(getTimefromCalendar(currentTime));
    	
    	if(orderItem!=null){
    		hold_item_name.setText(orderItem.getItemName());
	    	if(orderItem.getHoldtime()!=null){
	    		Calendar cal = Calendar.getInstance();
	    		cal.setTime(orderItem.getHoldtime());
	    		holdTime = getTimefromCalendar(cal);
	    	}
    	}else{
    		hold_item_name.setText("");
    	}
		hold_time.setText(holdTime);
    	numPadLayout.setNumPadValue("");
    }
    
    /**
     * minutes is truncated to an int, so 2.9 counts as 2, and any value under 1 (0.9, 0 or -3)
     * clears the hold. Above zero, the hold becomes the fresh current time plus min minutes, so
     * pressing OK with 15 at 10:50:00 gives 11:05:00.
     */
    private void setHoldTimeToOrderItem(Double minutes){
    	if(orderItem!=null){
        	if(!orderItem.isOrderedItem()){
        		int min = minutes.intValue();
            	if(min>0){
            		currentTime = Calendar.getInstance();
            		hold_current_time.setText(getTimefromCalendar(currentTime));
            		// A clone is shifted so that currentTime keeps the moment OK was pressed,
            		// which the current-time label shows.
            		Calendar temCal = (Calendar) currentTime.clone();
            		temCal.add(Calendar.MINUTE,min);
            		orderItem.setHoldtime(temCal.getTime());
                    hold_time.setText(getTimefromCalendar(temCal));
                    String msg=LanguageUtil.getInstance().get(5444);
                    CToast.show(mContext,msg,0);
            	}else{
            		orderItem.setHoldtime(null);
            		hold_time.setText("");
                    String msg=LanguageUtil.getInstance().get(6435);
                    CToast.show(mContext,msg,0);
            	}
        		// The callback fires only for items not yet ordered, after either setting or
        		// clearing the hold.
        		if(callback!=null){
        			try{ callback.call(null); }catch (Exception e){ LogHelper.exception(e);}
        		}
        	}else{
                // An ordered item keeps its hold time; the dialog only informs and closes on OK.
                // The cast requires mContext to be an Activity.
                final MessageDlgFragment dialog =new MessageDlgFragment_();
                String title=LanguageUtil.getInstance().get(6463);
                String msg =LanguageUtil.getInstance().get(6465);
                dialog.setTitleName(title);
                dialog.setMsgTxt(msg);
                dialog.setCallbackOk(new ICallback<Void>()
                {
                    @Override
                    public void call(Void c) throws Exception
                    {
                        dialog.dismiss();
                    }
                });
                dialog.show(((Activity)mContext).getFragmentManager(),"holdCant");
        	}
        	// The keypad is emptied in both the ordered and not-ordered branches.
        	numPadLayout.setNumPadValue("");
    	}else{
            String msg=LanguageUtil.getInstance().get(6464);
            CToast.show(mContext,msg,0);
    	}
    }
    
	private void initLang(){
		LanguageUtil.getInstance().initViewLang(
				new LangItem(hold_item_name_label, 1700),
				new LangItem(hold_current_time_label, 5445),
				new LangItem(hold_time_label, 5281),
				new LangItem(hold_minute_label, 2174));
	}
    
    public OrderItem getOrderItem() {
		return orderItem;
	}
    
	/**
	 * Accepts null, which blanks the item name and hold labels.
	 */
	public void setOrderItem(OrderItem orderItem) {
		this.orderItem = orderItem;
		setTargetHoldItemName();
	}
    
    /**
     * Formats in 24-hour time with seconds, so 3:05 pm shows its time part as 15:05:00.
     */
    private static String getTimefromCalendar(Calendar calendar){
    	String strDate = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar);
    	return strDate;
    }
    
	public ICallback<Void> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Void> callback) {
		this.callback = callback;
	}
	

}

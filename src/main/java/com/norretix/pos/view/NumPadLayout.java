/*
 * Number pad view whose keys edit a string of raw digits and report the resulting number.
 * onClickNumPad reads the pressed button's tag (numpad, ok, clear or del) and its text, and
 * updates numPadValueString. It then shows the value in the optional targetView and passes it as a
 * Double to inputCallback; the ok key instead sends the current value to okCallback. In currency
 * mode the digits are read as minor units: they are divided by ten to the power of the currency's
 * fraction digits and shown formatted without a symbol. The constructors don't set the button,
 * message and helper fields, so these must be in place before init and before any key press.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

public class NumPadLayout 
	extends LinearLayout 
{
	private static final String TAG = "NumPadLayout";
	/**
	 * Also the ceiling that setInputMaxLength enforces while currency mode is on.
	 */
	public static final int INPUT_MAX_LENGTH_AMOUNT = 9; //Max currency amount digits
	public static final int INPUT_MAX_LENGTH_CARD_NUM = 30; //Max card number digits
	public static final int INPUT_STYLE_DEFAULT = 1; //Each digit is appended to the current value
	public static final int INPUT_STYLE_APPEND = 2; //First digit replaces the current value
	/**
	 * Digits typed so far, with no separators or decimal point; the displayed text and the
	 * callback values are derived from it. It starts null and is emptied by setTargetView and
	 * setCurrencyMode.
	 */
	private String numPadValueString;
	/**
	 * Starts at the amount limit of 9 and is changed only through setInputMaxLength.
	 */
	private int INPUT_MAX_LENGTH = INPUT_MAX_LENGTH_AMOUNT;
	private boolean currencyMode = true;	
	private boolean showMsgLayout = true;
	/**
	 * In append style, false means the next digit replaces the whole value. The first digit sets
	 * it to true, and init resets it.
	 */
	private boolean isFirstInput = false;

	private int currentInputStyle = INPUT_STYLE_DEFAULT;
	
	private TextView targetView;
	
	private ICallback<Double> okCallback;
	private ICallback<Double> inputCallback;
	private MonetaryCalculator monetaryCalc;
	
	DefaultApp defaultApp;
	CommonUtil commonUtil;
	
	LinearLayout msgLayout;
	TextView msgTxt;
	
	Button numpad_0_btn;
	Button numpad_1_btn;
	Button numpad_2_btn;
	Button numpad_3_btn;
	Button numpad_4_btn;
	Button numpad_5_btn;
	Button numpad_6_btn;
	Button numpad_7_btn;
	Button numpad_8_btn;
	Button numpad_9_btn;
	Button numpad_00_btn;
	Button numpad_bs_btn; //Delete Button
	Button numpad_clear_btn; //Clear Button
	Button numpad_ok_btn;
	
    public NumPadLayout(Context context) {
		super(context);
	}

    public NumPadLayout(Context context, AttributeSet attrs) {
    	super(context, attrs);
	}
    
    /**
     * Prepares the pad for a new entry with a fresh calculator and the first-digit flag reset, so
     * append style replaces the old value. It also shows the message row when enabled and puts
     * text labels on the backspace and OK keys.
     */
    public void init() {
    	monetaryCalc = new MonetaryCalculator();
		//for the first input case
		isFirstInput = false;
		LanguageUtil.getInstance().initViewLang(new LangItem(msgTxt, 1621));
		if(showMsgLayout && msgLayout != null) {
			msgLayout.setVisibility(View.VISIBLE);
		}
		
		setCLSType(false);
	}
    
    /*Event Start*/
    public void onClickNumPad(View v) {
    	try {
            Button callerBtn = (Button) v;
            // Get tag of caller button
            String caller = (String)callerBtn.getTag();
            // Get the button text (number key value) 
            String inputValue = callerBtn.getText().toString();
            
            //Get current input string value.
            String inputTemp = "";
            if (targetView != null) { // if targetTextView has assigned, still work if complex layout without specific assignment			
            	inputTemp = targetView.getText().toString();
            	inputTemp = commonUtil.stripStringForNumberString(inputTemp);
            	// With a target view, the current digits come from its text; dropping the decimal
            	// point turns a shown "12.34" back into "1234".
            	inputTemp = inputTemp.replace(".", "");
				//nothing entered yet, so ignore the text currently shown in the target view
				if(numPadValueString.length() == 0) {
					inputTemp = "";
				}
            } else { //if complex layout without assigned target text view
				inputTemp = numPadValueString;
			}
            if (caller.equalsIgnoreCase("numpad")){ //number key pressed.
            	// In append style the first digit replaces everything and skips the length check;
            	// later digits append normally.
            	if(INPUT_STYLE_APPEND == currentInputStyle && isFirstInput == false) {
            		isFirstInput = true;
            		inputTemp = inputValue;
            	} else {
            		// A key that would exceed the limit is ignored and nothing else changes. With
            		// a limit of 9 and "123456789" entered, 0 is rejected. A two-character key
            		// such as 00 is rejected when only one place is left.
            		if (inputTemp.concat(inputValue).length() > INPUT_MAX_LENGTH) {
                		return;
                	}
                	inputTemp = inputTemp.concat(inputValue);
            	}
            } else if (caller.equalsIgnoreCase("ok")) { //Enter pressed, fire back result.
	        	if(okCallback != null ) {
                	// No digits means zero.
                	String currentValueString = inputTemp.equals("") ? "0.0" : inputTemp;
                	Double currentValueDouble = Double.valueOf(0.0);
                	currentValueDouble = Double.parseDouble(currentValueString);
                	if(currencyMode) {
                		// Digits are minor units: with 2 fraction digits, "1234" gives 1234 / 10^2
                		// = 12.34, and with 0 fraction digits the value is unchanged.
                		currentValueDouble = monetaryCalc.setValue(currentValueDouble)
                				.divide(Math.pow(10, LanguageUtil.getInstance().cultureManager.getCurrencyFractionDigits()))
                				.getValue();
                	}
                	okCallback.call(currentValueDouble);
                }
            	// OK leaves the stored digits and the display as they are, whether or not a
            	// callback is set.
            	return;
            } else if (caller.equalsIgnoreCase("clear")) { //if Clear is pressed.
            	inputTemp = "";
            } else if (caller.equalsIgnoreCase("del")) { //If delete is pressed.
            	if (inputTemp.length() > 0){
            		inputTemp = inputTemp.substring(0,inputTemp.length()-1);
            	} else {
            		// Delete on an empty value returns early, so inputCallback is not called.
            		return;
            	}
            } 
            
            // From here on, the updated digits feed both the display and inputCallback.
            numPadValueString = inputTemp;
            String _targetViewText = numPadValueString;
            
            if(this.targetView != null) {
            	Double doubleVal = Double.parseDouble(inputTemp.equals("") ? "0.0" : inputTemp);
            	if(currencyMode) {
            		doubleVal = monetaryCalc.setValue(doubleVal)
            				.divide(Math.pow(10, LanguageUtil.getInstance().cultureManager.getCurrencyFractionDigits()))
            				.getValue();
            		// The shown text is the formatted amount, so it can contain separators and
            		// differ from numPadValueString.
            		_targetViewText = 
            				LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(doubleVal);
            	}
            	targetView.setText(_targetViewText);
            }
            // Resets to the raw digits because the formatted display text may not parse as a
            // Double.
            _targetViewText = numPadValueString;
            
            if(inputCallback != null) {
            	// Same conversion as the ok path, so inputCallback and okCallback get equal values
            	// for equal digits.
            	String currentValueString = _targetViewText.equals("") ? "0.0" : _targetViewText;
            	Double currentValueDouble = Double.valueOf(0.0);
                currentValueDouble = Double.parseDouble(currentValueString);
            	if(currencyMode) {
            		currentValueDouble = monetaryCalc.setValue(currentValueDouble)
    				.divide(Math.pow(10, LanguageUtil.getInstance().cultureManager.getCurrencyFractionDigits()))
    				.getValue();
            	}
            	inputCallback.call(currentValueDouble);
            }
            Log.d(TAG, "input value length ::: " + numPadValueString.length());
            Log.d(TAG, "_targetViewText value length ::: " + _targetViewText.length());
    	} catch (Exception e) {
    		// Any failure, such as a null field or text that won't parse, is logged and not
    		// rethrown; the steps after the failing one are skipped.
    		LogHelper.exception(e);
    	}
    }
    /*Event End*/
    
    /*Setter and Getter Start*/
    public void setShowMsgLayout(boolean showMsgLayout) {
    	this.showMsgLayout = showMsgLayout;
    	
    	if(showMsgLayout) {
    		msgLayout.setVisibility(View.VISIBLE);
    	} else {
    		msgLayout.setVisibility(View.GONE);
    	}
    }

	/**
	 * true shows the backspace and OK images and blanks the buttons' text. false restores the "BS"
	 * and "OK" labels and hides the images. init calls it with false.
	 */
	public void setCLSType(boolean isIMG) {
		if (isIMG) {
			((Button) findViewById(R.id.numpad_bs_btn)).setText("");
			((Button) findViewById(R.id.numpad_ok_btn)).setText("");
			findViewById(R.id.img_bs).setVisibility(View.VISIBLE);
			findViewById(R.id.img_ok).setVisibility(View.VISIBLE);
		} else {
			((Button) findViewById(R.id.numpad_bs_btn)).setText("BS");
			((Button) findViewById(R.id.numpad_ok_btn)).setText("OK");
			findViewById(R.id.img_bs).setVisibility(View.GONE);
			findViewById(R.id.img_ok).setVisibility(View.GONE);
		}
	}
    
    /**
     * Formats the value for the current culture, then keeps only its digits. If the format gives
     * "1,250.50", the stored digits are "125050", which in currency mode with 2 fraction digits
     * read back as 1250.50 on the next key. inputCallback receives the value as given.
     */
    public void setNumPadValue(Double value) {
    	try {
			// Shows the formatted text and stores only its digits, so the next key press works
			// with or without a target view.
			String numString = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(value);
			numPadValueString = numString.replaceAll("[^0-9]", "");
			if(targetView != null) {
				targetView.setText(numString);
			}
			if(inputCallback != null) {
				inputCallback.call(value);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
    }
    
    /**
     * Stores the string as given and shows it. Unlike the Double overload, it doesn't call
     * inputCallback. With no target view, the next key appends directly to this string.
     */
    public void setNumPadValue(String numberString) {
    	try {
			numPadValueString = numberString;
			if(targetView != null) {
				targetView.setText(numberString);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
    }
    
    public int getInputMaxLength() {
		return INPUT_MAX_LENGTH;
	}
    
    /**
     * In currency mode the limit is capped at 9, so 12 becomes 9; outside currency mode any value
     * is kept. setCurrencyMode called afterwards doesn't reapply the cap, so the order of calls
     * matters.
     */
    public void setInputMaxLength(int maxLength) {
		INPUT_MAX_LENGTH = maxLength;
		//Restrict the max input length if currencyMode
    	if(currencyMode) {
    		INPUT_MAX_LENGTH = maxLength > INPUT_MAX_LENGTH_AMOUNT ? INPUT_MAX_LENGTH_AMOUNT : maxLength;
    	}
	}
    
    public void setMsgText(String text) {
    	msgTxt.setText(text);
    }
    
    public void setOKText(String text) {
    	numpad_ok_btn.setText(text);
    }
    
    /**
     * Clears the stored digits, so the next key starts a new value instead of reading the target's
     * old text.
     */
    public void setTargetView(TextView targetView) {
    	this.targetView = targetView;
    	numPadValueString = "";
    }
    
    public TextView getTargetView() {
    	return this.targetView;
    }
    
    public boolean isCurrencyMode() {
		return currencyMode;
	}

    /**
     * Clears the stored digits, since the same digits are read as a different amount in the other
     * mode.
     */
    public void setCurrencyMode(boolean currencyMode) {
		this.currencyMode = currencyMode;
		numPadValueString = "";
	}
    
    public ICallback<Double> getInputCallback() {
		return inputCallback;
	}

	public void setInputCallback(ICallback<Double> inputCallback) {
		this.inputCallback = inputCallback;
	}

	public ICallback<Double> getOkCallback() {
		return okCallback;
	}

	public void setOkCallback(ICallback<Double> okCallback) {
		this.okCallback = okCallback;
	}
	
	public int getCurrentInputStyle() {
		return currentInputStyle;
	}

	/**
	 * onClickNumPad checks only for INPUT_STYLE_APPEND, so any other value behaves as the default
	 * style.
	 */
	public void setCurrentInputStyle(int currentInputStyle) {
		this.currentInputStyle = currentInputStyle;
	}
	/*Setter and Getter End*/
	
	/*Actions Start*/
	//invoke NumberPadBtnView by Number.
	public void invokeNumPadViewByNumber(Integer id) {
		// Only 0 to 9 map to keys; other numbers do nothing, and a null id throws when the switch
		// unboxes it. Each press goes through onClickNumPad, so it needs the button's tag and text
		// just as a real tap would.
		switch (id) {
			case 0:
				onClickNumPad(this.numpad_0_btn);
				break;
			case 1:
				onClickNumPad(this.numpad_1_btn);
				break;
			case 2:
				onClickNumPad(this.numpad_2_btn);
				break;
			case 3:
				onClickNumPad(this.numpad_3_btn);
				break;
			case 4:
				onClickNumPad(this.numpad_4_btn);
				break;
			case 5:
				onClickNumPad(this.numpad_5_btn);
				break;
			case 6:
				onClickNumPad(this.numpad_6_btn);
				break;
			case 7:
				onClickNumPad(this.numpad_7_btn);
				break;
			case 8:
				onClickNumPad(this.numpad_8_btn);
				break;
			case 9:
				onClickNumPad(this.numpad_9_btn);
				break;
			default:
				break;
		}
	}
	/*Actions End*/
}

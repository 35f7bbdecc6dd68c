/*
 * Custom keypad view built with AndroidAnnotations: the annotation inflates the numpad layout,
 * injects the fields, and runs init once the views are bound. Every key press, whether tapped or
 * sent through invokeNumPadViewByNumber, goes through onClickNumPad. It reads the current digits
 * from the target TextView or from the stored digit string, applies the key, stores the result,
 * shows it formatted in the target view and reports the number to the input callback. In currency
 * mode the digits count as minor units and are divided by ten to the power of the currency's
 * fraction digits. Setting the target view or the currency mode clears the stored digits.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.numpad_default)
public class NumPadLayout extends LinearLayout {

    public final static int INPUT_STYLE_DEFAULT = 0x01;
    public final static int INPUT_STYLE_APPEND  = 0x02;

    public final static int INPUT_MAX_LENGTH_AMOUNT = 9;
    public final static int INPUT_MAX_LENGTH_CARD_NUM = 30;

    /**
     * Per-instance digit limit, starting at the amount limit of 9; each digit key is checked
     * against it before it is appended.
     */
    private int INPUT_MAX_LENGTH = INPUT_MAX_LENGTH_AMOUNT;

    private final static String TAG = "NumPadLayout";

    @App
    DefaultApp defaultApp;

    @Bean
    CommonUtil commonUtil;

    @ViewById(R.id.msgTxt)
    TextView msgTxt;

    @ViewById(R.id.msgLayout)
    LinearLayout msgLayout;

    @ViewById(R.id.numpad_1_btn)
    Button numpad_1_btn;

    @ViewById(R.id.numpad_2_btn)
    Button numpad_2_btn;

    @ViewById(R.id.numpad_3_btn)
    Button numpad_3_btn;

    @ViewById(R.id.numpad_4_btn)
    Button numpad_4_btn;

    @ViewById(R.id.numpad_5_btn)
    Button numpad_5_btn;

    @ViewById(R.id.numpad_6_btn)
    Button numpad_6_btn;

    @ViewById(R.id.numpad_7_btn)
    Button numpad_7_btn;

    @ViewById(R.id.numpad_8_btn)
    Button numpad_8_btn;

    @ViewById(R.id.numpad_9_btn)
    Button numpad_9_btn;

    @ViewById(R.id.numpad_0_btn)
    Button numpad_0_btn;

    @ViewById(R.id.numpad_00_btn)
    Button numpad_00_btn;

    @ViewById(R.id.numpad_clear_btn)
    Button numpad_clear_btn;

    @ViewById(R.id.numpad_ok_btn)
    Button numpad_ok_btn;

    @ViewById(R.id.numpad_bs_btn)
    Button numpad_bs_btn;


    private TextView targetView;

    private boolean currencyMode = true;
    private boolean showMsgLayout = true;

    /**
     * In append style, false means the next digit key replaces the current value instead of
     * extending it. Only init sets it back to false.
     */
    private boolean isFirstInput = false;
    private int currentInputStyle = INPUT_STYLE_DEFAULT;

    private ICallback<Double> inputCallback;

    private ICallback<Double> okCallback;


    private MonetaryCalculator monetaryCalc;


    /**
     * Raw digits with no separators or decimal point; an empty string stands for zero.
     */
    private String numPadValueString = "";


    public NumPadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NumPadLayout(Context context) {
        super(context);
    }

    @AfterViews
    public void init(){
        monetaryCalc = new MonetaryCalculator();
        this.isFirstInput = false;


        LanguageUtil langUtil = LanguageUtil.getInstance();
        langUtil.initViewLang(new LangItem(msgTxt, 1621));


        if (showMsgLayout) {
            if(msgLayout != null) {
                msgLayout.setVisibility(View.VISIBLE);
            }
        }



        // Starts with the text labels "BS" and "OK" and the icon images hidden.
        setCLSType(false);

    }


    @Click({R.id.numpad_0_btn, R.id.numpad_1_btn, R.id.numpad_2_btn, R.id.numpad_3_btn, R.id.numpad_4_btn
            , R.id.numpad_5_btn, R.id.numpad_6_btn, R.id.numpad_7_btn, R.id.numpad_8_btn, R.id.numpad_9_btn
            , R.id.numpad_00_btn
            , R.id.numpad_clear_btn
            , R.id.numpad_bs_btn
            , R.id.numpad_ok_btn

    })
    public void onClickNumPad(View view) {
        try {

            Button _targetBtn = (Button) view;
            // The tag selects the action: "numpad", "ok", "clear" or "del", matched ignoring case.
            // A button without a tag throws here, and the catch below swallows it, so the press
            // does nothing.
            String _tag = (String) _targetBtn.getTag();
            String _value = _targetBtn.getText().toString();

            String _targetViewText="", _numPadValueString = "";

            if (targetView != null) {
                _targetViewText = targetView.getText().toString();
                // 통화 코드, 콤마, 소수점 등 제거
                _numPadValueString = commonUtil.stripStringForNumberString(_targetViewText);

                // Any decimal point left after stripping is dropped, so formatted "12.34" becomes
                // the minor-unit digits "1234".
                _numPadValueString = _numPadValueString.replace(".", "");

                // This tests the stored field, not the local string. When the stored digits are
                // empty, for example right after setTargetView or setCurrencyMode, the target's
                // existing text is ignored and input starts from nothing.
                if (numPadValueString.length() == 0) {
                    _numPadValueString = "";
                }

            } else {

                // Without a target view, the stored digits are the source; the field starts
                // empty, so concat below has a string to build on.
                _numPadValueString = this.numPadValueString;

            }


            if (_tag.equalsIgnoreCase("numpad")) {

                if (INPUT_STYLE_APPEND == currentInputStyle) {

                    if (!isFirstInput) {
                        // 첫 입력은 기존 값을 대체한다
                        isFirstInput = true;
                        // The first digit replaces the value without a length check; a single
                        // key's text is at most two characters, as with "00".
                        _numPadValueString = _value;
                    } else {


                        // Example: with a limit of 9 and eight digits stored, "0" is accepted (9
                        // characters) but "00" makes 10 and is rejected. Nothing is stored and no
                        // callback fires.
                        if (_numPadValueString.concat(_value).length() > INPUT_MAX_LENGTH) {
                            return;
                        }

                        _numPadValueString = _numPadValueString.concat(_value);


                    }

                } else {

                    if (_numPadValueString.concat(_value).length() > INPUT_MAX_LENGTH) {
                        return;
                    }

                    _numPadValueString = _numPadValueString.concat(_value);

                }


            } else if (_tag.equalsIgnoreCase("ok")) {

                if(okCallback != null) {

                    Double _resultAmt = 0.0;
                    // An empty entry is reported to the OK callback as 0.
                    if (_numPadValueString.equals("")) {
                        _numPadValueString = "0.0";
                    }
                    _resultAmt = Double.parseDouble(_numPadValueString);


                    if(this.currencyMode) {
                        // Example: digits "1234" with 2 fraction digits give 1234 / 100 = 12.34.
                        _resultAmt = monetaryCalc.setValue(_resultAmt).divide(Math.pow(10, LanguageUtil.getInstance().cultureMng.getCurrencyFractionDigits())).getValue();
                    }

                    okCallback.call(_resultAmt);

                }
                // OK returns before anything is stored, so the digits, the target view and the
                // input callback are left untouched.
                return;

            } else if (_tag.equalsIgnoreCase("clear")) {

                _numPadValueString = "";

            } else if (_tag.equalsIgnoreCase("del")) {

                if (_numPadValueString.length() > 0) {

                    _numPadValueString = _numPadValueString.substring(0, _numPadValueString.length() - 1);

                } else {

                    // Backspace on an empty value returns early, so no callback fires and the view
                    // is not rewritten.
                    return;

                }
            }

            // The new digits are stored before the view and callbacks are updated, so later
            // presses without a target view build on them.
            numPadValueString = _numPadValueString;

            if (targetView != null) {


                Double _value_tmp = 0.0;
                String _strValue = _numPadValueString;


                // Outside currency mode the raw digits are shown as they are, with no division or
                // formatting.
                _value_tmp = Double.parseDouble(_numPadValueString.equals("") ? "0.0" : _numPadValueString);

                if(currencyMode) {

                    _value_tmp = monetaryCalc.setValue(_value_tmp).divide(Math.pow(10, LanguageUtil.getInstance().cultureMng.getCurrencyFractionDigits())).getValue();


                    _strValue = LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_value_tmp);
                }

                targetView.setText(_strValue);

            }


            _numPadValueString = numPadValueString;

            if(inputCallback != null) {

                Double _nVal = 0.0;

                if(_numPadValueString.equals("")) {
                    _numPadValueString = "0.0";
                }

                _nVal = Double.parseDouble(_numPadValueString);

                if(currencyMode) {

                    _nVal = monetaryCalc.setValue(_nVal).divide(Math.pow(10, LanguageUtil.getInstance().cultureMng.getCurrencyFractionDigits())).getValue();

                }

                 inputCallback.call(_nVal);

             }

            Log.d(TAG, "input value ::: " + numPadValueString);
            Log.d(TAG, "_targetViewText value ::: " + numPadValueString);

        } catch (Exception _e) {
            // An exception from parsing or from a callback is printed and swallowed. State that
            // was already stored, such as the digits saved above, stays in place.
            _e.printStackTrace();
        }
    }

    public void setShowMsgLayout(boolean showMsgLayout) {
        this.showMsgLayout = showMsgLayout;
        if(showMsgLayout) {
            // msgLayout is dereferenced with no null check, so this must run after the views are
            // bound.
            msgLayout.setVisibility(VISIBLE);
        } else {
            msgLayout.setVisibility(GONE);
        }
    }

    public void setCLSType(boolean toggle) {
        // True shows the icon images and blanks the text of the backspace and OK buttons; false
        // restores the text labels. Both use findViewById, so the layout must already be inflated.
        if (toggle) {
            ((Button) findViewById(R.id.numpad_bs_btn)).setText("");
            ((Button) findViewById(R.id.numpad_ok_btn)).setText("");
            findViewById(R.id.img_bs).setVisibility(VISIBLE);
            findViewById(R.id.img_ok).setVisibility(VISIBLE);
        } else {
            ((Button) findViewById(R.id.numpad_bs_btn)).setText("BS");
            ((Button) findViewById(R.id.numpad_ok_btn)).setText("OK");
            findViewById(R.id.img_bs).setVisibility(GONE);
            findViewById(R.id.img_ok).setVisibility(GONE);
        }
    }

    /**
     * Stores the formatted text stripped back to raw digits, as a keypress would read it from the
     * target view; the next keypress without a target view builds on those digits.
     */
    public void setNumPadValue(Double value){
        try {

            String _svalue = LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(value);
            numPadValueString = commonUtil.stripStringForNumberString(_svalue).replace(".", "");

            if (targetView != null) {
                targetView.setText(_svalue);
            }

            if(inputCallback != null) {
                // The callback receives the value that was passed in, unchanged, not the divided
                // value that a keypress would report.
                inputCallback.call(value);
            }


        } catch (Exception _e) {
            _e.printStackTrace();
        }
    }

    public void setNumPadValue(String value) {
        try {

            // The text is stored as given, not stripped, and no callback fires. A later keypress
            // without a target view appends to this exact text.
            numPadValueString = value;

            if (targetView != null) {
                targetView.setText(value);
            }

        } catch (Exception _e) {
            _e.printStackTrace();
        }
    }

    public int getInputMaxLength() {
        return INPUT_MAX_LENGTH;
    }

    public void setInputMaxLength(int inputMaxLength) {

        // Currency mode caps the limit at 9, so 12 becomes 9 and 6 stays 6; otherwise the value is
        // used as given. Switching into currency mode afterwards does not apply the cap again.
        INPUT_MAX_LENGTH = inputMaxLength;

        // 금액단위와 관련된 셋팅
        if (currencyMode) {

            // 금액은 최대 9자리까지 입력가능하게 한다.
            INPUT_MAX_LENGTH = inputMaxLength > INPUT_MAX_LENGTH_AMOUNT ?  INPUT_MAX_LENGTH_AMOUNT : inputMaxLength;

        }

    }


    public void setMsgText(String msg) {
        msgTxt.setText(msg);
    }

    public void setOKText(String okText) {
        numpad_ok_btn.setText(okText);
    }

    public TextView getTargetView() {
        return targetView;
    }

    public void setTargetView(TextView targetView) {
        this.targetView = targetView;

        // Clearing the digits makes the next keypress ignore the new view's current text and start
        // from empty.
        numPadValueString = "";

    }

    public boolean isCurrencyMode() {
        return currencyMode;
    }

    public void setCurrencyMode(boolean currencyMode) {
        this.currencyMode = currencyMode;

        // The digits are cleared because their meaning changes between minor units and a plain
        // number.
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

    public void setCurrentInputStyle(int currentInputStyle) {
        this.currentInputStyle = currentInputStyle;
    }

    public  void invokeNumPadViewByNumber(Integer view_number) {

        // Only 0 to 9 map to a key, and each goes through onClickNumPad with the same rules as a
        // tap. Any other number does nothing, and a null argument throws when it is unboxed.
        switch(view_number){

            case 0 : onClickNumPad(numpad_0_btn); break;
            case 1 : onClickNumPad(numpad_1_btn); break;
            case 2 : onClickNumPad(numpad_2_btn); break;
            case 3 : onClickNumPad(numpad_3_btn); break;
            case 4 : onClickNumPad(numpad_4_btn); break;
            case 5 : onClickNumPad(numpad_5_btn); break;

            case 6 : onClickNumPad(numpad_6_btn); break;
            case 7 : onClickNumPad(numpad_7_btn); break;
            case 8 : onClickNumPad(numpad_8_btn); break;
            case 9 : onClickNumPad(numpad_9_btn); break;

        }
    }
}

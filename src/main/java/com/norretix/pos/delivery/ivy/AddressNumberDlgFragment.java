/*
 * Number-pad dialog for typing an order number of up to 15 characters into addressNum; on OK it
 * opens the delivery order address screen with that number and closes itself. Every pad button
 * goes to onClickNumPad, which picks an action from the button's tag: digits append, clear
 * empties, del removes the last character and ok submits. isFirstInput makes the first digit after
 * init replace the text on screen instead of appending to it. Since onCreateView here returns
 * null, AddressNumberDlgFragment_ inflates the layout.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 輸入訂單編號，確定後開啟外送地址查詢畫面
 */
@EFragment(R.layout.address_number_dlg_fragment)
public class AddressNumberDlgFragment extends CommonDialogFragment {
    private static final String TAG = AddressNumberDlgFragment.class.getSimpleName();
    @Bean
    DefaultApp _defaultApp;
    @Bean
    DefaultApp defaultApp;
    @Bean
    SecurityChecker securityChkr;
    @Bean
    CommonUtil commonUtil;
    @ViewById
    Button deliveryAddressExitBtn;
    @ViewById
    NumPadLayout numPadLayout;
    @ViewById
    TextView addressNum;
    @ViewById
    TextView numberName;
    @ViewById
    Button numpad_1_btn;
    @ViewById
    Button numpad_2_btn;
    @ViewById
    Button numpad_3_btn;
    @ViewById
    Button numpad_4_btn;
    @ViewById
    Button numpad_5_btn;
    @ViewById
    Button numpad_6_btn;
    @ViewById
    Button numpad_7_btn;
    @ViewById
    Button numpad_8_btn;
    @ViewById
    Button numpad_9_btn;
    @ViewById
    Button numpad_0_btn;
    @ViewById
    Button numpad_010_btn;
    @ViewById
    Button numpad_clear_btn;
    @ViewById
    Button numpad_ok_btn;
    @ViewById
    Button numpad_bs_btn;
    @ViewById
    View address_Number_titlebar;

    /**
     * init resets this to false and the first digit key sets it to true. Clear leaves it true, so
     * digits typed after clear append to the empty text.
     */
    private boolean isFirstInput = false;
    /**
     * Checked against the current text plus the whole button label, so a label of several
     * characters is refused if the result would pass 15.
     */
    private int INPUT_MAX_LENGTH = 15;


    /**
     * Runs once the views are bound, so numberName is available. It builds the title from two
     * language entries and makes the next digit replace the text again.
     */
    public void init() {
        isFirstInput = false;
        numberName.setText(String.format(LanguageUtil.getInstance().get(1267) + LanguageUtil.getInstance().get(7492)));

    }

    @Click(
            value = {R.id.numpad_1_btn,
                    R.id.numpad_2_btn,
                    R.id.numpad_3_btn,
                    R.id.numpad_4_btn,
                    R.id.numpad_5_btn,
                    R.id.numpad_6_btn,
                    R.id.numpad_7_btn,
                    R.id.numpad_8_btn,
                    R.id.numpad_9_btn,
                    R.id.numpad_0_btn,
                    R.id.numpad_010_btn,
                    R.id.numpad_clear_btn,
                    R.id.numpad_ok_btn,
                    R.id.numpad_bs_btn
            })
    public void onClickNumPad(View view) {
        // Any exception is logged and swallowed and leaves the text unchanged, for example a
        // button with no tag, which makes btnTag null.
        try {
            Button btn = (Button) view;
            String btnTag = (String) btn.getTag();
            String btnValueString = btn.getText().toString();

            String inputString = addressNum.getText().toString();
            // Each key works from the text on screen after stripStringForNumberString, and the
            // edited result is written back at the end.
            inputString = commonUtil.stripStringForNumberString(inputString);

            if (btnTag.equalsIgnoreCase("numpad")) {
                if (isFirstInput == false) {
                    isFirstInput = true;
                    inputString = btnValueString;
                } else {
                    String tmpInputString = inputString.concat(btnValueString);
                    // Example: after 14 characters a one-character label makes 15 and is kept; at
                    // 15 the next label would make 16 and is dropped. The first digit after init
                    // skips this check.
                    if (tmpInputString.length() > INPUT_MAX_LENGTH) {
                        return;
                    }

                    inputString = inputString + btnValueString;
                }
            } else if (btnTag.equalsIgnoreCase("ok")) {

                // With empty input OK does nothing and the dialog stays open.
                if (inputString.isEmpty()) {
                    return;
                }
                // The order number and a fixed business section code go to the address screen.
                // dismiss runs after that screen is shown, and addressNum is still set afterwards.
                Bundle args = new Bundle();
                args.putString("busiSection", "BS105");
                args.putString("orderNumber", inputString);
                FragmentHelper.getInstance().showDeliveryOrderAddressFragment(true, args);
                dismiss();
            } else if (btnTag.equalsIgnoreCase("clear")) {
                inputString = "";
            } else if (btnTag.equalsIgnoreCase("del")) {
                // Backspace on empty text returns early, since substring(0, -1) would throw.
                if (inputString.length() <= 0) {
                    return;
                }
                inputString = inputString.substring(0, inputString.length() - 1);
            }


            addressNum.setText(inputString);
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here. Returning null leaves inflation to AddressNumberDlgFragment_.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    @Click(R.id.deliveryAddressExitBtn)
    public void onClickExitBtn() {
        dismiss();
    }
}

/*
 * Number-pad dialog for typing up to 15 characters. On OK it clears four list adapters of the
 * DeliveryCustomerFragment given through setFragment and passes the typed text to a caller-set
 * callback. Key handling matches AddressNumberDlgFragment: the tag picks digit, clear, del or ok,
 * and isFirstInput makes the first digit after init replace the text on screen. setFragment must
 * be called before OK can succeed; setCallback is optional.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.DeliveryBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment(R.layout.address_number_dlg_fragment)
public class AddressNumberSearch extends CommonDialogFragment {
    @Bean
    DefaultApp _defaultApp;
    @Bean
    DefaultApp defaultApp;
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
    @ViewById
    ImageView addressNumberImage;
    /**
     * init sets this to false, and the first digit sets it to true, so later digits append instead
     * of replacing.
     */
    private boolean isFirstInput = false;
    private int INPUT_MAX_LENGTH = 15;
    /**
     * Receives the entered text on OK. When it is null the call is skipped and the dialog still
     * closes.
     */
    private ICallback<String> callback;
    DeliveryCustomerListAdapter deliveryCustomerListAdapter;

    public void init() {
        isFirstInput = false;
        initLang();
    }


    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(numberName, 6489));
    }

    @Click(value = {R.id.numpad_1_btn, R.id.numpad_2_btn, R.id.numpad_3_btn, R.id.numpad_4_btn, R.id.numpad_5_btn, R.id.numpad_6_btn, R.id.numpad_7_btn, R.id.numpad_8_btn, R.id.numpad_9_btn, R.id.numpad_0_btn, R.id.numpad_010_btn, R.id.numpad_clear_btn, R.id.numpad_ok_btn, R.id.numpad_bs_btn})
    public void onClickNumPad(View view) {
        try {
            Button btn = (Button) view;
            String btnTag = (String) btn.getTag();
            String btnValueString = btn.getText().toString();

            String inputString = addressNum.getText().toString();
            inputString = commonUtil.stripStringForNumberString(inputString);

            if (btnTag.equalsIgnoreCase("numpad")) {//數字處理
                if (isFirstInput == false) {
                    isFirstInput = true;
                    inputString = btnValueString;
                } else {
                    // The length is checked on the joined text, so at 15 characters any further
                    // label is dropped. The first digit after init replaces the text without this
                    // check.
                    String tmpInputString = inputString.concat(btnValueString);
                    if (tmpInputString.length() > INPUT_MAX_LENGTH) {
                        return;
                    }
                    inputString = inputString + btnValueString;
                }
            } else if (btnTag.equalsIgnoreCase("ok")) {//確定鍵
                // If fragment was never set, these adapter calls throw. The exception is logged
                // below and the dialog stays open without calling the callback.
                defaultApp.setBeforeFragmentTag("dashboardFragment");
                fragment.customerSearsh.setAdapter(null);
                fragment.saleinfomList.setAdapter(null);
                fragment.itemListViwe.setAdapter(null);
                fragment.deliveryinfomList.setAdapter(null);
                // The callback gets the text of addressNum as displayed, not the stripped
                // inputString, and an empty entry is passed on as an empty string.
                String customer = addressNum.getText().toString();
                if (callback != null) callback.call(customer);
                dismiss();
            } else if (btnTag.equalsIgnoreCase("clear")) {//清除
                inputString = "";
            } else if (btnTag.equalsIgnoreCase("del")) {//退格
                // Backspace on empty text returns early, because substring(0, -1) would throw.
                if (inputString.length() <= 0)
                    return;
                inputString = inputString.substring(0, inputString.length() - 1);
            }
            addressNum.setText(inputString);
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only asks for a window with no title, which has to happen before content is set; no view
        // is returned from here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    @Click(R.id.deliveryAddressExitBtn)
    public void onClickExitBtn() {
        dismiss();
    }

    /**
     * Screen whose four list views lose their adapters on OK; the caller sets it through
     * setFragment before the dialog is used.
     */
    DeliveryCustomerFragment fragment;

    public void setFragment(DeliveryCustomerFragment fragment) {
        this.fragment = fragment;
    }

    List<DeliveryBL.CustomerDeliveryInfo> customerDeliveryInfo = null;
    int months = 0;

    public void setmonths(int months) {
        this.months = months;
    }

    /**
     * Can be replaced any time before OK, and the latest callback set is the one that gets called.
     */
    public void setCallback(ICallback<String> callback) {
        this.callback = callback;
    }

    public ICallback<String> getCallback() {
        return callback;
    }
}

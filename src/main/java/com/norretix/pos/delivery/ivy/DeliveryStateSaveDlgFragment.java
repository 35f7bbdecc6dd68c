/*
 * Confirmation dialog that DeliveryStateDlgFragment shows before it saves a move to an earlier
 * delivery state. Yes closes it and sets DeliveryStateDlgFragment.IsSaveChoiceDialog to false. No
 * and exit only close it, leaving the flag true. The caller's dismiss listener reads the flag to
 * decide whether to save.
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
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

public class DeliveryStateSaveDlgFragment extends CommonDialogFragment {

    final String TAG = DeliveryStateSaveDlgFragment.class.getSimpleName();

    TextView selectName;
    TextView deliveryState;
    Button btnYes1;
    Button btnNo1;
    CommonUtil _commonUtil;
    DefaultApp defaultApp;
    Button deliverySaveExitBtn;
    View delivery_state_save_title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    public void btnYesClick() {

        dismiss();
        // Tells the state dialog that the user confirmed the change
        DeliveryStateDlgFragment.IsSaveChoiceDialog = false;

    }

    public void init() {

        initLang();
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(selectName, 5218),
                new LangItem(deliveryState, 7948),
                new LangItem(btnYes1, 5108),
                new LangItem(btnNo1, 5109)


        );
    }

    public void onClickExitBtn() {
        dismiss();
    }

    /**
     * The flag stays true, so the state dialog's listener saves nothing.
     */
    public void btnNoClick() {
        dismiss();
    }
}

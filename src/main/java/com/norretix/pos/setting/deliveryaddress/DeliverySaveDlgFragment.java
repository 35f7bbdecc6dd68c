/*
 * Confirmation dialog that saves delivery addresses. Before the yes button is pressed, the caller
 * hands in the full address list, a single hotkey address, or both. On yes, each non-null one is
 * saved through defaultApp.deliveryBL, and then a message dialog is shown. This dialog closes, and
 * the shared DeliveryAddressDlgFragment.IsShowChoiceDialog flag is cleared, only when that
 * message's OK is pressed. No and the X button just close the dialog, saving nothing and leaving
 * the flag alone.
 */
package com.norretix.pos.setting.deliveryaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.UserDeliveryAddress;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.List;

public class DeliverySaveDlgFragment extends CommonDialogFragment {

    View delivery_save_tatle;
    TextView titleName;
    TextView saveText;
    Button btnYes;
    Button btnNo;
    DefaultApp defaultApp;

    CommonUtil commonUtil;
    /**
     * Null until setAllList is called; while it is null the list save is skipped.
     */
    List<UserDeliveryAddress> userDeliveryAddress=null;
    /**
     * Null until setHotKey is called; while it is null the single-address save is skipped.
     */
    UserDeliveryAddress hotkey=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Android only accepts window features before content is added, so the title bar is
        // removed here rather than later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // hide title
               return null;
    }

    public void setAllList(List<UserDeliveryAddress> allList)
    {
        // The reference is kept as given, so whatever the list holds at click time is what gets
        // saved.
        this.userDeliveryAddress = allList;
    }
    public void setHotKey(UserDeliveryAddress userDeliveryAddrHotkey)
    {
        this.hotkey=userDeliveryAddrHotkey;
    }

    public void init(){
        initLang();
    }

    public void btnYesClick()
    {
        try {
        // If both values are set, one click saves both: the list first, then the hotkey address.
        if(userDeliveryAddress!=null)
            defaultApp.deliveryBL.saveDeliveryAddressList(this.userDeliveryAddress);
        if(hotkey!=null)
            defaultApp.deliveryBL.saveDeliveryAddress(hotkey);

            // The message is reached only after both saves return; if a save throws, the catch
            // logs it, no message appears and this dialog stays open.
            final MessageDlgFragment confirmDlg = MessageDlgFragment_
                    .builder().build();
            String meg = LanguageUtil.getInstance().get(1000);
            confirmDlg.setMsgTxt(meg);
            confirmDlg.show(getFragmentManager(),
                        "conFirmDlg");
            // Setting the callback after show is enough because it runs only when the user presses
            // OK.
            confirmDlg.setCallbackOk(new ICallback<Void>() {

                @Override
                public void call(Void result) throws Exception {
                    confirmDlg.dismiss();
                    DeliverySaveDlgFragment.this.dismiss();
                    DeliveryAddressDlgFragment.IsShowChoiceDialog=false;
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
    public void btnNoClick()
    {
        this.dismiss();
    }

    private void initLang(){
        // Each LangItem pairs a view with a numeric text id that LanguageUtil resolves in the
        // current language.
        LanguageUtil.getInstance().initViewLang(new LangItem(titleName, 1125), new LangItem(saveText, 1236), new LangItem(btnYes, 5108), new LangItem(btnNo, 5109));
    }

    /**
     * X按钮退出窗口
     */
    public void onClickExitBtn() {
        // Same as btnNoClick: nothing is saved and IsShowChoiceDialog is not changed.
        this.dismiss();
    }
}

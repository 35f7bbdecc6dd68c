/*
 * Dialog for recording an offline card payment: the user picks one card from up to twelve toggle
 * buttons, filled from BasBL's credit card list, and confirms an amount on a numeric pad. init
 * must run after the view fields, commonUtil, defaultApp and mBalance are assigned. It loads the
 * card list, wires the pad's OK callback and calls initWidget, which clears the selection,
 * prefills the balance and received fields and labels the buttons. onClickAccept keeps only one
 * button selected, and the OK callback passes the amount, receipt mode, card name and card id to
 * the listener, then closes the dialog.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumPadLayout;
import com.norretix.pos.util.OrderCheck;

import java.util.ArrayList;
import java.util.List;

public class IvyCardOfflinePaymentFragment extends DialogFragment {

    /**
     * Callback target for the dialog's two outcomes: a confirmed payment, or closing through the
     * exit button.
     */
    public interface IvyCardOfflinePaymentIF {
        void onCardOfflinePayment(Double receivedAmount
                , boolean simpleReceipt
                , String cardName
                , String cardId);
        void onPaymentExit();
    }

    private static final String TAG = IvyCardOfflinePaymentFragment.class.getSimpleName();

    TextView tender_offlicecc_title;
    ImageView tender_offlinecc_exitBtn;
    NumPadLayout numPadLayout;
    ToggleButton simpleReceipt;

    //信用卡按钮，最多12个
    ToggleButton tender_offlinecc_card_1_btn;
    ToggleButton tender_offlinecc_card_2_btn;
    ToggleButton tender_offlinecc_card_3_btn;
    ToggleButton tender_offlinecc_card_4_btn;
    ToggleButton tender_offlinecc_card_5_btn;
    ToggleButton tender_offlinecc_card_6_btn;
    ToggleButton tender_offlinecc_card_7_btn;
    ToggleButton tender_offlinecc_card_8_btn;
    ToggleButton tender_offlinecc_card_9_btn;
    ToggleButton tender_offlinecc_card_10_btn;
    ToggleButton tender_offlinecc_card_11_btn;
    ToggleButton tender_offlinecc_card_12_btn;
    /**
     * Buttons in display order 1–12, so card list index i labels _cardBtns[i].
     */
    private ToggleButton[] _cardBtns;

    //用于查询信用卡列表
    private BasBL _basBL;
    //信用卡列表，用于给信用卡按钮赋值
    private List<BasD> _cardList;

    // 顶端标题栏
    LinearLayout titleFrm;

    TextView tender_offlinecc_balance_label;

    TextView tender_offlinecc_balance;

    TextView tender_offlinecc_received_label;

    TextView tender_offlinecc_received;

    View tender_offlinecc_received_underline;

    DefaultApp defaultApp;
    CommonUtil commonUtil;

    /**
     * Current card choice. Null means no card is chosen, and OK shows a toast instead of paying
     * until one is picked.
     */
    protected ToggleButton _lastSelectedToggleButton = null;

    IvyCardOfflinePaymentIF ivyCardOfflinePaymentIF;
    /**
     * Amount due, shown as both the balance and the default received amount, so it must be set
     * before init.
     */
    Double mBalance;
    OrderCheck mOrderCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No title bar is requested and outside touches don't cancel, so the dialog closes only
        // through exit or a confirmed payment.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        ActivityUtil.getInstance().printActivityName(TAG);
        return null;
    }

    public void onClickExitBtn(View v){

        // Dismisses before notifying; the listener is optional on this path.
        dismiss();
        if (ivyCardOfflinePaymentIF != null)
            ivyCardOfflinePaymentIF.onPaymentExit();
    }


    public void init(){
        initLang();

        _cardBtns = new ToggleButton[]{tender_offlinecc_card_1_btn, tender_offlinecc_card_2_btn
                , tender_offlinecc_card_3_btn, tender_offlinecc_card_4_btn
                , tender_offlinecc_card_5_btn, tender_offlinecc_card_6_btn
                , tender_offlinecc_card_7_btn, tender_offlinecc_card_8_btn
                , tender_offlinecc_card_9_btn, tender_offlinecc_card_10_btn
                , tender_offlinecc_card_11_btn, tender_offlinecc_card_12_btn};

        _basBL = BasBL.getInstance();
        try{
            // A failed query leaves an empty list, so all twelve buttons end up blank and
            // disabled.
            _cardList = _basBL.getCreditCardList();
        }catch(Exception e){
            _cardList = new ArrayList<BasD>();
            e.printStackTrace();
        }

        //收款输入框关联numpad
        numPadLayout.setTargetView(tender_offlinecc_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setCLSType(true);
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double p) throws Exception {

                // The amount is parsed again from the received field's text rather than taken from
                // the callback argument p.
                Double receivedAmount = commonUtil.currencyStringToDouble(tender_offlinecc_received.getText().toString(), true);
                //保证receivedAmount不为0
                if (receivedAmount == 0d)
                    return;
                // A zero entry has already returned quietly above, leaving the dialog open.
                if (_lastSelectedToggleButton != null) {
                    boolean isOverPayment = (receivedAmount > commonUtil.currencyStringToDouble(tender_offlinecc_balance.getText().toString(), true));
                    boolean isSimpleReceipt = simpleReceipt.isChecked();
                    String cardName = _lastSelectedToggleButton.getText().toString();
                    // The tag is the card id stored by initWidget. setIvyCardOfflinePaymentIF must
                    // have been called before a card is confirmed, because the listener is called
                    // directly here.
                    String cardId = _lastSelectedToggleButton.getTag().toString();
                    ivyCardOfflinePaymentIF.onCardOfflinePayment(receivedAmount, isSimpleReceipt, cardName, cardId);
                    dismiss();
                } else {
                    String _msg = LanguageUtil.getInstance().get(1629);
                    CToast.show(getActivity(), _msg, Toast.LENGTH_SHORT);
                }
            }
        });
        initWidget();
    }

    public void setIvyCardOfflinePaymentIF(IvyCardOfflinePaymentIF ivyCardOfflinePaymentIF) {
        this.ivyCardOfflinePaymentIF = ivyCardOfflinePaymentIF;
    }

    public void setOrderCheck(OrderCheck orderCheck) {
        mOrderCheck = orderCheck;
    }
    /**
     * 给UI赋值
     * 包括：
     *      收据模式
     *      余额和收款金额
     *      信用卡按钮
     */
    private void initWidget(){
        _lastSelectedToggleButton = null;

        //设置收据模式最新状态
        if (!defaultApp.basBL.getPrintItemReceipt())
            simpleReceipt.setChecked(true);
        else
            simpleReceipt.setChecked(false);

        tender_offlinecc_balance.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(mBalance));
        // Received starts equal to the balance, so pressing OK right away pays the full amount
        // due.
        tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(mBalance));


        //给信用卡按钮赋值
        if (_cardList != null){
            //初始化所有按钮
            for(int i = 0; i< _cardBtns.length; i++){
                // Every button is cleared first, so buttons left over after the cards are placed
                // stay blank and disabled. Example: with 5 cards, buttons 1–5 are enabled and
                // buttons 6–12 are not.
                ToggleButton btn = _cardBtns[i];
                btn.setText("");
                btn.setTextOff("");
                btn.setTextOn("");
                btn.setChecked(false);
                btn.setEnabled(false);
            }
            //对信用卡按钮赋值
            for(int i=0; i<_cardList.size(); i++){
                BasD cardItem = _cardList.get(i);
                String cardName = cardItem.getName();
                String cardId = cardItem.get_id();
                if (i < _cardBtns.length){
                    ToggleButton btn = _cardBtns[i];
                    btn.setText(cardName);
                    // Setting textOn and textOff as well keeps the label the same when the checked
                    // state flips.
                    btn.setTextOff(cardName);
                    btn.setTextOn(cardName);
                    btn.setTag(cardId);
                    btn.setChecked(false);
                    btn.setEnabled(true);
                }
                else{
                    // Cards after the twelfth are never shown; the loop stops at index 12.
                    break;
                }
            }
        }

    }

    public void onClickAccept(View v){
        // v must be a ToggleButton, or the cast throws ClassCastException. Only a different,
        // previously selected button is unchecked.
        if (_lastSelectedToggleButton!=null && (_lastSelectedToggleButton != (ToggleButton)(v)))
            _lastSelectedToggleButton.setChecked(false);
        _lastSelectedToggleButton = (ToggleButton)(v);
        // Forcing the button checked means a second tap on the selected button doesn't clear the
        // choice.
        _lastSelectedToggleButton.setChecked(true);
    }

    @SuppressWarnings("deprecation")
    private void initLang(){
        // Binds the title, balance label and received label to their language entries.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_offlicecc_title, 1642)
                , new LangItem(tender_offlinecc_balance_label, 1609)
                , new LangItem(tender_offlinecc_received_label, 5274)
        );
    }
}

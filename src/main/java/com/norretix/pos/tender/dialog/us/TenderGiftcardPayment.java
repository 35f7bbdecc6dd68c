/*
 * Runs a gift-card tender dialog where the cashier enters or looks up a card number on the numeric
 * pad and confirms an amount with OK. A search request stores the reply in cardInfo when the card
 * is active, and the OK key then sends a sale or refund request for the received amount.
 * NetManager replies come back into setCardInfo and saleCallback. On a successful sale or refund,
 * doPayment packs an OrderAC and OrderACDetail into callbackParams and hands them to the host
 * through doCallback before the dialog closes. The static MODE_F_GIFTCARD, copied from the
 * fragment tag in init, picks sale or refund. getInstance keeps one shared dialog whose balance
 * and check id are replaced on each call.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.models.api.E_GiftCardStatus;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.GiftCardIssueResponse;
import com.norretix.pos.models.api.GiftCardSaleInfo;
import com.norretix.pos.models.api.GiftCardSaleRequest;
import com.norretix.pos.models.api.GiftCardSearchRequest;
import com.norretix.pos.models.api.GiftCardSearchResponse;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ResourceType")
@EFragment(R.layout.tender_giftcard_payment)
public class TenderGiftcardPayment extends BasePaymentFragment {
    private static final String TAG = TenderGiftcardPayment.class.getSimpleName();
    /**
     * Single shared dialog, created once under a class lock by getInstance and reused afterwards;
     * volatile so the unlocked first null check sees a fully built instance.
     */
    private static volatile TenderGiftcardPayment instance = null;
    /**
     * Static, so one value is shared by all instances; init overwrites it with the fragment tag,
     * and the OK handler runs a sale only while it equals MODE_PAYMENT, a refund otherwise.
     */
    public static String MODE_F_GIFTCARD = MODE_PAYMENT;

    @ViewById LinearLayout    titleFrm;
    @ViewById TextView         tender_gift_title;
    @ViewById TextView         tender_gift_balance_label;
    @ViewById TextView         tender_gift_card_number_label;
    @ViewById TextView         tender_gift_received_label;
    @ViewById TextView  tender_giftcard_balance;
    @ViewById TextView  tender_giftcard_remaining_point_label;
    @ViewById TextView  tender_giftcard_remaining_point;
    @ViewById View tender_giftcard_received_underline;
    @ViewById View tender_gift_card_number_underline;

    @ViewById TextView  tender_giftcard_received;
    @ViewById TextView tender_gift_card_number;

    @ViewById  Button        tender_giftcard_btn_search;
    @ViewById  NumPadLayout numPadLayout;

    @App DefaultApp          mDefaultApp;
    @Bean NetManager         mNetMgr;
    @Bean
    CommonUtil mCommonUtil;

    /**
     * Amount still owed; it seeds both the balance and received fields and caps what the received
     * field may show.
     */
    @FragmentArg   Double     mBalance;
    /**
     * Read from the received field when OK is pressed; it is the amount sent with the sale or
     * refund and the amount booked by doPayment.
     */
    @FragmentArg   Double     mReceived;

    /**
     * Field the numeric pad currently writes into; onClickReceived switches it, and the input
     * callback reads it to choose between clamping an amount and marking card-number input.
     */
    TextView mLastSelectedTextView;
    @FragmentArg
    String orderCheckId;

    /**
     * Sent with each sale or refund and turned into the S or M flag in doPayment; a failed or
     * cleared search resets it to false, as does a search after keypad input.
     */
    private boolean isSwip = false;
    /**
     * Set once the keypad edits the card-number field; the search button then clears isSwip.
     */
    private boolean isNumPadInput = false;
    private String inputString = "";
    private String inputStringRecv = "";
    /**
     * Null until a search returns a card. It is cleared again when a search returns no card or an
     * inactive card, so the OK handler's null check covers both.
     */
    private GiftCardSearchResponse cardInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @AfterViews
    public void init(){
        // Runs after the views are bound; because the field is static, the tag given when this
        // dialog is shown decides sale versus refund for every instance.
        MODE_F_GIFTCARD = TenderGiftcardPayment.this.getTag();

        initLang();
        // initWidget clears cardInfo and makes the card-number field the last selected view,
        // matching the pad target set next.
        initWidget();
        numPadLayout.setTargetView(tender_gift_card_number);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1623));
        numPadLayout.setCurrencyMode(false);
        // Card-number mode is plain digits, up to 30 characters, the same settings onClickReceived
        // restores when the card field is tapped.
        numPadLayout.setInputMaxLength(30);

        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // For the received field the amount is clamped to the balance: with mBalance 20.00
                // and a keyed 25.00, compareTo is negative and the field shows 20.00; a keyed
                // 12.50 is shown as typed.
                if(mLastSelectedTextView == tender_giftcard_received) {
                // received input

                    if (mBalance.compareTo(result) < 0) {
                        tender_giftcard_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
                    } else {
                        tender_giftcard_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                    }
                }
                else {
                    // Card-number input only marks that the keypad was used and re-sets the field
                    // to its own text; the next search then treats the card as keyed.
                    isNumPadInput = true;
                    String value = mLastSelectedTextView.getText().toString();
                    mLastSelectedTextView.setText(value);
                }
            }
        });

        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
            // The received text is currency-formatted, so grouping commas are stripped before
            // parsing: 1,234.50 becomes 1234.5.
            mReceived = Double.parseDouble(tender_giftcard_received.getText().toString().replace(",",""));
            // Zero or negative amounts stop here with a toast, before any card check or request.
            if(mReceived<=0.0)
            {
                CToast.show(TenderGiftcardPayment.this.getActivity(), LanguageUtil.getInstance().get(1621),0);
                return;
           }

            // cardInfo is non-null only after a search returned an active card, so OK is blocked
            // until such a search succeeds.
            if (cardInfo == null || cardInfo.getGiftCard() == null) {
                CToast.show(TenderGiftcardPayment.this.getActivity(), LanguageUtil.getInstance().get(5279),0);
                return;
            }

            if (MODE_F_GIFTCARD.equals(MODE_PAYMENT)){
                reqGiftCardSale();
            } else {
                reqGiftCardRefund();
            }
            }
        });
    }



    protected void getNumPadViewByNumber(Integer num) {
    }
    /**
     * Resets per-show state: forgets the last card and defaults the received amount to the full
     * balance, so with mBalance 42.00 both fields read 42.00 until edited.
     */
    private void initWidget(){
        cardInfo = null;
        mLastSelectedTextView = tender_gift_card_number;
        tender_giftcard_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
        tender_giftcard_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Books a successful sale or refund from mReceived, the card number kept in cardInfo and the
     * balances the server returned, then passes the records to the host through callbackParams.
     * saleCallback calls it just before dismissing the dialog.
     */
    @UiThread
    public void doPayment(GiftCardIssueResponse response) {
        // Uses mReceived, the amount sent with the request, not the amount currently shown.
        Double payAmt = mReceived;
        // The negated comparison also rejects NaN, since NaN >= 0.0 is false; zero passes here, as
        // the OK handler is what rejects it.
        if(payAmt == null || !(payAmt >= 0.0)) {
            return;
        }

        OrderAC paramAC = new OrderAC();
        paramAC.setAppType("1");
        paramAC.setPayamt(payAmt);
        paramAC.setPaymentSection("PY103");
        paramAC.setAppNum(response.getGiftCard().getApproveCode());
        paramAC.setIdtype(OrderAC.IDTYPE_CARD);
        // S when isSwip is set, M otherwise.
        paramAC.setCardswip(isSwip ? "S" : "M");
        paramAC.setIdstr(cardInfo.getGiftCard().getCardNo());

        OrderACDetail paramACDetail = new OrderACDetail();
        // Data0 carries the remaining amount balance and Data1 the point balance, both from the
        // issue response rather than the earlier search.
        paramACDetail.setData0(response.getGiftCard().getAmountBalance().toString());
        paramACDetail.setData1(response.getGiftCard().getPointBalance().toString());

        // callbackParams is inherited state; clearing it first keeps entries from an earlier use
        // of this shared dialog out of the callback.
        callbackParams.clear();
        callbackParams.put("paramAC", paramAC);
        callbackParams.put("paramACDetail", paramACDetail);
        doCallback();
    }

    /**
     * Looks up the number now in the card-number field; the reply reaches setCardInfo through
     * callback, which replaces or clears cardInfo.
     */
    @Click(R.id.tender_giftcard_btn_search)
    public void onClickBtnGiftCardSaleBtn(View v){

        // Keypad entry means the number was typed, so the swipe flag is dropped before the search.
        if (isNumPadInput)
            isSwip = false;

        // get cardInformation
        GiftCardSearchRequest req = new GiftCardSearchRequest();
        req.setGiftCardType(DefaultActivity.giftCardType);
        req.setPosID(Configs.getPosCode());
        req.setStoreCode(Configs.getStoreCode());
        req.setCardNo(tender_gift_card_number.getText().toString());
        req.setEmployeeCode(Configs.getEmpCode());

        mNetMgr.reqGiftCardSearch(this.getActivity(), req, callback);
    }

    /**
     * Search reply handler; it only forwards to setCardInfo, whose UI-thread override posts the
     * work so the views are touched on the main thread.
     */
    ICallback<GiftCardSearchResponse> callback = new ICallback<GiftCardSearchResponse>() {
        @Override
        public void call(GiftCardSearchResponse result) throws Exception {
            setCardInfo(result);
        }
    };
    /**
     * Shared by sale and refund requests. A success code books the tender through doPayment and
     * closes the dialog; any other code shows the server's message in a dialog whose OK only
     * dismisses that message, so this dialog stays open for another try.
     */
    ICallback<GiftCardIssueResponse> saleCallback = new ICallback<GiftCardIssueResponse>() {
        @Override
        public void call(GiftCardIssueResponse result) throws Exception {
            if(E_ResponseCode.Success.getCode() == result.getResponseCode()){
                doPayment(result);
                dismiss();
            } else {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(result.getMessage());
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void result) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");
            }
        }
    };
    /**
     * Sends a sale for mReceived against the card kept in cardInfo, tied to orderCheckId; the OK
     * handler has already checked cardInfo and a positive amount before calling here.
     */
    public void reqGiftCardSale(){

        GiftCardSaleRequest reqGiftCardSale = new GiftCardSaleRequest();
        GiftCardSaleInfo saleinfo = new GiftCardSaleInfo();

        saleinfo.setCardNo(cardInfo.getGiftCard().getCardNo());
        saleinfo.setAmount(mReceived);
        saleinfo.setEmployeeCode(Configs.getEmpCode());
        saleinfo.setIsSwip(isSwip);
        saleinfo.setCheckNo(orderCheckId);

        reqGiftCardSale.setGiftCard(saleinfo);
        reqGiftCardSale.setGiftCardType(DefaultActivity.giftCardType);
        reqGiftCardSale.setStoreCode(Configs.getStoreCode());
        reqGiftCardSale.setPosID(Configs.getPosCode());

        mNetMgr.reqGiftCardSale(this.getActivity(), reqGiftCardSale, saleCallback);
    }

    /**
     * Builds the same request with the same fields as reqGiftCardSale and differs only in the
     * NetManager call; the reply goes to the same saleCallback.
     */
    public void reqGiftCardRefund(){

        GiftCardSaleRequest reqGiftCardSale = new GiftCardSaleRequest();
        GiftCardSaleInfo saleinfo = new GiftCardSaleInfo();

        saleinfo.setCardNo(cardInfo.getGiftCard().getCardNo());
        saleinfo.setAmount(mReceived);
        saleinfo.setEmployeeCode(Configs.getEmpCode());
        saleinfo.setIsSwip(isSwip);
        saleinfo.setCheckNo(orderCheckId);

        reqGiftCardSale.setGiftCard(saleinfo);
        reqGiftCardSale.setGiftCardType(DefaultActivity.giftCardType);
        reqGiftCardSale.setStoreCode(Configs.getStoreCode());
        reqGiftCardSale.setPosID(Configs.getPosCode());

        mNetMgr.reqGiftCardRefund(this.getActivity(), reqGiftCardSale, saleCallback);
    }
    /**
     * Applies a search reply. A null reply or a failure code shows a message and drops the swipe
     * flag but leaves any earlier cardInfo in place. A success with no card, or with an inactive
     * card, clears the fields and cardInfo. Only an active card fills the number and balance.
     */
    @UiThread
    public void setCardInfo(GiftCardSearchResponse res){
        if(res == null){

            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
            isSwip = false;
            return;
        }
        else {
            if(res.getResponseCode() != E_ResponseCode.Success.getCode()){

                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(res.getMessage());
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void result) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                isSwip = false;
                return;
            }
            else {
                // A success response without a card clears the fields and any earlier cardInfo.
                if(res.getGiftCard() == null){
                    cardInfo = null;
                    tender_gift_card_number.setText("");
                    tender_giftcard_remaining_point.setText("");
                    isSwip = false;
                    inputString = "";
                    inputStringRecv = "";
                    return;
                } else{
                    // Stored before the status check and cleared below if the card is not
                    // active.
                    cardInfo = res;

                    int giftCardStatus = res.getGiftCard().getStatus();

                    if(giftCardStatus == E_GiftCardStatus.Actived.getCode()) {
                        tender_gift_card_number.setText(res.getGiftCard().getCardNo());
                        // The amount balance, not the point balance, is shown in the remaining
                        // field, formatted without a currency symbol.
                        tender_giftcard_remaining_point.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.valueOf(res.getGiftCard().getAmountBalance())));
                        E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                        Log.d(TAG, responseCode +"["+ responseCode.getCode() + "] : " + responseCode.name());
                        Log.d(TAG, res.toString());
                        return;
                    } else{
                        cardInfo = null;
                        tender_gift_card_number.setText("");
                        tender_giftcard_remaining_point.setText("");
                        isSwip = false;
                        inputString = "";
                        inputStringRecv = "";
                        return;
                    }
                }
            }
        }
    }

    /**
     * Both the received and card-number fields route here; the tapped view becomes the pad target
     * and its underline is highlighted.
     */
    @Click({R.id.tender_giftcard_received, R.id.tender_gift_card_number})
    public void onClickReceived(View v){

        mLastSelectedTextView = (TextView) v;

        // Control NumPadLayout mode
        numPadLayout.setTargetView(mLastSelectedTextView);
        Drawable drawableOn = getResources().getDrawable(R.drawable.popup_textview_underline_selected);
        Drawable drawableOff = getResources().getDrawable(R.drawable.popup_textview_underline_normal);
        // Received amounts use currency mode with at most 9 characters; card numbers go back to
        // plain digits and 30 characters, as set in init.
        if(mLastSelectedTextView.getId() == R.id.tender_giftcard_received) {     // received
            numPadLayout.setCurrencyMode(true);        // Currency mode
            numPadLayout.setInputMaxLength(9);
            tender_giftcard_received_underline.setBackgroundDrawable(drawableOn);
            tender_gift_card_number_underline.setBackgroundDrawable(drawableOff);
            inputStringRecv = "";
        }else { // tenderCard
            numPadLayout.setCurrencyMode(false);    // Numberic
            numPadLayout.setInputMaxLength(30);
            tender_giftcard_received_underline.setBackgroundDrawable(drawableOff);
            tender_gift_card_number_underline.setBackgroundDrawable(drawableOn);
        }
    }

    private void initLang() {
        tender_gift_title.setText(LanguageUtil.getInstance().get(1735));
        tender_gift_received_label.setText(LanguageUtil.getInstance().get(5274));
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_gift_balance_label,5275),
                new LangItem(tender_gift_card_number_label,5438),
                new LangItem(tender_giftcard_remaining_point_label,1669));
    }

    @Click(R.id.tender_gift_exitBtn)
    public void onClickExitBtn(View view){
        dismiss();
    }


    // Instance
    public static TenderGiftcardPayment getInstance(Context context, Double _balance, String orderCheckId) {
        // Double-checked locking: the builder runs at most once, and later calls reuse the same
        // fragment.
        if(instance == null)
            synchronized (TenderGiftcardPayment.class) {
                if(instance == null) {
                    Log.d(TAG, "create new instance");
                    // Built without fragment arguments, so the argument injection on create finds
                    // no keys and keeps the fields assigned below.
                    instance = TenderGiftcardPayment_.builder().build();
                    instance.setStyle(STYLE_NO_TITLE, 0);       // Clean title part area of Dialog
                    instance.initPaymentFragment(context);
                }
            }

        // Set directly on each call, so each call overwrites the balance and check id of the one
        // shared dialog; mReceived is not reset here.
        instance.mBalance = _balance;
        instance.orderCheckId = orderCheckId;
        return instance;
    }


}

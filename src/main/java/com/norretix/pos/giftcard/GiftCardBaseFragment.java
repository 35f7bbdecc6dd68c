/*
 * Runs the gift card screen, which issues a card for an entered amount or, in disposal mode, pays
 * a card's balance back as a refund. A card number comes from the number pad, the MSR helper or a
 * Bluetooth reader, and goes to searchCard; setCardInfo then shows the result and moves the pad to
 * the amount field. In the sale path a pay button saves a one-item order and hands it to a payment
 * controller, whose before-finalize hook calls reqGiftCardIssue. In the disposal path a pay button
 * builds a sale check for a refund controller, whose hook calls reqGiftCardDisposal. The flags
 * isTenderStarted, isDisposal and isRefundStarted decide which branch each handler takes, and a
 * cancel voids card payments one at a time through a bound messenger service. refresh must run
 * before each use, because it creates the receiver, the service binding, the order check and the
 * Bluetooth handler that back() later releases.
 */
package com.norretix.pos.giftcard;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DORSAZA.ucharge.addin.AuthResponse;
import com.DORSAZA.ucharge.addin.UCBroadcastReceiver;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderFlexgift;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.CustomerSimple;
import com.norretix.pos.models.api.E_GiftCardStatus;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.GiftCardDisposalInfo;
import com.norretix.pos.models.api.GiftCardDisposalRequest;
import com.norretix.pos.models.api.GiftCardIssueInfo;
import com.norretix.pos.models.api.GiftCardIssueResponse;
import com.norretix.pos.models.api.GiftCardIssueSendEMailInfo;
import com.norretix.pos.models.api.GiftCardRequest;
import com.norretix.pos.models.api.GiftCardSearchRequest;
import com.norretix.pos.models.api.GiftCardSearchResponse;
import com.norretix.pos.models.api.GiftCardSimple;
import com.norretix.pos.models.api.GiftCardTransactionResponseInfo;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment_;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.salon.searchview.CustomerSearchViewDlgFragment;
import com.norretix.pos.salon.searchview.CustomerSearchViewDlgFragment_;
import com.norretix.pos.servicemsr.MSRUtilForGiftCard;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.tender.TenderBaseFragmentWithSaleData;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.tender.dialog.us.TenderCardPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderCashPaymentRefundController;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.NumPadLayout;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.giftcard_base_fragment)
public class GiftCardBaseFragment extends Fragment {
    private static final String TAG = "GiftCardBaseFragment";
    /**
     * Lazily created by getInstance. It is volatile so that double-checked locking publishes a
     * fully built instance to other threads.
     */
    private static volatile GiftCardBaseFragment singleton;
    @Bean
    CommonUtil commonUtil;
    @Bean
    PaymentControllerFactory paymentCtrlFactory;
    // widget
    @ViewById(R.id.base_gc_llTitle)
    LinearLayout llTitle;
    @ViewById(R.id.base_gc_tvTitle)
    TextView tvTitle;
    @ViewById(R.id.base_gc_tvMenubtnLabel)
    TextView tvMenubtnLabel;
    @ViewById(R.id.base_gc_llCardInfoLine)
    LinearLayout llCardInfoLine;
    @ViewById(R.id.base_gc_llAmount)
    LinearLayout llAmount;
    @ViewById(R.id.base_gc_llDiscount)
    LinearLayout llDiscount;
    @ViewById(R.id.base_gc_llPaymentAmount)
    LinearLayout llPaymentAmount;
    @ViewById(R.id.base_gc_btnCash)
    Button btnCash;
    @ViewById(R.id.base_gc_btnCard)
    Button btnCard;
    @ViewById(R.id.base_gc_btnCheck)
    Button btnCheck;
    @ViewById(R.id.base_gc_btnDisposal)
    Button btnDisposal;
    @ViewById(R.id.base_gc_btnCustomer)
    ImageButton btnCustomer;
    @ViewById(R.id.base_gc_tvCardNoTxt)
    TextView tvCardNoTxt;
    @ViewById(R.id.base_gc_tvCardNo)
    TextView tvCardNo;
    @ViewById(R.id.base_gc_tvStatusTxt)
    TextView tvStatusTxt;
    @ViewById(R.id.base_gc_tvStatus)
    TextView tvStatus;
    @ViewById(R.id.base_gc_tvBalanceTxt)
    TextView tvBalanceTxt;
    @ViewById(R.id.base_gc_tvBalance)
    TextView tvBalance;
    @ViewById(R.id.base_gc_tvPointTxt)
    TextView tvPointTxt;
    @ViewById(R.id.base_gc_tvPoint)
    TextView tvPoint;
    @ViewById(R.id.base_gc_tvAmountTxt)
    TextView tvAmountTxt;
    @ViewById(R.id.base_gc_tvAmount)
    TextView tvAmount;
    @ViewById(R.id.base_gc_tvDiscountTxt)
    TextView tvDiscountTxt;
    @ViewById(R.id.base_gc_tvDiscount)
    TextView tvDiscount;
    @ViewById(R.id.base_gc_tvPaymentAmountTxt)
    TextView tvPaymentAmountTxt;
    @ViewById(R.id.base_gc_tvPaymentAmount)
    TextView tvPaymentAmount;
    @ViewById(R.id.base_gc_numPadLayout)
    NumPadLayout numPadLayout;
    @ViewById(R.id.tvFrom)
    TextView tvFrom;
    @ViewById(R.id.tvFromEmail)
    TextView tvFromEmail;
    @ViewById(R.id.tvFromPhone)
    TextView tvFromPhone;
    @ViewById(R.id.tvTo)
    TextView tvTo;
    @ViewById(R.id.tvToEmail)
    TextView tvToEmail;
    @ViewById(R.id.tvToPhone)
    TextView tvToPhone;
    @ViewById(R.id.tvMemo)
    TextView tvMemo;
    @ViewById(R.id.etFrom)
    EditText etFrom;
    @ViewById(R.id.etFromEmail)
    EditText etFromEmail;
    @ViewById(R.id.etFromPhone)
    EditText etFromPhone;
    @ViewById(R.id.etTo)
    EditText etTo;
    @ViewById(R.id.etToEmail)
    EditText etToEmail;
    @ViewById(R.id.etToPhone)
    EditText etToPhone;
    @ViewById(R.id.etMemo)
    EditText etMemo;
    @ViewById(R.id.llEmailSend)
    LinearLayout llEmailSend;
    @ViewById(R.id.cbAutoGen)
    CheckBox cbAutoGen;
    /**
     * Created in init around tvCardNo. A swipe it reads calls searchCard, and other keys it
     * forwards are applied to the pad's target view.
     */
    MSRUtilForGiftCard msrUtil;
    // data
    private boolean isCardNo = true;
    /**
     * Text for the pad's OK key while the pad targets the card number. initLang replaces it with
     * localized text before refresh passes it to the pad.
     */
    private String searchTxt = "Search";
    /**
     * The last search response. It is null when no card has been looked up or the lookup failed.
     * check and showTenderPaymnetDialog refuse to start a sale while it is null, unless
     * auto-generation is ticked.
     */
    private GiftCardSearchResponse cardInfo;
    /**
     * Becomes true once the sale controller reaches its partial or before-finalize hook. From then
     * on, exit, a tap on the card number and a Bluetooth swipe go through cancelCharge instead of
     * resetting the screen.
     */
    private boolean isTenderStarted = false;
    private PaymentBaseController paymentCtrl;
    /**
     * The issue amount. It is parsed from tvAmount in the before-finalize hook and sent in
     * reqGiftCardIssue.
     */
    private double amount;
    /**
     * The order balance after a partial payment, read from the order reloaded out of storage.
     */
    private double balance;
    /**
     * The checkbox state captured when check starts a tender. When it is true, reqGiftCardIssue
     * sends an empty card number.
     */
    private boolean isAutoGen = false;
    /**
     * These select what happens after a cancel completes. EXIT leaves through back, INIT calls
     * refresh, and CARD_SWIP calls refresh and then searches the swiped number. The chosen value
     * is kept in type while the void chain runs.
     */
    private int EXIT = 0;
    private int INIT = 1;
    private int CARD_SWIP = 2;
    private CustomerSearchViewDlgFragment customerSearchViewDlg;
    /**
     * The customer chosen in the search dialog. Its name, email and mobile are copied into the
     * recipient fields.
     */
    private CustomerSimple selectedCustomerSimple;

    // Cash
    private OrderCheck orderCheck;
    /**
     * Business section stamped on every order check that makeOrderCheck builds. tabCode on the
     * next line stays null, and so is every order's tab code.
     */
    private String busiSection = "BS102";
    private String tabCode = null;
    private ItemBL itemBL;
    private OrderBL orderBL;
    private BasBL basBL;
    /**
     * State for the void chain. cancelCharge or cancelRefund fills voidACList or voidRefundACList
     * with the entries that use the card button's payment section and sets creditCardCnt. Each
     * successful void broadcast advances voidedCreditCardCnt until the two counts are equal.
     */
    private int creditCardCnt;
    private int voidedCreditCardCnt;
    private ArrayList<OrderAC> voidACList;
    private ArrayList<SaleAC> voidRefundACList;
    private UCBrReceiver ucBR;
    /**
     * The pending after-cancel action and swiped card number. The void chain and the failure
     * dialogs read them when they finish.
     */
    private int type;
    private String cardNo;
    /**
     * True while the screen is in disposal mode, which onClickBtnDisposal enters for a card with a
     * nonzero balance. While it is true, the pay buttons go to checkDisposal instead of check.
     */
    private boolean isDisposal;
    /**
     * Refund payment entries. refresh and partialCallback take the shared list from
     * TenderBaseFragmentWithSaleData, so cancelRefund sees the refund payments made so far.
     */
    private static List<SaleAC> _refundSaleACList;
    /**
     * Set by the refund controller's partial or before-finalize hook. Once it is true, the amount
     * and discount are locked, and exit or a tap on the card number goes through cancelRefund.
     */
    private boolean isRefundStarted;
    /**
     * The sale built for the disposal amount under item code "100000". Its first item receives the
     * card data from the disposal response.
     */
    private SaleCheck saleCheck;
    private SaleBL saleBL;
    /**
     * The Bluetooth handler created by the last refresh. onActivityResult restarts the reader with
     * it.
     */
    private BluetoothHandler msrhandler;

    // NET
    @Bean
    NetManager netMgr;

    // Main
    @App
    DefaultApp _defaultApp;
    private DeviceController _deviceCtrl;

    /**
     * Runs once, after the views are injected. It fetches the business-logic singletons that every
     * later handler uses, so refresh and the click handlers depend on it having run. It wires the
     * pad's OK key to the card search and creates the MSR helper on tvCardNo.
     */
    @AfterViews
    public void init() {
        orderBL = OrderBL.getInstance();
        itemBL = ItemBL.getInstance();
        basBL = BasBL.getInstance();
        saleBL = SaleBL.getInstance();

        // A fresh empty list, so back() can clear it even before the first refresh replaces it.
        _refundSaleACList = new ArrayList<>();

        _deviceCtrl = DeviceController.getInstance();

        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double arg) throws Exception {
                // In amount mode isCardNo is false, so the OK key does nothing here. An empty card
                // number shows a message instead of searching.
                if (isCardNo) {
                    if (CommonUtil.stringIsNullOrEmpty(tvCardNo.getText().toString())) {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(LanguageUtil.getInstance().get(5279));
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    } else {
                        // initCardInfo runs before the search, so the previous card's display,
                        // cardInfo and order check are discarded before the new response arrives.
                        initCardInfo();
                        searchCard();
                    }
                }
            }
        });
        numPadLayout.setCurrencyMode(false);
        // The limit is 30 characters here. clear later switches it to
        // NumPadLayout.INPUT_MAX_LENGTH_CARD_NUM.
        numPadLayout.setInputMaxLength(30);
        numPadLayout.setShowMsgLayout(false);
        setStoreInfo();
        msrUtil = new MSRUtilForGiftCard(tvCardNo);
        msrUtil.setOnMSRCardSwipListener(new MSRUtilForGiftCard.OnMSRCardSwipListener() {
            @Override
            public void onCardSwipReaded(String cardNo) {
                Log.d(TAG, "msr : callback cardNo = " + cardNo);
                searchCard();
            }
        });

        // Handles keys that the MSR helper passes on as ordinary typing, applying each one to
        // whatever view the pad currently targets. The MSR state is reset first.
        msrUtil.setOnKeyInputEventListener(new MSRUtilForGiftCard.OnKeyInputEventListener() {
            @Override
            public void onKeyInputEvent(KeyEvent event, String keyWord) {
                TextView targetView = numPadLayout.getTargetView();
                msrUtil.initialMSRstat();

                String amt = targetView.getText().toString();
                if(event.getKeyCode()==KeyEvent.KEYCODE_DEL){
                    // For "123" the index is 2 and the text becomes "12". For a single character
                    // or empty text the index is 0, which leaves an empty string.
                    int index = amt.length()-1<=0?0:(amt.length()-1);

                    if(index>=0){
                        targetView.setText(amt.substring(0,index));
                    }
                }else{
                    try{
                        // Only text that parses as an integer is appended: keyWord "5" turns "12"
                        // into "125". parseInt drops leading zeros, so "07" appends "7". Any other
                        // keyWord is ignored by the empty catch.
                        Integer keyCode = Integer.valueOf(Integer.parseInt(keyWord));
                        targetView.setText(amt + keyCode);
                    }catch(Exception e){

                    }

                }
                Log.d(TAG, "msr : onKeyInputEvent keyWord = " + keyWord);
            }
        });

        // Returning false leaves the touch unconsumed, so normal touch handling continues after
        // onClickTvCardNo has run.
        tvCardNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onClickTvCardNo();
                return false;
            }
        });
    }

    /**
     * A disposal with a refund in progress is checked first and cancelled through cancelRefund. A
     * sale tender is cancelled through cancelCharge. Otherwise the screen closes at once. Both
     * cancel paths end in back through type EXIT once any card payments are voided.
     */
    @Click({R.id.base_gc_btnExit})
    public void onClickExitBtn() {
        if (isDisposal && isRefundStarted) {
            cancelRefund(EXIT, "");
        } else if (isTenderStarted) {
            cancelCharge(EXIT, "");
        } else {
            back();
        }
    }

    /**
     * The dialog is shown before its callback is set. A null result leaves the recipient fields
     * unchanged.
     */
    @Click({R.id.base_gc_btnCustomer})
    public void onClickBtnCustomer() {
        customerSearchViewDlg = CustomerSearchViewDlgFragment_.builder().build();
        customerSearchViewDlg.show(getFragmentManager(), "SEARCHVIEW_TAG");
        customerSearchViewDlg.setCallback(new ICallback<CustomerSimple>() {
            @Override
            public void call(CustomerSimple customerSimple) throws Exception {
                if (customerSimple != null) {
                    selectedCustomerSimple = customerSimple;
                    etTo.setText(customerSimple.getCustomerName());
                    etToEmail.setText(customerSimple.getEMail());
                    etToPhone.setText(customerSimple.getMobile());
                }
            }
        });
    }

    /**
     * Before a refund starts, disposal mode opens a refund-price dialog. The chosen price replaces
     * the amount only if it does not exceed the card balance: with a balance of 50 and a price of
     * 60, the amount stays as it was. During a refund or a sale tender, only a message is shown.
     * Otherwise the order-discount dialog opens.
     */
    @Click({R.id.base_gc_btnDiscount})
    public void onClickBtnDiscount() {
        if (isDisposal && !isRefundStarted) {
            final GiftCardRefundPriceDlgFragment dlgFragment = GiftCardRefundPriceDlgFragment_.builder().build();
            dlgFragment.setCallback(new ICallback<Item>() {
                @Override
                public void call(Item item) throws Exception {
                    if (item == null) return; //  Cancel Button Clicked
                    if (cardInfo.getGiftCard().getAmountBalance() >= item.getPrice()) {
                        tvAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(item.getPrice()));
                    }
                }
            });
            dlgFragment.show(getFragmentManager(), "REFUND_PRICE_DLG");
        } else if (isDisposal && isRefundStarted) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt("Not Change in Disposal");
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        } else if (isTenderStarted) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt("Not Change in Charging");
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        } else {
            try {
                final Double sum = orderCheck.calcOrderItemAmountForOrderDiscount();
                final DiscountOrderDlgFragment orderDiscountDlgFragment = DiscountOrderDlgFragment_.builder().build();
                // The dialog receives the discountable sum and the first existing order discount,
                // or null when there is none.
                orderDiscountDlgFragment.setDCInfo(sum, orderCheck.getOrderDiscounts().size() == 0 ? null : orderCheck.getOrderDiscounts().get(0));
                orderDiscountDlgFragment.show(getFragmentManager(), "DISCOUNT_TAG");
                orderDiscountDlgFragment.setCallback(new ICallback<OrderDiscount>() {
                    @Override
                    public void call(OrderDiscount orderDiscount) throws Exception {
                        if (orderDiscount != null) {
                            orderCheck.setOrderDiscount(orderDiscount);
                            // After setOrderDiscount, the header holds the discounted total and
                            // the discount total. The total goes to the payment amount row, while
                            // tvAmount keeps the typed face value.
                            double tAmt = orderCheck.getOrderH().getTamt();
                            tvPaymentAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tAmt));
                            tvDiscount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderCheck.getOrderH().getDiscountTamt()));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted to the UI thread. It unbinds the service, unregisters the receiver, clears the refund
     * list, the tender flag and the screen, and removes the last controller's before-finalize
     * hook. All of these share one try, so an exception skips the remaining steps. The Bluetooth
     * reader is still stopped and the dashboard is still shown either way.
     */
    @UiThread
    public void back() {
        try {
            if (_bound) {
                getActivity().unbindService(_connection);
                _bound = false;
            }
            getActivity().unregisterReceiver(ucBR);

            _refundSaleACList.clear();

            isTenderStarted = false;

            clear();

            if (paymentCtrl != null) {
                paymentCtrl.setBeforeFinalizeCallback(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        _defaultApp.setBlueToothMSREnd();
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityUtil.getInstance().printActivityName(TAG);
    }

    /**
     * Resets the screen for a new visit. It is called after each cancel, through INIT and
     * CARD_SWIP, as well as from outside. It clears every flag, reinitializes the payment
     * controller factory with this fragment, reloads language and theme, starts the Bluetooth
     * reader, and rebinds the service and receiver. It then builds a fresh order check and drops
     * any saleCheck.
     */
    public void refresh() {
        isTenderStarted = false;
        isDisposal = false;
        isRefundStarted = false;
        _refundSaleACList = TenderBaseFragmentWithSaleData.getRefundSaleACList();
        _refundSaleACList.clear();

        llDiscount.setVisibility(View.VISIBLE);
        llEmailSend.setVisibility(View.VISIBLE);
        isAutoGen = false;
        paymentCtrlFactory.init(this);

        initLang();
        setTheme();

        // The three flags were just cleared, so onClickTvCardNo takes its last branch and calls
        // clear, which puts the pad back on the card number.
        onClickTvCardNo();
        amount = 0;
        balance = 0;

        // Swipes are ignored in disposal mode. During a sale tender a swipe asks to cancel, then
        // refreshes and searches the swiped number. Otherwise the pad returns to card-number
        // input, the amounts are cleared, and the swiped number is shown and searched. The email
        // fields are kept, unlike in clear.
        BluetoothHandler mHandler = msrhandler = new BluetoothHandler(getActivity(), new ICallback<Bundle>() {
            @Override
            public void call(Bundle data) throws Exception {
                if (isDisposal) return;
                if (isTenderStarted) {
                    cancelCharge(CARD_SWIP, BluetoothHandler.getCardNo(data));
                } else {
                    numPadLayout.setTargetView(tvCardNo);
                    numPadLayout.setCurrencyMode(false);
                    numPadLayout.setInputMaxLength(NumPadLayout.INPUT_MAX_LENGTH_CARD_NUM);
                    numPadLayout.setOKText(searchTxt);
                    isCardNo = true;
                    tvCardNo.setBackgroundColor(Color.CYAN);
                    tvAmount.setBackgroundColor(Color.WHITE);
                    tvAmount.setText("");
                    tvPaymentAmount.setText("");
                    initCardInfo();
                    tvCardNo.setText(BluetoothHandler.getCardNo(data));
                    searchCard();
                }
            }
        });
        _defaultApp.setBlueToothMSRStart(mHandler);

        // The receiver and the service binding are created on every refresh. back() unbinds and
        // unregisters them, and a receiver left from an earlier refresh is unregistered here first.
        if (ucBR != null) {
            try {
                getActivity().unregisterReceiver(ucBR);
            } catch (IllegalArgumentException e) {
                // already unregistered by back()
            }
        }
        ucBR = new UCBrReceiver();
        Intent service = new Intent();
        service.setClassName("com.DORSAZA.ucharge", "com.DORSAZA.ucharge.service.UCService");

        // _connection sets _service once the service connects. If a cancel runs before then,
        // voidCredit fails on the null messenger and its catch opens the failure dialog.
        getActivity().bindService(service, _connection, Context.BIND_AUTO_CREATE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(
                "com.DORSAZA.ucharge.service.crdvoid");

        getActivity().registerReceiver(ucBR, intentFilter);
        // Rebuilds the order check with one gift card item at price 0.
        makeOrderCheck();

        // While a sale tender is running, any toggle is undone. This keeps cbAutoGen.isChecked(),
        // which reqGiftCardIssue reads, in line with the isAutoGen value captured in check.
        cbAutoGen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isTenderStarted) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt("Not Change in Charging");
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void arg) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    cbAutoGen.setChecked(!b);
                }
            }
        });

        saleCheck = null;
    }

    /**
     * Takes hardware key input for the card number. Nothing happens while a sender, recipient or
     * memo field has focus, or while the pad targets something other than tvCardNo. Each key's
     * Unicode character is appended to inputString and shown. Enter only resets the buffer: keys
     * '1', '2' and then Enter leave "12" on screen and an empty buffer, without starting a search.
     */
    public void setString(int keyCode, KeyEvent event) {
        if (etFrom.hasFocus() || etFromEmail.hasFocus() || etFromPhone.hasFocus() || etTo.hasFocus() || etToEmail.hasFocus() || etToPhone.hasFocus() || etMemo.hasFocus())
            return;
        if (numPadLayout.getTargetView() != tvCardNo) return;
        String string;
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            inputString = "";
        } else {
            inputString += String.valueOf((char) event.getUnicodeChar());
            string = inputString;
            tvCardNo.setText(string);
        }

    }

    @Background
    public void setTheme() {
        // Top title layout
        commonUtil.setTopTitleThemeExecute(llTitle, tvMenubtnLabel);

        // Content layout
        commonUtil.setListLineThemeExecute(llCardInfoLine, llAmount, llDiscount, llPaymentAmount);
        commonUtil.setListHeaderThemeExecute(tvCardNoTxt, tvStatusTxt, tvBalanceTxt, tvPointTxt, tvAmountTxt, tvDiscountTxt, tvPaymentAmountTxt, tvFrom, tvFromEmail, tvFromPhone, tvTo, tvToEmail, tvToPhone, tvMemo);
    }

    /**
     * Pairs each label with its language text id. The checkbox label is fixed text. searchTxt is
     * loaded here for the pad's OK key.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tvTitle, 1735),
                new LangItem(btnCash, 1584),
                new LangItem(btnCard, 5768),
                new LangItem(btnCheck, 1586),
                new LangItem(tvCardNoTxt, 5438),
                new LangItem(tvStatusTxt, 5033),
                new LangItem(tvBalanceTxt, 1609),
                new LangItem(tvPointTxt, 5308),
                new LangItem(tvAmountTxt, 1536),
                new LangItem(tvDiscountTxt, 1526),
                new LangItem(tvPaymentAmountTxt, 5340),
                new LangItem(btnDisposal, 5908),
                new LangItem(tvMenubtnLabel, 6844),
                new LangItem(tvFrom, 6849),
                new LangItem(tvFromEmail, 1269),
                new LangItem(tvFromPhone, 5842),
                new LangItem(tvTo, 6850),
                new LangItem(tvToEmail, 1269),
                new LangItem(tvToPhone, 5842),
                new LangItem(tvMemo, 1146)
        );
        cbAutoGen.setText("E-Gift");
        searchTxt = LanguageUtil.getInstance().get(5007);

    }

    /**
     * In disposal mode before a refund, it leaves disposal mode and clears the screen. With a
     * refund in progress, it asks to cancel the refund. During a sale tender, it asks to cancel
     * the charge. Otherwise it clears the screen. Both cancel paths use INIT, so they end in
     * refresh.
     */
    @Click({R.id.base_gc_tvCardNo})
    public void onClickTvCardNo() {
        Log.d(TAG, "onClickTvCardNo");

        if (isDisposal && !isRefundStarted) {
            // Because isDisposal is true and no refund has started, onClickBtnDisposal takes its
            // first branch, which restores the sale labels and sets isDisposal to false.
            onClickBtnDisposal();
            clear();
        } else if (isDisposal && isRefundStarted) {
            cancelRefund(INIT, "");
        } else if (isTenderStarted) {
            cancelCharge(INIT, "");
        } else {
            clear();
        }
    }

    /**
     * Puts the pad back on the card number, highlights that field, and empties the amounts, the
     * card number and the key buffer. It then discards the card and the order check through
     * initCardInfo. initEmailInfo runs before setStoreInfo, so the recipient fields end up empty
     * while the sender fields are refilled from the store record.
     */
    @UiThread
    public void clear() {
        numPadLayout.setTargetView(tvCardNo);
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setInputMaxLength(NumPadLayout.INPUT_MAX_LENGTH_CARD_NUM);
        numPadLayout.setOKText(searchTxt);
        isCardNo = true;
        tvCardNo.setBackgroundColor(Color.CYAN);
        tvAmount.setBackgroundColor(Color.WHITE);
        tvAmount.setText("");
        tvPaymentAmount.setText("");
        tvCardNo.setText("");
        tvCardNo.requestFocusFromTouch();
        inputString = "";

        initCardInfo();
        initEmailInfo();
        setStoreInfo();
        clearFocus();
    }

    @UiThread
    public void clearFocus() {
        etFrom.clearFocus();
        etFromEmail.clearFocus();
        etFromPhone.clearFocus();
        etTo.clearFocus();
        etToEmail.clearFocus();
        etToPhone.clearFocus();
        etMemo.clearFocus();
    }

    /**
     * Called after a successful search as well as on a tap. It is refused during a disposal refund
     * or a sale tender. Otherwise the pad switches to currency input on tvAmount, and the
     * highlight moves from the card number to the amount.
     */
    @Click({R.id.base_gc_tvAmount})
    public void onClickTvAmount() {
        if (isDisposal && isRefundStarted) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt("Not Change in Disposal");
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        } else if (isTenderStarted) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6551));
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        } else {
            isCardNo = false;
            numPadLayout.setTargetView(tvAmount);
            numPadLayout.setCurrencyMode(true);
            numPadLayout.setOKText("");
            tvCardNo.setBackgroundColor(Color.WHITE);
            tvAmount.setBackgroundColor(Color.CYAN);

            // Keep the gift card item's price in step with the typed amount
            numPadLayout.setInputCallback(new ICallback<Double>() {
                @Override
                public void call(Double arg) throws Exception {
                    if (orderCheck != null) {
                        // Item 0 is the single gift card item that makeOrderCheck adds. Discounts
                        // are dropped on each keystroke because they were computed for the old
                        // price: typing 25 after a discount was set leaves price 25 with no
                        // discount, and calcOrder recomputes the totals.
                        orderCheck.getNewOrderItemList().get(0).setPrice(arg);
                        orderCheck.getOrderDiscounts().clear();
                        orderCheck.calcOrder();
                    }
                }
            });
        }
    }

    /**
     * The three pay buttons differ only in the payment code and reference they pass on. A rapid
     * second tap is ignored. In sale mode, the recipient email check must pass first.
     */
    @Click({R.id.base_gc_btnCash})
    public void onClickBtnCash() {
        if (CommonUtil.isDoubleClick()) { return;}
        if (isDisposal) {
            checkDisposal("PY100", "3");
        } else {
            if (isExistEmailAddress()) {
                check("PY100", "3");
            }
        }
    }

    /**
     * This button's payment section, "PY101", is the one that cancelCharge and cancelRefund
     * collect for voiding through the service.
     */
    @Click({R.id.base_gc_btnCard})
    public void onClickBtnCard() {
        if (CommonUtil.isDoubleClick()) { return;}
        if (isDisposal) {
            checkDisposal("PY101", "1");
        } else {
            if (isExistEmailAddress()) {
                check("PY101", "1");
            }
        }
    }

    @Click({R.id.base_gc_btnCheck})
    public void onClickBtnCheck() {
        if (CommonUtil.isDoubleClick()) {
            return;
        }
        if (isDisposal) {
            checkDisposal("PY102", "3");
        } else {
            if (isExistEmailAddress()) {
                check("PY102", "3");
            }
        }
    }

    /**
     * Returns false and shows a message only when a recipient name is entered without an email. An
     * empty name passes whether or not an email is entered. The email's format is not checked.
     */
    public boolean isExistEmailAddress() {
        if (etTo.getText().toString().length() > 0) {
            if (etToEmail.getText().toString().length() == 0) {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6623));
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void arg) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                return false;
            }
        }
        return true;
    }

    /**
     * Gates each sale payment. The cashier must be signed in, and a card must have been found
     * unless auto-generation is ticked. On the first payment the amount must be non-empty and
     * nonzero after removing commas, so "1,250.00" parses as 1250. Then the pad is detached and
     * isAutoGen is captured. Once a tender has started, those amount checks are skipped and
     * another payment dialog opens for the same order.
     */
    private void check(String paymentType, String payTypeRef) {

        try {
            if (!commonUtil.checkCashierIn()) {
                return;
            }

            if (!cbAutoGen.isChecked() && cardInfo == null) {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6624));
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void arg) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                return;
            }

            if (!isTenderStarted) {
                if (CommonUtil.stringIsNullOrEmpty(tvAmount.getText().toString()) || Double.parseDouble(tvAmount.getText().toString().replace(",", "")) == 0) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(LanguageUtil.getInstance().get(1621));
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void arg) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    return;
                }

                numPadLayout.setTargetView(null);
                tvAmount.setBackgroundColor(Color.WHITE);
                isAutoGen = cbAutoGen.isChecked();
            }

            showTenderPaymnetDialog(paymentType, payTypeRef);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gates each disposal refund in the same way. For a zero amount with no refund started, it
     * builds the sale and asks the server for the disposal at once, without a payment dialog.
     * Otherwise, on the first call, it builds saleCheck for the amount and attaches the shared
     * refund list. It then opens the refund controller that matches the payment code.
     */
    private void checkDisposal(String paymentType, String payTypeRef) {
        try {
            if (!commonUtil.checkCashierIn()) {
                return;
            }

            if (!isRefundStarted) {
                if (CommonUtil.stringIsNullOrEmpty(tvAmount.getText().toString()) || Double.parseDouble(tvAmount.getText().toString().replace(",", "")) == 0) {
                    saleCheck = saleBL.getSaleCheckByItemCodeAndAmount("100000", Double.valueOf(tvAmount.getText().toString()));
                    saleCheck.setNewSaleACs(_refundSaleACList);
                    reqGiftCardDisposal();
                    return;
                }
            }

            if (!isRefundStarted) {
                numPadLayout.setTargetView(null);
                tvAmount.setBackgroundColor(Color.WHITE);
                saleCheck = saleBL.getSaleCheckByItemCodeAndAmount("100000", Double.parseDouble(tvAmount.getText().toString().replace(",", "")));
                saleCheck.setNewSaleACs(_refundSaleACList);
            }

            if (paymentType.equals("PY100")) {
                showDisposalCashPaymnetDialog();
            } else if (paymentType.equals("PY101")) {
                showDisposalCreditPaymnetDialog();
            } else if (paymentType.equals("PY102")) {
                showDisposalCheckPaymnetDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reqGiftCardIssue(final double amount, final ICallback<Void> issueCallback) {
        GiftCardRequest request = new GiftCardRequest();
        request.setGiftCardType(DefaultActivity.giftCardType);
        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());

        GiftCardIssueInfo info = new GiftCardIssueInfo();
        if (isAutoGen) {
            info.setCardNo("");
        } else {
            if (cardInfo != null) {
                info.setCardNo(cardInfo.getGiftCard().getCardNo());
            }
        }

        info.setIssueAmount(amount);
        info.setEmployeeCode(Configs.getEmpCode());
        info.setIsAutoGen(cbAutoGen.isChecked());

        if (etToEmail.getText().toString().length() != 0) {
            GiftCardIssueSendEMailInfo emailInfo = new GiftCardIssueSendEMailInfo();
            emailInfo.setFromEmail(etFromEmail.getText().toString());
            emailInfo.setFromName(etFrom.getText().toString());
            emailInfo.setToEmail(etToEmail.getText().toString());
            emailInfo.setToName(etTo.getText().toString());
            emailInfo.setEmailMessage(etMemo.getText().toString());
            info.setGiftCardIssueSendEMailInfo(emailInfo);
        }

        request.setGiftCard(info);

        ICallback<GiftCardIssueResponse> resCallback = new ICallback<GiftCardIssueResponse>() {
            @Override
            public void call(GiftCardIssueResponse res) throws Exception {
                if (res != null) {
                    E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                    Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                    Log.d(TAG, res.toString());
                }

                // On success, the server's card data is attached to the single gift-card order
                // item before the order is saved. The first branch uses giftcardStatus captured in
                // setCardInfo rather than the response status. Any failure, or a null response,
                // releases the waiting payment controller and cancels the charge as cancelCharge
                // does: card payments already taken are voided first, then cancelFinish deletes
                // the pending order and resets the screen.
                if (res != null && res.getResponseCode() == E_ResponseCode.Success.getCode() && issueCallback != null) {
                    // The card data goes onto the first item of the new-item list if it has one,
                    // otherwise onto the first current item. If both lists are empty, the order is
                    // saved without card data.
                    if (orderCheck.getNewOrderItemList().size() > 0) {
                        GiftCardTransactionResponseInfo info = res.getGiftCard();
                        OrderItem orderItem = orderCheck.getNewOrderItemList().get(0);
                        OrderFlexgift orderFlexgift = new OrderFlexgift();
                        orderFlexgift.setCardnum(info.getCardNo());
                        orderFlexgift.setAmountBalance(info.getAmountBalance());
                        orderFlexgift.setAppno(info.getApproveCode());
                        orderFlexgift.setExtData(info.getExtData());
                        orderFlexgift.setPointBalance(info.getPointBalance());
                        orderFlexgift.setChangePoint(info.getChangePoint());
                        orderFlexgift.setRefNo(info.getRefNo());
                        orderFlexgift.setAccessCode(info.getAccessCode());
                        orderFlexgift.setStatus(giftcardStatus);

                        orderItem.setOrderFlexgiftInfo(orderFlexgift);
                    } else if (orderCheck.getCurrentOrderItemList().size() > 0) {
                        GiftCardTransactionResponseInfo info = res.getGiftCard();
                        OrderItem orderItem = orderCheck.getCurrentOrderItemList().get(0);
                        OrderFlexgift orderFlexgift = new OrderFlexgift();
                        orderFlexgift.setCardnum(info.getCardNo());
                        orderFlexgift.setAmountBalance(info.getAmountBalance());
                        orderFlexgift.setAppno(info.getApproveCode());
                        orderFlexgift.setExtData(info.getExtData());
                        orderFlexgift.setPointBalance(info.getPointBalance());
                        orderFlexgift.setChangePoint(info.getChangePoint());
                        orderFlexgift.setRefNo(info.getRefNo());
                        orderFlexgift.setAccessCode(info.getAccessCode());
                        orderFlexgift.setStatus(info.getStatus());

                        orderItem.setOrderFlexgiftInfo(orderFlexgift);
                    }
                    // The order is saved with the card data before issueCallback continues the
                    // payment controller's finalize step.
                    orderBL.saveOrder(orderCheck, false);
                    issueCallback.call(null);
                } else {
                    paymentCtrl.setBeforeFinalizeCallback(null);
                    _defaultApp.progressSpinner(getActivity(), true);
                    creditCardCnt = 0;
                    voidedCreditCardCnt = 0;
                    voidACList = new ArrayList<>();
                    // With type INIT and an empty cardNo, the chain ends in cancelFinish, which
                    // calls refresh. With no card payments, creditCardCnt stays 0, so voidCredit
                    // finds 0 == 0 and goes straight to cancelFinish. A success response with a
                    // null issueCallback also lands in this branch.
                    GiftCardBaseFragment.this.type = INIT;
                    GiftCardBaseFragment.this.cardNo = "";
                    if (orderCheck.getOrderH().getOrderACs() != null) {
                        for (OrderAC oAc : orderCheck.getOrderH().getOrderACs()) {
                            if (oAc.getPaymentSection().equals("PY101")) {
                                voidACList.add(oAc);
                                creditCardCnt++;
                            }
                        }
                    }
                    voidCredit();
                }
            }
        };

        netMgr.reqGiftCardIssue(getActivity(), request, resCallback);
    }

    /**
     * Requires cardInfo and saleCheck to be set. The amount comes from the sale total and the
     * balance from the searched card. On success the card data goes onto the first sale item. A
     * failed or null response changes nothing and does not advance the refund controller.
     */
    public void reqGiftCardDisposal() {
        GiftCardDisposalRequest request = new GiftCardDisposalRequest();
        GiftCardDisposalInfo info = new GiftCardDisposalInfo();
        info.setCardNo(cardInfo.getGiftCard().getCardNo());
        info.setAmount(saleCheck.getTotalAmount());
        info.setEmployeeCode(Configs.getEmpCode());
        info.setBalance(cardInfo.getGiftCard().getAmountBalance());

        request.setGiftCard(info);
        request.setGiftCardType(DefaultActivity.giftCardType);
        request.setStoreCode(Configs.getStoreCode());
        request.setPosID(Configs.getPosCode());

        ICallback<GiftCardIssueResponse> resCallback = new ICallback<GiftCardIssueResponse>() {
            @Override
            public void call(GiftCardIssueResponse res) throws Exception {
                if (res != null) {
                    E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                    Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                    Log.d(TAG, res.toString());
                }

                if (res != null && res.getResponseCode() == E_ResponseCode.Success.getCode()) {
                    GiftCardTransactionResponseInfo info = res.getGiftCard();
                    SaleFlexgift saleFlexgift = new SaleFlexgift();
                    saleFlexgift.setCardnum(info.getCardNo());
                    saleFlexgift.setAmountBalance(info.getAmountBalance());
                    saleFlexgift.setAppno(info.getApproveCode());
                    saleFlexgift.setExtData(info.getExtData());
                    saleFlexgift.setPointBalance(info.getPointBalance());
                    saleFlexgift.setChangePoint(info.getChangePoint());
                    saleFlexgift.setRefNo(info.getRefNo());
                    saleFlexgift.setAccessCode(info.getAccessCode());
                    saleFlexgift.setStatus(info.getStatus());
                    saleFlexgift.set_id("");

                    saleCheck.getSaleH().getSaleItems().get(0).setSaleFlexgiftInfo(saleFlexgift);

                    if (!isRefundStarted) {
                        // An empty or zero amount means no refund dialog was opened, so the sale
                        // is refunded directly with an empty payment list. finalizeCallback then
                        // leaves the screen.
                        if (CommonUtil.stringIsNullOrEmpty(tvAmount.getText().toString()) || Double.parseDouble(tvAmount.getText().toString().replace(",", "")) == 0) {
                            saleBL.doRefund(saleCheck.getSaleH(), new ArrayList<SaleAC>());
                            finalizeCallback().call(null);
                            return;
                        }
                    }

                    paymentCtrl.doNextFinalize();
                    paymentCtrl.setBeforeFinalizeCallback(null);
                }
            }
        };
        netMgr.reqGiftCardDisposal(getActivity(), request, resCallback);
    }

    /**
     * Saves the order first, so the controller works on a stored order. Each pay click saves it
     * again. The before-finalize hook waits for a successful issue before calling doNextFinalize.
     * The finalize hook leaves the screen, and the partial hook reloads the order and shows what
     * is still owed.
     */
    public void showTenderPaymnetDialog(String paymentType, String payTypeRef) {
        if (!cbAutoGen.isChecked() && cardInfo == null) {
            return;
        }

        if (orderCheck != null) {
            submitOrder();
        }

        if (orderCheck != null) {
            paymentCtrl = paymentCtrlFactory.createPaymentController(paymentType, payTypeRef, PaymentControllerFactory.ACTION_SALE);
            paymentCtrl.showPaymentView(orderCheck);

            paymentCtrl.setBeforeFinalizeCallback(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    isTenderStarted = true;
                    // The typed face value with commas stripped, so "1,250.00" becomes 1250.0. It
                    // is not the discounted payment total.
                    amount = Double.parseDouble(tvAmount.getText().toString().replace(",", ""));
                    ICallback<Void> callback = new ICallback<Void>() {
                        @Override
                        public void call(Void arg) throws Exception {
                            paymentCtrl.doNextFinalize();
                            paymentCtrl.setBeforeFinalizeCallback(null);
                        }
                    };
                    reqGiftCardIssue(amount, callback);
                }
            });
            paymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    isTenderStarted = true;
                    back();
                }
            });
            paymentCtrl.setPartialCallback(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    // Replaces orderCheck with the stored order by id. A later cancelCharge then
                    // reads the payment entries saved so far, including card payments to void.
                    orderCheck = orderBL.getOrderByOrderHId(orderCheck.getOrderH().get_id());
                    balance = orderCheck.getBalance();
                    tvPaymentAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderCheck.getBalance()));
                    isTenderStarted = true;
                }
            });
        }
    }

    /**
     * The three disposal dialogs differ only in payment code and controller type. Each opens only
     * when a card and a sale check exist, attaches the shared refund hooks, and shows the
     * controller for saleCheck.
     */
    public void showDisposalCashPaymnetDialog() {
        try {
            if (cardInfo != null && saleCheck != null) {
                paymentCtrl = (TenderCashPaymentRefundController) paymentCtrlFactory.createPaymentController("PY100", "3", PaymentControllerFactory.ACTION_REFUND);
                paymentCtrl.setPartialCallback(partialCallback());
                paymentCtrl.setFinalizeCallback(finalizeCallback());
                paymentCtrl.setBeforeFinalizeCallback(beforeFinalizeCallback());
                paymentCtrl.showPaymentView(saleCheck);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDisposalCreditPaymnetDialog() {
        try {
            if (cardInfo != null && saleCheck != null) {
                paymentCtrl = (TenderCardPaymentRefundController) paymentCtrlFactory.createPaymentController("PY101", "1", PaymentControllerFactory.ACTION_REFUND);
                paymentCtrl.setPartialCallback(partialCallback());
                paymentCtrl.setFinalizeCallback(finalizeCallback());
                paymentCtrl.setBeforeFinalizeCallback(beforeFinalizeCallback());
                paymentCtrl.showPaymentView(saleCheck);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDisposalCheckPaymnetDialog() {
        try {
            if (cardInfo != null && saleCheck != null) {
                // Check refunds use the same cash refund controller type as cash refunds, but with
                // the check payment code.
                paymentCtrl = (TenderCashPaymentRefundController) paymentCtrlFactory.createPaymentController("PY102", "3", PaymentControllerFactory.ACTION_REFUND);
                paymentCtrl.setPartialCallback(partialCallback());
                paymentCtrl.setFinalizeCallback(finalizeCallback());
                paymentCtrl.setBeforeFinalizeCallback(beforeFinalizeCallback());
                paymentCtrl.showPaymentView(saleCheck);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the refund as started and re-reads the shared refund payment list, so cancelRefund can
     * void card refunds already made. It then shows the remaining sale balance.
     */
    private ICallback<Void> partialCallback() throws Exception {
        return new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                isRefundStarted = true;
                _refundSaleACList = TenderBaseFragmentWithSaleData.getRefundSaleACList();
                tvPaymentAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(saleCheck.getBalance()));
            }
        };
    }

    /**
     * Clears both disposal flags before back, so no refund appears to be in progress afterwards.
     */
    private ICallback<Void> finalizeCallback() throws Exception {
        return new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                isDisposal = false;
                isRefundStarted = false;
                back();
            }
        };
    }

    /**
     * The server disposal happens before the controller finalizes. reqGiftCardDisposal's success
     * path then calls doNextFinalize.
     */
    private ICallback<Void> beforeFinalizeCallback() throws Exception {
        return new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                isRefundStarted = true;
                reqGiftCardDisposal();
            }
        };
    }

    /**
     * Restarts the Bluetooth reader with the handler from the last refresh. It then forwards the
     * result to the current payment controller, if there is one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        _defaultApp.setBlueToothMSRStart(msrhandler);
        if (paymentCtrl != null) {
            paymentCtrl.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posted to the UI thread. In disposal mode before a refund starts, it restores the sale
     * title, labels, email section and discount row. Outside disposal mode, a zero balance is
     * disposed at once through a zero-amount sale. Any other balance switches into disposal mode
     * with the full balance filled in as the amount. With a refund in progress, neither branch
     * runs.
     */
    @UiThread
    public void onClickBtnDisposal() {
        final String title = LanguageUtil.getInstance().get(1735);
        if (isDisposal && !isRefundStarted) {
            isDisposal = false;
            llEmailSend.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvDiscount.setText("");
            tvAmount.setText("");
            tvPaymentAmount.setText("");
            llDiscount.setVisibility(View.VISIBLE);
            tvAmountTxt.setText(LanguageUtil.getInstance().get(1536));
        } else if (!isDisposal) {
            // The double is compared exactly, so a balance of 0.001 enters disposal mode instead
            // of being disposed at once.
            if (cardInfo.getGiftCard().getAmountBalance() == 0) {
                try {
                    tvAmount.setText("");
                    saleCheck = saleBL.getSaleCheckByItemCodeAndAmount("100000", 0d);
                    saleCheck.setNewSaleACs(_refundSaleACList);
                    reqGiftCardDisposal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                isDisposal = true;
                llEmailSend.setVisibility(View.INVISIBLE);
                String disposalTitle = title + "(" + LanguageUtil.getInstance().get(2437) + ")";
                tvTitle.setText(disposalTitle);
                tvDiscount.setText("");
                tvAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardInfo.getGiftCard().getAmountBalance()));
                tvPaymentAmount.setText("");
                llDiscount.setVisibility(View.INVISIBLE);
                tvAmountTxt.setText(LanguageUtil.getInstance().get(6084));
            }
        }
    }

    /**
     * Sends the number shown in tvCardNo. The response is stored in cardInfo even when it is null
     * or an error, and shown by setCardInfo. The MSR state is reset when the response arrives, and
     * also after 3 seconds whether or not a response has come.
     */
    public void searchCard() {
        GiftCardSearchRequest request = new GiftCardSearchRequest();
        request.setGiftCardType(DefaultActivity.giftCardType);
        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());
        request.setCardNo(tvCardNo.getText().toString());
        request.setEmployeeCode(Configs.getEmpCode());

        ICallback<GiftCardSearchResponse> callback = new ICallback<GiftCardSearchResponse>() {
            @Override
            public void call(GiftCardSearchResponse res) throws Exception {
                if (res != null) {
                    E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                    Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                    Log.d(TAG, res.toString());
                }

                // An error response or a None card status is stored here first. The initCardInfo
                // call that setCardInfo later posts to the UI thread then sets cardInfo back to
                // null.
                cardInfo = res;
                setCardInfo(res);
                msrUtil.initialMSRstat();
            }
        };

        netMgr.reqGiftCardSearch(getActivity(), request, callback);
        tvCardNo.postDelayed(new Runnable() {
            @Override
            public void run() {
                msrUtil.initialMSRstat();
            }
        }, 3000);
    }

    /**
     * Posted to the UI thread. A null response or any code other than 1 shows a message. A success
     * without a card is treated as an unissued card: zero balances are shown and a GiftCardSimple
     * carrying the typed number is attached, so check and reqGiftCardIssue have a card. Both
     * success cases then move the pad to the amount, except for cards in Disposal status.
     */
    @UiThread
    public void setCardInfo(GiftCardSearchResponse res) {
        if (res == null) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        } else if (res.getResponseCode() != 1) {
            initCardInfo();
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(res.getMessage());
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        } else {
            if (res.getGiftCard() == null) {
                String status = LanguageUtil.getInstance().get(6555);
                tvStatus.setText(status);
                tvBalance.setText("0.00");
                tvPoint.setText("0.00");
                GiftCardSimple giftCardIssue = new GiftCardSimple();
                giftCardIssue.setCardNo(tvCardNo.getText().toString());
                res.setGiftCard(giftCardIssue);

                onClickTvAmount();
            } else {
                // Kept for the first branch of reqGiftCardIssue, which records this searched
                // status on the issued item.
                giftcardStatus = res.getGiftCard().getStatus();
                E_GiftCardStatus cardStatus = E_GiftCardStatus.getFromInteger(res.getGiftCard().getStatus());
                String status = "";
                // None clears the card and rejects it. NotActived and Actived set the status text.
                // Any other status leaves the text empty but still shows the balances. Only
                // Actived cards show the disposal button.
                switch (cardStatus) {
                    case None: {
                        initCardInfo();
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6625));
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                        return;
                    }
                    case NotActived:
                        status = LanguageUtil.getInstance().get(6555);
                        break;
                    case Actived:
                        status = LanguageUtil.getInstance().get(6556);
                        break;
                }
                tvStatus.setText(status);
                tvBalance.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(res.getGiftCard().getAmountBalance()));
                tvPoint.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(res.getGiftCard().getPointBalance()));

                if (cardStatus == E_GiftCardStatus.Actived) {
                    btnDisposal.setVisibility(View.VISIBLE);
                }
                if (cardStatus != E_GiftCardStatus.Disposal) {
                    onClickTvAmount();
                }
            }
        }
    }

    /**
     * Posted to the UI thread. It empties the card display, hides the disposal button, forgets the
     * card and unticks auto-generation. It also rebuilds the order check, which drops any price or
     * discount entered for the previous card.
     */
    @UiThread
    public void initCardInfo() {
        tvStatus.setText("");
        tvBalance.setText("");
        tvPoint.setText("");
        tvAmount.setText("");
        tvDiscount.setText("");
        btnDisposal.setVisibility(View.GONE);
        cardInfo = null;
        cbAutoGen.setChecked(false);
        makeOrderCheck();
    }

    private void initEmailInfo() {
        etFrom.setText("");
        etFromEmail.setText("");
        etFromPhone.setText("");
        etTo.setText("");
        etToEmail.setText("");
        etToPhone.setText("");
        etMemo.setText("");
    }

    /**
     * Prefills the sender fields from the store record. A null record or an exception leaves them
     * as they were.
     */
    private void setStoreInfo() {
        try {
            BasD storeInfo = basBL.getStoreInformation();
            if (storeInfo != null) {
                etFrom.setText(storeInfo.getData1());
                etFromEmail.setText(storeInfo.getData9());
                etFromPhone.setText(storeInfo.getData6());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when saving throws, and true otherwise.
     */
    private boolean submitOrder() {
        try {
            orderBL.saveOrder(orderCheck, false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Builds the order header with one customer, the signed-in employee as both order and serving
     * employee, and this screen's business section. It adds one gift card item at price 0, which
     * the amount input callback later reprices.
     */
    private void makeOrderCheck() {
        try {
            orderCheck = new OrderCheck();
            OrderH orderH = new OrderH();
            orderH.setTabCode(tabCode);
            orderH.setCustomercnt(1);
            orderH.setOrderEmp(Configs.getEmpCode());
            orderH.setServingEmp(Configs.getEmpCode());
            orderCheck.setOrderH(orderH);
            orderCheck.setBusiSection(busiSection);
            addItem(0d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call fetches the gift card item from ItemBL and sets quantity 1, the given price and no
     * seat. An exception leaves the order without the item.
     */
    private void addItem(double price) {
        try {
            Item giftCard = itemBL.getGiftCardItem();
            giftCard.setQty((double) 1);
            giftCard.setPrice(price);
            giftCard.setSeatNo(null);
            orderCheck.addOrderItem(giftCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation, and only OK starts the cancel. The card payment entries are collected
     * from the order header. With none, the order is deleted at once through cancelFinish.
     * Otherwise voidCredit starts: for one cash and two card payments, creditCardCnt is 2, each
     * successful void raises voidedCreditCardCnt, and at 2 == 2 cancelFinish runs.
     */
    private void cancelCharge(final int type, final String cardNo) {
        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
        msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6557));
        ICallback<Void> callbackOk = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();

                _defaultApp.progressSpinner(getActivity(), true);
                creditCardCnt = 0;
                voidedCreditCardCnt = 0;
                voidACList = new ArrayList<>();
                GiftCardBaseFragment.this.type = type;
                GiftCardBaseFragment.this.cardNo = cardNo;

                if (orderCheck.getOrderH().getOrderACs() != null) {
                    for (OrderAC oAc : orderCheck.getOrderH().getOrderACs()) {
                        if (oAc.getPaymentSection().equals("PY101")) {
                            voidACList.add(oAc);
                            creditCardCnt++;
                        }
                    }
                }

                if (creditCardCnt == 0) {
                    cancelFinish(GiftCardBaseFragment.this.type, GiftCardBaseFragment.this.cardNo);
                } else {
                    voidCredit();
                }
            }
        };

        ICallback<Void> callbackCancel = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();
            }
        };

        msgDialog.setCallbackOk(callbackOk);
        msgDialog.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
        msgDialog.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
        msgDialog.setCancelBtnVisibility(View.VISIBLE);
        msgDialog.setCallbackCancel(callbackCancel);
        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
    }

    /**
     * Works the same way as cancelCharge, but collects card entries from the refund payment list
     * and finishes through cancelRefundFinish.
     */
    private void cancelRefund(final int type, final String cardNo) {
        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
        msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6557));
        ICallback<Void> callbackOk = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();
                _defaultApp.progressSpinner(getActivity(), true);
                creditCardCnt = 0;
                voidedCreditCardCnt = 0;
                voidRefundACList = new ArrayList<>();
                GiftCardBaseFragment.this.type = type;
                GiftCardBaseFragment.this.cardNo = cardNo;

                if (_refundSaleACList != null) {
                    for (SaleAC sAc : _refundSaleACList) {
                        if (sAc.getPaymentSection().equals("PY101")) {
                            voidRefundACList.add(sAc);
                            creditCardCnt++;
                        }
                    }
                }

                if (creditCardCnt == 0) {
                    cancelRefundFinish(GiftCardBaseFragment.this.type, GiftCardBaseFragment.this.cardNo);
                } else {
                    voidRefundCredit();
                }
            }
        };

        ICallback<Void> callbackCancel = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();
            }
        };

        msgDialog.setCallbackOk(callbackOk);
        msgDialog.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
        msgDialog.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
        msgDialog.setCancelBtnVisibility(View.VISIBLE);
        msgDialog.setCallbackCancel(callbackCancel);
        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
    }

    /**
     * One step of the void chain. Once every collected entry is voided it calls cancelFinish.
     * Otherwise it sends the entry at index voidedCreditCardCnt to the bound service, with arg1
     * set to 2 and the data under the "response" key. The reply arrives through UCBrReceiver. Any
     * exception, including a service that is not bound, hides the spinner and opens the failure
     * dialog.
     */
    public void voidCredit() {
        try {
            if (voidedCreditCardCnt == creditCardCnt) {
                cancelFinish(type, cardNo);
                return;
            }
            OrderAC orderAc = voidACList.get(voidedCreditCardCnt);

            AuthResponse res = new AuthResponse();
            res.setAccountData(orderAc.getIdstr());
            res.setExpDate(orderAc.getExpdate());
            res.setCardType(orderAc.getCardCompanyName());
            res.setRefNum(orderAc.getOrderACDetailInfo().getData3());
            res.setAuthorizedAmount(orderAc.getPayamt().floatValue());

            Message msg = Message.obtain();
            msg.arg1 = 2;

            Bundle bundle = msg.getData();
            bundle.putParcelable("response", res);

            _service.send(msg);
        } catch (Exception e) {
            _defaultApp.progressSpinner(getActivity(), false);
            creditVoidFail();
        }
    }

    public void voidRefundCredit() {
        try {
            if (voidedCreditCardCnt == creditCardCnt) {
                cancelRefundFinish(type, cardNo);
                return;
            }
            SaleAC orderAc = voidRefundACList.get(voidedCreditCardCnt);

            AuthResponse res = new AuthResponse();
            res.setAccountData(orderAc.getIdstr());
            res.setExpDate(orderAc.getExpdate());
            res.setCardType(orderAc.getCardCompanyName());
            res.setRefNum(orderAc.getSaleACDetailInfo().getData3());
            // The stored amount's sign is inverted, so a stored -20.0 is sent as 20.0.
            res.setAuthorizedAmount(orderAc.getPayamt().floatValue() * -1.0F);

            Message msg = Message.obtain();
            msg.arg1 = 2;

            Bundle bundle = msg.getData();
            bundle.putParcelable("response", res);

            _service.send(msg);
        } catch (Exception e) {
            _defaultApp.progressSpinner(getActivity(), false);
            creditRefundVoidFail();
        }
    }

    /**
     * Only onCreditVoidReceived does anything here. It reads isSuccessful from the response's
     * custom data. On success it advances the counter and runs the next step of the refund chain
     * or the sale chain, chosen by isRefundStarted. On failure it opens the matching failure
     * dialog.
     */
    public class UCBrReceiver extends UCBroadcastReceiver {
        @Override
        public void onCreditAdjustmentReceived() {
        }

        @Override
        public void onCreditSettlementReceived() {
        }

        @Override
        public void onFlexGiftTransactionReceived() {
        }

        @Override
        public void onDebitVoidReceived() {
        }

        @Override
        public void onUCSettingReceived() {
        }

        @Override
        public void onCustomerUpdateReceived() {
        }

        @Override
        public void onCustomerSearchReceived() {
        }

        @Override
        public void onCreditVoidReceived() {
            boolean b = (Boolean) getAuthResponse().getCustomData().get("isSuccessful");
            if (b) {
                try {
                    voidedCreditCardCnt++;
                    if (isRefundStarted)
                        voidRefundCredit();
                    else
                        voidCredit();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isRefundStarted)
                        creditRefundVoidFail();
                    else
                        creditVoidFail();
                }
            } else {
                if (isRefundStarted)
                    creditRefundVoidFail();
                else
                    creditVoidFail();
            }
        }
    }

    /**
     * Deletes the pending order, then acts on type. For CARD_SWIP with "123", it refreshes, shows
     * "123" and searches it.
     */
    public void cancelFinish(int type, String cardNo) {
        try {
            orderBL.deleteOrder(orderCheck.getOrderH().get_id());
            _defaultApp.progressSpinner(getActivity(), false);
            if (type == EXIT) {
                isTenderStarted = false;
                isAutoGen = false;
                back();
            } else if (type == INIT) {
                refresh();
            } else if (type == CARD_SWIP) {
                refresh();
                tvCardNo.setText(cardNo);
                searchCard();
            }
        } catch (Exception e) {
            _defaultApp.progressSpinner(getActivity(), false);
            e.printStackTrace();
        }
    }

    /**
     * No order is deleted here. saleCheck is dropped, and type is handled as in cancelFinish.
     */
    public void cancelRefundFinish(int type, String cardNo) {
        try {
            saleCheck = null;
            _defaultApp.progressSpinner(getActivity(), false);
            if (type == EXIT) {
                isRefundStarted = false;
                isAutoGen = false;
                back();
            } else if (type == INIT) {
                refresh();
            } else if (type == CARD_SWIP) {
                refresh();
                tvCardNo.setText(cardNo);
                searchCard();
            }
        } catch (Exception e) {
            _defaultApp.progressSpinner(getActivity(), false);
            e.printStackTrace();
        }
    }

    /**
     * OK gives up on the remaining voids and finishes the cancel, so the order is still deleted.
     * Cancel retries the same entry, because the counter was not advanced.
     */
    private void creditVoidFail() {
        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
        String msg = LanguageUtil.getInstance().get(5364) + "\n";
        msgDialog.setMsgTxt(msg + LanguageUtil.getInstance().get(5506));
        ICallback<Void> callbackOk = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();
                cancelFinish(type, cardNo);
            }
        };
        ICallback<Void> callbackCancel = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();
                voidCredit();
            }
        };
        msgDialog.setCallbackOk(callbackOk);
        msgDialog.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
        msgDialog.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
        msgDialog.setCancelBtnVisibility(View.VISIBLE);
        msgDialog.setCallbackCancel(callbackCancel);
        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
    }

    /**
     * Works like creditVoidFail, but for the refund chain: OK calls cancelRefundFinish and Cancel
     * retries voidRefundCredit.
     */
    private void creditRefundVoidFail() {
        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
        String msg = LanguageUtil.getInstance().get(5364) + "\n";
        msgDialog.setMsgTxt(msg + LanguageUtil.getInstance().get(5506));
        ICallback<Void> callbackOk = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();
                cancelRefundFinish(type, cardNo);
            }
        };
        ICallback<Void> callbackCancel = new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDialog.dismiss();
                voidRefundCredit();
            }
        };
        msgDialog.setCallbackOk(callbackOk);
        msgDialog.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
        msgDialog.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
        msgDialog.setCancelBtnVisibility(View.VISIBLE);
        msgDialog.setCallbackCancel(callbackCancel);
        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
    }


    /**
     * The status of the last searched card with card data, set in setCardInfo.
     */
    private int giftcardStatus = 0;

    /**
     * Key buffer for setString. Enter and clear reset it.
     */
    private String inputString = "";

    /**
     * Keeps _service and _bound in step with the binding. back checks _bound before unbinding, and
     * the void methods send through _service.
     */
    private ServiceConnection _connection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            _service = null;
            _bound = false;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            _service = new Messenger(service);
            _bound = true;
        }
    };
    Messenger _service = null;
    boolean _bound = false;

    /**
     * Double-checked locking builds the generated subclass once. The same fragment is reused on
     * every visit, so refresh resets the per-visit state.
     */
    public static GiftCardBaseFragment getInstance() {
        if (singleton == null) {
            synchronized (GiftCardBaseFragment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = GiftCardBaseFragment_.builder().build();
                }
            }
        }
        return singleton;
    }
}

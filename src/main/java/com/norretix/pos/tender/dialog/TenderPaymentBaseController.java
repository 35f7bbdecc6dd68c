/*
 * Base fragment for tender screens that finalizes orders and records refunds while crediting or
 * redeeming loyalty points through a point card server. initController must run first, because it
 * binds the host activity, the business-layer singletons, the network manager and the preferences,
 * and it resets the point state. Finalizing runs from doFinalize, which may ask for a card number,
 * through calcPoint and doPointAdd, to doFinalizeLast. doFinalizeLast may ask for a receipt e-mail
 * before finalizeCallBackCall finishes the order and fires finalizeCallback. A refund with receipt
 * runs from doRefund to doPointRedeem, which asks the server to redeem the points the old sale
 * earned before the refund is recorded.
 */
package com.norretix.pos.tender.dialog;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Messenger;
import android.text.InputType;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.DORSAZA.ucharge.addin.AuthResponse;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.CashierBL;
import com.norretix.pos.business.us.CustomerBL;
import com.norretix.pos.business.us.OrderACBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.OrderFinalizerBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleAddpoint;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.tender.InputCardNoForAddPointPopupFragment;
import com.norretix.pos.tender.InputTextPopupFragment;
import com.norretix.pos.tender.InputTextPopupFragment_;
import com.norretix.pos.tender.Mail;
import com.norretix.pos.tender.TenderSendEmail;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SaleCheck;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

public abstract class TenderPaymentBaseController extends Fragment {
    private final String TAG = "TenderPaymentBaseController";


    /**
     * Subclasses render the payment screen either for an order check or for a sale check.
     */
    public abstract void showPaymentView(OrderCheck orderCheck);
    public abstract void showPaymentView(SaleCheck saleCheck);

    /**
     * Fragment passed to initController or setCurrentFragment, which need not be this controller
     * itself.
     */
    protected Fragment _currentFragment;
    public Fragment get_currentFragment() {return _currentFragment;}

    protected  DefaultActivity _defaultActivity;
    protected DefaultApp _defaultApp;

    /**
     * Date, number and POS code of the order being tendered. No method here assigns them, so they
     * must be set before doFinalize, calcPoint or the e-mail task runs. They are joined as
     * date+number for the customer link code and the point card check number, and as
     * date_number_pos for the receipt lookup.
     */
    protected String _orderHdate;
    protected String _orderHno;
    protected String _orderPosCode;

    /**
     * Key triple for a sale, the counterpart of the order key above.
     */
    protected String _saleHdate;
    protected String _saleSalenum;
    protected String _salePosCode;

    protected SaleH _oldSaleH;

    protected Double _balance;
    protected OrderHDao orderHDao;

    protected OrderBL _orderBL;
    protected CashierBL _cashierBL;
    protected OrderACBL _orderACBL;
    protected SaleBL _saleBL;
    protected CustomerBL _customerBL;
    protected BasBL _basBL;

    protected DeviceController _deviceCtrl;
    protected CommonUtil _commonUtil;

    /**
     * Hooks the host installs through the setters below. finalizeCallback is called with null
     * after a refund is recorded or an order is finalized, and is skipped when it is null.
     */
    protected ICallback<Void> beforeFinalizeCallback;
    protected ICallback<Void> finalizeCallback;
    protected ICallback<Void> partialCallback;

    // popup mode
    protected String _popupMode = null;
    protected final Integer _waitTime = 5000;

    /**
     * Must be called with the hosting fragment before any other method, because the DAO, every
     * business object, the network manager and the preferences are assigned only here. The
     * fragment's activity is cast to DefaultActivity, so any other host activity throws
     * ClassCastException. The method also zeroes the running point total and clears the stored
     * issue response and the pre-filled receipt e-mail.
     */
    protected void initController(Fragment fragment) {
        _currentFragment = fragment;
        _defaultActivity = (DefaultActivity)fragment.getActivity();
        _defaultApp = DefaultApp_.getInstance();

        orderHDao = _defaultApp.getDaoSession().getOrderHDao();

        _orderBL = OrderBL.getInstance();
        _cashierBL  = CashierBL.getInstance();
        _orderACBL = OrderACBL.getInstance();
        _saleBL = SaleBL.getInstance();
        _customerBL = CustomerBL.getInstance();
        _basBL = BasBL.getInstance();

        _deviceCtrl = DeviceController.getInstance();
        _commonUtil = CommonUtil_.getInstance_(_defaultActivity);

        mNetMgr = NetManager_.getInstance_(_defaultActivity);
        myPrefs = new MyPrefs_(_defaultActivity);
        addedPoint = 0;
        issueResponse = null;
        customerEmail = "";
    }

    public void setCurrentFragment(Fragment fragment) {
        _currentFragment = fragment;
    }

    public void setMessneger(Messenger messenger) {
    }

    /**
     * Entry point for a refund with receipt: the old sale's points are redeemed first, then the
     * refund is recorded. Exceptions are printed and swallowed.
     */
    protected void doRefund(SaleH oldSaleH, List<SaleAC> newSaleACList) {
        try{
            doPointRedeem(oldSaleH, newSaleACList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refund path that sends no point request and records the refund at once, passing isAutoPrint
     * through to SaleBL.
     */
    protected void doRefundWithoutReceipt(SaleH oldSaleH, List<SaleAC> newSaleACList, boolean isAutoPrint) {
        try {
            doRefundLastWithoutReceipt(oldSaleH, newSaleACList, isAutoPrint);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last step of the receipt refund. finalizeCallback runs only if SaleBL.doRefund returns
     * without throwing.
     */
    private void doRefundLast(SaleH oldSaleH, List<SaleAC> newSaleACList) {
        try {
            _saleBL.doRefund(_oldSaleH, newSaleACList);
            if (finalizeCallback != null)
                finalizeCallback.call(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void doRefundLastWithoutReceipt(SaleH oldSaleH, List<SaleAC> newSaleACList, boolean isAutoPrint) {
        try {
            _saleBL.doRefundWithoutReceipt(_oldSaleH, newSaleACList, isAutoPrint);
            if (finalizeCallback != null)
                finalizeCallback.call(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doNextFinalize() {

    }
    /**
     * A failure to reach the print service or the drawer is printed, not rethrown, so tendering
     * goes on.
     */
    protected void openCashDrawer() {
        try {
            _deviceCtrl.getXmlPrintService().openCashDrawer();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The amount is negated before formatting, so a change of -3.5 is shown as 3.50 in the current
     * culture's format, without a symbol. showingSec goes straight to Timer.schedule, which takes
     * milliseconds, so 3000 closes the dialog after three seconds.
     */
    protected void showChangeView(Double change, Integer showingSec){
        CultureManager _cultureManager = CultureManager.getInstance();

        AlertDialog.Builder alert = new AlertDialog.Builder(this._defaultActivity)
        .setTitle("Change")
        .setMessage(_cultureManager.currencyFormatWithoutSymbol(-1*change))
        .setCancelable(true)
        .setPositiveButton("OK", null);

        final AlertDialog dialog = alert.show();
        // The message view is looked up after show(), because the dialog's views exist only once
        // it is shown. The text is then enlarged to size 50 and centred.
        TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
        messageText.setTextSize(50);
        messageText.setGravity(Gravity.CENTER);
        dialog.show();

        // The window is set to a fixed 500 by 300 and centred on the screen.
        dialog.getWindow().setLayout(500, 300);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        // The timer dismisses the dialog from its own thread and then cancels itself, which ends
        // that thread. Tapping OK sooner simply dismisses the dialog first.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                timer.cancel();
            }
        }, showingSec);
    }
    /**
     * No-op hooks that subclasses override to cancel a payment or void a sale or an order.
     */
    public void doPaymentCancel(OrderAC orderAC) {}
    public void doVoid(SaleH saleH) {}
    public void doVoid(OrderH orderH) {}

    public ICallback<Void> getBeforeFinalizeCallback() {
        return beforeFinalizeCallback;
    }

    public void setBeforeFinalizeCallback(ICallback<Void> beforeFinalizeCallback) {
        this.beforeFinalizeCallback = beforeFinalizeCallback;
    }

    public ICallback<Void> getFinalizeCallback() {
        return finalizeCallback;
    }

    public void setFinalizeCallback(ICallback<Void> finalizeCallback) {
        this.finalizeCallback = finalizeCallback;
    }

    public ICallback<Void> getPartialCallback() {
        return partialCallback;
    }

    public void setPartialCallback(ICallback<Void> partialCallback) {
        this.partialCallback = partialCallback;
    }


    /**
     * Running point total for the refund path. initController zeroes it and doPointRedeem adds to
     * it.
     */
    private double addedPoint;
    protected NetManager mNetMgr;
    private MyPrefs_ myPrefs;
    private String customerEmail;
    /**
     * Set only by a point add that returns the success code, then handed to printCallback. It
     * stays null when no add succeeded.
     */
    private PointCardIssueResponse issueResponse;
    /**
     * Print hook saved by doFinalize and called from doFinalizeLast.
     */
    private ICallback<PointCardIssueResponse> printCallback;


    /**
     * Sums the addpoint of every old SaleAC that carries point info. If the total is positive and
     * the sale has a customer card, the server is asked to redeem that total. The response
     * callback runs whatever the server answers, so the refund always proceeds. That callback
     * stamps the first new SaleAC with a SaleAddpoint keyed like that line and holding the total,
     * then records the refund. Example: two old lines earning 1.5 and 2.0 points lead to a redeem
     * of 3.5, and the first new line gets addpoint 3.5.
     */
    private void doPointRedeem(SaleH saleH, final List<SaleAC> newSaleACList) {
        try {
            // A null SaleAC list adds nothing, so without other points the refund runs with no
            // server call.
            if(saleH.getSaleACs() != null) {
                for(SaleAC sac : saleH.getSaleACs()){
                    //포인트 redeem일 경우
                    if(sac.getSaleAddpointInfo() != null) {
                        addedPoint += sac.getSaleAddpointInfo().getAddpoint();
                    }
                }
            }
            if (addedPoint > 0 && !StringUtils.isEmpty(saleH.getCustomerCardnum())) {
                reqPointCardRedeem(saleH, addedPoint, saleH.getCustomerCardnum(), new ICallback<Void>() {
                    @Override
                    public void call(Void arg) throws Exception {
                        // With no new SaleAC lines the redeem is still sent, but no SaleAddpoint
                        // is attached.
                        if (newSaleACList != null && newSaleACList.size() > 0){
                            SaleAC sac =  newSaleACList.get(0);
                            SaleAddpoint sa = new SaleAddpoint();
                            sa.setHdate(sac.getHdate());
                            sa.setSalenum(sac.getSalenum());
                            sa.setPosCode(sac.getPosCode());
                            sa.setSno(sac.getSno());
                            sa.setAddpoint(addedPoint);
                            sa.createId();
                            sac.setSaleAddpointInfo(sa);
                        }
                        doRefundLast(saleH, newSaleACList);
                    }
                });
            } else {
                doRefundLast(saleH, newSaleACList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests a point card redeem for the given sale.
     *
     * @param saleH
     * @param amount Points to redeem.
     * @param cardNo Customer's card number.
     * @param issueCallback Called once the server has answered, whatever the result.
     */
    public void reqPointCardRedeem(final SaleH saleH, final double amount, final String cardNo, final ICallback<Void> issueCallback) {
        // Builds the request from the activity's point card type, POS code and store code, plus
        // the employee code from Configs. The sale's check link is sent as the check number. The
        // response body is discarded and issueCallback receives null.
        PointCardSaleRequest request = new PointCardSaleRequest();
        request.setPointCardType(_defaultActivity.pointCardType);
        request.setPosID(_defaultActivity.POS_CODE);
        request.setStoreCode(_defaultActivity.storeCode);

        PointCardSaleInfo pointCard = new PointCardSaleInfo();
        pointCard.setCardNo(cardNo);

        pointCard.setAmount(amount);

        pointCard.setEmployeeCode(Configs.getEmpCode());
        pointCard.setCheckNo(saleH.getCheckLink());


        request.setPointCard(pointCard);

        ICallback<PointCardIssueResponse> responseCallback = new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse response) throws Exception {
                if (issueCallback != null)
                    issueCallback.call(null);
            }
        };
        mNetMgr.reqPointCardRedeem(_defaultActivity, request, responseCallback);
    }

    /**
     * Adds points for the order when possible, then finalizes it.
     * @param printCallback
     */
    protected void doFinalize(final ICallback<PointCardIssueResponse> printCallback){
        this.printCallback = printCallback;

        try{
            // The cloud customer is looked up by the order's date+number link code. A missing
            // record or a blank card number leads to the card-entry dialog.
            CloudCustomerTemp customerTemp = _customerBL.getCloudCustomerTempByLinkCode(_orderHdate + _orderHno, "0");
            OrderH o = _orderBL.getOrderH(_orderHdate, _orderHno, _orderPosCode);
            List<OrderItem> oiList = o.getOrderItems();
            boolean pointAddFlag = true;
            // If any item has either of the two codes below, point crediting is turned off for the
            // whole order. The order is then finalized at once and calcPoint is never called, so
            // no OrderAddpoint rows are written.
            if(oiList != null){
                for(OrderItem oi : oiList){
                    if(oi.getItemCode().equals("100000") || oi.getItemCode().equals("099997")){
                        pointAddFlag = false;
                        break;
                    }
                }
            }
            if(!pointAddFlag) {
                doFinalizeLast();
                return;
            }
            // calcPoint also writes an OrderAddpoint for each cash or card payment, so it runs
            // only after the item check passes. This local total shadows the addedPoint field.
            double addedPoint = calcPoint();
            if(customerTemp == null || StringUtils.isEmpty(customerTemp.getCardNo())){
                //크레딧하려는데 손님 카드가 없음..카드번호 받기
                if(addedPoint > 0) {
                    // Entering a number saves it as the order's customer card and credits the
                    // points. The dialog is dismissed only if the add reports success, so after a
                    // failed customer-info lookup it stays open for another try. An empty entry
                    // dismisses the dialog and finalizes without points, and the second callback
                    // also finalizes without points.
                    final InputCardNoForAddPointPopupFragment cardNoDlg = InputCardNoForAddPointPopupFragment.getInstance(_defaultActivity, addedPoint);
                    cardNoDlg.setCardNoCallBack(
                            new ICallback<String>() {
                                @Override
                                public void call(String arg) throws Exception {
                                    if(!StringUtils.isEmpty(arg)) {
                                        // The order header is reloaded and replaced, so the
                                        // entered card number is stored before the server is
                                        // called.
                                        OrderH orderH = _orderBL.getOrderH(_orderHdate, _orderHno, _orderPosCode);
                                        orderH.setCustomerCardnum(arg);
                                        orderHDao.insertOrReplace(orderH);
                                        doPointAdd(arg, addedPoint, new ICallback<Boolean>() {
                                            @Override
                                            public void call(Boolean arg) throws Exception {
                                                if (arg) {
                                                    cardNoDlg.dismiss();
                                                }
                                            }
                                        });
                                    }else {
                                        cardNoDlg.dismiss();
                                        doFinalizeLast();
                                    }
                                }
                            },
                            new ICallback<Void>() {
                                @Override
                                public void call(Void arg) throws Exception {
                                    doFinalizeLast();
                                }
                            }
                    );
                    cardNoDlg.show(_defaultActivity.getFragmentManager(), "");
                } else{
                    doFinalizeLast();
                }
            } else{
                // A stored e-mail becomes the default text of the receipt e-mail prompt.
                if(!StringUtils.isEmpty(customerTemp.getEmail()))
                    customerEmail = customerTemp.getEmail();
                //크레딧하려는데 손님 카드가 있음
                if(addedPoint > 0) {
                    // With no callback, the order is finalized once the server answers, whether or
                    // not the add succeeded.
                    doPointAdd(customerTemp.getCardNo(), addedPoint, null);
                } else {
                    doFinalizeLast();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Adds points to the card and finalizes the order.
     * @param cardNo
     * @param amount
     * @param issueCallback If set, finalizing only happens on success and the result is passed on.
     */
    private void doPointAdd(String cardNo, double amount, final ICallback<Boolean> issueCallback) {

        try {
            // A positive amount goes to the server. Otherwise the order is finalized at once and
            // any given callback is told true.
            if(amount > 0){
                reqPointCardAdd(amount, cardNo, new ICallback<Boolean>() {
                    @Override
                    public void call(Boolean arg) throws Exception {
                        if (issueCallback != null) {
                            // On false nothing more happens here: the order stays unfinalized and
                            // the caller's dialog stays open.
                            if(arg){
                                doFinalizeLast();
                                issueCallback.call(arg);
                            }
                        } else {
                            doFinalizeLast();
                        }
                    }
                });
            } else{
                if (issueCallback != null) {
                    doFinalizeLast();
                    issueCallback.call(true);
                } else {
                    doFinalizeLast();
                }
            }

        }catch(Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Requests adding points to a point card for the current order.
     * @param amount
     * @param cardNo
     * @param issueCallback Receives false only when the customer info could not be fetched.
     */
    public void reqPointCardAdd(double amount, String cardNo, final ICallback<Boolean> issueCallback) {
        PointCardSaleRequest request = new PointCardSaleRequest();
        request.setPointCardType(_defaultActivity.pointCardType);
        request.setPosID(_defaultActivity.POS_CODE);
        request.setStoreCode(_defaultActivity.storeCode);

        PointCardSaleInfo pointCard = new PointCardSaleInfo();
        pointCard.setCardNo(cardNo);

        pointCard.setAmount(amount);

        pointCard.setEmployeeCode(Configs.getEmpCode());
        // The check number is the order date and number joined with no separator, the same string
        // used as the customer link code.
        pointCard.setCheckNo(_orderHdate + _orderHno);

        request.setPointCard(pointCard);

        ICallback<PointCardIssueResponse> responseCallback = new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse response) throws Exception {
                boolean isSuccess = false;

                // A null response counts as success and leaves issueResponse unchanged.
                if(response == null){
                    isSuccess = true;
                } else  if (response.getResponseCode() == E_ResponseCode.Success.getCode().intValue()) {
                    isSuccess = true;
                    issueResponse = response;
                } else if (response.getResponseCode() == E_ResponseCode.FaliedGetCustomerInfoFromFlexServer.getCode().intValue()) {
                    String message = response.getMessage();
                    final MessageDlgFragment errdlg = MessageDlgFragment_.builder().build();
                    errdlg.setTitleName(LanguageUtil.getInstance().get(5020));
                    errdlg.setMsgTxt(message);
                    errdlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void arg) throws Exception {
                            errdlg.dismiss();
                        }
                    });
                    errdlg.show(_defaultActivity.getFragmentManager(), "ERROR_DLG");
                } else {
                    isSuccess = true;
                }
                if(issueCallback != null) {
                    issueCallback.call(isSuccess);
                }
            }
        };
        mNetMgr.reqPointCardAdd(_defaultActivity, request, responseCallback);
    }

    /**
     * Asks for a receipt e-mail address when enabled, finalizes the order
     * and then hands the point card response to the print callback.
     */
    public void doFinalizeLast(){
        // When receipt e-mail is enabled, the prompt opens filled in with customerEmail.
        // Confirming starts SendMailAsyncTask, which finalizes after sending, and cancelling
        // finalizes directly. Without the setting the order is finalized at once.
        if (myPrefs.isEnableSendingReceiptEMail().get()) { // E-mail 설정됬을때만 동작하도록 한다
            InputTextPopupFragment inputTextDlg = InputTextPopupFragment_.builder()
                    .titleCode(6005)
                    .defaultText(customerEmail)
                    .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    .build();
            inputTextDlg.setContext(_defaultActivity);
            inputTextDlg.setCallBack(new ICallback<String>() {
                @Override
                public void call(String mailTo) throws Exception {
                    new SendMailAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mailTo);
                }
            }, new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    finalizeCallBackCall();
                }
            });
            inputTextDlg.show(_defaultActivity.getFragmentManager(), "INPUT_TEXT_DLG");
        }else {
            finalizeCallBackCall();
        }

        // printCallback runs straight after the prompt is shown, without waiting for the user, so
        // printing can start before finalizeCallBackCall has run. It receives issueResponse, which
        // is null unless a point add succeeded.
        if (printCallback != null) {
            try {
                printCallback.call(issueResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finalizes the current order through OrderFinalizerBL, fires finalizeCallback, then has the
     * customer display show a thank-you message with a 4000 delay. It is reached from the e-mail
     * task's background thread as well as from the dialog and direct paths. An exception at any
     * step skips the steps after it and is printed.
     */
    public void finalizeCallBackCall() {
        try {
            OrderFinalizerBL.getInstance().OrderFinalize(_orderHdate, _orderHno, _orderPosCode, false, false);
            if (finalizeCallback != null)
                finalizeCallback.call(null);
            DeviceController.getInstance().getCDPService().printCDPDelayWelcomeWrite(4000, "Thank you","" , true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void debitVoidReceived(AuthResponse authResponse) {

    }

    protected void getPaymentAppSetting() {

    }



    /**
     * Works out the points to credit for the current order. As a side effect, each call inserts an
     * OrderAddpoint for every cash or card payment. Any exception makes it return 0.
     */
    public double calcPoint() {
        double point = 0;
        try{
            String option = _basBL.getPointSavingOption();

            //결제수단
            List<OrderAC> payments = _orderBL.getOrderACList(_orderHdate, _orderHno);

            // The ratios are stored as percentages, so a setting of 5 becomes 0.05.
            double cashRatio = _basBL.getPointSavingRatioByCash()/100.0;
            double cardRatio = _basBL.getPointSavingRatioByCard()/100.0;
            double chargePoint = 0;

            MonetaryCalculator cal = new MonetaryCalculator();
            MonetaryCalculator totalCal = new MonetaryCalculator();
            totalCal.setValue(0.0);
            OrderH orderH = _orderBL.getOrderH(_orderHdate, _orderHno, _orderPosCode);
            Double totalAmt = orderH.getTamt();
            // Option "0" bases points on amt minus discountTamt, or on amt alone when there is no
            // discount. Option "1" uses tamt. Any other option leaves the base at 0, so every
            // payment earns 0.
            if(option.equalsIgnoreCase("0")){
                if(orderH.getDiscountTamt() == null)
                    point = orderH.getAmt();
                else
                    point = orderH.getAmt()-orderH.getDiscountTamt();
            } else if(option.equalsIgnoreCase("1")){
                point = orderH.getTamt();
            }


            // Payments outside the two sections are skipped. Each remaining payment earns base ×
            // ratio × its share of tamt, with the share taken at scale 2. Example: base 90, tamt
            // 90, cash 45 at 0.05 and card 45 at 0.02 give shares of 0.50 each, so 90×0.05×0.5 =
            // 2.25 and 90×0.02×0.5 = 0.90, which is 3.15 points in total.
            for(OrderAC payment: payments){
                Double ratio = 0.0;

                if(payment.getPaymentSection().equalsIgnoreCase("PY100")){ //현금
                    ratio = cashRatio;
                } else if(payment.getPaymentSection().equalsIgnoreCase("PY101")){ // 카드
                    ratio = cardRatio;
                } else continue;

                // totalAmt is always tamt, even when option "0" takes the base from amt.
                double orderRatio = cal.setValue(payment.getPayamt()).divide(totalAmt).getValueWithScale(2);
                chargePoint = cal.setValue(cal.setValue(point).multiply(ratio).getValue()).multiply(orderRatio).getValue();

                // The addpoint row takes the payment's date, number, POS code and sequence number.
                OrderAddpoint newAP = _orderACBL.getNewOrderAddpoint(payment.getHdate(), payment.getHno(), payment.getPosCode(), payment.getSno());
                newAP.setAddpoint(chargePoint);
                _orderACBL.insertOrderAddpoint(newAP);
                totalCal.add(chargePoint);

            }
            return totalCal.getValue();
        } catch (Exception e) {
           e.printStackTrace();
        }
        return 0;
    }


    /**
     * Sends the receipt e-mail off the UI thread. The order is finalized whether sending succeeds
     * or fails, so a mail error does not hold up finalizing.
     */
    private class SendMailAsyncTask extends AsyncTask<String, Void, Void> {
        String TAG = "SendMailAsyncTask";
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(String... params) {
            _defaultApp.progressSpinner(_defaultActivity, true);
            try {
                // Mail settings come from base code CF/131: data1 is the server, data2 the port,
                // data3 and data4 are passed to Mail as account values, and data5 is the SSL flag.
                // CF/100 supplies the sender (data9) and the subject tag (data1). A missing row
                // throws and falls into the catch.
                BasD basD = _basBL.getBasDByBasCode("CF", "131");
                BasD storeInfo = _basBL.getBasDByBasCode("CF", "100");
                String server = basD.getData1();
                String port = basD.getData2();
                String email = basD.getData3();
                String id = basD.getData4();
                String uSSL = basD.getData5();
                String from = storeInfo.getData9();
                String subject = storeInfo.getData1();


                // A Gmail server uses SSL only on port 465, so port 587 gives false. Any other
                // server uses SSL only when data5 is "1".
                boolean useSSL = false;
                if (server != null && server.contains("smtp.gmail")) {
                    useSSL = "465".equals(port);
                } else if (uSSL != null && "1".equals(uSSL)) {
                    useSSL = true;
                }
                Mail mail = new Mail(server, port, email, id, useSSL);
                // The varargs given to executeOnExecutor become the recipient list, and
                // doFinalizeLast passes one address.
                mail.setTo(params);
                mail.setFrom(from);
                mail.setSubject("[" + subject + "] E-mail Receipt.");
                mail.setBody("You Received E-Mail Receipt.");
                // The receipt is rendered as HTML from the order found by its date_number_pos id,
                // then saved to a fixed file path and attached.
                OrderCheck orderCheck = _orderBL.getOrderByOrderHId(_orderHdate + "_" + _orderHno + "_" + _orderPosCode);
                TenderSendEmail sendEmail = new TenderSendEmail(orderCheck, storeInfo, _defaultApp, _commonUtil);
                String html = sendEmail.makeReceiptForm();
                sendEmail.String_File_Save(html, "/data/data/com.upsolution.uprlite/email_receipt.html");
                mail.addAttachment("/data/data/com.upsolution.uprlite/email_receipt.html");
                mail.send();
                finalizeCallBackCall();
            } catch (Exception e) {
                e.printStackTrace();
                finalizeCallBackCall();
            }
            // The spinner is turned off after both the success and the failure path.
            _defaultApp.progressSpinner(_defaultActivity, false);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

        }
    }

}

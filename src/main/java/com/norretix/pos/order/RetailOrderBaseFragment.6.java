package com.norretix.pos.order;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment_;
import com.norretix.pos.order.dialog.CustomerSearchDlgFragment;
import com.norretix.pos.order.dialog.PretipDlgFragment;
import com.norretix.pos.order.dialog.PretipDlgFragment_;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SecurityChecker;
import java.util.Date;
import java.util.List;

@Deprecated
public class RetailOrderBaseFragment extends Fragment {

    private final String TAG = RetailOrderBaseFragment.class.getSimpleName();

    LinearLayout customerLayout;

    LinearLayout seatLayout;

    TextView customerCnt;

    View seatNumber;

    View seatBtn;

    View customerName;

    View lastVisit;

    View customerPoint;

    LinearLayout customerPointFrm;

    View average;

    MenuLayout menuLayout;

    RetailManualLayout manualLayoutRetail;

    CommonUtil commonUtil;

    DefaultApp defaultApp;

    MyPrefs_ myPrefs;

    static String busiSection;
    private OrderCheck orderCheck;
    private OrderBL orderBL;
    TenderPaymentControllerFactory paymentCtrlFactory;

    private TenderPaymentBaseController cardPaymentCtrl;
    private ChangeQtyDlgFragment changeSeatNumDlg;
    private ChangeQtyDlgFragment changeCustomerCntDlg;

    boolean isExit;
    Button orderItemManual;

    CheckBox receiptBtn;

    SecurityChecker securityChkr;

    public static  int selectedOrderItemPosition = -1;

    List<OrderItem> orderItems;

    ToggleButton osNoTaxBtn;

    ToggleButton osOrderDiscountBtn;

    TextView toggleDiscount;

    ToggleButton osTipBtn;         //pretip

    private PretipDlgFragment pretipDlg;        //pretip

    public void onClickLockScreenBtn() {

        // The lock screen only appears while some cashier is checked in on this POS code.
        List<CashierBank> cashierInList = defaultApp.cashierBL.getCashierInList(Configs.getPosCode());
        boolean isCashierIn = cashierInList.size() > 0;
        if (isCashierIn) {
            cashierInList.get(0).getEmpCode();
            securityChkr.resetEmp();
            try {
                securityChkr.setGrantedCallback(new ICallback<Emp>() {
                    @Override
                    public void call(Emp emp) throws Exception {
                        // Whoever unlocks the screen becomes the current employee for later
                        // actions.
                        Configs.setEmpCode(emp.getEmpCode());
                    }
                });

                securityChkr.showLockScreenAndCheckSecurity("ScreenLock");
            }
            catch(Exception e) { e.printStackTrace(); }
        }
    }

    public void onClickReceiptBtn() {
        // The receipt check flag and the no-receipt flag are always set to opposite values.
        orderCheck.setOrderCheck(receiptBtn.isChecked());
        setNoReceiptCheck(!receiptBtn.isChecked());

        // The receipt choice is saved in a separate preference for "BS101" and for every other
        // section.
        if(busiSection.equals("BS101")) {
            myPrefs.isCheckPrintAtDine().put(receiptBtn.isChecked());
        }
        else {
            myPrefs.isCheckPrintAtOther().put(receiptBtn.isChecked());
        }
    }

    private boolean seatMode = false;
    public void onClickSeatBtn() {
        // Seat mode swaps the customer panel and the seat panel, so exactly one of them is
        // visible.
        seatMode = !(seatMode);
        ((ToggleButton)seatBtn).setChecked(seatMode);

        if(seatMode) {
            customerLayout.setVisibility(View.GONE);
            seatLayout.setVisibility(View.VISIBLE);
        }
        else {
            customerLayout.setVisibility(View.VISIBLE);
            seatLayout.setVisibility(View.GONE);
        }
    }

    public void onClickCustomerLayout() {
        CustomerSearchDlgFragment customerSearchDlg = CustomerSearchDlgFragment.newInstance();
        customerSearchDlg.setCallback(new ICallback<CustomerInfo>() {
            @Override
            public void call(CustomerInfo cus) throws Exception {
                // A null result from the search leaves the current customer unchanged.
                if(cus != null){
                    refreshCustomerLayout(
                            defaultApp.orderBL.customerInfoToOrderCustomer(cus));
                }
            }
        });

        customerSearchDlg.show(getFragmentManager(), "CustomerSearchDlgFragment");
    }

    public void refreshCustomerLayout(CloudCustomerTemp orderCustomer) {
        // A customer is written into the order header before the labels change; null clears the
        // labels and hides the point frame but leaves the header as it was.
        if(orderCustomer != null){
            orderCheck.getOrderH().setSelectedOrderCustomer(orderCustomer);
            orderCheck.getOrderH().setCustomerCode(orderCustomer.getCustomerCode());
            orderCheck.getOrderH().setCustomerCardnum(orderCustomer.getCardNo());

            ((TextView)customerName).setText(orderCustomer.getCustomerName());

            Date lastvisitDatetime = orderCustomer.getLastVisit();
            // Without a last visit date the label is cleared rather than left with the earlier
            // customer's value.
            if(lastvisitDatetime != null) {
                String lastvisit = commonUtil.getDateByFormat(lastvisitDatetime, "yyyy/MM/dd");
                ((TextView)lastVisit).setText(
                        LanguageUtil.getInstance().get(6641).concat(" : ").concat(lastvisit));
            }
            else {
                ((TextView)lastVisit).setText("");
            }

            if(orderCustomer.getSalesAmount() != null
                    && orderCustomer.getSalesAmount() > 0.0d
                    && orderCustomer.getVisitCount() != null) {
                // The division uses the visit count as an int, so a count of 3 with 150.0 in sales
                // shows 50.0; the sales amount must be above zero and the count non-null to get
                // here.
                Double average = orderCustomer.getSalesAmount() / orderCustomer.getVisitCount().intValue();
                ((TextView)this.average).setText("Average : " +
                        LanguageUtil.getInstance().cultureMng.currencyFormat(average));
            }
            else {
                ((TextView)this.average).setText("");
            }
            // Points show as 0.0 when the customer has none recorded.
            Double point = 0.0d;
            if(orderCustomer.getPoint() != null) {
                point = orderCustomer.getPoint();
            }
            ((TextView)customerPoint).setText(point.toString());
            customerPointFrm.setVisibility(View.VISIBLE);

            // The coupon panel is tied to the same customer code and card number as the header.
            manualLayoutRetail.couponLayout
                    .setCustomer(orderCustomer.getCustomerCode(), orderCustomer.getCardNo());
        }
        else {
            customerPointFrm.setVisibility(View.GONE);
            ((TextView)customerName).setText(LanguageUtil.getInstance().get(5745));
            ((TextView)lastVisit).setText("");
            ((TextView)customerPoint).setText("");
            ((TextView)average).setText("");
        }
    }

    Integer seatNum = 1;
    public void onClickPlusSeatBtn() {
        if(seatMode) {
            seatNum++;
            // The seat number is kept between 1 and 99; the plus and minus buttons do nothing
            // unless seat mode is on.
            seatNum = seatNum > 99 ? 99 : seatNum;
            ((TextView)seatNumber).setText(seatNum.toString());
        }
    }

    public void onClickMinusSeatBtn() {
        if(seatMode) {
            seatNum--;
            seatNum = seatNum < 1 ?  1 : seatNum;
            ((TextView)seatNumber).setText(seatNum.toString());
        }
    }

    public void onClickSeatNumberFrm() {
        // The dialog is shown before its starting value, maximum, type and callback are set, so
        // these must stay plain setters that work on a dialog already shown.
        changeSeatNumDlg = ChangeQtyDlgFragment_.builder().build();
        changeSeatNumDlg.show(getFragmentManager(), "CHANGE_SEAT_NUM_TAG");
        changeSeatNumDlg.setOrgQty(seatNum.doubleValue());
        changeSeatNumDlg.setMaxQty(99.0);
        changeSeatNumDlg.setDialogType(4);

        changeSeatNumDlg.setCallback(new ICallback<Double>() {
            @Override
            public void call(Double param) throws Exception {
                // The dialog value is cut to an int, so 3.7 becomes 3; zero is raised to 1, and
                // the dialog is given 99 as its maximum.
                seatNum = param.intValue();
                if(seatNum.equals(0)) {
                    seatNum = 1;
                }
                ((TextView)seatNumber).setText(seatNum.toString());
                changeSeatNumDlg.dismiss();
            }
        });
    }

    public void onClickCustomerCntBtn() {

        changeCustomerCntDlg = ChangeQtyDlgFragment_.builder().build();
        changeCustomerCntDlg.show(getFragmentManager(), "CHANGE_CUSTOMER_CNT_TAG");

        String customercntText = this.customerCnt.getText().toString();
        // The current text of the count field is parsed as the starting value, so it must always
        // hold a number or this throws.
        changeCustomerCntDlg.setOrgQty(Double.parseDouble(customercntText));
        changeCustomerCntDlg.setDialogType(2);

        changeCustomerCntDlg.setCallback(new ICallback<Double>() {
            @Override
            public void call(Double param) throws Exception {
                // Values below one are only raised when they cut to exactly zero; the count is
                // written both to the view and to the order header.
                Integer cnt = param.intValue();
                if(cnt.equals(0)) {
                    cnt = 1;
                }
                customerCnt.setText(cnt.toString());
                orderCheck.getOrderH().setCustomercnt(cnt);

                changeCustomerCntDlg.dismiss();
            }
        });
    }

    private boolean manualMode = false;
    private boolean orderSummaryMode = false;

    String tabCode, orderHId;

    public void onClickOrderItemManual() {
        try{
            manualMode = !manualMode;
            if (manualMode) {
                menuLayout.setVisibility(View.GONE);
                // A selected row of -1 means no item is chosen; otherwise the index must still be
                // valid for orderItems.
                if (selectedOrderItemPosition != -1) {
                    manualLayoutRetail.setOrderItem(orderItems.get(selectedOrderItemPosition));
                }
                manualLayoutRetail.refresh(busiSection);

                manualLayoutRetail.setVisibility(View.VISIBLE);

                // Switching to manual mode also forces the order summary view on.
                orderSummaryMode = true;
                onClickTotalDueFrm();

                orderItemManual.setText("Item");
            }
            else {
                menuLayout.setVisibility(View.VISIBLE);
                manualLayoutRetail.setVisibility(View.GONE);

                requestFocusOnSearchEt();
                orderItemManual.setText("F.Menu");
            }

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onClickCashBtn() {
        try{
            if(!commonUtil.checkCashierIn())
            {
                return;
            }

            if (!submitOrder()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("tabCode", tabCode);
            bundle.putString("orderHId", orderHId);
            // Any section other than "BS101" is sent on as "BS102", so the reload only ever sees
            // one of these two values.
            bundle.putString("busiSection", busiSection.equals("BS101") ? busiSection : "BS102");
            // The order is reloaded after it is submitted and before the payment view opens, so
            // the payment controller is handed the reloaded check.
            refresh(bundle);

            if (orderCheck != null) {
                TenderPaymentBaseController cashPaymentCtrl
                        = paymentCtrlFactory.createPaymentController("PY100", "3", 1);
                cashPaymentCtrl.showPaymentView(orderCheck);

                if(!busiSection.equals("BS101")) {
                    // Outside "BS101", a finished payment reloads the screen with an empty
                    // orderHId so a new order starts; in "BS101" it leaves through the exit path
                    // instead.
                    cashPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            Bundle bundle = new Bundle();
                            bundle.putString("tabCode", tabCode);
                            bundle.putString("orderHId", "");
                            bundle.putString("busiSection", busiSection);
                            refresh(bundle);
                        }
                    });
                }
                else {
                    cashPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            onClickExitBtn();
                        }
                    });
                }

                // partial payment
                cashPaymentCtrl.setPartialCallback(new ICallback<Void>() {
                    @Override
                    public void call(Void param) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putString("tabCode", tabCode);
                        bundle.putString("orderHId", orderHId);
                        bundle.putString("busiSection", busiSection);
                        refresh(bundle);
                    }
                });

                // The customer display shows the total due and the balance after the payment view
                // is set up.
                DeviceController.getInstance().getCDPService()
                        .printCDPTenderViewDefault(orderCheck.getTotalDue(), orderCheck.getBalance());
            }
        }
        catch(Exception ex) { ex.printStackTrace(); }
    }

    public void onClickCreditBtn() {
        try {
            if(!commonUtil.checkCashierIn())
            {
                return;
            }

            if (!submitOrder()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("tabCode", tabCode);
            bundle.putString("orderHId", orderHId);
            bundle.putString("busiSection", busiSection.equals("BS101") ? busiSection : "BS102");
            refresh(bundle);
            if (orderCheck != null) {
                // The card controller is kept in a field, unlike the cash one, which only lives
                // inside onClickCashBtn.
                cardPaymentCtrl = paymentCtrlFactory.createPaymentController(
                        "PY101", "1", 1);

                cardPaymentCtrl.showPaymentView(orderCheck);

                if(!(busiSection.equals("BS101"))) {
                    cardPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            Bundle bundle = new Bundle();
                            bundle.putString("tabCode", tabCode);
                            bundle.putString("orderHId", "");
                            bundle.putString("busiSection", busiSection);
                            refresh(bundle);
                        }
                    });
                }
                else {
                    cardPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            onClickExitBtn();
                        }
                    });
                }

                // partial payment
                cardPaymentCtrl.setPartialCallback(new ICallback<Void>() {
                    @Override
                    public void call(Void param) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putString("tabCode", tabCode);
                        bundle.putString("orderHId", orderHId);
                        bundle.putString("busiSection", busiSection);
                        refresh(bundle);
                    }
                });

                DeviceController.getInstance().getCDPService()
                        .printCDPTenderViewDefault(orderCheck.getTotalDue(), orderCheck.getBalance());

            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
    }

    public void onClickOrderBtn() {
        try{
            if (!submitOrder()) {
                return;
            }

            // In "BS101" a submitted order goes back to the table screen; elsewhere the screen
            // reloads with a new empty order.
            if(busiSection.equals("BS101")) {
                FragmentHelper.getInstance().showTableBaseFragment(true);
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putString("tabCode", tabCode);
                bundle.putString("orderHId", "");
                bundle.putString("busiSection", "BS102");
                refresh(bundle);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onClickTenderBtn() {
        try {
            if(!commonUtil.checkCashierIn())
            {
                return;
            }

            if (!submitOrder()) {
                return;
            }

            // Sets the tag that makes exit from the tender screen's return path go to the
            // dashboard.
            defaultApp.setBeforeFragmentTag("retailorderBaseFragment");

            FragmentHelper.getInstance().showTenderBaseFragment(orderCheck.getOrderH());

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onClickExitBtn() {
        // A second tap in quick succession is ignored so the order is not voided or left twice.
        if (CommonUtil.isDoubleClick()) {
            return;
        }

        // When the order has items and payments, a confirm dialog is shown and this exit stops;
        // the void then runs from the dialog's OK button.
        if (checkPaymentInfo()) {
            return;
        }
        // The void request runs before the screen is left.
        voidReq();
        exitOrder();
    }

    private void exitOrder() {
        // The stored previous screen decides where exit goes, and it is cleared after use; an
        // unknown or empty tag falls back to the table screen without clearing.
        if (defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment")) {
            FragmentHelper.getInstance().showTenderCheckListFragment();
            defaultApp.setBeforeFragmentTag("");
        }
        else if (defaultApp.getBeforeFragmentTag().equals("dashboardFragment")) {
            FragmentHelper.getInstance().showDashboardFragment(true);
            defaultApp.setBeforeFragmentTag("");
        }
        else if(defaultApp.getBeforeFragmentTag().equals("retailorderBaseFragment")) {
            FragmentHelper.getInstance().showDashboardFragment(true);
            defaultApp.setBeforeFragmentTag("");
        }
        else
        {
            FragmentHelper.getInstance().showTableBaseFragment(true);
        }
    }

    private boolean checkPaymentInfo() {
        // Returns true only when the confirm dialog was shown, which tells the caller to stop.
        if (orderItems.size() > 0 && orderCheck.hasPayments() ) {
            isExit = true;
            String dialogTitle = LanguageUtil.getInstance().get(1309);
            defaultApp.errorDlg.setTitleName(dialogTitle);
            defaultApp.errorDlg.setCancelBtnVisibility(View.VISIBLE);
            defaultApp.errorDlg.setMsgTxt("the Transaction will be voided. Continue ?");

            defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    defaultApp.errorDlg.dismiss();
                    onClickVoidBtn();
                }
            });
            defaultApp.errorDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    defaultApp.errorDlg.dismiss();
                }
            });
            defaultApp.errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");
            return true;
        }
        return false;
    }

    public void onClickOsOrderDiscountBtn() {
        showOrderDiscount();
    }

    public void onClickOsNoTaxBtn() {
        toggleNoTax(osNoTaxBtn.isChecked());
    }

    public void onClickOsTipBtn() {

        // pretip

        securityChkr.resetEmp();
        try {
            // The pretip dialog opens only after the security check for "FL161" grants access, and
            // the granting employee becomes current.
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp emp) throws Exception {
                    Configs.setEmpCode(emp.getEmpCode());

                    pretipDlg = PretipDlgFragment_.builder().build();
                    pretipDlg.setOrderCheck(orderCheck);
                    pretipDlg.show(getFragmentManager(), "PRETIP_TAG");
                    pretipDlg.setCallback(new ICallback<Double>() {
                        @Override
                        public void call(Double retPretip) throws Exception {
                            // A null result keeps the stored pretip and only syncs the toggle with
                            // it; any value replaces it, and zero turns the toggle off.
                            if(retPretip != null) {
                                orderCheck.setPretip(retPretip);
                                if(retPretip.equals(0.0)) {
                                    osTipBtn.setChecked(false);
                                }
                                else {
                                    osTipBtn.setChecked(true);
                                }
                            }
                            else {
                                if(orderCheck.getPretip() > 0.0)  {
                                    osTipBtn.setChecked(true);
                                }
                                else {
                                    osTipBtn.setChecked(false);
                                }
                            }
                            // Totals are recalculated on every dialog result, including a cancel.
                            updateOrderTotalInfo();
                        }
                    });
                }
            });
            securityChkr.checkSecurityCode("FL161");
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public void toggleNoTax(boolean check) {
        // The "FL137" function button, when present, mirrors the no-tax toggle.
        FunctionViewForRetail activeButton = getFunctionViewByFuncCode("FL137");
        if (activeButton != null) {
            activeButton.setChecked(check);
        } else {
            Log.d(TAG, "funcBtn is null");
        }
        osNoTaxBtn.setChecked(check);

        // Turning no-tax off stores null, not false, in the order header.
        if(check) {
            orderCheck.getOrderH().setNotaxFlag(osNoTaxBtn.isChecked());
        }
        else {
            orderCheck.getOrderH().setNotaxFlag(null);
        }

        // Totals are recalculated so the tax change shows at once.
        updateOrderTotalInfo();
    }

    public void toggleDiscount(boolean check) {
        // Only the buttons are synced here; the "FL130" function button and the order-summary
        // toggle must match.
        FunctionViewForRetail funcBtn = getFunctionViewByFuncCode("FL130");
        if (funcBtn != null)
            funcBtn.setChecked(check);
        osOrderDiscountBtn.setChecked(check);
    }
}

/*
 * Runs one stamp-type tender against an open order through an external payment app.
 * showPaymentView launches that app with the order balance and payType 5. doPayment then takes a
 * result Intent and rejects any result code other than 0000. On success it works out change,
 * stamps the order header with the cashier, records the tender in order_ac and order_ac_detail in
 * one transaction, reloads the order to print a receipt, and finalizes the order when the amount
 * covers the balance. The OnFinalizeListener set through setOnFinalizeListener learns whether the
 * order closed or stays open, and the cash drawer opens last.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.us.OrderACBL;
import com.norretix.pos.business.us.OrderFinalizerBL;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.DeviceController_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.OrderCheck;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;

public class IvyStampPayment implements IvyPayment {
    public static final String TAG = "IvyCashPayment";
    /**
     * 결제타입 (0:전체,1:신용카드,2:캐쉬비,3:컬쳐랜드,4:제휴사,5:부산상품권)
     */
    int payType = 0;
    Context mContext;
    OrderCheck mOrderCheck;
    DefaultApp defaultApp;
    CommonUtil commonUtil;
    Gson gson;
    /**
     * Null until setOnFinalizeListener is called; doPayment checks for null, so without a listener
     * the order is still recorded, finalized and printed, but nobody is notified.
     */
    private OnFinalizeListener mOnFinalizeListener;
    /**
     * Rebuilt on each successful doPayment from the reloaded order and handed to executePrint as
     * the receipt data.
     */
    private Map<String, Object> bindDataMap;
    DeviceController deviceController;

    boolean hideItemList = false;

    public IvyStampPayment(Context context,OrderCheck orderCheck) {
        this.mContext = context;
        this.mOrderCheck = orderCheck;
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(mContext);
        mOnFinalizeListener = null;
        try {
            deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception ex) {
        }
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    }

    @Override
    public void showPaymentView() {
        try {
            // Stored in the field so that insertNewOrderAC later writes the same pay type into the
            // detail row; if doPayment runs without this call first, the detail records 0.
            payType = 5;

            // mContext must be a DefaultActivity, because the launch goes through its
            // startActivityForResult with request code 100001. A missing payment app or a wrong
            // context type ends in the catch below, which only logs and shows a toast.
            ComponentName compName = new ComponentName("kr.co.zenrivia.smsp.payplatform", "kr.co.zenrivia.smsp.smpp.PaymentActivity");
            Intent intent = new Intent();
            intent.setComponent(compName);
            intent.putExtra("ex_type", 1); //타입 (1:결제,2:결제취소,)
            intent.putExtra("ex_command", 1); //거래구분 (1:승인,2:조회, 3:부분취소)
            intent.putExtra("ex_pay_type", payType); //결제타입 (0:전체,1:신용카드,2:캐쉬비,3:컬쳐랜드,4:제휴사,5:부산상품권)
            // The balance is cast to int, so any fractional part is dropped; for example, 9999.9
            // is requested as 9999.
            intent.putExtra("ex_amount", (int) mOrderCheck.getBalance().intValue()); //결제금액(Int)

            ((DefaultActivity) mContext).startActivityForResult(intent, 100001);
        } catch (Exception ex) {
            android.util.Log.e(TAG, "exception", ex);
            Toast.makeText(mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void doPayment(Intent resultIntent) throws Exception {
        android.util.Log.d(TAG, "현금결제 후속처리(doPayment)===>" + resultIntent.toString());

        // A missing result extra gives null, which also fails the check, so the method returns
        // after the toast and nothing is recorded, printed or finalized.
        String resultCode = resultIntent.getStringExtra("result");
        // 요청결과코드 (0000 일경우 성공)
        if (!"0000".equals(resultCode)) {
            Toast.makeText(mContext, String.format("거래가 실패하였습니다.(%s)", resultCode), Toast.LENGTH_SHORT).show();
            return;
        }

        // Stays 0 unless the returned amount exceeds the balance; when set, it is negative,
        // because it is the balance minus the amount.
        Double changeAmt = 0.0;

        // 결제금액
        Double payAmt = (double) resultIntent.getIntExtra("ex_amount", 0);

        // Read once, before anything is written, so every comparison below uses the balance as it
        // was before this tender.
        Double balance = mOrderCheck.getBalance();
        // Decided before payAmt is clamped, so an overpayment also counts as finalizing; only
        // a partial payment leaves the order open.
        boolean isOrderFinalize = (payAmt.compareTo(balance) >= 0);

        // 일련번호, 승인번호, 승인일시,승인 카드번호,화면 카드번호,할부일
        String exSerialNum = StringUtils.defaultString(resultIntent.getStringExtra("ex_serial_num"));
        // Like the serial number, each missing extra becomes an empty string through
        // defaultString, so the logging and the detail row never see null.
        String exApproveNum = StringUtils.defaultString(resultIntent.getStringExtra("ex_approve_num"));
        String exApproveDate = StringUtils.defaultString(resultIntent.getStringExtra("ex_approve_date"));
        String exCardNum = StringUtils.defaultString(resultIntent.getStringExtra("ex_card_num"));
        String exCardName = StringUtils.defaultString(resultIntent.getStringExtra("ex_card_name"));
        String exInstMonth = StringUtils.defaultString(resultIntent.getStringExtra("ex_inst_month"));
        Log.i(TAG, "exSerialNum=>" + exSerialNum);
        Log.i(TAG, "ex_amount=>" + payAmt);
        Log.i(TAG, "exApproveNum=>" + exApproveNum);
        Log.i(TAG, "exApproveDate=>" + exApproveDate);
        Log.i(TAG, "exCardNum=>" + exCardNum);
        Log.i(TAG, "exCardName=>" + exCardName);
        Log.i(TAG, "exInstMonth=>" + exInstMonth);


        // The key built next joins date, number and POS code with underscores, and it is used
        // after the insert to reload the order so the receipt includes the new tender.
        Log.d(TAG, "===============================================================>");
        // 출력용 종합주문번호 : 재조회용
        String orderHId = String.format("%s_%s_%s", mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());

        // 잔돈계산 및 출력
        if (Double.compare(payAmt, balance) >= 0) {
            // 요청금액(payAmt)이 밸런스(balance)보다 큰 경우
            if (payAmt > balance) {
                // 권종되지 않도록 계산을 MonetaryCalculator 통해 진행
                changeAmt = new MonetaryCalculator(balance).subtract(payAmt).getValue();
                // For a balance of 12000 and a returned amount of 15000, changeAmt is 12000 -
                // 15000 = -3000. The dialog shows 3000 for 5000 ms, and payAmt is then lowered to
                // 12000, which is the amount stored and printed as received.
                showChangeView(changeAmt, 5000);
                // 금액 처리 일원화
                payAmt = balance;
            }
        }
        // The customer display gets the balance and the change as a positive number; when there is
        // no overpayment, the change passed is 0.
        deviceController.getCDPService().printCDPTenderCashPayments(balance, (changeAmt >= 0 ? changeAmt : changeAmt * -1));


        // Both branches make the current employee the order employee; the staff bank flag is true
        // only when a cashier bank is found and its employee's flag is true.
        CashierBank bank = defaultApp.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());

        if (bank != null && bank.getEmp().getStaffBankFlag()) {
            mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            mOrderCheck.getOrderH().setStaffBankFlag(bank.getEmp().getStaffBankFlag());
            mOrderCheck.getOrderH().update();
        } else {
            mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            mOrderCheck.getOrderH().setStaffBankFlag(false);
            mOrderCheck.getOrderH().update();
        }
        // Written before the reload below so that the refreshed order contains this tender; payAmt
        // here is already capped at the balance.
        insertNewOrderAC(payAmt, exSerialNum);

        // 출력
        OrderCheck refreshOrderCheck = defaultApp.orderBL.getOrderByOrderHId(orderHId);
        bindDataMap = commonUtil.createBindData(refreshOrderCheck);
        // After the cap, this is true for exact and over payments and false for a partial one,
        // matching isOrderFinalize.
        bindDataMap.put("finalize", payAmt.compareTo(balance) == 0 ? true : false);
        // @change is formatted from the raw negative value, while the change key set on finalizing
        // negates it, giving 3000 in the example above.
        bindDataMap.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(changeAmt));
        bindDataMap.put("isGiftCardIssue", refreshOrderCheck.isGiftCardIssueSale());
        if (!hideItemList)
            bindDataMap.put("@hideItemList", "1");

        // Finalizes when the returned amount covers the balance; otherwise the order
        // stays open for further tenders.
        if (isOrderFinalize) {
            // The order is finalized before the final receipt prints and before onAllFinalize
            // runs, so both happen after the order is closed.
            OrderFinalizerBL.getInstance().OrderFinalize(mOrderCheck.getOrderH().getHdate(),
                    mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);
            bindDataMap.put("receivedPayAmt", payAmt);
            bindDataMap.put("change", changeAmt * -1);


            deviceController.getXmlPrintService().executePrint(mContext, "finaltender_customer", bindDataMap);
            if (mOnFinalizeListener != null) mOnFinalizeListener.onAllFinalize();
        } else {
            // A partial payment prints the per-tender receipt and calls onEachFinalize, leaving
            // the rest of the balance for another tender; for example, 5000 against 12000 leaves
            // changeAmt at 0.
            deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
            if (mOnFinalizeListener != null) mOnFinalizeListener.onEachFinalize();
        }


        // Reached on both paths; a drawer failure is only printed and does not undo the recorded
        // tender.
        openCashDrawer();
    }


    /**
     * Builds a new order_ac header and a detail row tied to it by the header's sno, and copies the
     * serial number, amount and pay type into the detail's data fields. It inserts both rows
     * inside one daoSession transaction so that neither is kept without the other, and it returns
     * the header, which doPayment ignores.
     */
    private OrderAC insertNewOrderAC(Double payAmt, String exSerialNum) throws Exception {
        // order_ac 테이블 처리
        OrderACBL orderACBL = OrderACBL.getInstance();
        final OrderAC orderAC = orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());

        // order_ac_detail 테이블 처리
        final OrderACDetail orderACDetail = orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
        orderACDetail.setData4(exSerialNum);
        // The amount is stored as text; for example, a capped payment of 12000 becomes 12000.0.
        orderACDetail.setData7(String.valueOf(payAmt));
        orderACDetail.setData9(Integer.toString(this.payType));

        // 하나의 트랜젝션으로 셋팅
        orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                orderAC.setAppType("1");
                orderAC.setPayamt(payAmt);
                orderAC.setPaymentSection("PY101"); // 부산상품권
                // The header is inserted before the detail row that carries its sno.
                orderACBL.insertOrderAC(orderAC);
                orderACBL.insertOrderACDetail(orderACDetail);
                return null;
            }
        });
        return orderAC;
    }

    private void openCashDrawer() {
        try {
            deviceController.getXmlPrintService().openCashDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the change as a positive amount (the argument is negated) in a large, centered 500 by
     * 300 dialog. A Timer dismisses it after message milliseconds unless OK closes it first, and
     * doPayment passes 5000.
     */
    protected void showChangeView(Double changeAmt, final Integer message) {
        CultureManager cultureMng = CultureManager.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Change");
        builder.setMessage(cultureMng.currencyFormatWithoutSymbol(changeAmt * -1.0));
        builder.setCancelable(true);
        builder.setPositiveButton("OK", null);
        final AlertDialog dialog = builder.show();

        //메시지 중앙에 위치
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setTextSize(50);
        messageText.setGravity(Gravity.CENTER);
        dialog.show();
        // Window.setLayout takes pixels, and the size is applied once the dialog is showing.
        dialog.getWindow().setLayout(500, 300);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                dialog.dismiss();
                // Cancelling after the single dismissal lets the timer's background thread end.
                timer.cancel(); //timer 종료
            }
        }, message);
    }

    @Override
    public IvyPayment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        this.mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList = hideItemList;
    }
}

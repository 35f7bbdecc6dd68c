/*
 * Lists the payment records of one sale and voids them one by one. Call setSaleH (and
 * setVoidPayment) before init, which loads that sale's payments into saleACList and shows them
 * through PaymentCancelListAdapter. A tap stores the row in selectedSaleAC and hands it to
 * voidPayment.showPaymentView; the Intent returned from that flow goes to doPayment. doPayment,
 * inside one DAO transaction, finds or creates a void sale header linked by cancelLink, writes a
 * mirrored void payment row and marks the row voided, then queues a partial-void or full-void
 * receipt. saleACList's in-memory voided flags drive the list colours, the full-void check and the
 * exit button.
 */
package com.norretix.pos.payment.cancel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class PaymentCancelDialog extends BasePaymentFragment {

    final static String TAG = PaymentCancelDialog.class.getSimpleName();
    private Context _context;
    /**
     * Payment row chosen in the list; doPayment voids whatever this holds, so it must be set by a
     * tap, or by the automatic switch to the PY105 row, before doPayment runs.
     */
    private SaleAC selectedSaleAC;
    DefaultApp _defaultApp;

    private PaymentCancelListAdapter cancelListAdapter;
    private List<SaleAC> saleACList;
    private SaleH saleH;
    /**
     * Void sale header, assigned inside doPayment's transaction and read after it to build the
     * receipt data.
     */
    private SaleH voidSaleH = null;
    /**
     * First non-voided PY105 row found at the last tap; doPayment switches to it once every other
     * payment is voided.
     */
    private SaleAC mSaleACPoint;
    /**
     * Placeholder values for the receipt templates, rebuilt by printDataBind on each doPayment and
     * then extended with membership and point fields.
     */
    private Map<String, Object> bindDataMap;

    @ViewById
    ListView saleac_listview;

    @ViewById(R.id.void_exitBtn)
    ImageView void_exitBtn;

    @ViewById(R.id.tender_void_title)
    View tender_void_title;

    private SaleACItemClickListener acItemClickListener;

    private VoidPayment voidPayment;
    private DeviceController deviceController;

    //프린트처리
    private PrintDataBind printDataBind;

    @Pref
    MyPrefs_ myPrefs;

    /**
     * Needs saleH already set and the injected views present; any exception is logged and leaves
     * the list unset.
     */
    public void init() {
        initPaymentFragment(_context = getActivity());
        try {
            void_exitBtn.setVisibility(View.VISIBLE);
            printDataBind = PrintDataBind_.getInstance_(_context);
            initLang();
            try {
                // A failure here is only logged, so deviceController stays null and later printing
                // in doPayment throws into its outer catch.
                deviceController = DeviceController_.getInstance(_context);
            } catch (Exception ex) {
                LogHelper.exception(ex);
            }

            // Loaded only when still null, so a second init keeps the in-memory voided flags set
            // by earlier voids.
            if (saleACList == null) {
                saleACList = _defaultApp.saleBL.getSaleACListWithoutCanceled(saleH.getHdate(), saleH.getSalenum());
            }
            acItemClickListener = new SaleACItemClickListener();
            cancelListAdapter = new PaymentCancelListAdapter(getActivity(), saleACList);
            saleac_listview.setAdapter(cancelListAdapter);
            saleac_listview.setOnItemClickListener(acItemClickListener);

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
            new LangItem(tender_void_title, 5373));

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View dialogView = super.onCreateView(inflater, container, savedInstanceState);
        return dialogView;
    }

    public SaleH getSaleH() {
        return saleH;
    }

    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }

    public void setVoidPayment(VoidPayment voidPayment) {
        this.voidPayment = voidPayment;
    }

    class SaleACItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Rows already voided and PY105 rows are refused with a toast, and nothing else
            // changes.
            selectedSaleAC = saleACList.get(position);
            if (selectedSaleAC.getIsVoided()) {
                String message = LanguageUtil.getInstance().get(6912);
                Toast.makeText(PaymentCancelDialog.this._context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            // PY105 rows cannot be picked directly; doPayment opens one itself once all other
            // payments are voided.
            if ("PY105".equalsIgnoreCase(selectedSaleAC.getPaymentSection())) {
                String message = LanguageUtil.getInstance().get(8016);
                Toast.makeText(PaymentCancelDialog.this._context, message, Toast.LENGTH_SHORT).show();
                return;
            }

            //mSaleACPoint 초기화
            if (mSaleACPoint != null) {
                mSaleACPoint = null;
            }

            for (int i = 0; i < saleACList.size(); i++) {
                SaleAC saleac = saleACList.get(i);
                if (saleac.getPaymentSection().equals("PY105")) {
                    if (!saleac.getIsVoided()) {
                        mSaleACPoint = saleac;
                        break;
                    }
                }
            }
            // selectedSaleAC is set before this call because doPayment, run with the result of
            // this view, voids that row.
            voidPayment.showPaymentView(selectedSaleAC);
        }

    }

    /**
     * Returns true only after a full void whose void rows include a section that
     * PaymentUtil.isOpenCashDrawer accepts; it returns false for a result code other than "0000",
     * for a partial void, and for any exception, which is logged.
     */
    public boolean doPayment(final Intent resultData) {

        Log.d(TAG, "doPayment: >>>");
        boolean result = false;

        String paymentMeans = resultData.getStringExtra("result");
        // Any code other than "0000", null included, shows the code in a toast and returns before
        // any database change.
        if (!"0000".equals(paymentMeans)) {
            Toast.makeText(this._context, String.format("거래가 실패하였습니다.(%s)", paymentMeans), Toast.LENGTH_SHORT).show();
            return result;
        }

        Double exAmount = Double.valueOf(resultData.getDoubleExtra("ex_amount", 0d));
        String exSerialNum = resultData.getStringExtra("ex_serial_num");
        String exApproveNum = resultData.getStringExtra("ex_approve_num");
        String exApproveDate = resultData.getStringExtra("ex_approve_date");
        String exCardNum = resultData.getStringExtra("ex_card_num");
        String exCardName = resultData.getStringExtra("ex_card_name");
        String exInstMonth = resultData.getStringExtra("ex_inst_month");
        Log.i(TAG, "exAmount=>" + exAmount);
        Log.i(TAG, "exSerialNum=>" + exSerialNum);
        Log.i(TAG, "exApproveNum=>" + exApproveNum);
        Log.i(TAG, "exApproveDate=>" + exApproveDate);
        Log.i(TAG, "exCardNum=>" + exCardNum);
        Log.i(TAG, "exCardName=>" + exCardName);
        Log.i(TAG, "exInstMonth=>" + exInstMonth);

        if (NumberConvertUtil.convertStringToInt(exInstMonth) > 99) {

        }

        boolean completeVoidPayment = false;

        Log.d(TAG, "===============================================================>");

        List<SaleAC> voidSaleAcList;
        SaleCheck saleCheck = null;
        String membershipYN;

        try {
            // callInTx runs all writes in one transaction, so an exception inside rolls them back;
            // the callable returns whether every listed payment is now voided.
            completeVoidPayment = _defaultApp.getDaoSession().callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                        // Re-reads the payment row and its header by selectedSaleAC's keys so the
                        // updates below act on database entities.
                        SaleAC sac = _defaultApp.saleBL.getSaleAC(
                                    selectedSaleAC.getHdate(),
                                    selectedSaleAC.getSalenum(),
                                    selectedSaleAC.getPosCode(),
                                    selectedSaleAC.getSno());

                        SaleH sh = _defaultApp.saleBL.getSaleH(
                                selectedSaleAC.getHdate(),
                                selectedSaleAC.getSalenum(),
                                selectedSaleAC.getPosCode());

                        // First void for this sale: a new header is made, the original points to
                        // it through cancelLink (void hdate followed by salenum), and the header
                        // and its items are copied for the void.
                        if (sh.getCancelLink() == null || (sh.getCancelLink() != null && sh.getCancelLink().isEmpty())) {
                            voidSaleH = SaleBL.getInstance().getNewSaleH();

                            sh.setCancelLink(voidSaleH.getHdate() + voidSaleH.getSalenum());
                            sh.setCancelType("V");
                            sh.setCancelEmp(Configs.getEmpCode());

                            sh.update();
                            SaleBL.getInstance().copySaleHEntityForVoid(sh, voidSaleH);
                            voidSaleH.setSd("1");
                            _defaultApp.saleBL.insertOrReplace(voidSaleH);
                            SaleBL.getInstance().insertNewSaleItemForVoid(sh, voidSaleH, Configs.getEmpCode());
                        } else if (sh.getCancelLink() != null && !sh.getCancelLink().isEmpty()) {
                            // Later voids split cancelLink after its 8th character. A 12-character
                            // link gives hdate from characters 0 to 7 and salenum from 8 to 11, so
                            // this relies on hdate being 8 characters. The lookup uses this POS's
                            // code.
                            String v_hdate = sh.getCancelLink().substring(0, 8);
                            String v_hno = sh.getCancelLink().substring(8, sh.getCancelLink().length());
                            voidSaleH = _defaultApp.saleBL.getSaleH(v_hdate, v_hno, Configs.getPosCode());
                        }

                        // New payment row under the void header, filled from the original row
                        // below.
                        SaleAC voidSac = SaleBL.getInstance().getNewSaleAC(voidSaleH.getHdate(), voidSaleH.getSalenum(), voidSaleH.getPosCode());
                        voidSac.setModDate(new Date());
                        voidSac.setSd("0");

                        SaleBL.getInstance().copySaleACEntityForVoid(sac, voidSac);
                        voidSac.createId(); //copy이기때문에 id가 다시 생성되진 않는다. 따라서 id값 재생성
                        // The original row records who cancelled it and, through cancelSno, the
                        // sno of its void row.
                        sac.setCancelEmp(Configs.getEmpCode());
                        sac.setCancelSno(voidSac.getSno());
                        sac.setSd("0");

                        sac.update();
                        SaleBL.getInstance().insertSaleAC(voidSac);

                        // The original's detail object is re-keyed to the void row and given a new
                        // id, then inserted as the void row's detail.
                        if (sac.getSaleACDetailInfo() != null) {
                            SaleACDetail saleACDetail = sac.getSaleACDetailInfo();
                            saleACDetail.setHdate(voidSac.getHdate());
                            saleACDetail.setSalenum(voidSac.getSalenum());
                            saleACDetail.setPosCode(voidSac.getPosCode());
                            saleACDetail.setSno(voidSac.getSno());
                            saleACDetail.setSd("0");
                            saleACDetail.createId();
                            SaleBL.getInstance().insertSaleACDetail(saleACDetail);
                        }

                        //전체취소상태인지 아닌지 판별
                        selectedSaleAC.setIsVoided(true);
                        // Decides on the in-memory list, where selectedSaleAC is one of the
                        // elements. With three payments of which only two are now voided,
                        // allVoided is false.
                        boolean allVoided = true;
                        for (SaleAC s : saleACList) {
                            if (!s.getIsVoided()) {
                                allVoided = false;
                                break;
                            }

                        }
                        // The original header gets sd "0" only when the last payment is voided.
                        if (allVoided) {
                            sh.setSd("0");
                            sh.update();

                        }
                        // The list refresh goes to mHandler, which runs it on the main thread.
                        mHandler.sendEmptyMessage(1);
                        return allVoided;
                }
            });


            // Void rows and check data are read after the commit so the receipt shows the stored
            // void sale.
            voidSaleAcList = _defaultApp.saleBL.getSaleACList(voidSaleH.getHdate(), voidSaleH.getSalenum());
            saleCheck = _defaultApp.saleBL.getSaleCheckBySaleH(voidSaleH);


            bindDataMap = printDataBind.createBindDataForVoid(saleCheck, voidSaleAcList);

            //멤버십 사용 YN
            membershipYN = _defaultApp.myPrefs.membershipUseYN().getOr("N");

            if (!completeVoidPayment) {
                //부분취소 영수증 출력
                SaleAC saleAC = null;

                // Takes the second-to-last void row only when the list holds at least two.
                if (voidSaleAcList.size() >= 2) {

                    saleAC = voidSaleAcList.get(voidSaleAcList.size() - 2);
                }

                // Membership fields for the partial receipt are read from the last row of
                // voidSaleAcList.
                SaleAC saleAC1 = voidSaleAcList.get(voidSaleAcList.size() - 1);

                if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {

                    Double currentCntInt = 0d;


                    // Only PY100, PY101, PY114 and PY115 rows have their detail's data10 to data12
                    // bound. Each non-empty value is parsed as a double, so a non-numeric value
                    // throws to the outer catch and nothing is printed.
                    if (saleAC1.getPaymentSection().equalsIgnoreCase("PY100")
                            || saleAC1.getPaymentSection().equalsIgnoreCase("PY101")
                            || saleAC1.getPaymentSection().equalsIgnoreCase("PY114")
                            || saleAC1.getPaymentSection().equalsIgnoreCase("PY115")) {


                        String exSaveStamp = saleAC1.getSaleACDetailInfo().getData10();
                        String exStampPrice = saleAC1.getSaleACDetailInfo().getData11();
                        String exCouponPrice = saleAC1.getSaleACDetailInfo().getData12();
                        String exCurrentCunt = saleAC1.getSaleACDetailInfo().getData13();
                        String exCompleteCount = saleAC1.getSaleACDetailInfo().getData14();


                        if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                            bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
                        }

                        if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                            bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                        }

                        if (exStampPrice != null && !exStampPrice.isEmpty()) {
                            bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                        }

                    }
                }


                // The copy count from OperationBL must parse as an int; one "eachtender_void" job
                // is queued per copy.
                int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                for (int n = 0; n < customerReceiptCount; n++) {
                    deviceController.getPrintManager().addPrintData(_context, "eachtender_void", bindDataMap);
                }

                Log.d(TAG, "부분취소상태");
                // Counts rows still open that are not PY105. For card plus point, after the card
                // void the count is 0, so the point row becomes selectedSaleAC and its view opens.
                int notVoidAcCount = 0;
                for (SaleAC sd : saleACList) {
                    if (!sd.getIsVoided() && !sd.getPaymentSection().equalsIgnoreCase("PY105")) {
                        notVoidAcCount++;
                    }
                }
                if (mSaleACPoint != null) {
                    if (notVoidAcCount == 0) {
                        selectedSaleAC = mSaleACPoint;
                        voidPayment.showPaymentView(mSaleACPoint);
                    }
                }

            } else {
                //전체취소처리
                try {
                    // Clears the DAO session cache first; a failure is only logged and the header
                    // update still runs.
                    _defaultApp.getDaoSession().clear();
                } catch (Exception iex) {
                    LogHelper.exception(iex);
                }
                    voidSaleH.setSd("0");
                    voidSaleH.update();

                    if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                        Double currentCntInt = 0d;

                        // Stamps saved on all qualifying rows are summed with Integer.parseInt,
                        // unlike the partial branch's parseDouble. With rows holding "2" and "3",
                        // @ex_save_stamp ends as the formatted 5.
                        for (int n = 0; n < voidSaleAcList.size(); n++) {
                            SaleAC saleAC1 = voidSaleAcList.get(n);
                            String exSaveStamp = "";
                            if (saleAC1.getPaymentSection().equalsIgnoreCase("PY100")
                                    || saleAC1.getPaymentSection().equalsIgnoreCase("PY101")
                                    || saleAC1.getPaymentSection().equalsIgnoreCase("PY114")
                                    || saleAC1.getPaymentSection().equalsIgnoreCase("PY115")) {

                                exSaveStamp = saleAC1.getSaleACDetailInfo().getData10();
                                String exStampPrice = saleAC1.getSaleACDetailInfo().getData11();
                                String exCouponPrice = saleAC1.getSaleACDetailInfo().getData12();
                                String exCurrentCunt = saleAC1.getSaleACDetailInfo().getData13();
                                String exCompleteCount = saleAC1.getSaleACDetailInfo().getData14();

                                // Joined as current/complete count; when several rows qualify, the
                                // last non-empty one is the value bound.
                                String cunt = exCurrentCunt + "/" + exCompleteCount;
                                if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                    currentCntInt += Integer.parseInt(exSaveStamp);
                                }

                                if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                    bindDataMap.put("@ex_current_cunt", cunt);
                                }

                                if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                    bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                }

                                if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                    bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                }
                            }

                            // exSaveStamp is reset to "" on each row, so only qualifying rows
                            // rewrite the running total.
                            if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(currentCntInt));
                            }
                        }

                    }

                    //포인트 판별
                    Double pointUseAmt = 0d;
                    // Adds up payamt of every PY105 void row; only a negative total is bound as
                    // @ex_coupon_use_price.
                    for (int i = 0; i < voidSaleAcList.size(); i++) {
                        SaleAC saleAC = voidSaleAcList.get(i);
                        if (saleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                            pointUseAmt += saleAC.getPayamt();
                        }
                    }

                    if (pointUseAmt < 0) {

                        bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pointUseAmt));
                    }
                    // One "finaltender_void" job is queued per customer receipt copy.
                    int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                    for (int n = 0; n < customerReceiptCount; n++) {
                        deviceController.getPrintManager().addPrintData(_context, "finaltender_void", bindDataMap);
                    }
                    Log.d(TAG, "전체취소상태");

                    doCallback();


                // Stays true once any void row's section opens the cash drawer, so later rows are
                // not checked.
                for (SaleAC sa : voidSaleAcList) {
                    if (!result) {
                        result = PaymentUtil.isOpenCashDrawer(sa.getPaymentSection());
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
        return result;
    }


    /**
     * Message 1 refreshes the list on the main thread; other codes are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    cancelListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Click(R.id.void_exitBtn)
    public void onExitBtnClicked() {

        // Closing is allowed only while no listed payment is voided; after the first void the
        // button only shows a toast.
        boolean isStartVoid = false;
        for (SaleAC sa : saleACList) {
            if (sa.getIsVoided()) {
                isStartVoid = true;
                break;
            }
        }

        if (!isStartVoid) {
            dismiss();
        } else {
            String message = "취소 중에는 나갈 수 없습니다.";
            Toast.makeText(this._context, message, Toast.LENGTH_SHORT).show();
        }

    }
}

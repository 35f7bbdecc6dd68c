/*
 * Shows the not-yet-voided tenders of one sale, lets the cashier void them one at a time, and
 * records each void. init loads the tender list for the sale set through setSaleH. A tap checks
 * for an existing refund row and otherwise asks the IvySalePartialVoidPayment back-reference to
 * run the external void. doPayment then takes the result intent, saves the refund rows and marks
 * the tender voided in one transaction, prints the void receipts, and reports whether the cash
 * drawer should open. Once every tender is voided it fires its callback; while only some are
 * voided, the exit button refuses to close.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDao;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleACDetailDao;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDetail;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleHDao;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.tender.dialog.us.TenderPaymentPartialCancelListAdapter;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Dialog fragment behind the void flow; setSaleH and setIvySalePartialVoidPayment must be called
 * before it is shown, because init and the item click use both.
 */
@EFragment(R.layout.tender_item_select_void)
@Deprecated
public class IvyTenderPaymentPartialCancel extends BasePaymentFragment {
    static final String TAG = IvyTenderPaymentPartialCancel.class.getSimpleName();

    Context _context;
    SaleH voidSaleH = null;

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
    }

    SaleHDao mSaleHDao;
    SaleACDao mSaleACDao;
    SaleACDetailDao mSaleACDetailDao;
    PrintDataBind printDataBind;


    @App
    DefaultApp _defaultApp;

    @Pref
    MyPrefs_ myPrefs;

    CommonUtil commonUtil;

    /* bind data for print */
    private Map<String, Object> bindDataMap;

    DeviceController deviceController;

    @AfterViews
    public void init() {
        // The activity is stored as _context in the same step that initializes the base fragment,
        // and every toast and print call below uses it.
        initPaymentFragment(_context = getActivity());

        try {
            void_exitBtn.setVisibility(View.VISIBLE);
            mSaleHDao = _defaultApp.getDaoSession().getSaleHDao();
            mSaleACDao = _defaultApp.getDaoSession().getSaleACDao();
            mSaleACDetailDao = _defaultApp.getDaoSession().getSaleACDetailDao();
            commonUtil = CommonUtil_.getInstance_(_context);
            printDataBind = PrintDataBind_.getInstance_(_context);
            initLang();
            try {
                deviceController = DeviceController_.getInstance(_context);
            } catch (Exception e) {
                LogHelper.exception(e);
            }

            // The list is loaded only once, keyed by the sale's date and number, so a list set
            // earlier is kept.
            if (saleACList == null)
                saleACList = _defaultApp.saleBL.getSaleACListWithoutCanceled(saleH.getHdate(), saleH.getSalenum());

            acItemClickListener = new SaleACItemclickListener();
            // The adapter wraps the same list object, so later voided flags and
            // notifyDataSetChanged show up in the rows.
            partialCancelListAdapter = new TenderPaymentPartialCancelListAdapter(getActivity(), saleACList);
            saleac_listview.setAdapter(partialCancelListAdapter);
            saleac_listview.setOnItemClickListener(acItemClickListener);


        } catch (Exception e) {
            LogHelper.exception(e);
        }

    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        return v ;
    }




    /**
     * Handles a tap on a tender row by checking for an earlier refund and otherwise starting that
     * tender's external void.
     */
    class SaleACItemclickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Keeps the list element itself, so marking mSaleAC voided later changes the entry the
            // exit and last-tender checks read.
            mSaleAC = saleACList.get(position);
            SaleAcRefund saleAcRefund = null;
            try {
                // A lookup failure is logged and leaves the refund null, so the tender is treated
                // as not yet cancelled.
                saleAcRefund = SaleBL.getInstance().getSaleAcRefund(mSaleAC.getHdate(), mSaleAC.getSalenum(), mSaleAC.getPosCode(), mSaleAC.getSno());
            } catch (Exception e) {
                LogHelper.exception(e);
            }
            if (saleAcRefund != null) {
                Toast.makeText(_context, String.format("이미 취소되었습니다."), Toast.LENGTH_SHORT).show();
            } else {
                ivySalePartialVoidPayment.showPaymentView(mSaleAC);
            }
        }
    }

    SaleACItemclickListener acItemClickListener;
    private List<SaleAC> saleACList;

    @ViewById(R.id.saleac_listview)
    ListView saleac_listview;

    @ViewById
    View tender_void_title;

    @ViewById
    ImageView void_exitBtn;


    TenderPaymentPartialCancelListAdapter partialCancelListAdapter;


    @Click(R.id.void_exitBtn)
    public void onExitBtnClicked() {
        // Closing is refused as soon as any tender has been voided; only the full-void path in
        // doPayment fires the callback after that.
        boolean isStartVoid = false;
        for (SaleAC saleAC : saleACList) {
            if (saleAC.getIsVoided() == true) {
                isStartVoid = true;
                break;
            }
        }

        if (isStartVoid == false) {
            doCallback();
            dismiss();
        } else {
            Toast.makeText(_context, "취소 중에는 나갈 수 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private SaleH saleH;

    public SaleH getSaleH() {
        return this.saleH;
    }

    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }

    IvySalePartialVoidPayment ivySalePartialVoidPayment;

    public void setIvySalePartialVoidPayment(IvySalePartialVoidPayment ivySalePartialVoidPayment) {
        this.ivySalePartialVoidPayment = ivySalePartialVoidPayment;
    }

    SaleAC mSaleAC;

    /**
     * Records the void of the tender last picked in the list and returns whether the drawer should
     * open; any result code other than "0000" only shows a toast and returns false.
     */
    public boolean doPayment(Intent resIntent) {

        boolean isOpenCashDrawer = false;
        String result = resIntent.getStringExtra("result");
        if (!result.equals("0000")) {
            Toast.makeText(_context, String.format("거래가 실패하였습니다.(%s)", result), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Built success intents carry no amount, so this reads the default 0; the value is only
        // logged.
        int exAmount = resIntent.getIntExtra("ex_amount", 0);
        String exSerialNum = resIntent.getStringExtra("ex_serial_num");
        String exApproveNum = resIntent.getStringExtra("ex_approve_num");
        String exApproveDate = resIntent.getStringExtra("ex_approve_date");
        String exCardNum = resIntent.getStringExtra("ex_card_num");
        String exCardName = resIntent.getStringExtra("ex_card_name");
        String exInstMonth = resIntent.getStringExtra("ex_inst_month");

        Log.i(TAG, "exAmount=>" + exAmount);
        Log.i(TAG, "exSerialNum=>" + exSerialNum);
        Log.i(TAG, "exApproveNum=>" + exApproveNum);
        Log.i(TAG, "exApproveDate=>" + exApproveDate);
        Log.i(TAG, "exCardNum=>" + exCardNum);
        Log.i(TAG, "exCardName=>" + exCardName);
        Log.i(TAG, "exInstMonth=>" + exInstMonth);
        Log.d(TAG, "===============================================================>");


        try {

            // The sale header is read before the transaction so the closure can change and update
            // it.
            final SaleH saleH = _defaultApp.saleBL.getSaleH(mSaleAC.getHdate(), mSaleAC.getSalenum(), mSaleAC.getPosCode());

            // The refund rows, the drawer log, the voided flag and the header update run in one
            // database transaction; the returned flag says whether this was the last tender.
            boolean isLast = _defaultApp.getDaoSession().callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {

            /*취소전표 저장*/
                    SaleAcRefund entity = new SaleAcRefund();
                    // The refund row reuses the tender's four key fields, and the item click later
                    // looks refunds up by those same keys.
                    entity.setHdate(mSaleAC.getHdate());
                    entity.setSalenum(mSaleAC.getSalenum());
                    entity.setPosCode(mSaleAC.getPosCode());
                    entity.setSno(mSaleAC.getSno());
                    entity.setCashdrawSection(Configs.getCashDrawSection());
                    entity.createId();
                    entity.setModDate(new Date());
                    entity.setSd("0");
                    // Copies the remaining tender fields into the refund row, including the
                    // payment section read below.
                    SaleBL.getInstance().copySaleACEntityForVoid(mSaleAC, entity);

                    SaleBL.getInstance().insertSaleAcRefund(entity);

                    // A tender without a detail row gets no refund detail row.
                    if (mSaleAC.getSaleACDetailInfo() != null) {
                        SaleACDetail saleACDetail = mSaleAC.getSaleACDetailInfo();

                        SaleAcRefundDetail entityDetail = new SaleAcRefundDetail();
                        entityDetail.setHdate(saleACDetail.getHdate());
                        entityDetail.setSalenum(saleACDetail.getSalenum());
                        entityDetail.setPosCode(saleACDetail.getPosCode());
                        entityDetail.setSno(saleACDetail.getSno());

                        entityDetail.createId();

                        // The refund detail is filled from saleACDetail, so it carries the
                        // original tender detail's data.
                        entityDetail.setDataAll(saleACDetail);

                        SaleBL.getInstance().insertSaleAcRefundDetail(entityDetail);
                    }


            /*재무 Acitivy 로그생성*/
                    if (entity.getPaymentSection().equals("PY100")) {
                        // The log link joins the date and the sale number as text, for example
                        // "X1" and "0007" give "X10007".
                        String link = entity.getHdate().concat(entity.getSalenum());
                        CashierBL.getInstance().addCashdrawLog(
                                "4"
                                , entity.getPayamt()
                                , "", "1101", entity.getCashdrawSection(), entity.getPosCode(), link);
                    }

                    // Marked in memory on the list element, which drives the last-tender check
                    // just below and the exit guard.
                    mSaleAC.setIsVoided(true);

                    // With three tenders where two were voided earlier, voiding the third finds no
                    // false flag, so isLast is true and the header's sd becomes "0".
                    boolean isLast = true;
                    for (SaleAC tmp : saleACList) {
                        if (tmp.getIsVoided() == false) {
                            isLast = false;
                            break;
                        }
                    }

                    if (isLast) {
                        saleH.setSd("0");
                        saleH.update();
                    }


                    // Refreshes the rows so the tender just voided shows its new state.
                    partialCancelListAdapter.notifyDataSetChanged();
                    return isLast;
                }
            });


            // The list covers every refund of the sale, not only this one, so each printed receipt
            // includes the earlier partial voids.
            List<SaleAcRefund> saleAcRefundList = _defaultApp.saleBL.getSaleAcRefundList(mSaleAC.getHdate(), mSaleAC.getSalenum());
            SaleCheck saleCheck = null;
            saleCheck = _defaultApp.saleBL.getSaleCheckBySaleH(saleH);

            bindDataMap = printDataBind.createBindDataForRefundVoid(saleCheck, saleAcRefundList);
            String customerReceiptCountStr = OperationBL.getInstance().getCustomerReceiptCount();
            // The configured count sets the copies, for example "2" prints two; text that is not a
            // number throws and ends in the catch below.
            int i_customerReceiptCountStr = Integer.parseInt(customerReceiptCountStr);


            for (int i = 0; i < i_customerReceiptCountStr; i++) {
                deviceController.getPrintManager().addPrintData(_context, "eachtender_void", bindDataMap);//(전표출력)
            }



            if (isLast) {// 전체 결제 취소
                Log.d(TAG, String.format("전체취소상태"));
                // Fires the callback only after the final tender, which lets doVoid's callback
                // finalize and close the fragment.
                doCallback();
            } else {//부분결제취소상태
                Log.d(TAG, String.format("부분취소상태"));
            }


            // Becomes true once any refund of the sale has a payment section that
            // PaymentUtil.isOpenCashDrawer accepts; the remaining refunds are then not checked.
            for (SaleAcRefund saleAcRefund : saleAcRefundList) {
                if (!isOpenCashDrawer) {
                    isOpenCashDrawer = PaymentUtil.isOpenCashDrawer(saleAcRefund.getPaymentSection());
                }
            }

            return isOpenCashDrawer;
        } catch (Exception e) {
            // A failure after the transaction leaves the refund saved and returns false, so the
            // drawer does not open.
            LogHelper.exception(e);
        }

        return isOpenCashDrawer;

    }

}

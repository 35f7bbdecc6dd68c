/*
 * Pushes rows still flagged as not uploaded to the server, with one method per kind of record:
 * sales, time cards, cash drawer logs, cashier cash in/out banks and sale AC refunds. Each method
 * returns early when the network check fails or nothing is pending. Otherwise it builds a request
 * object from the pending row and its children and calls the REST service with the company, store
 * and POS codes from Configs. Every method except the cash drawer one sends only the first pending
 * record, so repeated calls work through the queue one record at a time. Only a successful
 * response body leads to the upload-complete flag being written, inside a DAO session transaction,
 * so a failed call leaves the rows pending for a later call.
 */
package com.norretix.pos.sync;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.us.CashierBL;
import com.norretix.pos.business.us.EmployeeBL;
import com.norretix.pos.business.PayBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.EmpWork;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDetail;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.models.api.upsync.CashierInOutData;
import com.norretix.pos.models.api.upsync.SaleACRefundDataRequest;
import com.norretix.pos.models.api.upsync.SaleData;
import com.norretix.pos.models.api.upsync.SaleUploadResponse;
import com.norretix.pos.models.api.upsync.TimeCardData;
import com.norretix.pos.models.api.upsync.uSyncCASHDRAW_LOG;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.NetworkCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

public class UpSyncMananger {
    private static final String TAG = UpSyncMananger.class.getSimpleName();
    /**
     * These three are not set here; UpSyncMananger_.init_ assigns them, and defaultApp is
     * dereferenced while uploading a sale, so instances are obtained through
     * UpSyncMananger_.getInstance_.
     */
    MyPrefs_ myPrefs;
    CommonUtil commonUtil;
    DefaultApp defaultApp;
    /**
     * Business-layer singletons that load the pending rows and write the upload flags. Each also
     * exposes the daoSession whose callInTx wraps every flag update in one transaction.
     */
    SaleBL saleBL = SaleBL.getInstance();
    EmployeeBL empBL = EmployeeBL.getInstance();
    PayBL payBL = PayBL.getInstance();
    CashierBL cashierBL = CashierBL.getInstance();

    /**
     * String values stored in each row's upload flag; this class only writes the complete value,
     * and only after the server reports success.
     */
    public static final String DB_SD_FLAG_NOT_UPLOAD = "0";
    public static final String DB_SD_FLAG_UPLOAD_COMPLETE = "1";


    /**
     * Sends one pending sale header with every child row gathered from it, then flags the header
     * and those children as uploaded.
     */
    public void uploadSaleDataInTx(final Context context, final ICallback<String> listener) {
        // Without a network the method returns before reading the database, so the pending rows
        // simply wait for a later call.
        if (!NetworkCheck.checkNetwork(context)) {
            return;
        }

        try {
            List<SaleH> saleHList = saleBL.getSaleHnotUploadList();

            //미전송 건이 없는 경우.
            if (saleHList == null || saleHList.size() == 0) {
                return;
            }
            // Only the first pending sale is sent per call; the rest keep their not-uploaded flag
            // and are sent by later calls, one each, while the list size is logged only for
            // tracing.
            SaleH saleH = saleHList.get(0);
            if(saleH == null){
                return;
            }
            Log.d(TAG, "+++ UploadSalesData >>> Start !! SaleId = " + saleH.get_id());
            Log.d(TAG, "+++ UploadSalesData >>> Upload Target SaleH Count = " + saleHList.size());

            // push시 매핑되어있던 FK로 크롤링을 돌려서 나눌거임으로 디비에서 다시 가져옴 (반드시 매핑전에 해야함)
            saleH.refresh();
            // resetSaleACs drops the cached AC list so the getSaleACs call below loads it again
            // after the refresh instead of reusing rows cached before it.
            saleH.resetSaleACs();
            final List<SaleItem> saleItemList = saleH.getSaleItems();
            // Modifiers and commissions are flattened with addAll across every item, while package
            // and flexgift info add exactly one entry per item, so those two lists run parallel to
            // saleItemList. The tip, detail and addpoint lists likewise get one entry per AC.
            final List saleModifierList = new ArrayList<>();
            final List<SaleAC> saleACList = saleH.getSaleACs();
            final List saleACDetailList = new ArrayList<>();
            final List saleAddpointList = new ArrayList<>();
            final List saleTipList = new ArrayList<>();
            final List saleDiscountList = saleH.getSaleDiscounts();
            final List saleItemCommissionList = new ArrayList<>();
            final List saleItemPackageList = new ArrayList<>();
            final List saleChargeList = saleH.getSaleCharges();
            final List<SaleFlexgift> saleFlexgiftList = new ArrayList<>();
            // The customer link code is the sale id with every underscore removed, e.g. an id of
            // 12_0034 looks up link code 120034, with the second argument fixed at "1".
            final CloudCustomerTemp customerTemp = defaultApp.customerBL.getCloudCustomerTempByLinkCode(saleH.get_id().replace("_", ""), "1");

            //자식테이블 할당
            if (saleItemList != null) {
                for (SaleItem saleItem : saleItemList) {
                    saleModifierList.addAll(saleItem.getSaleModifiers());
                    saleItemCommissionList.addAll(saleItem.getSaleItemCommissions());
                    saleItemPackageList.add(saleItem.getSaleItemPackageInfo());
                    saleFlexgiftList.add(saleItem.getSaleFlexgiftInfo());
                }
            }
            if (saleACList != null) {
                for (int i = 0; i < saleACList.size(); i++) {
                    saleTipList.add(saleACList.get(i).getSaleTip());
                    saleACDetailList.add(saleACList.get(i).getSaleACDetailInfo());
                    saleAddpointList.add(saleACList.get(i).getSaleAddpointInfo());
                }
            }


            //세일데이터 dto설정
            SaleData saleData = new SaleData();
            // Each collected list goes into its own field of the request, together with the
            // customer record looked up above.
            saleData.setSaleAfterMapping(saleH);
            saleData.setSaleItemAfterMapping(saleItemList);
            saleData.setSaleModifierAfterMapping(saleModifierList);
            saleData.setSaleACAfterMapping(saleACList);
            saleData.setSaleACDetailAfterMapping(saleACDetailList);
            saleData.setSaleAddpointAfterMapping(saleAddpointList);
            saleData.setSaleTipAfterMapping(saleTipList);
            saleData.setSaleDiscountAfterMapping(saleDiscountList);
            saleData.setSaleItemCommissionAfterMapping(saleItemCommissionList);
            saleData.setSaleItemPackageAfterMapping(saleItemPackageList);
            saleData.setSaleChargeAfterMapping(saleChargeList);
            saleData.setSaleCustomerInfoAfterMapping(customerTemp);
            saleData.setSaleFlexgiftAfterMapping(saleFlexgiftList);

            Call<SaleUploadResponse> call = HttpUtil.getRestService().reqUploadSalesData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), saleData);
            // execute blocks until the server replies, so this method has to run off the main
            // thread; Android rejects network calls made on it.
            Response<SaleUploadResponse> response = call.execute();
            SaleUploadResponse saleUploadResponse = response.body();
            // Retrofit gives a null body for a non-2xx status, so HTTP errors and an explicit
            // unsuccessful reply both end here. Every row stays unflagged, and the same sale is
            // sent again next time.
            if (saleUploadResponse == null || !saleUploadResponse.isSuccess()) {
                Log.e(TAG, "+++ UploadSalesData >>> reqUploadSalesData Fail !!!!!!! ");
                return;
            }


            // callInTx commits all the flag updates together, or rolls every one back if any of
            // them throws. That exception then reaches the outer catch and the sale stays pending.
            saleBL.daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // The lists flagged here are the very instances that were sent, so exactly the
                    // uploaded rows move to the complete flag.
                    saleBL.updateSdToSale(saleH, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleItem(saleItemList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleModifier(saleModifierList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleAc(saleACList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleAcDetail(saleACDetailList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToAddpoint(saleAddpointList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleTip(saleTipList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleDiscount(saleDiscountList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleItemCommission(saleItemCommissionList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleItemPackage(saleItemPackageList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleCharge(saleChargeList, DB_SD_FLAG_UPLOAD_COMPLETE);

                    Log.d(TAG, "+++ UploadSalesData >>>  updateSdToSale Completed !!!!!!! ");
                    return null;
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sends the first pending time card (an EmpWork row) with its breaks and, on success, flags
     * both as uploaded.
     */
    public void uploadTimeCardDataInTx(final Context context, final ICallback<String> listener) {
        if (!NetworkCheck.checkNetwork(context)) {
            return;
        }

        try {
            List<EmpWork> empWorkList = empBL.getEmpWorkNotUploadList();

            //미전송 건이 없는 경우.
            if (empWorkList == null || empWorkList.size() == 0) {
                return;
            }
            EmpWork empWork = empWorkList.get(0);
            if(empWork == null){
                return;
            }
            Log.d(TAG, "+++ UploadSyncData >>> Start !! empWorkId = " + empWork.get_id());
            Log.d(TAG, "+++ UploadSyncData >>> Upload Target TimeCard Count = " + empWorkList.size());


            // push시 매핑되어있던 FK로 크롤링을 돌려서 나눌거임으로 디비에서 다시 가져옴 (반드시 매핑전에 해야함)
            empWork.refresh();
            // Clears the cached break list so getEmpBreaks reloads it after the refresh.
            empWork.resetEmpBreaks();

            final List empBreakList = empWork.getEmpBreaks();

            //- 타임카드 dto설정
            TimeCardData timeCardData = new TimeCardData();
            timeCardData.setEmp_WorkAfterMapping(empWork);
            timeCardData.setEmp_BreaksAfterMapping(empBreakList);

            // UPLOAD
            Call<SaleUploadResponse> call = HttpUtil.getRestService().reqUploadTimeCard(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), timeCardData);
            Response<SaleUploadResponse> response = call.execute();
            SaleUploadResponse timeCardResponse = response.body();
            // A null body (non-2xx status) or a reply that is not a success leaves the time card
            // pending for the next call.
            if (timeCardResponse == null || !timeCardResponse.isSuccess()) {
                Log.e(TAG, "+++ UploadSyncData >>> reqUploadTimeCard Fail !!!!!!! ");
                return;
            }


            // The work row and its breaks are flagged in one transaction, so a time card is never
            // marked uploaded without its breaks.
            empBL.daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    empBL.updateSdToEmpWork(empWork, DB_SD_FLAG_UPLOAD_COMPLETE);
                    empBL.updateSdToEmpBreakList(empBreakList, DB_SD_FLAG_UPLOAD_COMPLETE);

                    Log.d(TAG, "+++ UploadSyncData >>>  updateSd TimeCard Completed !!!!!!! ");
                    return null;
                }
            });

        } catch (Exception ex) {   // Handle exception...
            ex.printStackTrace();
        }
    }


    /**
     * Unlike the other uploads, this sends every pending cash drawer log in one request and flags
     * all of them on success.
     */
    public void uploadCashDrawLogDataInTx(final Context context, final ICallback<String> listener) {
        if (!NetworkCheck.checkNetwork(context)) {
            return;
        }

        try {
            List<CashdrawLog> cashdrawLogList = payBL.getCashdrawLognotUploadList();

            //미전송 건이 없는 경우.
            if (cashdrawLogList == null || cashdrawLogList.size() == 0) {
                return;
            }
            Log.d(TAG, "+++ UploadSyncData >>> Upload Target CashdrawLog Count = " + cashdrawLogList.size());


            //- 1. CASHDRAW_LOG dto 매핑
            List<uSyncCASHDRAW_LOG> uSyncCashdrawLogList = new ArrayList<>();
            for (final CashdrawLog cashdrawLog : cashdrawLogList) {
                uSyncCASHDRAW_LOG uSyncCASHDRAW_LOG = new uSyncCASHDRAW_LOG();
                uSyncCASHDRAW_LOG.setSTORE_CODE(Configs.getStoreCode());
                uSyncCASHDRAW_LOG.setHDATE(cashdrawLog.getHdate());
                uSyncCASHDRAW_LOG.setHNO(cashdrawLog.getHno());
                uSyncCASHDRAW_LOG.setACCOUNT_CODE(cashdrawLog.getAccountCode());
                uSyncCASHDRAW_LOG.setAMT(cashdrawLog.getAmt());
                uSyncCASHDRAW_LOG.setBANK_LINK(cashdrawLog.getBankLink());
                uSyncCASHDRAW_LOG.setCASHDRAW_SECTION(cashdrawLog.getCashdrawSection());
                uSyncCASHDRAW_LOG.setINPUT_TYPE(cashdrawLog.getInputType());
                uSyncCASHDRAW_LOG.setMASTCODE(cashdrawLog.getMastcode());
                uSyncCASHDRAW_LOG.setMOD_DATE(cashdrawLog.getModDate());
                uSyncCASHDRAW_LOG.setMOD_EMP(cashdrawLog.getModEmp());
                uSyncCASHDRAW_LOG.setPOS_CODE(cashdrawLog.getPosCode());
                uSyncCASHDRAW_LOG.setREMA(cashdrawLog.getRema());
                uSyncCASHDRAW_LOG.setREMB(cashdrawLog.getRemb());
                uSyncCASHDRAW_LOG.setREMC(cashdrawLog.getRemc());
                uSyncCASHDRAW_LOG.setSALE_LINK(cashdrawLog.getSaleLink());

                uSyncCashdrawLogList.add(uSyncCASHDRAW_LOG);
            }


            //- 2. UPLOAD
            Call<SaleUploadResponse> call = HttpUtil.getRestService().reqUploadCashDrawLog(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), uSyncCashdrawLogList);
            Response<SaleUploadResponse> response = call.execute();
            SaleUploadResponse cashdrawLogResponse = response.body();
            // On failure no log is flagged, so the whole batch is resent on the next call,
            // together with any logs added since.
            if (cashdrawLogResponse == null || !cashdrawLogResponse.isSuccess()) {
                Log.e(TAG, "+++ UploadSyncData >>> reqUploadCashDrawLog Fail !!!!!!! ");
                return;
            }

            payBL.daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // Flags the same list that was mapped and sent, so logs written after the
                    // query are not marked.
                    payBL.updateSdToCashdrawLog(cashdrawLogList, DB_SD_FLAG_UPLOAD_COMPLETE);

                    Log.d(TAG, "+++ UploadSyncData >>>  updateSd CashdrawLog Completed !!!!!!! ");
                    return null;
                }
            });

        } catch (Exception ex) {   // Handle exception...
            ex.printStackTrace();
        }
    }

    /**
     * Sends the first pending cashier bank with its detail payments and units, then flags the
     * three together.
     */
    public void uploadCashInOutDataInTx(final Context context, final ICallback<String> listener) {
        if (!NetworkCheck.checkNetwork(context)) {
            return;
        }

        try {
            List<CashierBank> cashierBankList = cashierBL.getCashBankNotUploadList();

            //미전송 건이 없는 경우.
            if (cashierBankList == null || cashierBankList.size() == 0) {
                return;
            }
            final CashierBank cashierBank = cashierBankList.get(0);
            if(cashierBank == null){
                return;
            }

            // These two list instances are both sent and later flagged, so the flag update covers
            // exactly the uploaded children.
            final List cashierBankDetailPaymntsList = cashierBank.getCashierBankDetailPaymnts();
            final List cashierBankUnitList = cashierBank.getCashierBankUnits();

            Log.d(TAG, "+++ UploadSyncData >>> Upload Target uploadCashInOutDataInTx csBankList size " + cashierBankList.size());


            //- 캐셔 입출금 dto설정
            CashierInOutData cashierInOutData = new CashierInOutData();
            cashierInOutData.setCAHIER_BANKAfterMapping(cashierBank);
            cashierInOutData.setBankDetailAfterMapping(cashierBankDetailPaymntsList);
            cashierInOutData.setBankUnitAfterMapping(cashierBankUnitList);


            //- 2. UPLOAD
            Call<SaleUploadResponse> call = HttpUtil.getRestService().reqUploadCashierInOut(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), cashierInOutData);
            Response<SaleUploadResponse> response = call.execute();
            SaleUploadResponse cashdrawLogResponse = response.body();
            // Null body or unsuccessful reply: the bank and its children stay pending for the next
            // call.
            if (cashdrawLogResponse == null || !cashdrawLogResponse.isSuccess()) {
                Log.e(TAG, "+++ UploadSyncData >>> reqUploadCashierInOut Fail !!!!!!! ");
                return;
            }


            // This runs inside payBL's session but writes through cashierBL. It flags only the
            // bank that was uploaded.
            payBL.daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // The flag method takes a list, so the single bank is wrapped in an immutable
                    // one-element list.
                    cashierBL.updateSdToCashierBankList(Collections.singletonList(cashierBank), DB_SD_FLAG_UPLOAD_COMPLETE);
                    cashierBL.updateSdToCashierBankDetailPaymnt(cashierBankDetailPaymntsList, DB_SD_FLAG_UPLOAD_COMPLETE);
                    cashierBL.updateSdToCashierBankUnit(cashierBankUnitList, DB_SD_FLAG_UPLOAD_COMPLETE);

                    Log.d(TAG, "+++ UploadSyncData >>>  updateSd CashierBank Completed !!!!!!! ");
                    return null;
                }
            });

        } catch (Exception ex) {   // Handle exception...
            ex.printStackTrace();
        }
    }

    /**
     * Sends the first pending sale AC refund with its one detail row and flags both once the
     * server accepts them.
     */
    public void uploadSaleRefundDataInTx(final Context context, final ICallback<String> listener) {
        if (!NetworkCheck.checkNetwork(context)) {
            return;
        }

        try {
            List<SaleAcRefund> saleACRefundList = saleBL.getSaleACRefundnotUploadList();

            //미전송 건이 없는 경우.
            if (saleACRefundList == null || saleACRefundList.size() == 0) {
                return;
            }
            final SaleAcRefund saleACRefund = saleACRefundList.get(0);
            if(saleACRefund == null){
                return;
            }
            Log.d(TAG, "+++ UploadSales AC Refund Data >>> Start !! SaleId = " + saleACRefund.get_id());
            Log.d(TAG, "+++ UploadSales AC Refund Data >>> Upload Target Sale AC Refund Count = " + saleACRefundList.size());

            // push시 매핑되어있던 FK로 크롤링을 돌려서 나눌거임으로 디비에서 다시 가져옴 (반드시 매핑전에 해야함)
            saleACRefund.refresh();
            // As with the sale, the refresh and reset happen before the detail is read, so the
            // mapping works from the refund as it is stored in the database.
            saleACRefund.resetSaleACRefundDetails();
            final SaleAcRefundDetail saleACRefundDetail = saleACRefund.getSaleAcRefundDetailInfo();

            //- 세일데이터 dto설정
            SaleACRefundDataRequest saleACRefundDataRequest = new SaleACRefundDataRequest();
            saleACRefundDataRequest.setSaleACRefundAfterMapping(saleACRefund);
            saleACRefundDataRequest.setSaleACRefundDetailAfterMapping(saleACRefundDetail);

            //- UPLOAD
            Call<SaleUploadResponse> call = HttpUtil.getRestService().reqUploadSaleACRefundData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), saleACRefundDataRequest);
            Response<SaleUploadResponse> response = call.execute();
            SaleUploadResponse saleACRefundUploadResponse = response.body();
            // Failure leaves both the refund and its detail pending.
            if (saleACRefundUploadResponse == null || !saleACRefundUploadResponse.isSuccess()) {
                Log.e(TAG, "+++ UploadSales AC Refund Data >>> reqUploadSales AC Refund Data Fail !!!!!!! ");
                return;
            }


            // Refund and detail are flagged together in one transaction.
            saleBL.daoSession.callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    saleBL.updateSdToSaleAcRefund(saleACRefund, DB_SD_FLAG_UPLOAD_COMPLETE);
                    saleBL.updateSdToSaleAcRefundDetail(saleACRefundDetail, DB_SD_FLAG_UPLOAD_COMPLETE);

                    Log.d(TAG, "+++ UploadSales AC Refund Data >>>  updateSdToSale Completed !!!!!!! ");
                    return null;
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

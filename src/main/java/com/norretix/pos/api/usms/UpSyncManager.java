/*
 * Uploads locally stored POS records that have not been sent yet (sales, time cards, cash-drawer
 * logs, cashier bank in/out entries and payment refunds) to the sync server, then flags them as
 * sent. Each upload method follows the same path: it returns when the network check fails, loads
 * the unsent list from a business-layer singleton, builds a request model from the record and its
 * child rows, and calls the REST service synchronously. On a successful response it marks the sent
 * rows with the upload-complete flag inside one DAO-session transaction. Sales, time cards,
 * cashier banks and refunds go one head record per call, so repeated calls are needed to drain the
 * backlog, while cash-drawer logs go as one batch. A failed response or an exception is only
 * logged, and the rows keep their unsent flag.
 */
package com.norretix.pos.api.usms;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.api.usms.service.USMSApiService;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.PayBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CashierBankDetailPaymnt;
import com.norretix.pos.dao.CashierBankUnit;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.EmpBreak;
import com.norretix.pos.dao.EmpWork;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDetail;
import com.norretix.pos.dao.SaleAddpoint;
import com.norretix.pos.dao.SaleCharge;
import com.norretix.pos.dao.SaleDiscount;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleItemCommission;
import com.norretix.pos.dao.SaleItemPackage;
import com.norretix.pos.dao.SaleModifier;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.models.api.upsync.CashierInOutData;
import com.norretix.pos.models.api.upsync.SaleACRefundDataRequest;
import com.norretix.pos.models.api.upsync.SaleData;
import com.norretix.pos.models.api.upsync.SaleUploadResponse;
import com.norretix.pos.models.api.upsync.TimeCardData;
import com.norretix.pos.models.api.upsync.uSyncCASHDRAW_LOG;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 *  Data Upload 매니저
 *
 */
public class UpSyncManager {

	private static final String TAG = "UpSyncManager";


	public static final String DB_SD_FLAG_NOT_UPLOAD  = "0";				// Key Set 여부 "미전송"
	public static final String DB_SD_FLAG_UPLOAD_COMPLETE  = "1";		// Key Set 여부 "전송완료"

	
	MyPrefs_ myPrefs;

	/**
	 * Business-layer singletons are captured when the object is constructed; each one also
	 * supplies the daoSession whose transaction wraps its flag updates.
	 */
	SaleBL saleBL = SaleBL.getInstance();
	EmployeeBL empBL = EmployeeBL.getInstance();
	PayBL payBL = PayBL.getInstance();
	CashierBL cashierBL = CashierBL.getInstance();

	/**
	 * Filled in by UpSyncManager_.init_ and used for customerBL, so the manager has to be obtained
	 * through getInstance_; otherwise the customer lookup in uploadSaleDataInTx throws and the
	 * exception is only logged.
	 */
	DefaultApp defaultApp;

	CommonUtil commonUtil;

	/**
	 * Sends the first entry of the unsent sale list, together with its items, modifiers, payments,
	 * tips, discounts, commissions, packages, charges, flex-gift rows and customer info, in a
	 * single request.
	 */
	public void uploadSaleDataInTx(Context context, ICallback<String> callback) {
		// Without a network connection the method returns silently: nothing is logged and no flags
		// change.
		if (!NetworkUtil.checkNetwork(context)) {
			return;
		}

		try {
			List<SaleH> saleHList = saleBL.getSaleHnotUploadList();

			// 미전송 Data가 없음
			if (saleHList == null || saleHList.size() == 0) {
				return;
			}
			
			// 1개씩 서버로 전송
			SaleH saleH = saleHList.get(0);
			if ( saleH == null ) {
				return;
			}
			
			Log.d(TAG,"+++ UploadSalesData >>> Start !! SaleId = " + saleH.get_id());
			Log.d(TAG,"+++ UploadSalesData >>> Upload Target SaleH Count = " + saleHList.size());

			List<SaleItem> saleItems;
			List<SaleModifier> saleModifier;
			List<SaleAC> saleAc;
			List<SaleACDetail> saleACDetail;
			List<SaleAddpoint> saleAddpoint;
			List<SaleTip> saleTip;
			List<SaleDiscount> saleDiscountList;
			List<SaleItemCommission> saleItemCommission;
			List<SaleItemPackage> saleItemPackage;
			List<SaleFlexgift> saleFlexgift;
			List<SaleCharge> saleCharge;
			CloudCustomerTemp customerTemp;

			// refresh reloads the header from the database, and resetSaleACs drops the cached
			// payment relation, so getSaleACs reads the current rows instead of a stale cached
			// list.
			saleH.refresh();
			saleH.resetSaleACs();
			saleItems = saleH.getSaleItems();
			// Child types that hang off items or payments start as empty lists and are filled by
			// the loops below.
			saleModifier = new ArrayList<SaleModifier>();
			saleAc = saleH.getSaleACs();
			saleACDetail = new ArrayList<SaleACDetail>();
			saleAddpoint = new ArrayList<SaleAddpoint>();
			saleTip = new ArrayList<SaleTip>();
			saleDiscountList = saleH.getSaleDiscounts();
			saleItemCommission = new ArrayList<SaleItemCommission>();
			saleItemPackage = new ArrayList<SaleItemPackage>();
			saleCharge = saleH.getSaleCharges();
			saleFlexgift = new ArrayList<SaleFlexgift>();
			// The customer lookup uses the sale id with its underscores removed, for example "A_1"
			// becomes "A1", and passes "1" as the second argument.
			customerTemp = defaultApp.customerBL.getCloudCustomerTempByLinkCode(saleH.get_id().replace("_",""), "1");

			// Flattens each item's modifiers and commissions, plus its single package and
			// flex-gift entry, into one list per type, so the request carries every child row of
			// the sale at once.
			if(saleItems != null) {
				for (SaleItem saleItem : saleItems) {
					List<SaleModifier> smodif = saleItem.getSaleModifiers();
					saleModifier.addAll(smodif);

					List<SaleItemCommission> sco = saleItem.getSaleItemCommissions();
					saleItemCommission.addAll(sco);

					SaleItemPackage sipa = saleItem.getSaleItemPackageInfo();
					saleItemPackage.add(sipa);

					SaleFlexgift sfg = saleItem.getSaleFlexgiftInfo();
					saleFlexgift.add(sfg);
				}
			}
			// Each payment adds exactly one tip, one detail and one add-point entry, so these
			// three lists stay index-aligned with saleAc.
			if(saleAc != null) {
				for (int i = 0; i < saleAc.size(); i++) {
					SaleTip tip = saleAc.get(i).getSaleTip();
					saleTip.add(tip);
					SaleACDetail detail = saleAc.get(i).getSaleACDetailInfo();
					saleACDetail.add(detail);
					SaleAddpoint addpoint = saleAc.get(i).getSaleAddpointInfo();
					saleAddpoint.add(addpoint);
				}
			}


			// The whole sale goes as one request model, so the server receives the header and all
			// of its children together.
			SaleData saleData= new SaleData();
			saleData.setSaleAfterMapping(saleH);
			saleData.setSaleItemAfterMapping(saleItems);
			saleData.setSaleModifierAfterMapping(saleModifier);
			saleData.setSaleACAfterMapping(saleAc);
			saleData.setSaleACDetailAfterMapping(saleACDetail);
			saleData.setSaleAddpointAfterMapping(saleAddpoint);
			saleData.setSaleTipAfterMapping(saleTip);
			saleData.setSaleDiscountAfterMapping(saleDiscountList);
			saleData.setSaleItemCommissionAfterMapping(saleItemCommission);
			saleData.setSaleItemPackageAfterMapping(saleItemPackage);
			saleData.setSaleChargeAfterMapping(saleCharge);
			saleData.setSaleCustomerInfoAfterMapping(customerTemp);
			saleData.setSaleFlexgiftAfterMapping(saleFlexgift);

			// execute() runs the Retrofit call synchronously on the calling thread, so this must
			// not be called from the Android main thread; body() is null when the HTTP status is
			// not successful.
			SaleUploadResponse response = HttpUtil.getRestService("https://api.pos-sync.example/", USMSApiService.class)
					.reqUploadSalesData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), saleData)
					.execute().body();

			// Flags are set only after the server reports success. They run in one transaction so
			// the header and its children switch to uploaded together, and an exception inside
			// rolls them back and ends up in the catch below.
			if (response != null && response.isSuccess()) {
				saleBL.daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
						saleBL.updateSdToSale(saleH, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleItem(saleItems, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleModifier(saleModifier, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleAc(saleAc, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleAcDetail(saleACDetail, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToAddpoint(saleAddpoint, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleTip(saleTip, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleDiscount(saleDiscountList, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleItemCommission(saleItemCommission, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleItemPackage(saleItemPackage, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleCharge(saleCharge, DB_SD_FLAG_UPLOAD_COMPLETE);
						Log.d(TAG, "+++ UploadSalesData >>>  updateSdToSale Completed !!!!!!! ");

						return null;
					}
				});
			} else {
				Log.e(TAG, "+++ UploadSalesData >>> reqUploadSalesData Fail !!!!!!! ");
			}

		} catch (Exception e) {
			// Network, mapping and database exceptions are logged and swallowed; because flags are
			// written only after success, the sale stays unsent.
			LogHelper.exception(e);
		}
	}
	
	/**
	 * Uses the same one-record-per-call pattern as the sale upload, for one work shift and its
	 * breaks.
	 */
	public void uploadTimeCardDataInTx(Context context, ICallback<String> callback) {
		if ( !NetworkUtil.checkNetwork(context) ) {
			return;
		}
		
		try {
			List<EmpWork> empWorkList = empBL.getEmpWorkNotUploadList();
			
			// 미전송 Data가 없음
			if ( empWorkList == null || empWorkList.size() == 0 ) {
				return;	
			}
			
			// 1개씩 서버로 전송
			EmpWork empWork = empWorkList.get(0);

			if ( empWork == null ) {
				return;
			} 
			
			Log.d(TAG,"+++ UploadSyncData >>> Start !! empWorkId = " + empWork.get_id());
			Log.d(TAG,"+++ UploadSyncData >>> Upload Target TimeCard Count = " + empWorkList.size());
			
			// Reloads the shift and clears its cached breaks, so the break list that is sent, and
			// later flagged, matches the database.
			empWork.refresh();
			empWork.resetEmpBreaks();
			List<EmpBreak> empBreakList = empWork.getEmpBreaks();
			
			TimeCardData timeCardData = new TimeCardData();
			timeCardData.setEmp_WorkAfterMapping(empWork);
			timeCardData.setEmp_BreaksAfterMapping(empBreakList);
			
			SaleUploadResponse response = HttpUtil.getRestService("https://api.pos-sync.example/", USMSApiService.class)
					.reqUploadTimeCard(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), timeCardData)
					.execute().body();
			
			// The shift and its breaks are flagged together, in one transaction, only after a
			// success response.
			if (response != null && response.isSuccess()) {
				empBL.daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
						empBL.updateSdToEmpWork(empWork, DB_SD_FLAG_UPLOAD_COMPLETE);
						empBL.updateSdToEmpBreakList(empBreakList, DB_SD_FLAG_UPLOAD_COMPLETE);
						Log.d(TAG, "+++ UploadSyncData >>>  updateSd TimeCard Completed !!!!!!! ");
						return null;
					}
				});
			} else {
				Log.e(TAG, "+++ UploadSyncData >>> reqUploadTimeCard Fail !!!!!!! ");
			}

		} catch (Exception e){
			LogHelper.exception(e);
		}
	}

	/**
	 * Unlike the other uploads, this sends every unsent cash-drawer log in one request and flags
	 * the whole list on success.
	 */
	public void uploadCashDrawLogDataInTx(Context context, ICallback<String> callback) {
		if ( !NetworkUtil.checkNetwork(context) ) {
			return;
		}

		try {
			List<CashdrawLog> cashdrawLogList =  payBL.getCashdrawLognotUploadList();		// 미전송 Data Get

			if ( cashdrawLogList == null || cashdrawLogList.size() == 0 ) {			// 미전송 Data가 없음
				return;
			}

			Log.d(TAG,"+++ UploadSyncData >>> Upload Target CashdrawLog Count = " + cashdrawLogList.size());

			// Each log is copied field by field into the upload model; the store code comes from
			// Configs, while the POS code is taken from the log itself.
			List<uSyncCASHDRAW_LOG> syncUpData = new ArrayList<>();

			for ( CashdrawLog drawLog : cashdrawLogList) {
				uSyncCASHDRAW_LOG uSyncCashdraw = new uSyncCASHDRAW_LOG();

				uSyncCashdraw.setSTORE_CODE(Configs.getStoreCode());
				uSyncCashdraw.setHDATE(drawLog.getHdate());
				uSyncCashdraw.setHNO(drawLog.getHno());
				uSyncCashdraw.setACCOUNT_CODE(drawLog.getAccountCode());
				uSyncCashdraw.setAMT(drawLog.getAmt());
				uSyncCashdraw.setBANK_LINK(drawLog.getBankLink());
				uSyncCashdraw.setCASHDRAW_SECTION(drawLog.getCashdrawSection());
				uSyncCashdraw.setINPUT_TYPE(drawLog.getInputType());
				uSyncCashdraw.setMASTCODE(drawLog.getMastcode());
				uSyncCashdraw.setMOD_DATE(drawLog.getModDate());
				uSyncCashdraw.setMOD_EMP(drawLog.getModEmp());
				uSyncCashdraw.setPOS_CODE(drawLog.getPosCode());
				uSyncCashdraw.setREMA(drawLog.getRema());
				uSyncCashdraw.setREMB(drawLog.getRemb());
				uSyncCashdraw.setREMC(drawLog.getRemc());
				uSyncCashdraw.setSALE_LINK(drawLog.getSaleLink());

				syncUpData.add(uSyncCashdraw);
			}

			SaleUploadResponse response = HttpUtil.getRestService("https://api.pos-sync.example/", USMSApiService.class)
					.reqUploadCashDrawLog(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), syncUpData)
					.execute().body();

			if (response != null && response.isSuccess()) {
				payBL.daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {

						// Flags exactly the list object that was sent, so logs written after the
						// query keep their unsent flag for the next call.
						payBL.updateSdToCashdrawLog(cashdrawLogList, DB_SD_FLAG_UPLOAD_COMPLETE);
						Log.d(TAG, "+++ UploadSyncData >>>  updateSd CashdrawLog Completed !!!!!!! ");

						return null;
					}
				});
			} else {
				Log.e(TAG, "+++ UploadSyncData >>> reqUploadCashDrawLog Fail !!!!!!! ");
			}

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Sends the first unsent cashier bank entry with its payment-detail and unit rows; the same
	 * two child lists are the ones flagged after success.
	 */
	public void uploadCashInOutDataInTx(Context context, ICallback<String> callback) {
		if ( !NetworkUtil.checkNetwork(context) ) {
			return;
		}

		try {
			List<CashierBank> csBankList = cashierBL.getCashBankNotUploadList();
			List<CashierBankDetailPaymnt> csBankDetailList;
			List<CashierBankUnit> csBankUnitList;

			// 미전송 Data가 없음
			if ( csBankList == null || csBankList.size() == 0 ) {
				return;
			}

			// 1개씩 서버로 전송
			CashierBank cashBank = csBankList.get(0);

			if ( cashBank == null ) {
				return;
			}

			csBankDetailList = cashBank.getCashierBankDetailPaymnts();
			csBankUnitList = cashBank.getCashierBankUnits();

			Log.d(TAG,"+++ UploadSyncData >>> Upload Target uploadCashInOutDataInTx csBankList size " + csBankList.size());

			CashierInOutData cashierInoutData = new CashierInOutData();
			cashierInoutData.setCAHIER_BANKAfterMapping(cashBank);
			cashierInoutData.setBankDetailAfterMapping(csBankDetailList);
			cashierInoutData.setBankUnitAfterMapping(csBankUnitList);

			SaleUploadResponse response = HttpUtil.getRestService("https://api.pos-sync.example/", USMSApiService.class)
					.reqUploadCashierInOut(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), cashierInoutData)
					.execute().body();

			// singletonList wraps the one sent entry because the update method takes a list; the
			// entry and its children are flagged in one transaction.
			if (response != null && response.isSuccess()) {
				payBL.daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {

						// 전송한 1건만 전송완료 처리
						cashierBL.updateSdToCashierBankList(Collections.singletonList(cashBank), DB_SD_FLAG_UPLOAD_COMPLETE);
						cashierBL.updateSdToCashierBankDetailPaymnt(csBankDetailList, DB_SD_FLAG_UPLOAD_COMPLETE);
						cashierBL.updateSdToCashierBankUnit(csBankUnitList, DB_SD_FLAG_UPLOAD_COMPLETE);

						Log.d(TAG, "+++ UploadSyncData >>>  updateSd CashierBank Completed !!!!!!! ");

						return null;
					}
				});
			} else {
				Log.e(TAG, "+++ UploadSyncData >>> reqUploadCashierInOut Fail !!!!!!! ");
			}

		} catch (Exception e) {
			LogHelper.exception(e);
		}

	}

	/**
	 * Sends the first unsent payment refund with its single detail row, using the
	 * one-record-per-call pattern.
	 */
	public void uploadSaleRefundDataInTx(Context context, ICallback<String> callback) {
		if (!NetworkUtil.checkNetwork(context)) {
			return;
		}

		try {
			List<SaleAcRefund> saleACRefundList = saleBL.getSaleACRefundnotUploadList();

			// 미전송 Data가 없음
			if (saleACRefundList == null || saleACRefundList.size() == 0) {
				return;
			}

			// 1개씩 서버로 전송
			SaleAcRefund saleACRefund = saleACRefundList.get(0);
			if ( saleACRefund == null ) {
				return;
			}

			Log.d(TAG,"+++ UploadSales AC Refund Data >>> Start !! SaleId = " + saleACRefund.get_id());
			Log.d(TAG,"+++ UploadSales AC Refund Data >>> Upload Target Sale AC Refund Count = " + saleACRefundList.size());

			SaleAcRefundDetail saleACRefundDetail;

			// Reloads the refund and resets its cached details before reading the detail, so the
			// detail that is sent is current.
			saleACRefund.refresh();
			saleACRefund.resetSaleACRefundDetails();
			saleACRefundDetail = saleACRefund.getSaleAcRefundDetailInfo();

			SaleACRefundDataRequest saleData= new SaleACRefundDataRequest();	// 통신용 Data Set
			saleData.setSaleACRefundAfterMapping(saleACRefund);
			saleData.setSaleACRefundDetailAfterMapping(saleACRefundDetail);

			SaleUploadResponse response = HttpUtil.getRestService("https://api.pos-sync.example/", USMSApiService.class)
					.reqUploadSaleACRefundData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), saleData)
					.execute().body();

			// The refund and its detail are flagged together only after a success response.
			if (response != null && response.isSuccess()) {
				saleBL.daoSession.callInTx(new Callable<String>() {
					@Override
					public String call() throws Exception {
						saleBL.updateSdToSaleAcRefund(saleACRefund, DB_SD_FLAG_UPLOAD_COMPLETE);
						saleBL.updateSdToSaleAcRefundDetail(saleACRefundDetail, DB_SD_FLAG_UPLOAD_COMPLETE);
						Log.d(TAG, "+++ UploadSales AC Refund Data >>>  updateSdToSale Completed !!!!!!! ");
						return null;
					}
				});
			} else {
				Log.e(TAG, "+++ UploadSales AC Refund Data >>> reqUploadSales AC Refund Data Fail !!!!!!! ");
			}

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}
}

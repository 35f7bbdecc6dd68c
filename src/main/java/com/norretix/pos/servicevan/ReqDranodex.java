/*
 * Connects the point-of-sale app's payment interface to the MainTrans module, which performs each
 * request/response exchange. Every request method clears and refills the one shared m_lmSendData
 * map, calls SMT_Tele_SndRcv with a message code and the server mode, and then hands the return
 * value to ResultView. ResultView reads the response fields back from m_mTrans, fills the shared
 * DeviceController._resVan on success, and posts a Bundle with RESULT and MSG to the handler given
 * to init. init must run before any other call, because it creates the map and the MainTrans
 * instance and may first download a working key.
 */
package com.norretix.pos.servicevan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.device.DeviceController;
import com.dranodex.posmodule.main.MainTrans;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

public class ReqDranodex implements VanIf{
	/**
	 * Log tag used for every request and response dump in this class.
	 */
	final static String TAG = "ReqDranodex";

	DefaultApp mAppInstance;
	Activity mActivity = null;
	Handler mHandler = null;

	/**
	 * Connection and identity settings are static, so each init call overwrites them for every
	 * instance of this class.
	 */
	static String VAN_IP = "";
	static int VAN_PORT = 0 ;
	static String COMPANY_ID  = "0000000000"; //사업자등록번호
	static String TERMINAL_ID = "0000000000"; // 단말기번호

	/**
	 * Created in init; every call below that uses it depends on init having run first.
	 */
	private MainTrans m_mTrans;
	/**
	 * Passed as the first argument of every SMT_Tele_SndRcv call; stays "TEST" until init reads
	 * the real-mode flag.
	 */
	private String m_Server = "TEST";

	/**
	 * Request fields for the next exchange, in the order they were put. ResultView reads back
	 * 승인금액, TRACK DATA, 할부기간 and 사용구분 from this map, so it must not be cleared between a send and
	 * its ResultView.
	 */
	private LinkedHashMap<String, String> m_lmSendData;

	@Override
	public void init(final Activity activity, Handler handler)
	{
		mActivity = activity;
		mHandler = handler;
		// The signature bitmap path is stored on the shared DeviceController because sendCard and
		// setEncryptSign both read it from there.
		DeviceController mDc = DeviceController.getInstance();	
		mDc._signImageFile = mActivity.getFileStreamPath("SignImage.bmp");
		
		final OperationBL mBL = OperationBL.getInstance();
		m_Server = mBL.getisRealMode() ?"REAL": "TEST";
		
		VAN_IP = mBL.getVanServerIP();
		// The port is parsed from the stored string; a non-numeric value throws
		// NumberFormatException here, and the map and MainTrans below are then never created.
		VAN_PORT = Integer.valueOf(mBL.getVanServerPort());
		TERMINAL_ID = mBL.getTerminalID();
		COMPANY_ID = mBL.getCompanyID();
		
		m_lmSendData = new LinkedHashMap<String, String>();
		m_mTrans = new MainTrans(mActivity);
		
		// An empty stored working key triggers the merchant request ("SC") and then the key
		// download ("WD"), in that order, before any payment. If the download fails, no key is
		// saved and the next init tries again.
		if(mBL.getDownloadKeyValue().equals("")){
			sendRequestDownload(TERMINAL_ID, COMPANY_ID);
			sendRequestWorkingKey(TERMINAL_ID);
		}
	}

	@Override
	public void approveCredit(boolean isSign, boolean isContact, String trckD2, int quota, double initialPayment,
			double vatPayment, double serviceCharge){
		
		// The true flag selects approval (message S1). The amounts are cast to int, so fractions
		// are dropped (1000.9 becomes 1000), and the quota is zero-padded to two digits (3 becomes
		// "03").
		sendCard(true, trckD2, (int)vatPayment, (int)serviceCharge, (int)initialPayment, String.format("%02d",quota), "", "", isContact);
	}

	@Override
	public void cancleCredit(boolean isSign, boolean isContact, String originApprovalNo,
			String originTransactionDate, String originCardNo, String trckD2, int quota, double initialPayment,
			double vatPayment, double serviceCharge){
		
		// The false flag selects cancellation (message S2), which also carries the original
		// approval number and date.
		sendCard(false, trckD2,  (int)vatPayment, (int)serviceCharge, (int)initialPayment,String.format("%02d",quota), originApprovalNo, originTransactionDate, isContact);
	}
	
	@Override
	public void approveCashReceipt(boolean isSign, boolean isContact, boolean isDuction,
			String phoneNo, String cardNo, String cashcard, String buiseNo, String other,
			double initialPayment, double vatPayment, double serviceCharge)
	{
		// The identifier sent as TRACK DATA is the first non-empty value in the order card number,
		// cash card, phone number, business number. If all four are empty, the business number is
		// kept.
		String item = buiseNo;
		
		if (!"".equals(cardNo) ||( cardNo.length() > 0)){
			item = cardNo;
		}
		else if (!"".equals(cashcard) ||( cashcard.length() > 0)){
			item = cashcard;
		}
		else if (!"".equals(phoneNo) ||( phoneNo.length() > 0)){
			item = phoneNo;
		}
		else if (!"".equals(buiseNo) ||( buiseNo.length() > 0)){
			item = buiseNo;
		}
		
		// The usage kind is "00" when isDuction is true and "01" otherwise. ResultView later
		// checks its second character to pick the receipt label.
		sendMoney(true, item,"0"+(isDuction?"0":"1") ,(int)vatPayment,(int)serviceCharge,(int)initialPayment,"","", isContact);
	}

	@Override
	public void cancleCashReceipt(boolean isSign, boolean isContact, String originApprovalNo,
			String originTransactionDate, String originCashNo, boolean isDuction, String phoneNo, String cardNo,
			String cashcard, String buiseNo, String other, double initialPayment, double vatPayment,
			double serviceCharge, CashReceiptCancleResone cancleResone){

		// Uses the same priority as approval, except that when all four values are empty the
		// identifier becomes "".
		String item = cardNo;
		
		if (!"".equals(cardNo) ||( cardNo.length() > 0)){
			item = cardNo;
		}
		else if (!"".equals(cashcard) ||( cashcard.length() > 0)){
			item = cashcard;
		}
		else if (!"".equals(phoneNo) ||( phoneNo.length() > 0)){
			item = phoneNo;
		}
		else if (!"".equals(buiseNo) ||( buiseNo.length() > 0)){
			item = buiseNo;
		}
		else {
			item = "";
		}
		
		// Sends cancellation through sendMoney with the original approval number and date. The
		// cancel reason argument is not placed in the request.
		sendMoney(false, item, "0"+(isDuction?"0":"1"), (int)vatPayment, (int)serviceCharge, (int)initialPayment,originApprovalNo,originTransactionDate, isContact);
	}

	@Override
	public void okCashBagDC(boolean isSign, boolean isContact, boolean isApprove, String transactionDate,String transactionTime, 
						String dcResperation, double itemPrice, double itemVatPricd,double itemServicePrice){

	}

	@Override
	public void okCashBagDcCancle(boolean isSign, boolean isContact, boolean isApprove, String transactionDate,
			String transactionTime, String dcResperation, double itemPrice, double itemVatPricd,
			double itemServicePrice, String reason, String transectionInfo, String cashBagCardNumber){

	}

	@Override
	public void okCashBagSave(boolean isSign, boolean isContact, boolean isApprove, String transactionDate, 
							String transactionTime, String dcResperation, double itemPrice, 
							double itemVatPricd,double itemServicePrice){

	}

	@Override
	public void okCashBagSaveCancle(boolean isSign, boolean isContact, boolean isApprove, String transactionDate, 
							String transactionTime, String dcResperation, double itemPrice, double itemVatPricd,
							double itemServicePrice,String reason, String transectionInfo, String cashBagCardNumber){

	}
	
	@Override
	public void okCashBagSearch(boolean isSign, boolean isContact,String barcode, String sequence){

	}

	@Override
	public void okCashBagUse(boolean isSign, boolean isContact, boolean isApprove, String transactionDate, 
							String transactionTime, String dcResperation, double itemPrice, 
							double itemVatPricd,double itemServicePrice){

	}
	@Override
	public void okCashBagUseCancle(boolean isSign, boolean isContact, boolean isApprove, String transactionDate, 
			String transactionTime, String dcResperation, double itemPrice, double itemVatPricd,
			double itemServicePrice,String reason, String transectionInfo, String cashBagCardNumber){

	}

	@Override
	public void searchCheck(String phoneNo,int transectionKind, String transactionDate, String CheckAccount, String CheckNo, CheckType issueType,
							CheckAmtType sourceType, String checkDate){
		
		// The arguments are passed on in sendCheck's parameter order, so transectionKind arrives
		// there as amt and is sent as 수표금액.
		sendCheck(issueType, CheckNo, phoneNo, transactionDate, sourceType, transectionKind, checkDate);
	}


	protected void sendRequestDownload(String terminalNo, String companyNo)
	{
		// A single timestamp feeds both the date ("yyyyMMdd") and time ("HHmmss") fields, so they
		// describe the same instant.
		long now = System.currentTimeMillis();
		SimpleDateFormat mFormatter = new SimpleDateFormat("yyyyMMdd");
		Date curDate = new Date(now);

		m_lmSendData.clear();
		m_lmSendData.put("단말기번호",	terminalNo);	   
		m_lmSendData.put("사업자번호",	companyNo);	  
		m_lmSendData.put("현재일자",	mFormatter.format(curDate));	

		mFormatter = new SimpleDateFormat("HHmmss");
		curDate = new Date(now);
		m_lmSendData.put("현재시간",	mFormatter.format(curDate));	

		// The "SC" exchange takes no signature file. Its response is logged and checked by
		// ResultView type 1, which posts a message only on failure.
		int ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "SC", m_lmSendData, null);	   
		// 1: merchant authentication
		ResultView(1, ret);
	}


	protected void sendRequestWorkingKey(String terminalNo) 
	{
		m_lmSendData.clear();
		// Sends the static TERMINAL_ID that init set just before this call.
		m_lmSendData.put("단말기번호",	TERMINAL_ID);

		int ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "WD", m_lmSendData,null);
		// The response dump masks the working key with asterisks instead of logging its value.
		Log.d(TAG,"==[ WORKING KEY DOWNLOAD ]==\n\n"+
				"전문 Size [" + m_mTrans.SMT_Get_Data("전문 Size") + 
				"]\nMESSAGE HEADER [" + m_mTrans.SMT_Get_Data("MESSAGE HEADER") + 
				"]\nMESSAGE TYPE [" + m_mTrans.SMT_Get_Data("MESSAGE TYPE") + 
				"]\n전문관리번호 [" + m_mTrans.SMT_Get_Data("전문관리번호") + 
				"]\n전문구분 [" + m_mTrans.SMT_Get_Data("전문구분") + 
				"]\n부가정보 [" + m_mTrans.SMT_Get_Data("부가정보") + 
				"]\n단말기번호 [" + m_mTrans.SMT_Get_Data("단말기번호") + 
				"]\nMASTER KEY INDEX [" + m_mTrans.SMT_Get_Data("MASTER KEY INDEX") + 
				"]\nWORKING KEY [****" + 
				"]\nFILLER [" + m_mTrans.SMT_Get_Data("FILLER") + "]");

		// A negative return leaves the stored key index and value unchanged. An empty value makes
		// the next init repeat the download.
		if (ret < 0) {
			Log.e(TAG, "워킹키 다운로드 실패");
		} else {
			OperationBL mBL = OperationBL.getInstance();
			// The index and key saved here are what setEncryptSign later hands to SMTSetKey before
			// each card request.
			mBL.setDownloadKeyIndex(m_mTrans.SMT_Get_Data("MASTER KEY INDEX"));
			mBL.setDownloadKeyValue(m_mTrans.SMT_Get_Data("WORKING KEY"));
		}

	}

	protected void sendCard(boolean isSign, String trckD2, int vat, int service, int total,String quota, String originApprovalNo,String originTransactionDate, boolean isContact )
	{
		DeviceController dc = DeviceController.getInstance();
		
		m_lmSendData.clear();
		m_lmSendData.put("단말기번호",			TERMINAL_ID);
		// Entry mode is "00" for contact and "02" otherwise; sendMoney uses the same mapping.
		m_lmSendData.put("POS ENTRY MODE",		isContact?"00":"02");
		m_lmSendData.put("TRACK DATA",			trckD2); 
		m_lmSendData.put("할부기간",			quota); 
		m_lmSendData.put("승인금액",			String.valueOf(total)); 
		m_lmSendData.put("봉사료",				String.valueOf(service)); 
		m_lmSendData.put("세금",					String.valueOf(vat)); 
		// The password field is sent as a fixed run of spaces.
		m_lmSendData.put("비밀번호",				"                "); 
		// Loads the stored key and builds the signature bitmap file before the exchange that sends
		// that file's path; failures inside are only printed.
		setEncryptSign();

		int ret;
		// Despite its name, isSign carries the approve/cancel choice from approveCredit (true) and
		// cancleCredit (false).
		if (isSign) {
			ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "S1", m_lmSendData, dc._signImageFile.getAbsolutePath());
		} else {
			try {
				SimpleDateFormat fmt = new SimpleDateFormat("yyMMdd");
				// Converts the original date from "yyyy-MM-dd kk:mm:ss" to "yyMMdd". If parsing
				// fails, the exception is ignored and the string is sent unchanged.
				String s =  fmt.format((new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")).parse(originTransactionDate));
				originTransactionDate = s;
			} catch (Exception e) {
				// Date Format  Changeing Error Ignore.
			}
			m_lmSendData.put("원거래승인번호",		originApprovalNo); 
			m_lmSendData.put("원거래승인일자",		originTransactionDate);

			ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "S2",m_lmSendData, dc._signImageFile.getAbsolutePath() );
		}
		
		/* call  회신값 처리 */
		if (20 == ret && isSign) {
				String readyLine = m_lmSendData.get("전문관리번호");
				m_lmSendData.put("전문관리번호", readyLine);
				m_lmSendData.put("9999", "9999");

				ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "S1", m_lmSendData, null);
		}

		
		// 2: credit approval, 3: credit cancel
		if (isSign){
			ResultView(2, ret);
		}
		else {
			ResultView(3, ret);
		}
	}

	protected void sendMoney(boolean isSign,String trckD2,String kind, int vat,int service,int total,String originApprovalNo,String originTransactionDate, boolean isContact )
	{
		m_lmSendData.clear();
		m_lmSendData.put("단말기번호",			TERMINAL_ID);
		// Apart from the usage kind and the absence of a signature step, the cash request fields
		// match those in sendCard.
		m_lmSendData.put("POS ENTRY MODE",		isContact?"00":"02");
		m_lmSendData.put("TRACK DATA",			trckD2); 
		m_lmSendData.put("사용구분",				kind); 
		m_lmSendData.put("승인금액",				String.valueOf(total)); 
		m_lmSendData.put("봉사료",				String.valueOf(service)); 
		m_lmSendData.put("세금",					String.valueOf(vat)); 
		int ret;
		// As in sendCard, isSign selects approval ("B1") or cancellation ("B2").
		if(isSign)
		{
			ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "B1", m_lmSendData, null);
		}
		else
		{

			try {
				// Cash cancellation converts the original date to the eight-digit "yyyyMMdd" form,
				// unlike the six-digit form in sendCard. A parse failure leaves the string as
				// given.
				SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
				String s =  fmt.format((new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")).parse(originTransactionDate));
				originTransactionDate = s;
			} catch (Exception e) {
				// Date Format  Changeing Error Ignore.
			}
			
			String filler = new String();

			// Builds the cancel filler: 39 spaces, "CACN", the date left-justified to 8, the
			// approval number left-justified to 12, then "1". With inputs that fit, this is
			// 39+4+8+12+1 = 64 characters.
			filler = String.format("%39sCACN%-8s%-12s%d", " ", originTransactionDate, originApprovalNo, 1);
			m_lmSendData.put("FILLER", filler);
			ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "B2", m_lmSendData, null);
		}

		/* call  회신값 처리 */
		if (20 == ret && isSign) {
				String readyLine = m_lmSendData.get("전문관리번호");
				m_lmSendData.put("전문관리번호", readyLine);
				m_lmSendData.put("9999", "9999");

				ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "B1", m_lmSendData, null);
		}

		// 4: cash receipt approval, 5: cash receipt cancel
		if (isSign){
			ResultView(4, ret);
		}
		else {
			ResultView(5, ret);
		}

	}

	protected void sendCheck(CheckType issueType,String checkNo,String tNumber, String appDate, CheckAmtType codeType, int amt, String checkDate)
	{
		m_lmSendData.clear();
		m_lmSendData.put("단말기번호",			TERMINAL_ID);
		// Check requests always use entry mode "02".
		m_lmSendData.put("POS ENTRY MODE",		"02");	  
		m_lmSendData.put("수표구분",			issueType.getCode()); 
		// Six spaces are appended to the check number before it is sent.
		m_lmSendData.put("수표정보",			checkNo+"      " ); 
		m_lmSendData.put("수표발생일자",		checkDate); 
		m_lmSendData.put("권종코드",			codeType.getCode() ); 
		m_lmSendData.put("수표금액",			String.valueOf(amt)); 


		int ret = m_mTrans.SMT_Tele_SndRcv(m_Server, "C3", m_lmSendData, null);
		// 6: check inquiry
		ResultView(6, ret);
	}


	/**
	 * Turns the last response held by m_mTrans into a handler message. transactionType is 1
	 * merchant, 2/3 card approve/cancel, 4/5 cash approve/cancel, and 6 check. A non-negative ret
	 * with any other type posts an empty Bundle.
	 */
	private void ResultView(int transactionType,int ret) 
	{
		DeviceController mDc = DeviceController.getInstance();
		
		ResDranodex mRes = new ResDranodex();

		String msg1 = null;
		String msg2 = null;
		String respCode = null;
		Message message = Message.obtain();

		Bundle bundle = new Bundle();

		// These three response fields are read for every type, including failures, so the error
		// text can show them.
		msg1 = m_mTrans.SMT_Get_Data("응답메시지1");
		msg2 = m_mTrans.SMT_Get_Data("응답메시지2");
		respCode = m_mTrans.SMT_Get_Data("응답코드");

		// A negative return is reported as failure with only the response code, whatever the
		// transaction type.
		if(ret <0)
		{
			bundle.putBoolean("RESULT", false);
			bundle.putString("MSG", "승인 실패\n"+respCode);
		}
		else if(transactionType == 1)
		{
			Log.d(TAG,"==[ 가맹점 인증 ]==\n\n"+
					"전문 Size [" + m_mTrans.SMT_Get_Data("전문 Size") + 
					"]\nMESSAGE HEADER [" + m_mTrans.SMT_Get_Data("MESSAGE HEADER") + 
					"]\nMESSAGE TYPE [" + m_mTrans.SMT_Get_Data("MESSAGE TYPE") + 
					"]\n전문관리번호 [" + m_mTrans.SMT_Get_Data("전문관리번호") + 
					"]\n전문구분 [" + m_mTrans.SMT_Get_Data("전문구분") + 
					"]\n부가정보 [" + m_mTrans.SMT_Get_Data("부가정보") + 
					"]\n단말기번호 [" + m_mTrans.SMT_Get_Data("단말기번호") +
					"]\n사업자번호 [" + m_mTrans.SMT_Get_Data("사업자번호") +
					"]\n거래고유번호 [" + m_mTrans.SMT_Get_Data("거래고유번호") + 
					"]\n응답코드 [" + m_mTrans.SMT_Get_Data("응답코드") + 
					"]\n가맹점명 [" + m_mTrans.SMT_Get_Data("가맹점명") + 
					"]\n가맹점 대표자 성명 [" + m_mTrans.SMT_Get_Data("가맹점 대표자 성명") + 
					"]\n전화번호 [" + m_mTrans.SMT_Get_Data("전화번호") + 
					"]\n주소1 [" + m_mTrans.SMT_Get_Data("주소1") + 
					"]\n주소2 [" + m_mTrans.SMT_Get_Data("주소2") + 
					"]\n응답메시지1 [" + m_mTrans.SMT_Get_Data("응답메시지1") + 
					"]\n응답메시지2 [" + m_mTrans.SMT_Get_Data("응답메시지2") + 
					"]\nFILLER [" + m_mTrans.SMT_Get_Data("FILLER") + "]\n"
					);
			// Type 1 success returns here, so no message reaches the handler; only a failed
			// merchant response is posted.
			if (respCode.equals("00")) {
				// successful authentication sends no message
				return;
			}
			else{
				bundle.putBoolean("RESULT", false);
				bundle.putString("MSG", "가맹점 인증 실패\n"+respCode+"\n"+msg1.trim()+"\n"+msg2.trim());
			}
		}
		else if(transactionType == 2 || transactionType == 3)
		{
			Log.d(TAG, "==[ 카드 인증 ]==\n\n"+
					"전문 Size [" + m_mTrans.SMT_Get_Data("전문 Size") + 
					"]\nMESSAGE HEADER [" + m_mTrans.SMT_Get_Data("MESSAGE HEADER")+
					"]\nMESSAGE TYPE [" + m_mTrans.SMT_Get_Data("MESSAGE TYPE") + 
					"]\n전문관리번호 [" + m_mTrans.SMT_Get_Data("전문관리번호") + 
					"]\n전문구분 [" + m_mTrans.SMT_Get_Data("전문구분") + 
					"]\n부가정보 [" + m_mTrans.SMT_Get_Data("부가정보") + 
					"]\n단말기번호 [" + m_mTrans.SMT_Get_Data("단말기번호") + 
					"]\n응답코드 [" + m_mTrans.SMT_Get_Data("응답코드") + 
					"]\n매출일자 [" + m_mTrans.SMT_Get_Data("매출일자") + 
					"]\n매출시간 [" + m_mTrans.SMT_Get_Data("매출시간") + 
					"]\n발급사코드 [" + m_mTrans.SMT_Get_Data("발급사코드") + 
					"]\n발급사명 [" + m_mTrans.SMT_Get_Data("발급사명") + 
					"]\n매입사코드 [" + m_mTrans.SMT_Get_Data("매입사코드") + 
					"]\n가맹점번호 [" + m_mTrans.SMT_Get_Data("가맹점번호") + 
					"]\n카드번호 [" + m_mTrans.SMT_Get_Data("카드번호") + 
					"]\n승인번호 [" + m_mTrans.SMT_Get_Data("승인번호") + 
					"]\n매입구분 [" + m_mTrans.SMT_Get_Data("매입구분") + 
					"]\n응답메시지1 [" + m_mTrans.SMT_Get_Data("응답메시지1") + 
					"]\n응답메시지2 [" + m_mTrans.SMT_Get_Data("응답메시지2") + 
					"]\n"
					);	
			// Success is judged by response code "00", not by ret alone.
			if(m_mTrans.SMT_Get_Data("응답코드").equals("00"))
			{
				bundle.putBoolean("RESULT", true);
				bundle.putString("MSG", "신용승인성공\n"+respCode+"\n"+msg1.trim()+"\n"+msg2.trim());

				// Resetting first clears values from any earlier transaction, because only the
				// fields set below are filled for a card result.
				mDc._resVan.reset();
				mDc._resVan.appType = (transactionType == 2 ? ResVan.ResVanAppType.APPROVE :ResVan.ResVanAppType.CANCEL).name();
				mDc._resVan.appNo = m_mTrans.SMT_Get_Data("승인번호").trim();
				try {
					// Joins the response date and time and reformats them to "yyyy-MM-dd
					// kk:mm:ss". If parsing fails, the raw concatenation is stored instead.
					Date tmpDate =  (new SimpleDateFormat("yyyyMMddkkmmss")).parse(m_mTrans.SMT_Get_Data("매출일자")+m_mTrans.SMT_Get_Data("매출시간"));
					SimpleDateFormat fmt= new SimpleDateFormat("yyyy-MM-dd kk:mm:ss"); 
					mDc._resVan.appDate =fmt.format(tmpDate);
				} catch (Exception e1) {
					mDc._resVan.appDate=m_mTrans.SMT_Get_Data("매출일자")+m_mTrans.SMT_Get_Data("매출시간");
				}
				// The amount comes from the request map, not the response, so it matches what
				// sendCard sent after int truncation.
				mDc._resVan.appAmt = Double.valueOf(m_lmSendData.get("승인금액"));
				String trckD2 = m_lmSendData.get("TRACK DATA");
				// Takes the four characters after the first "=" in the track data; for example,
				// "ABC=1234XYZ" gives "1234".
				mDc._resVan.yyyymm = trckD2.substring(trckD2.indexOf("=") + 1, trckD2.indexOf("=") + 5);
				// Reads the quota string that sendCard stored, such as "03".
				mDc._resVan.inmm = m_lmSendData.get("할부기간").trim();
				mDc._resVan.cardName = m_mTrans.SMT_Get_Data("발급사명").trim();
				mDc._resVan.ctCode = m_mTrans.SMT_Get_Data("발급사코드").trim();
				mDc._resVan.ctName = m_mTrans.SMT_Get_Data("발급사명").trim();
				mDc._resVan.aqCode = m_mTrans.SMT_Get_Data("매입사코드").trim();
				mDc._resVan.companyNo = m_mTrans.SMT_Get_Data("가맹점번호").trim();
				mDc._resVan.vanResMsg = msg1.trim();
			}
			else{
				bundle.putBoolean("RESULT", false);
				bundle.putString("MSG", "신용승인실패\n"+respCode+"\n"+msg1.trim()+"\n"+msg2.trim());
			}
		}
		else if(transactionType == 4 || transactionType == 5)
		{

			Log.d(TAG,
					"전문 Size [" + m_mTrans.SMT_Get_Data("전문 Size") + 
					"]\nMESSAGE HEADER [" + m_mTrans.SMT_Get_Data("MESSAGE HEADER") +
					"]\nMESSAGE TYPE [" + m_mTrans.SMT_Get_Data("MESSAGE TYPE") + 
					"]\n전문관리번호 [" + m_mTrans.SMT_Get_Data("전문관리번호") +
					"]\n전문구분 [" + m_mTrans.SMT_Get_Data("전문구분") + 
					"]\n부가정보 [" + m_mTrans.SMT_Get_Data("부가정보") + 
					"]\n단말기번호 [" + m_mTrans.SMT_Get_Data("단말기번호") + 
					"]\n응답코드 [" + m_mTrans.SMT_Get_Data("응답코드") + 
					"]\n매출일자 [" + m_mTrans.SMT_Get_Data("매출일자") + 
					"]\n매출시간 [" + m_mTrans.SMT_Get_Data("매출시간") + 
					"]\n카드번호 [" + m_mTrans.SMT_Get_Data("카드번호") + 
					"]\n승인번호_현금 [" + m_mTrans.SMT_Get_Data("승인번호_현금") + 
					"]\n응답메시지1 [" + m_mTrans.SMT_Get_Data("응답메시지1") + 
					"]\n응답메시지2 [" + m_mTrans.SMT_Get_Data("응답메시지2") + 
					"]\n출력메시지_현금 [" + m_mTrans.SMT_Get_Data("출력메시지_현금") + 
					"]\n"
					);

			if(m_mTrans.SMT_Get_Data("응답코드").equals("00"))
			{
				bundle.putBoolean("RESULT", true);
				bundle.putString("MSG", "현금승인성공\n"+respCode+"\n"+msg1.trim()+"\n"+msg2.trim());

				mDc._resVan.reset();
				mDc._resVan.appType = (transactionType == 4 ? ResVan.ResVanAppType.APPROVE :ResVan.ResVanAppType.CANCEL).name();
				// Cash results take the approval number from the 승인번호_현금 field instead of 승인번호.
				mDc._resVan.appNo = m_mTrans.SMT_Get_Data("승인번호_현금").trim();
				try {
					Date tmpDate =  (new SimpleDateFormat("yyyyMMddkkmmss")).parse(m_mTrans.SMT_Get_Data("매출일자")+m_mTrans.SMT_Get_Data("매출시간"));
					SimpleDateFormat fmt= new SimpleDateFormat("yyyy-MM-dd kk:mm:ss"); 
					mDc._resVan.appDate = fmt.format(tmpDate);
				} catch (Exception e1) {
					mDc._resVan.appDate =m_mTrans.SMT_Get_Data("매출일자")+m_mTrans.SMT_Get_Data("매출시간");
				}
				mDc._resVan.appAmt = Double.valueOf(m_lmSendData.get("승인금액"));
				mDc._resVan.vanResMsg = msg1.trim();
				// Stores the identifier chosen in approveCashReceipt or cancleCashReceipt, since
				// cash requests send it as TRACK DATA.
				mDc._resVan.idStr = m_lmSendData.get("TRACK DATA");
				String ctType = m_lmSendData.get("사용구분");
				// The second character of the usage kind decides the label: "00" gives 현금(소득공제),
				// and "01" gives 현금(지출증빙).
				if(m_lmSendData.get("사용구분").substring(1,2).equals("0"))
					mDc._resVan.ctName = "현금(소득공제)";
				else
					mDc._resVan.ctName = "현금(지출증빙)";	
				
			}
			else{
				bundle.putBoolean("RESULT", false);
				bundle.putString("MSG", "현금승인실패\n"+respCode+"\n"+msg1.trim()+"\n"+msg2.trim());
			}
		}
		else if(transactionType == 6 )
		{
			// Check results fill no _resVan fields; the response is logged only when the code is
			// "00".
			if(m_mTrans.SMT_Get_Data("응답코드").equals("00"))
			{
				bundle.putBoolean("RESULT", true);
				bundle.putString("MSG", "수표조회결과\n"+respCode+"\n"+msg1.trim()+"\n"+msg2.trim());
				
				Log.d(TAG,"==[ 수표 조회 ]==\n\n"+
						"전문 Size [" + m_mTrans.SMT_Get_Data("전문 Size") + 
						"]\nMESSAGE HEADER [" + m_mTrans.SMT_Get_Data("MESSAGE HEADER") +
						"]\nMESSAGE TYPE [" + m_mTrans.SMT_Get_Data("MESSAGE TYPE") + 
						"]\n전문관리번호 [" + m_mTrans.SMT_Get_Data("전문관리번호") +
						"]\n전문구분 [" + m_mTrans.SMT_Get_Data("전문구분") + 
						"]\n부가정보 [" + m_mTrans.SMT_Get_Data("부가정보") + 
						"]\n단말기번호 [" + m_mTrans.SMT_Get_Data("단말기번호") + 
						"]\n응답코드 [" + m_mTrans.SMT_Get_Data("응답코드") + 
						"]\n거래일자 [" + m_mTrans.SMT_Get_Data("거래일자") + 
						"]\n거래시간 [" + m_mTrans.SMT_Get_Data("거래시간") + 
						"]\n응답메시지1 [" + m_mTrans.SMT_Get_Data("응답메시지1") + 
						"]\n응답메시지2 [" + m_mTrans.SMT_Get_Data("응답메시지2") + 
						"]\n정상응답시간 [" + m_mTrans.SMT_Get_Data("정상응답시간") + 
						"]\n"
						);
				
			}
			else{
				bundle.putBoolean("RESULT", false);
				bundle.putString("MSG", "수표조회실패\n"+respCode+"\n"+msg1.trim()+"\n"+msg2.trim());
			}	
		}
		// The Bundle is posted only when a handler was given to init; otherwise the result is
		// dropped after _resVan is updated.
		message.setData(bundle);
		if (mHandler != null)
			mHandler.sendMessage(message);
	}

	/**
	 * Prepares signing for a card request by setting the stored working key and index, then
	 * writing the signature bytes to the bitmap file. The bytes become a String using the platform
	 * default charset. Any exception is printed and swallowed, so sendCard goes on to send
	 * regardless.
	 */
	public void setEncryptSign()
	{
		try {
			DeviceController mDc = DeviceController.getInstance();
			OperationBL mBL = OperationBL.getInstance();
			m_mTrans.SMTSetKey(mBL.getDownloadKeyValue(), mBL.getDownloadKeyIndex());
			m_mTrans.SMT_MakeSignBmp(new String(mDc._signImageByte), mDc._signImageFile.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void hideProgressDialog(){

	}

	@Override
	public void showProgressDialog(String title, String message){

	}

}

/*
 * Builds and parses the fixed-width message for a cash transaction on top of the header handled by
 * AuthHeadEntity. Callers set header and body fields through setRequestData, which immediately
 * runs validation; validation rejects bad fields by throwing and rewrites accepted ones through
 * vu, passing each field's declared width. getSendDataByte validates again and returns the header
 * text followed by the body, with the track data either plain inside the body or, for approval
 * version A2, encrypted with TripleDes and placed between header and body by sendByte.
 * setResponseData lets the parent read the header, then cuts the answer fields from fixed byte
 * offsets.
 */
package com.braveto.kcs.authcommon.entity;

import com.braveto.kcs.common.util.TripleDes;

public class CashEntity extends AuthHeadEntity{
	
	// 보내는 데이터
	// 40자리
	private String trackData = "";	// 트랙 정보 (A2 버전은 암호화하여 전송)
	// 10자리
	private String tradeAmt = "";	// 거래금액
	// 9자리
	private String svcAmt = "";	// 봉사료
	// 9자리
	private String taxAmt = "";	// 세금
	// 14자리
	private String ctrdDate = "";	// 거래일시 ( YYYYMMDDHHMMSS)
	// 1자리
	private String gubun = "";	// 개인법인구분 ( 0:개인, 1:기업)
	// 1자리
	private String swipeYn = "";	// Swipe 구분 ('S' 또는 'K')
	// 1자리
	private String trdCan = "";	// 단말취소구분
	// 2자리
	private String keyIdx = "";	// 암호화 키 index (00~31, AA, BB)
	// 9자리
	private String oneAuNo = "";	// 원승인번호 _ 거래취소시
	// 8자리
	private String oneAuDate = "";	// 원승인일자 _ 거래취소시
	// 1자리
	private String cancelReason = "";	// 취소사유
	// 2자리
	private String filler = "";	// 예비

	// 받는 데이터
	// 12자리
	private String auNo = "";	//승인번호 
	// 80자리
	private String answerMsg = "";		//응답메시지 
	// 14자리
	private String trdAuthdate = "";	//거래일시 

	/**
	 * Leaves every field at "", so validation fails until the fields are set; cancelReason in
	 * particular only accepts "1", "2" or "3".
	 */
	public CashEntity() {
	}
	
	/**
	 * Delegates to the full setRequestData, so a successfully constructed object has already
	 * passed validation and holds the rewritten field values.
	 */
	public CashEntity(String apprVer, String svcType, String trdType, String sndType, 
			 String termID, String trdDate, String trdNo, String mchData, String ansCode
			 , String trackData, String tradeAmt, String svcAmt, String taxAmt, String ctrdDate, String gubun
			 , String swipeYn, String trdCan, String keyIdx, String oneAuNo, String oneAuDate, String cancelReason, String filler
			 ) throws Exception{
		
		setRequestData(apprVer, svcType, trdType, sndType, termID, trdDate,
				trdNo, mchData, ansCode, trackData, tradeAmt, svcAmt, taxAmt, ctrdDate, gubun, 
				swipeYn, trdCan, keyIdx, oneAuNo, oneAuDate, cancelReason, filler);
	}
	
	public void setRequestData(String apprVer, String svcType, String trdType, String sndType, 
			 String termID, String trdDate, String trdNo, String mchData, String ansCode
			 , String trackData, String tradeAmt, String svcAmt, String taxAmt, String ctrdDate, String gubun
			 , String swipeYn, String trdCan, String keyIdx, String oneAuNo, String oneAuDate, String cancelReason, String filler
			 ) throws Exception{
		
		// The header must be stored before the body setter runs, because that setter calls
		// validation, which starts with super.hValidation on the header fields.
		super.setRequestData(apprVer, svcType, trdType, sndType, termID, trdDate,
				trdNo, mchData, ansCode);
		setRequestData(trackData, tradeAmt, svcAmt, taxAmt, ctrdDate, gubun, swipeYn, trdCan, keyIdx
		 , oneAuNo, oneAuDate, cancelReason, filler);
	}
	
	/**
	 * Assigns all body fields first and validates only at the end, so a failing field leaves the
	 * raw values of every field stored on the object.
	 */
	public void setRequestData(String trackData, String tradeAmt, String svcAmt, String taxAmt, String ctrdDate, String gubun
			 , String swipeYn, String trdCan, String keyIdx, String oneAuNo, String oneAuDate, String cancelReason, String filler
			 ) throws Exception{
		
		setTrackData(trackData);
		setTradeAmt(tradeAmt);
		setSvcAmt(svcAmt);
		setTaxAmt(taxAmt);
		setCtrdDate(ctrdDate);
		setGubun(gubun);
		setSwipeYn(swipeYn);
		setTrdCan(trdCan);
		setKeyIdx(keyIdx);
		setOneAuNo(oneAuNo);
		setOneAuDate(oneAuDate);
		setCancelReason(cancelReason);
		setFiller(filler);
		
		try{
			validation();
		}catch(Exception e){
			throw e;
		}
	}
	
	public boolean validation() throws Exception{
		// Header problems are reported before any body field is checked, and each check below
		// stops at the first failing field.
		super.hValidation();
		
		if (getTrackData().equals(null))
			throw new Exception("TrackData 는 필수값으로 입력되어야만 합니다.");		
		else if (getTrackData().length() > 40)
			throw new Exception("TrackData 는 40자리 이상 입력될 수 없습니다.");
		else 
		{
			// Both branches make the same call, so trackData is always rewritten with
			// vacuumStringSum and 40 once it is 40 characters or fewer.
			if(vu.isNaN(getTrackData()) ){
				setTrackData(vu.vacuumStringSum(getTrackData(), 40));
			}else{
				setTrackData(vu.vacuumStringSum(getTrackData(), 40));
			}
		}
		
		// A tradeAmt for which vu.isNaN returns false is rejected with the numeric-input message;
		// svcAmt, taxAmt and ctrdDate below follow the same pattern with widths 9, 9 and 14.
		if (!vu.isNaN(getTradeAmt()))
			throw new Exception("거래금액 은 숫자로 입력되어야만 합니다.");
		else if (getTradeAmt().length() > 10)
			throw new Exception("거래금액 은 10자리 이상 입력될 수 없습니다.");
		else
			setTradeAmt(vu.vacuumIntSum(getTradeAmt(), 10));
				
		if (!vu.isNaN(getSvcAmt()))
			throw new Exception("봉사료 는 숫자로 입력되어야만 합니다.");
		else if (getSvcAmt().length() > 9)
			throw new Exception("봉사료 는 9자리 이상 입력될 수 없습니다.");
		else
			setSvcAmt(vu.vacuumIntSum(getSvcAmt(), 9));
		
		if (!vu.isNaN(getTaxAmt()))
			throw new Exception("세금 은 숫자로 입력되어야만 합니다.");
		else if (getTaxAmt().length() > 9)
			throw new Exception("세금 은 9자리 이상 입력될 수 없습니다.");
		else
			setTaxAmt(vu.vacuumIntSum(getTaxAmt(), 9));
		
		if (!vu.isNaN(getCtrdDate()))
			throw new Exception("거래일시 는 숫자로 입력되어야만 합니다.");
		else if (getCtrdDate().length() > 14)
			throw new Exception("거래일시 는 14자리 이상 입력될 수 없습니다.");
		else
			setCtrdDate(vu.vacuumIntSum(getCtrdDate(), 14));	
		
		if (getGubun().equals(null))
			throw new Exception("개인법인구분 필수 값으로 입력되어야만 합니다.");
		else {
			// Only the exact strings "0" and "1" pass, so "", " 0" or "00" are all rejected.
			if(!getGubun().equals("0") && !getGubun().equals("1") ) {
				throw new Exception("개인법인구분 은 0, 1 로만 입력되어야만 합니다.");
			} else {
				setGubun(getGubun());
			}
		}
		
		if (getSwipeYn().equals(null))
			throw new Exception("Swipe는 필수값으로 입력되어야만 합니다.");
		else {
			if(!getSwipeYn().equals("S") && !getSwipeYn().equals("K") ) {
				throw new Exception("Swipe 은 'S' 또는 'K'로 입력되어야만 합니다.");
			} else {
				setSwipeYn(getSwipeYn());
			}
		}
		
		if (getTrdCan().equals(null))
			throw new Exception("단말취소구분 은 숫자 또는 문자로 입력되어야만 합니다.");
		else if (getTrdCan().length() > 1)
			throw new Exception("단말취소구분 은 1자리 이상 입력될 수 없습니다.");
		else {
			// The single character is rewritten with vacuumIntSum or vacuumStringSum depending on
			// what vu.isNaN returns; an empty value still reaches one of them.
			if(vu.isNaN(getTrdCan()) ){
				setTrdCan(vu.vacuumIntSum(getTrdCan(), 1));
			}else{
				setTrdCan(vu.vacuumStringSum(getTrdCan(), 1));
			}
		}
		
		if (getKeyIdx().equals(null))
			throw new Exception("KeyIdx 는 문자 또는 숫자로 입력되어야만 합니다.");
		else {
			// "AA" and "BB" are accepted as text; any other value must satisfy vu.isNaN, be at
			// most 2 characters and parse to 31 or less, e.g. "7" and "31" pass while "32" and
			// "123" throw.
			if(getKeyIdx().equals("AA") || getKeyIdx().equals("BB") ){
				setKeyIdx(vu.vacuumStringSum(getKeyIdx(), 2));
			}	else if(vu.isNaN(getKeyIdx()) ){
				if(getKeyIdx().length() > 2 || (Integer.parseInt(getKeyIdx()) > 31))	throw new Exception("암호화 키 index 은 00~31, AA, BB 로 입력되어야만 합니다.");
				else	setKeyIdx(vu.vacuumIntSum(getKeyIdx(), 2));
			}else{
				throw new Exception("암호화 키 index 은 00~31, AA, BB 로 입력되어야만 합니다.");
			}
		}
				
		
		// The 9-character limit is checked only when vu.isNaN returns true; otherwise the value
		// goes straight to vacuumStringSum with width 9.
		if (vu.isNaN(getOneAuNo()) ){
			if (getOneAuNo().length() > 9)
				throw new Exception("원승인번호 는 9자리 이상 입력될 수 없습니다.");
			else 
				setOneAuNo(vu.vacuumStringSum(getOneAuNo(), 9));
		}else{
			setOneAuNo(vu.vacuumStringSum(getOneAuNo(), 9));
		}
		
		// As with oneAuNo, the 8-character limit applies only in the vu.isNaN branch, which also
		// uses vacuumIntSum instead of vacuumStringSum.
		if (vu.isNaN(getOneAuDate()) ){
			if (getOneAuDate().length() > 8)
				throw new Exception("원승인일자 는 8자리 이상 입력될 수 없습니다.");
			else 
				setOneAuDate(vu.vacuumIntSum(getOneAuDate(), 8));
		}else{
			setOneAuDate(vu.vacuumStringSum(getOneAuDate(), 8));
		}
		
		// The empty default fails this check, so cancelReason must be set to "1", "2" or "3" on
		// every request.
		if (!(getCancelReason().equals("1") || getCancelReason().equals("2") || getCancelReason().equals("3"))) {
			throw new Exception("취소사유는 '1', '2', '3'으로만  입력되어야만 합니다.");
		} else {
			setCancelReason(getCancelReason());
		}
		
		if (getFiller().equals(null))
			throw new Exception("Reserved Data 는 필수값으로 입력되어야만 합니다.");
		else if (getFiller().length() > 2)
			throw new Exception("Reserved Data 는 문자 또는 숫자로 2자리만 입력되어야만 합니다.");
		else {
			if(vu.isNaN(getFiller()) ){
				setFiller(vu.vacuumIntSum(getFiller(), 2));
			}else{
				setFiller(vu.vacuumStringSum(getFiller(), 2));
			}
		}
						
		// Every failure throws, so this method never returns false and callers testing its result
		// always take the true path.
		return true;
	}
	
	/**
	 * Joins the header text's bytes, the already encrypted track bytes and the body bytes into one
	 * array, in that order.
	 */
	public byte [] sendByte(byte [] trackData, byte [] bf){
		
		byte [] sendData = null;
		
		try {
			// Example: a header of H bytes, 40 track bytes and B body bytes gives an array of H +
			// 40 + B bytes, with the track starting at H and the body at H + 40.
			sendData = new byte[super.getSendData().getBytes().length + trackData.length + bf.length];
			System.arraycopy(super.getSendData().getBytes(), 0, sendData, 0, super.getSendData().getBytes().length);
			System.arraycopy(trackData, 0, sendData, super.getSendData().getBytes().length, trackData.length);
			System.arraycopy(bf, 0, sendData, super.getSendData().getBytes().length + trackData.length, bf.length);
			
			
		} catch (Exception e) {
			// Errors are only printed, so the caller gets whatever sendData holds at that point,
			// which is null if the allocation itself failed.
			e.printStackTrace();			
		}	
		return sendData;
	}
	
	@Override
	public void setResponseData(byte[] res) throws Exception {
		try {
			// Writes the raw response length to standard output on every call.
			System.out.println( res.length);
			super.setResponseData(res);	//앞부분 해더값 셋


			// The body fields start at offset 65, so the parent's header is taken to occupy bytes
			// 0 to 64; the four slices cover bytes 65 to 190, and a shorter response throws an
			// IndexOutOfBoundsException.
			setTrdAuthdate(new String(res, 65, 14));
			setAuNo(new String(res, 79, 12));
			setAnswerMsg(new String(res, 91, 80));
			// This overwrites the request filler with a 20-byte slice, unlike the 2-character
			// filler that is sent.
			setFiller(new String(res, 171, 20));
			
			
		} catch (Exception e) {
			throw e;
		}

		
	}

	public byte [] getSendDataByte() throws Exception{
		
		StringBuffer bf = new StringBuffer();
		
		try {

			// Validation runs again here, so values set directly through setters since the last
			// setRequestData are checked and rewritten before being sent.
			if (validation()) {
			
				// For version A2 the body string omits trackData, because the track is sent as
				// separate encrypted bytes.
				if(super.getApprVer().equals("A2")){
					
					TripleDes td = new TripleDes();
					
					bf.append(tradeAmt);                          
					bf.append(svcAmt);                            
					bf.append(taxAmt );                           
					bf.append(ctrdDate );                    
					bf.append(gubun);    
					bf.append(swipeYn);     
					bf.append(trdCan);     
					bf.append(keyIdx);     
					bf.append(oneAuNo);   
					bf.append(oneAuDate);    
					bf.append(cancelReason);
					bf.append(filler);
					
					// keyIdx must parse as an int on this path, so a validated "AA" or "BB" throws
					// NumberFormatException here; the encrypted track goes between header and
					// body.
					return sendByte(td.TripleDes(Integer.parseInt(keyIdx), trackData), bf.toString().getBytes());
					
				}else{
					
					// Every version other than A2 sends trackData as plain text at the start of
					// the body, with the remaining fields in the same order as in the A2 layout.
					bf.append(trackData); 
					bf.append(tradeAmt);                          
					bf.append(svcAmt);                            
					bf.append(taxAmt );                           
					bf.append(ctrdDate );                    
					bf.append(gubun);    
					bf.append(swipeYn);     
					bf.append(trdCan);     
					bf.append(keyIdx);     
					bf.append(oneAuNo);    
					bf.append(oneAuDate);    
					bf.append(cancelReason);
					bf.append(filler);
					

				}
			
			}
			
		} catch (Exception e) {
			throw e;
		}
		
		// Reached only on the non-A2 path, because the A2 path returns from inside the if.
		return (super.getSendData() + bf.toString()).getBytes();
	}	
	
	public String getTrackData() {
		return trackData;
	}
	public void setTrackData(String trackData) {
		this.trackData = trackData;
	}
	public String getTradeAmt() {
		return tradeAmt;
	}
	public void setTradeAmt(String tradeAmt) {
		this.tradeAmt = tradeAmt;
	}
	public String getSvcAmt() {
		return svcAmt;
	}
	public void setSvcAmt(String svcAmt) {
		this.svcAmt = svcAmt;
	}
	public String getTaxAmt() {
		return taxAmt;
	}
	public void setTaxAmt(String taxAmt) {
		this.taxAmt = taxAmt;
	}
	public String getCtrdDate() {
		return ctrdDate;
	}
	public void setCtrdDate(String ctrdDate) {
		this.ctrdDate = ctrdDate;
	}
	public String getGubun() {
		return gubun;
	}
	public void setGubun(String gubun) {
		this.gubun = gubun;
	}
	public String getSwipeYn() {
		return swipeYn;
	}
	public void setSwipeYn(String swipeYn) {
		this.swipeYn = swipeYn;
	}
	public String getTrdCan() {
		return trdCan;
	}
	public void setTrdCan(String trdCan) {
		this.trdCan = trdCan;
	}
	public String getKeyIdx() {
		return keyIdx;
	}
	public void setKeyIdx(String keyIdx) {
		this.keyIdx = keyIdx;
	}
	public String getOneAuNo() {
		return oneAuNo;
	}
	public void setOneAuNo(String oneAuNo) {
		this.oneAuNo = oneAuNo;
	}
	public String getOneAuDate() {
		return oneAuDate;
	}
	public void setOneAuDate(String oneAuDate) {
		this.oneAuDate = oneAuDate;
	}
	public String getCancelReason() {
		return cancelReason;
	}
	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}
	public String getFiller() {
		return filler;
	}
	public void setFiller(String filler) {
		this.filler = filler;
	}
	public String getAuNo() {
		return auNo;
	}
	public void setAuNo(String auNo) {
		this.auNo = auNo;
	}
	public String getAnswerMsg() {
		return answerMsg;
	}
	public void setAnswerMsg(String answerMsg) {
		this.answerMsg = answerMsg;
	}
	public String getTrdAuthdate() {
		return trdAuthdate;
	}
	public void setTrdAuthdate(String trdAuthdate) {
		this.trdAuthdate = trdAuthdate;
	}

}

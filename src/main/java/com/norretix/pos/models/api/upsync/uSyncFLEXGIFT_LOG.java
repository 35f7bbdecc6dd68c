/*
 * Holds one gift payment log entry: the transaction type, two card number fields and the amount,
 * then the reply code, approval number, message and the balances left afterwards. Fields pass
 * straight through getters and setters with no checks, and toString dumps them all by reflection.
 */
package com.norretix.pos.models.api.upsync;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncFLEXGIFT_LOG {
	private String FLEXGIFTLOGID;
	private String REFNUM;
	/**
	 * SNO and LNO are boxed Integers here, unlike the primitive SNO in the other sync classes, so
	 * they read null when unset.
	 */
	private Integer SNO;
	private Integer LNO;
	/**
	 * A plain string. The setter does not limit it to the three letters the note lists.
	 */
	private String TRANSTYPE;				//S: SETTLE, D: DEPOSIT, W: WITHDRAWL
	private String CARDNO1;
	private String CARDNO2;
	private Double AMOUNT;					//결제금액
	private Double POINT;					//결제포인트
	/**
	 * Boxed Integer, so a missing reply stays null rather than 0. The noted one-digit width is not
	 * enforced.
	 */
	private Integer RESULT;						//REPLY CODE - 기프트 결제 결과 코드 1자리
	private String APPNO;					//승인번호
	private String MESSAGE;					//오류메시지
	/**
	 * Stays text. Nothing converts it to a Date or checks the fourteen-character layout the note
	 * gives.
	 */
	private String TRANSDATE;				//승인일시 - YYYYMMDDHHNNSS
	/**
	 * Boxed, so it reads null until set, which tells an unset value apart from an explicit 0.
	 */
	private Integer CANCEL_SNO;
	/**
	 * Amounts and points use Double, so decimal values such as 0.1 are not exact, and sums of them
	 * can drift by small fractions.
	 */
	private Double BALANCEAMOUNT;			//잔여금액
	private Double BALANCEPOINT;			//잔여포인트
	private Double POINTCHANGED;			//포인트 교환
	private String FLEXGIFTREFNUMBER;		//고유 번호
	
	
	public String getFLEXGIFTLOGID() {
		return FLEXGIFTLOGID;
	}
	public void setFLEXGIFTLOGID(String fLEXGIFTLOGID) {
		FLEXGIFTLOGID = fLEXGIFTLOGID;
	}
	public String getREFNUM() {
		return REFNUM;
	}
	public void setREFNUM(String rEFNUM) {
		REFNUM = rEFNUM;
	}
	public Integer getSNO() {
		return SNO;
	}
	public void setSNO(Integer sNO) {
		SNO = sNO;
	}
	public Integer getLNO() {
		return LNO;
	}
	public void setLNO(Integer lNO) {
		LNO = lNO;
	}
	public String getTRANSTYPE() {
		return TRANSTYPE;
	}
	public void setTRANSTYPE(String tRANSTYPE) {
		TRANSTYPE = tRANSTYPE;
	}
	public String getCARDNO1() {
		return CARDNO1;
	}
	public void setCARDNO1(String cARDNO1) {
		CARDNO1 = cARDNO1;
	}
	public String getCARDNO2() {
		return CARDNO2;
	}
	public void setCARDNO2(String cARDNO2) {
		CARDNO2 = cARDNO2;
	}
	public Double getAMOUNT() {
		return AMOUNT;
	}
	public void setAMOUNT(Double aMOUNT) {
		AMOUNT = aMOUNT;
	}
	public Double getPOINT() {
		return POINT;
	}
	public void setPOINT(Double pOINT) {
		POINT = pOINT;
	}
	public Integer getRESULT() {
		return RESULT;
	}
	public void setRESULT(Integer rESULT) {
		RESULT = rESULT;
	}
	public String getAPPNO() {
		return APPNO;
	}
	public void setAPPNO(String aPPNO) {
		APPNO = aPPNO;
	}
	public String getMESSAGE() {
		return MESSAGE;
	}
	public void setMESSAGE(String mESSAGE) {
		MESSAGE = mESSAGE;
	}
	public String getTRANSDATE() {
		return TRANSDATE;
	}
	public void setTRANSDATE(String tRANSDATE) {
		TRANSDATE = tRANSDATE;
	}
	public Integer getCANCEL_SNO() {
		return CANCEL_SNO;
	}
	public void setCANCEL_SNO(Integer cANCEL_SNO) {
		CANCEL_SNO = cANCEL_SNO;
	}
	public Double getBALANCEAMOUNT() {
		return BALANCEAMOUNT;
	}
	public void setBALANCEAMOUNT(Double bALANCEAMOUNT) {
		BALANCEAMOUNT = bALANCEAMOUNT;
	}
	public Double getBALANCEPOINT() {
		return BALANCEPOINT;
	}
	public void setBALANCEPOINT(Double bALANCEPOINT) {
		BALANCEPOINT = bALANCEPOINT;
	}
	public Double getPOINTCHANGED() {
		return POINTCHANGED;
	}
	public void setPOINTCHANGED(Double pOINTCHANGED) {
		POINTCHANGED = pOINTCHANGED;
	}
	public String getFLEXGIFTREFNUMBER() {
		return FLEXGIFTREFNUMBER;
	}
	public void setFLEXGIFTREFNUMBER(String fLEXGIFTREFNUMBER) {
		FLEXGIFTREFNUMBER = fLEXGIFTREFNUMBER;
	}
	@Override
	public String toString() {
		// The output lists every field one per line, including both card number fields.
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
	
}

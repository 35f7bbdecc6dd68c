/*
 * Carries the request and response of a download exchange on top of the header handled by
 * AuthHeadEntity. A request takes its header values through the superclass and its three body
 * fields here. Validation then checks those body fields and rewrites them in place. getSendData
 * re-runs validation and appends the body after the header string. A response byte array goes to
 * the superclass first and is then cut into fields at fixed byte offsets, and SftVer, Serial and
 * BsnNo are shared by both directions.
 */
package com.braveto.kcs.authcommon.entity;

/**
 * Fields are package-private and start as empty strings, so getters return "" rather than null
 * until a setter or setResPonseData assigns them.
 */
public class DownLoadEntity extends AuthHeadEntity {
	/**
	 ************************
	 * 최초 설치시 필요한 정보
	 ************************
	 * 
	 * 단말기 SW: 5자리로 맞춘다. 시리얼 번호: 20자리. 사업자 번호: 숫자 10자리.
	 */
	String SftVer = ""; // 단말기 SW Version 5
	/**
	 * With SftVer above, these are the only request body fields; validation caps them at 5, 20 and
	 * 10 characters, and getSendData appends them in that order.
	 */
	String Serial = ""; // 시리얼 번호 20
	String BsnNo = ""; // 사업자 번호 10
	// 이하 RESPONSE
	String MsgA01 = ""; // 여분의 필드 40
	String ShpNm = ""; // 상호 40
	String PreNm = ""; // 대표자 명 20
	String ShpAdr = ""; // 주소
	String ShpTel = ""; // 전화번호
	String EsnNo = ""; // 단말기 고유번호
	/**
	 * WrkIdx, WrkKey and WrkMst are assigned only by setResPonseData, from slices of 2, 16 and 16
	 * bytes.
	 */
	String WrkIdx = "";
	String WrkKey = "";
	String WrkMst = "";
	/**
	 * PtcNm1 through PtcNm20 are filled only from the response, as consecutive 14-byte slices
	 * starting at byte 315.
	 */
	String PtcNm1 = "";
	String PtcNm2 = "";
	String PtcNm3 = "";
	String PtcNm4 = "";
	String PtcNm5 = "";
	String PtcNm6 = "";
	String PtcNm7 = "";
	String PtcNm8 = "";
	String PtcNm9 = "";
	String PtcNm10 = "";
	String PtcNm11 = "";
	String PtcNm12 = "";
	String PtcNm13 = "";
	String PtcNm14 = "";
	String PtcNm15 = "";
	String PtcNm16 = "";
	String PtcNm17 = "";
	String PtcNm18 = "";
	String PtcNm19 = "";
	String PtcNm20 = "";

	/**
	 * new 생성자]
	 */
	public DownLoadEntity() {
	}

	/***********************************************************************
	 * 개시거래 entity 파라미터 생성자]
	 * 
	 * @throws Exception
	 ***********************************************************************/
	public DownLoadEntity(String apprVer, String svcType, String trdType, String sndType, String termID,
			String trdDate, String trdNo, String mchData, String ansCode, String SftVer, String Serial, String BsnNo)
			throws Exception {
		// Delegates entirely, so a constructed instance has already passed validation, and a bad
		// value makes the constructor throw.
		setRequestDownLoad(apprVer, svcType, trdType, sndType, termID, trdDate, trdNo, mchData, ansCode, SftVer, Serial,
				BsnNo);
	}

	/**********************************************************
	 * 개시거래 entity의 파라미터화]
	 * 
	 * @throws Exception
	 **********************************************************/

	public void setRequestDownLoad(String apprVer, String svcType, String trdType, String sndType, String termID,
			String trdDate, String trdNo, String mchData, String ansCode, String SftVer, String Serial, String BsnNo)
			throws Exception {
		// The header must be set before the three-argument overload runs, because that overload
		// ends in validation, whose first step is super.hValidation().
		super.setRequestData(apprVer, svcType, trdType, sndType, termID, trdDate, trdNo, mchData, ansCode);
		setRequestDownLoad(SftVer, Serial, BsnNo);
	}

	/**********************************************************
	 * download entity의 파라미터화]
	 * 
	 * @throws Exception
	 **********************************************************/
	public void setRequestDownLoad(String SftVer, String Serial, String BsnNo) throws Exception {
		// Values are stored unchecked first; validation then reads them back through the getters
		// and replaces them with the formatted forms.
		this.setSftVer(SftVer);
		this.setSerial(Serial);
		this.setBsnNo(BsnNo);
		try {
			// The catch only rethrows, so a validation failure reaches the caller with the raw
			// values already assigned to the fields.
			this.validation();
		} catch (Exception e) {
			throw e;
		}

	}

	/*****************************************************************************
	 * download message의 필드 유효성 검사]
	 * 
	 * @throws Exception
	 *****************************************************************************/
	public boolean validation() throws Exception {
		// Returns true or throws, never false.
		super.hValidation();
		// Lengths are counted in chars, not bytes, so five non-ASCII characters pass here but may
		// encode to more than five bytes in getSendDataByte.
		if (this.getSftVer() == null) {
			throw new Exception("단말기 SW 은 단말기 ID 앞 두자리 + 201 을 입력되어야만 합니다.");
		} else if (getSftVer().length() > 5) {
			throw new Exception("단말기 SW 은 5자리 이상 입력될 수 없습니다.");
		} else if (vu.isNaN(this.getSftVer())) {
			// Example: "1234" is non-null and 4 characters long, so it reaches this choice, and
			// the field becomes the result of whichever vu method the vu.isNaN test selects,
			// called with width 5.
			this.setSftVer(vu.vacuumIntSum(this.getSftVer(), 5));
		} else {
			this.setSftVer(vu.vacuumStringSum(this.getSftVer(), 5));
		}
		// Serial is rejected only when null or longer than 20 characters; otherwise the field
		// becomes the result of vu.vacuumStringSum with width 20.
		if (this.getSerial() == null) {
			throw new Exception("시리얼 번호는 숫자 또는 문자로 입력되어야만 합니다.");
		} else if (this.getSerial().length() > 20) {
			throw new Exception("시리얼 번호 는 20자리 이상 입력될 수 없습니다.");
		} else if (vu.isNaN(this.getSerial())) {
			this.setSerial(vu.vacuumStringSum(this.getSerial(), 20));
		} else {
			this.setSerial(vu.vacuumStringSum(this.getSerial(), 20));
		}
		// BsnNo has no null check before this call, and its length is tested only after vu.isNaN
		// returns true, so a 12-character value gets the length message only if it first passes
		// this test.
		if (!vu.isNaN(this.getBsnNo())) {
			throw new Exception("사업자 번호는 숫자로 입력되어야만 합니다.");
		} else if (this.getBsnNo().length() > 10) {
			throw new Exception("사업자 번호 는 10자리 이상 입력될 수 없습니다.");
		} else {
			this.setBsnNo(vu.vacuumIntSum(this.getBsnNo(), 10));
		}
		// Because the fields were rewritten above, a second call, as made by getSendData, starts
		// from the already formatted values.
		return true;
	}

	/**********************************************************
	 * download 응답전문 사용자 정의 파라미터화]
	 * 
	 * @throws Exception
	 **********************************************************/
	public void setResPonseData(byte[] res) throws Exception {
		try {
			super.setResponseData(res);
			// Each slice decodes bytes with the platform default charset; the first field read
			// here starts at byte 65, after the part passed to super.setResponseData.
			this.setSerial(new String(res, 65, 20)); // 시리얼 넘버 20 65
			this.setMsgA01(new String(res, 85, 40)); // 여분필드 40 85
			this.setSftVer(new String(res, 125, 5)); // 단말기Sw Ver 5 125
			this.setShpNm(new String(res, 130, 40)); // 가맹점명 40 130
			// Overwrites the BsnNo, Serial and SftVer set for the request, so a later getSendData
			// would validate and send the response's values.
			this.setBsnNo(new String(res, 170, 10)); // 사업자번호 10 170
			this.setPreNm(new String(res, 180, 20)); // 대표자명 20 180
			this.setShpAdr(new String(res, 200, 50)); // 주소 50 200
			this.setShpTel(new String(res, 250, 15)); // 전화번호 15 250
			this.setEsnNo(new String(res, 265, 15)); // 단말기 고유번호 15 265
			this.setWrkIdx(new String(res, 280, 2)); // 워크키 INDEX 2 280
			this.setWrkKey(new String(res, 282, 16)); // 워크키 16 282
			// WrkMst spans bytes 298 to 313; byte 314 is not read into any field before PtcNm1.
			this.setWrkMst(new String(res, 298, 16)); // WorkMaster 16 298
			// Partner slot n starts at 315 + 14 × (n − 1); for n = 20 that gives 315 + 266 = 581.
			this.setPtcNm1(new String(res, 315, 14)); // 제휴사1 14 315
			this.setPtcNm2(new String(res, 329, 14)); // 제휴사2 14 329
			this.setPtcNm3(new String(res, 343, 14)); // 제휴사3 14 343
			this.setPtcNm4(new String(res, 357, 14)); // 제휴사4 14 357
			this.setPtcNm5(new String(res, 371, 14)); // 제휴사5 14 371
			this.setPtcNm6(new String(res, 385, 14)); // 제휴사6 14 385
			this.setPtcNm7(new String(res, 399, 14)); // 제휴사7 14 399
			this.setPtcNm8(new String(res, 413, 14)); // 제휴사8 14 413
			this.setPtcNm9(new String(res, 427, 14)); // 제휴사9 14 427
			this.setPtcNm10(new String(res, 441, 14)); // 제휴사10 14 441
			this.setPtcNm11(new String(res, 455, 14)); // 제휴사11 14 455
			this.setPtcNm12(new String(res, 469, 14)); // 제휴사12 14 469
			this.setPtcNm13(new String(res, 483, 14)); // 제휴사13 14 483
			this.setPtcNm14(new String(res, 497, 14)); // 제휴사14 14 497
			this.setPtcNm15(new String(res, 511, 14)); // 제휴사15 14 511
			this.setPtcNm16(new String(res, 525, 14)); // 제휴사16 14 525
			this.setPtcNm17(new String(res, 539, 14)); // 제휴사17 14 539
			this.setPtcNm18(new String(res, 553, 14)); // 제휴사18 14 553
			this.setPtcNm19(new String(res, 567, 14)); // 제휴사19 14 567
			// The last slice ends at byte 594, so res must hold at least 595 bytes; a shorter
			// array makes the String constructor throw IndexOutOfBoundsException, which the catch
			// passes on.
			this.setPtcNm20(new String(res, 581, 14)); // 제휴사20 14 581
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public String getSendData() throws Exception {
		StringBuffer bf = new StringBuffer();
		try {
			// A failed check throws out of the method before super.getSendData is called, so no
			// partial message is built.
			if (this.validation()) {
				bf.append(SftVer);
				bf.append(Serial);
				bf.append(BsnNo);
			}
		} catch (Exception e) {
			throw e;
		}

		// The header text comes first, then SftVer, Serial and BsnNo with no separators.
		return super.getSendData() + bf.toString();
	}

	public byte[] getSendDataByte() throws Exception {
		try {
			// getBytes uses the platform default charset, the same one setResPonseData uses to
			// decode.
			return this.getSendData().getBytes();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Setters store the value as given, including null, and nothing is checked until validation
	 * runs.
	 */
	public String getSftVer() {
		return SftVer;
	}

	public void setSftVer(String sftVer) {
		SftVer = sftVer;
	}

	public String getSerial() {
		return Serial;
	}

	public void setSerial(String serial) {
		Serial = serial;
	}

	public String getBsnNo() {
		return BsnNo;
	}

	public void setBsnNo(String bsnNo) {
		BsnNo = bsnNo;
	}

	public String getMsgA01() {
		return MsgA01;
	}

	public void setMsgA01(String msgA01) {
		MsgA01 = msgA01;
	}

	public String getShpNm() {
		return ShpNm;
	}

	public void setShpNm(String shpNm) {
		ShpNm = shpNm;
	}

	public String getPreNm() {
		return PreNm;
	}

	public void setPreNm(String preNm) {
		PreNm = preNm;
	}

	public String getShpAdr() {
		return ShpAdr;
	}

	public void setShpAdr(String shpAdr) {
		ShpAdr = shpAdr;
	}

	public String getShpTel() {
		return ShpTel;
	}

	public void setShpTel(String shpTel) {
		ShpTel = shpTel;
	}

	public String getEsnNo() {
		return EsnNo;
	}

	public void setEsnNo(String esnNo) {
		EsnNo = esnNo;
	}

	public String getWrkIdx() {
		return WrkIdx;
	}

	public void setWrkIdx(String wrkIdx) {
		WrkIdx = wrkIdx;
	}

	public String getWrkKey() {
		return WrkKey;
	}

	public void setWrkKey(String wrkKey) {
		WrkKey = wrkKey;
	}

	public String getWrkMst() {
		return WrkMst;
	}

	public void setWrkMst(String wrkMst) {
		WrkMst = wrkMst;
	}

	public String getPtcNm1() {
		return PtcNm1;
	}

	public void setPtcNm1(String ptcNm1) {
		PtcNm1 = ptcNm1;
	}

	public String getPtcNm2() {
		return PtcNm2;
	}

	public void setPtcNm2(String ptcNm2) {
		PtcNm2 = ptcNm2;
	}

	public String getPtcNm3() {
		return PtcNm3;
	}

	public void setPtcNm3(String ptcNm3) {
		PtcNm3 = ptcNm3;
	}

	public String getPtcNm4() {
		return PtcNm4;
	}

	public void setPtcNm4(String ptcNm4) {
		PtcNm4 = ptcNm4;
	}

	public String getPtcNm5() {
		return PtcNm5;
	}

	public void setPtcNm5(String ptcNm5) {
		PtcNm5 = ptcNm5;
	}

	public String getPtcNm6() {
		return PtcNm6;
	}

	public void setPtcNm6(String ptcNm6) {
		PtcNm6 = ptcNm6;
	}

	public String getPtcNm7() {
		return PtcNm7;
	}

	public void setPtcNm7(String ptcNm7) {
		PtcNm7 = ptcNm7;
	}

	public String getPtcNm8() {
		return PtcNm8;
	}

	public void setPtcNm8(String ptcNm8) {
		PtcNm8 = ptcNm8;
	}

	public String getPtcNm9() {
		return PtcNm9;
	}

	public void setPtcNm9(String ptcNm9) {
		PtcNm9 = ptcNm9;
	}

	public String getPtcNm10() {
		return PtcNm10;
	}

	public void setPtcNm10(String ptcNm10) {
		PtcNm10 = ptcNm10;
	}

	public String getPtcNm11() {
		return PtcNm11;
	}

	public void setPtcNm11(String ptcNm11) {
		PtcNm11 = ptcNm11;
	}

	public String getPtcNm12() {
		return PtcNm12;
	}

	public void setPtcNm12(String ptcNm12) {
		PtcNm12 = ptcNm12;
	}

	public String getPtcNm13() {
		return PtcNm13;
	}

	public void setPtcNm13(String ptcNm13) {
		PtcNm13 = ptcNm13;
	}

	public String getPtcNm14() {
		return PtcNm14;
	}

	public void setPtcNm14(String ptcNm14) {
		PtcNm14 = ptcNm14;
	}

	public String getPtcNm15() {
		return PtcNm15;
	}

	public void setPtcNm15(String ptcNm15) {
		PtcNm15 = ptcNm15;
	}

	public String getPtcNm16() {
		return PtcNm16;
	}

	public void setPtcNm16(String ptcNm16) {
		PtcNm16 = ptcNm16;
	}

	public String getPtcNm17() {
		return PtcNm17;
	}

	public void setPtcNm17(String ptcNm17) {
		PtcNm17 = ptcNm17;
	}

	public String getPtcNm18() {
		return PtcNm18;
	}

	public void setPtcNm18(String ptcNm18) {
		PtcNm18 = ptcNm18;
	}

	public String getPtcNm19() {
		return PtcNm19;
	}

	public void setPtcNm19(String ptcNm19) {
		PtcNm19 = ptcNm19;
	}

	public String getPtcNm20() {
		return PtcNm20;
	}

	public void setPtcNm20(String ptcNm20) {
		PtcNm20 = ptcNm20;
	}

}

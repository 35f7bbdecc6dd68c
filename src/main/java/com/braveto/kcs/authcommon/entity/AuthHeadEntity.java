/*
 * Holds the 65-character common header of an authorization message as nine string fields and moves
 * it between wire form and field form. setRequestData fills the fields and calls hValidation.
 * hValidation checks the codes against fixed lists, checks lengths and rewrites several fields
 * through VacuumUtil; if it fails, setRequestData resets every field to empty. getSendData
 * validates again and joins the fields in wire order. setResponseData slices a received byte array
 * back into the same fields at fixed offsets. Because validation changes the fields, the string
 * sent carries the rewritten values, not the raw input.
 */
package com.braveto.kcs.authcommon.entity;

import com.braveto.kcs.common.util.VacuumUtil;

/**
 * 전문 공통부
 */
public class AuthHeadEntity {

    /**
     * 전문버전
     */
    public String apprVer; // 2
    /**
     * 서비스종류
     */
    public String svcType; // 2
    /**
     * 업무구분
     */
    public String trdType; // 2
    /**
     * 전송구분
     */
    public String sndType; // 1
    /**
     * 단말기ID
     */
    public String termID; // 10

    /**
     * 거래일시
     */
    public String trdDate; // 14
    /**
     * 거래일련번호
     */
    public String trdNo; // 10
    /**
     * 가맹점사용영역
     */
    public String mchData; // 20
    /**
     * 응답코드
     */
    public String ansCode; // 4

    /**
     * Shared by every hValidation call on this entity: its isNaN decides the numeric checks, and
     * vacuumIntSum or vacuumStringSum get each field's width (10, 14, 20 or 4).
     */
    VacuumUtil vacuumUtil = new VacuumUtil();
    VacuumUtil vu = vacuumUtil;

    /**
     * All nine fields start as empty strings rather than null, so the getters and equals calls in
     * hValidation work on a fresh object. Validating one as is fails at the first check, because
     * apprVer is neither A1 nor A2.
     */
    public AuthHeadEntity() {
        this.apprVer = "";
        this.svcType = "";
        this.trdType = "";
        this.sndType = "";
        this.termID = "";
        this.trdDate = "";
        this.trdNo = "";
        this.mchData = "";
        this.ansCode = "";
    }

    /**
     * 헤더부분 Validation
     */
    public boolean hValidation() throws Exception {
        // 전문버전
        if (!this.getApprVer().equals("A1") && !getApprVer().equals("A2"))
            throw new Exception("전문버전 은 필수값으로 입력되어야만 합니다.");
        // 서비스종류
        if (!this.getSvcType().equals("CC") && !this.getSvcType().equals("CE") && !this.getSvcType().equals("OC")
                && !this.getSvcType().equals("HK") && !this.getSvcType().equals("CB")
                && !this.getSvcType().equals("DN") && !this.getSvcType().equals("BC") && !this.getSvcType().equals("DK"))
            throw new Exception("서비스종류 는 필수값으로 입력되어야만 합니다.");
        // 업무구분
        if (this.getSvcType().equals("CC")) {
            // Which trdType values pass depends on svcType, which was checked just above. For
            // example, W1 passes under CC or BC but throws under CE, which allows only D7, D8, K1,
            // K2, SI and SH.
            if (!this.getTrdType().equals("D1") && !this.getTrdType().equals("D2") && !this.getTrdType().equals("D7")
                    && !this.getTrdType().equals("D8") && !this.getTrdType().equals("SA")
                    && !this.getTrdType().equals("SC") && !this.getTrdType().equals("SH")
                    && !this.getTrdType().equals("SI") && !this.getTrdType().equals("K1")
                    && !this.getTrdType().equals("K2") && !this.getTrdType().equals("A1")
                    && !this.getTrdType().equals("DA") && !this.getTrdType().equals("W1")
                    && !this.getTrdType().equals("W2") && !this.getTrdType().equals("W3")
                    && !this.getTrdType().equals("W4") && !this.getTrdType().equals("J1")
                    && !this.getTrdType().equals("J2"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else if (this.getSvcType().equals("CE")) {
            if (!this.getTrdType().equals("D7") && !this.getTrdType().equals("D8") && !this.getTrdType().equals("K1")
                    && !this.getTrdType().equals("K2") && !this.getTrdType().equals("SI")
                    && !this.getTrdType().equals("SH"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else if (this.getSvcType().equals("OC")) {
            if (!this.getTrdType().equals("MS") && !this.getTrdType().equals("MR") && !this.getTrdType().equals("M3")
                    && !this.getTrdType().equals("M4") && !this.getTrdType().equals("M5")
                    && !this.getTrdType().equals("M6") && !this.getTrdType().equals("M8"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else if (this.getSvcType().equals("HK")) {
            // HK accepts only C1; the DN and DK branches below likewise accept a single code each,
            // T1 and G4.
            if (!this.getTrdType().equals("C1"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else if (this.getSvcType().equals("CB")) {
            if (!this.getTrdType().equals("H1") && !this.getTrdType().equals("H2") && !this.getTrdType().equals("H3")
                    && !this.getTrdType().equals("H4"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else if (this.getSvcType().equals("DN")) {
            if (!this.getTrdType().equals("T1"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else if (this.getSvcType().equals("BC")) {
            if (!this.getTrdType().equals("W1") && !this.getTrdType().equals("W2") && !this.getTrdType().equals("W3")
                    && !this.getTrdType().equals("W4"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else if (this.getSvcType().equals("DK")) {
            if (!this.getTrdType().equals("G4"))
                throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");
        } else
            throw new Exception("업무구분 은 서비스종류 값에 따라 필수값으로 입력되어야만 합니다.");

        // 전송구분
        if (!this.getSndType().equals("S") && !this.getSndType().equals("R"))
            throw new Exception("전송구분 은 필수값으로 입력되어야만 합니다.");

        // 단말기ID
        if (!vacuumUtil.isNaN(this.getTermID())) {
            throw new Exception("단말기ID 은 숫자로 입력되어야만 합니다.");
        }
        // termID is first rejected when isNaN returns false, then when it is longer than 10
        // characters; exactly 10 characters passes.
        if (this.getTermID().length() > 10)
            throw new Exception("단말기ID 은 10자리 이상 입력 할 수 없습니다.");
        // The accepted value is replaced by the result of vacuumIntSum with width 10, so later
        // steps and getSendData see the rewritten form.
        this.setTermID(vacuumUtil.vacuumIntSum(this.getTermID(), 10));

        // 거래일시
        if (!vacuumUtil.isNaN(this.getTrdDate()))
            throw new Exception("거래일시 는 숫자로 입력되어야만 합니다.");
        // trdDate follows the same order as termID: isNaN check, then a 14-character limit, then a
        // rewrite through vacuumIntSum with width 14.
        if (this.getTrdDate().length() > 14)
            throw new Exception("거래일시 는 14자리 이상 입력 할 수 없습니다.");
        this.setTrdDate(vacuumUtil.vacuumIntSum(this.getTrdDate(), 14));

        // 거래일련번호
        if (this.getTrdNo().equals(null))
            throw new Exception("거래일련번호는 필수값으로 입력되어야만 합니다.");
        // trdNo, mchData and ansCode accept any characters up to their widths (10, 20 and 4). Here
        // isNaN only chooses the rewrite: vacuumIntSum when it returns true, vacuumStringSum
        // otherwise.
        if (this.getTrdNo().length() > 10)
            throw new Exception("거래일련번호는 10자리 이상 입력 할 수 없습니다.");
        if (vacuumUtil.isNaN(this.getTrdNo()))
            this.setTrdNo(vacuumUtil.vacuumIntSum(this.getTrdNo(), 10));
        else
            this.setTrdNo(vacuumUtil.vacuumStringSum(this.getTrdNo(), 10));

        // 가맹점사용영역
        if (this.getMchData().equals(null))
            throw new Exception("가맹점사용 필수값으로 입력되어야만 합니다.");
        if (this.getMchData().length() > 20)
            throw new Exception("가맹점사용 영역은 20 이상 입력 할 수 없습니다.");
        if (vacuumUtil.isNaN(this.getMchData()))
            this.setMchData(vacuumUtil.vacuumIntSum(this.getMchData(), 20));
        else
            this.setMchData(vacuumUtil.vacuumStringSum(this.getMchData(), 20));

        // 응답코드
        if (this.getAnsCode().equals(null))
            throw new Exception("응답코드는 필수값으로 입력되어야만 합니다.");
        if (this.getAnsCode().length() > 4)
            throw new Exception("응답코드는 4자리 이상 입력 할 수 없습니다.");
        if (vacuumUtil.isNaN(this.getAnsCode()))
            this.setAnsCode(vacuumUtil.vacuumIntSum(this.getAnsCode(), 4));
        else
            this.setAnsCode(vacuumUtil.vacuumStringSum(this.getAnsCode(), 4));

        // Reached only when every check passes; failures surface as exceptions, so callers never
        // receive false.
        return true;
    }

    /**
     * 전송한 전문의 응답전문 분석
     */
    public void setResponseData(byte[] res) throws Exception {
        // Offsets run 0, 2, 4, 6, 7, 17, 31, 41, 61 with widths 2, 2, 2, 1, 10, 14, 10, 20, 4,
        // ending at byte 65. An array shorter than that raises IndexOutOfBoundsException from the
        // String constructor, and the fields assigned before it stay overwritten. Bytes are
        // decoded with the platform default charset and are not validated here.
        try {
            this.apprVer = new String(res, 0, 2);
            this.svcType = new String(res, 2, 2);
            this.trdType = new String(res, 4, 2);
            this.sndType = new String(res, 6, 1);
            this.termID = new String(res, 7, 10);
            this.trdDate = new String(res, 17, 14);
            this.trdNo = new String(res, 31, 10);
            this.mchData = new String(res, 41, 20);
            this.ansCode = new String(res, 61, 4); // 65자리

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 전송전문 생성
     */
    public String getSendData() throws Exception {
        StringBuffer bf = new StringBuffer();
        try {
            // hValidation rewrites the fields before they are appended. It either returns true or
            // throws, so on failure the exception propagates and no partial string is returned.
            // Unlike setRequestData, this path does not clear the fields on failure.
            if (this.hValidation()) {
                bf.append(this.apprVer);
                bf.append(this.svcType);
                bf.append(this.trdType);
                bf.append(this.sndType);
                bf.append(this.termID);
                bf.append(this.trdDate);
                bf.append(this.trdNo);
                bf.append(this.mchData);
                // The append order matches the offsets read in setResponseData, so a sent header
                // and a parsed response share one layout.
                bf.append(this.ansCode);
            }
        } catch (Exception e) {
            throw e;
        }
        return bf.toString();
    }

    /**
     * 전송 전문 설정
     */
    public void setRequestData(String apprVer, String svcType, String trdType, String sndType, String termID,
            String trdDate, String trdNo, String mchData, String ansCode) throws Exception {
        // Every field is assigned before validation, because hValidation reads them through the
        // getters and cross-checks trdType against svcType.
        this.setApprVer(apprVer);
        this.setSvcType(svcType);
        this.setTrdType(trdType);
        this.setSndType(sndType);
        this.setTermID(termID);
        this.setTrdDate(trdDate);
        this.setTrdNo(trdNo);
        this.setMchData(mchData);
        this.setAnsCode(ansCode);
        try {
            this.hValidation();
        } catch (Exception e) {
            // Resets every field to empty, so a rejected request leaves no partly assigned or
            // partly rewritten values behind for a later getSendData.
            this.clear();
            throw e;
        }

    }

    /**
     * 헤더부분 초기화
     */
    private void clear() {
        this.setApprVer("");
        this.setSvcType("");
        this.setTrdType("");
        this.setSndType("");
        this.setTermID("");
        this.setTrdDate("");
        this.setTrdNo("");
        this.setMchData("");
        this.setAnsCode("");
    }

    /**
     * @return the apprVer
     */
    public String getApprVer() {
        return apprVer;
    }

    /**
     * @param apprVer the apprVer to set
     */
    public void setApprVer(String apprVer) {
        // Setters store the value as given, including null; checking and rewriting happen only in
        // hValidation.
        this.apprVer = apprVer;
    }

    /**
     * @return the svcType
     */
    public String getSvcType() {
        return svcType;
    }

    /**
     * @param svcType the svcType to set
     */
    public void setSvcType(String svcType) {
        this.svcType = svcType;
    }

    /**
     * @return the trdType
     */
    public String getTrdType() {
        return trdType;
    }

    /**
     * @param trdType the trdType to set
     */
    public void setTrdType(String trdType) {
        this.trdType = trdType;
    }

    /**
     * @return the sndType
     */
    public String getSndType() {
        return sndType;
    }

    /**
     * @param sndType the sndType to set
     */
    public void setSndType(String sndType) {
        this.sndType = sndType;
    }

    /**
     * @return the termID
     */
    public String getTermID() {
        return termID;
    }

    /**
     * @param termID the termID to set
     */
    public void setTermID(String termID) {
        this.termID = termID;
    }

    /**
     * @return the trdDate
     */
    public String getTrdDate() {
        return trdDate;
    }

    /**
     * @param trdDate the trdDate to set
     */
    public void setTrdDate(String trdDate) {
        this.trdDate = trdDate;
    }

    /**
     * @return the trdNo
     */
    public String getTrdNo() {
        return trdNo;
    }

    /**
     * @param trdNo the trdNo to set
     */
    public void setTrdNo(String trdNo) {
        this.trdNo = trdNo;
    }

    /**
     * @return the mchData
     */
    public String getMchData() {
        return mchData;
    }

    /**
     * @param mchData the mchData to set
     */
    public void setMchData(String mchData) {
        this.mchData = mchData;
    }

    /**
     * @return the ansCode
     */
    public String getAnsCode() {
        return ansCode;
    }

    /**
     * @param ansCode the ansCode to set
     */
    public void setAnsCode(String ansCode) {
        this.ansCode = ansCode;
    }

}

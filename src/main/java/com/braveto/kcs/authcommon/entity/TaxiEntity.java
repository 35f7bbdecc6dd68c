/*
 * Holds one taxi card-transaction message as a set of string fields on top of the common header
 * kept by AuthHeadEntity. A request is built by setting the header through super.setRequestData,
 * then the body fields, and then running validation, which checks each field's length and rewrites
 * it through vu. getSendDataByte turns the header text and the body fields, in a fixed order, into
 * bytes. setResponseData reads fields back from a reply at fixed byte offsets. The field order and
 * widths used when sending, when checking and when parsing must stay in step with each other.
 */
package com.braveto.kcs.authcommon.entity;

/**
 * Each body field is a public String that is also reachable through a getter and setter, so code
 * can bypass the setters and write a field directly.
 */
public class TaxiEntity extends AuthHeadEntity {
	
	/**
	 * Every field starts as "", so a field that is never set passes the length checks in
	 * validation (length 0) and is sent as whatever vu returns for an empty value.
	 */
	public String TotalRecord = "";
	public String Recordno = "";
	public String Card = "";  
	public String CardNo = "";
	public String Maker = "";
	public String MAC = "";
	public String TradAmt = "";
	public String RemainAmt = "";
	public String Cnt = "";
	public String DcpID = "";
	public String SWVersion = "";
	public String CarNo = "";
	public String CarType = "";
	public String TradeTime = "";
	public String TransTime = "";
	public String EntryTime = "";
	public String ExitTime = "";
	public String DriveDist = "";
	public String DriveId = "";
	public String CardType = "";
	public String SvcKd = "";
	public String TradeType = "";
	public String Alogrithm = "";
	public String TrdKd = "";
	public String KeyVer1 = "";
	public String KeyVer2 = "";
	public String CenterId = "";
	public String SamId = "";
	public String SamCnt = "";
	public String TotTrdCnt = "";
	public String IndTrdCnt = "";
	public String TotalAmt = "";
	public String Mac2 = "";
	public String CardNo2 = "";
	/**
	 * Msg is filled only by setResponseData. It is not checked by validation and is not appended
	 * by getSendDataByte.
	 */
	public String Msg = "";
	   
	/**
	 * Leaves every body field as "". The header and body must be filled later through
	 * setRequestTaxi or setResponseData.
	 */
	public TaxiEntity(){}
	

	/**
	 * Takes the nine header values first, then the 34 body values. It passes all of them to
	 * setRequestTaxi, so a bad value makes construction throw.
	 */
	public TaxiEntity(String apprVer, String svcType, 
						String trdType, String sndType,
						String termID, String trdDate,
						String trdNo, String mchData, 
						String ansCode,	
					
						String TotalRecord,
						String Recordno,
						String Card,
						String CardNo,
						String Maker,
						String MAC,
						String TradAmt,
						String RemainAmt,
						String Cnt,
						String DcpID,
						String SWVersion,
						String CarNo,
						String CarType,
						String TradeTime,
						String TransTime,
						String EntryTime,
						String ExitTime,
						String DriveDist,
						String DriveId,
						String CardType,
						String SvcKd,
						String TradeType,
						String Alogrithm,
						String TrdKd,
						String KeyVer1,
						String KeyVer2,
						String CenterId,
						String SamId,
						String SamCnt,
						String TotTrdCnt,
						String IndTrdCnt,
						String TotalAmt,
						String Mac2,
						String CardNo2
						) throws Exception{

		// Argument order must match the setRequestTaxi signature exactly. All parameters are
		// Strings, so a swapped pair compiles and puts data in the wrong field.
		setRequestTaxi(apprVer, svcType, trdType, sndType, 
						termID, trdDate, trdNo, mchData, ansCode,
						TotalRecord, Recordno, Card, CardNo, Maker, MAC, TradAmt, RemainAmt, Cnt, DcpID, 
						SWVersion, CarNo, CarType, TradeTime, TransTime, EntryTime, ExitTime, DriveDist, DriveId, 
						CardType, SvcKd, TradeType, Alogrithm, TrdKd, KeyVer1, KeyVer2, CenterId, 
						SamId, SamCnt, TotTrdCnt, IndTrdCnt, TotalAmt, Mac2, CardNo2);
		
	}
	
	
	/**
	 * Sets the header and then the body. The order matters because validation, reached through the
	 * body overload, starts with super.hValidation on the header.
	 */
	public void setRequestTaxi(String apprVer, String svcType, 
								String trdType, String sndType,
								String termID, String trdDate,
								String trdNo, String mchData, 
								String ansCode,
								
								String TotalRecord,
								String Recordno,
								String Card,
								String CardNo,
								String Maker,
								String MAC,
								String TradAmt,
								String RemainAmt,
								String Cnt,
								String DcpID,
								String SWVersion,
								String CarNo,
								String CarType,
								String TradeTime,
								String TransTime,
								String EntryTime,
								String ExitTime,
								String DriveDist,
								String DriveId,
								String CardType,
								String SvcKd,
								String TradeType,
								String Alogrithm,
								String TrdKd,
								String KeyVer1,
								String KeyVer2,
								String CenterId,
								String SamId,
								String SamCnt,
								String TotTrdCnt,
								String IndTrdCnt,
								String TotalAmt,
								String Mac2,
								String CardNo2) throws Exception{

		// Stores the header through the parent class before any body field is touched.
		super.setRequestData(apprVer, svcType, trdType, sndType, 
				termID, trdDate, trdNo, mchData, ansCode);

		// Calls the 34-argument overload, which sets the body fields and then runs validation.
		setRequestTaxi(TotalRecord, Recordno, Card, CardNo, Maker, MAC, TradAmt, RemainAmt, Cnt, DcpID, 
						SWVersion, CarNo, CarType, TradeTime, TransTime, EntryTime, ExitTime, DriveDist, DriveId, 
						CardType, SvcKd, TradeType, Alogrithm, TrdKd, KeyVer1, KeyVer2, CenterId, 
						SamId, SamCnt, TotTrdCnt, IndTrdCnt, TotalAmt, Mac2, CardNo2);
	}
	
	/**
	 * Assigns the body fields one by one, then validates them all. If an exception is thrown, the
	 * fields stay set to the raw inputs or to the values vu has already rewritten.
	 */
	public void setRequestTaxi(String TotalRecord, String Recordno, String Card, String CardNo, String Maker, String MAC, String TradAmt,
								String RemainAmt, String Cnt, String DcpID, String SWVersion, String CarNo, String CarType, String TradeTime,
								String TransTime, String EntryTime, String ExitTime, String DriveDist, String DriveId, String CardType, String SvcKd,
								String TradeType, String Alogrithm, String TrdKd, String KeyVer1, String KeyVer2, String CenterId, String SamId,
								String SamCnt, String TotTrdCnt, String IndTrdCnt, String TotalAmt, String Mac2, String CardNo2) throws Exception{
		
		setTotalRecord(TotalRecord);
		setRecordno(Recordno);
		setCard(Card);
		setCardNo(CardNo);
		setMaker(Maker);
		setMAC(MAC);
		setTradAmt(TradAmt);
		setRemainAmt(RemainAmt);
		setCnt(Cnt);
		setDcpID(DcpID);
		setSWVersion(SWVersion);
		setCarNo(CarNo);
		setCarType(CarType);
		setTradeTime(TradeTime);
		setTransTime(TransTime);
		setEntryTime(EntryTime);
		setExitTime(ExitTime);
		setDriveDist(DriveDist);
		setDriveId(DriveId);
		setCardType(CardType);
		setSvcKd(SvcKd);
		setTradeType(TradeType);
		setAlogrithm(Alogrithm);
		setTrdKd(TrdKd);
		setKeyVer1(KeyVer1);
		setKeyVer2(KeyVer2);
		setCenterId(CenterId);
		setSamId(SamId);
		setSamCnt(SamCnt);
		setTotTrdCnt(TotTrdCnt); 
		setIndTrdCnt(IndTrdCnt);
		setTotalAmt(TotalAmt);
		setMac2(Mac2);
		setCardNo2(CardNo2);
		// Passes the current Msg back to its own setter, so Msg keeps whatever value it already
		// had.
		setMsg(Msg);
		
		try{
			// Runs only after every field is assigned, because validation reads and rewrites all
			// of them. Any exception reaches the caller unchanged.
			validation();
		}
		catch(Exception e){
			throw e;
		}
	}
	
	
	/**
	 * Checks the header first, then each body field in the same order used for sending. The first
	 * field that fails stops the run, and fields checked before it have already been rewritten.
	 * The method either returns true or throws; it never returns false.
	 */
	public boolean validation() throws Exception{

		// The header rules live in the parent class. If they fail, no body field is examined.
		super.hValidation();


		// Every field follows the same pattern: reject a value longer than the field's width, then
		// replace it with the output of vu.vacuumIntSum or vu.vacuumStringSum, passing the same
		// width. Example: a TotalRecord of "12" has length 2, which is within 4, so it passes and
		// is rewritten by one of the two vu calls with width 4.
		if (getTotalRecord().equals(null))		throw new Exception("??");
		if (getTotalRecord().length() > 4)	throw new Exception("???");	
		// vu.isNaN chooses which of the two vu methods rewrites the value. Both receive the same
		// width limit.
		if(vu.isNaN(getTotalRecord())){
			setTotalRecord(vu.vacuumIntSum(getTotalRecord(), 4));
		}else{
			setTotalRecord(vu.vacuumStringSum(getTotalRecord(), 4));
		}
		
		if (getRecordno().equals(null))		throw new Exception("??");
		if (getRecordno().length() > 4)		throw new Exception("??");	
		if(vu.isNaN(getRecordno())){
			setRecordno(vu.vacuumIntSum(getRecordno(), 4));
		}else{
			setRecordno(vu.vacuumStringSum(getRecordno(), 4));
		}
		
		if (getCard().equals(null))			throw new Exception("요기?2");
		// Writes the Card length to standard output before the width check runs.
		System.out.println("a : "+getCard().length());
		// Card's width is 3, matching the 3 bytes that setResponseData reads at offset 73.
		if (getCard().length() > 3)			throw new Exception("요기1");	
		if(vu.isNaN(getCard())){
			setCard(vu.vacuumIntSum(getCard(), 3));
		}else{
			setCard(vu.vacuumStringSum(getCard(), 3));
		}
		
		if (getCardNo().equals(null))		throw new Exception("??");
		// CardNo's width is 10, the same as the span from offset 76 to 86 in the reply.
		if (getCardNo().length() > 10)	throw new Exception("??");	
		if(vu.isNaN(getCardNo())){
			setCardNo(vu.vacuumIntSum(getCardNo(), 10));
		}else{
			setCardNo(vu.vacuumStringSum(getCardNo(), 10));
		}
		
		if (getMaker().equals(null))		throw new Exception("??");
		if (getMaker().length() > 10)	throw new Exception("??");	
		if(vu.isNaN(getMaker())){
			setMaker(vu.vacuumIntSum(getMaker(), 10));
		}else{
			setMaker(vu.vacuumStringSum(getMaker(), 10));
		}
		
		if (getMAC().equals(null))			throw new Exception("??");
		if (getMAC().length() > 8)		throw new Exception("??");	
		if(vu.isNaN(getMAC())){
			setMAC(vu.vacuumIntSum(getMAC(), 8));
		}else{
			setMAC(vu.vacuumStringSum(getMAC(), 8));
		}
		
		if (getTradAmt().equals(null))			throw new Exception("??");
		if (getTradAmt().length() > 10)		throw new Exception("??");	
		if(vu.isNaN(getTradAmt())){
			setTradAmt(vu.vacuumIntSum(getTradAmt(), 10));
		}else{
			setTradAmt(vu.vacuumStringSum(getTradAmt(), 10));
		}
		
		if (getRemainAmt().equals(null))		throw new Exception("??");
		if (getRemainAmt().length() > 10)	throw new Exception("??");	
		if(vu.isNaN(getRemainAmt())){
			setRemainAmt(vu.vacuumIntSum(getRemainAmt(), 10));
		}else{
			setRemainAmt(vu.vacuumStringSum(getRemainAmt(), 10));
		}
		
		if (getCnt().equals(null))			throw new Exception("??");
		if (getCnt().length() > 10)		throw new Exception("??");	
		if(vu.isNaN(getCnt())){
			setCnt(vu.vacuumIntSum(getCnt(), 10));
		}else{
			setCnt(vu.vacuumStringSum(getCnt(), 10));
		}
		
		if (getDcpID().equals(null))		throw new Exception("??");
		if (getDcpID().length() > 10)	throw new Exception("??");	
		if(vu.isNaN(getDcpID())){
			setDcpID(vu.vacuumIntSum(getDcpID(), 10));
		}else{
			setDcpID(vu.vacuumStringSum(getDcpID(), 10));
		}
		
		if (getSWVersion().equals(null))		throw new Exception("??");
		// SWVersion's width is 5. In the reply, it is followed directly by the 40-byte Msg, which
		// this check never sees.
		if (getSWVersion().length() > 5)	throw new Exception("??");	
		if(vu.isNaN(getSWVersion())){
			setSWVersion(vu.vacuumIntSum(getSWVersion(), 5));
		}else{
			setSWVersion(vu.vacuumStringSum(getSWVersion(), 5));
		}
		
		if (getCarNo().equals(null))		throw new Exception("??");
		if (getCarNo().length() > 12)	throw new Exception("??");	
		if(vu.isNaN(getCarNo())){
			setCarNo(vu.vacuumIntSum(getCarNo(), 12));
		}else{
			setCarNo(vu.vacuumStringSum(getCarNo(), 12));
		}

		if (getCarType().equals(null))			throw new Exception("??");
		if (getCarType().length() > 2)		throw new Exception("??");	
		if(vu.isNaN(getCarType())){
			setCarType(vu.vacuumIntSum(getCarType(), 2));
		}else{
			setCarType(vu.vacuumStringSum(getCarType(), 2));
		}
		
		
		// The four time fields (TradeTime, TransTime, EntryTime, ExitTime) each allow 14
		// characters, matching their 14-byte slots at offsets 203, 217, 231 and 245 in the reply.
		if (getTradeTime().equals(null))			throw new Exception("??");
		if (getTradeTime().length() > 14)		throw new Exception("??");	
		if(vu.isNaN(getTradeTime())){
			setTradeTime(vu.vacuumIntSum(getTradeTime(), 14));
		}else{
			setTradeTime(vu.vacuumStringSum(getTradeTime(), 14));
		}
		

		if (getTransTime().equals(null))			throw new Exception("");
		if (getTransTime().length() > 14)		throw new Exception("");	
		if(vu.isNaN(getTransTime())){
			setTransTime(vu.vacuumIntSum(getTransTime(), 14));
		}else{
			setTransTime(vu.vacuumStringSum(getTransTime(), 14));
		}
		

		if (getEntryTime().equals(null))			throw new Exception("");
		if (getEntryTime().length() > 14)		throw new Exception("");	
		if(vu.isNaN(getEntryTime())){
			setEntryTime(vu.vacuumIntSum(getEntryTime(), 14));
		}else{
			setEntryTime(vu.vacuumStringSum(getEntryTime(), 14));
		}
		

		if (getExitTime().equals(null))			throw new Exception("");
		if (getExitTime().length() > 14)		throw new Exception("");	
		if(vu.isNaN(getExitTime())){
			setExitTime(vu.vacuumIntSum(getExitTime(), 14));
		}else{
			setExitTime(vu.vacuumStringSum(getExitTime(), 14));
		}
		

		if (getDriveDist().equals(null))		throw new Exception("");
		if (getDriveDist().length() > 4)	throw new Exception("");	
		if(vu.isNaN(getDriveDist())){
			setDriveDist(vu.vacuumIntSum(getDriveDist(), 4));
		}else{
			setDriveDist(vu.vacuumStringSum(getDriveDist(), 4));
		}
		
		if (getDriveId().equals(null))		throw new Exception("");
		if (getDriveId().length() > 10)	throw new Exception("");	
		if(vu.isNaN(getDriveId())){
			setDriveId(vu.vacuumIntSum(getDriveId(), 10));
		}else{
			setDriveId(vu.vacuumStringSum(getDriveId(), 10));
		}
		
		// From CardType onward, the fields are checked and sent but never read back by
		// setResponseData, so their widths have no matching reply offsets.
		if (getCardType().equals(null))		throw new Exception("");
		if (getCardType().length() > 3)		throw new Exception("");	
		if(vu.isNaN(getCardType())){
			setCardType(vu.vacuumIntSum(getCardType(), 3));
		}else{
			setCardType(vu.vacuumStringSum(getCardType(), 3));
		}
		
		if (getSvcKd().equals(null))		throw new Exception("");
		if (getSvcKd().length() > 4)	throw new Exception("");	
		if(vu.isNaN(getSvcKd())){
			setSvcKd(vu.vacuumIntSum(getSvcKd(), 4));
		}else{
			setSvcKd(vu.vacuumStringSum(getSvcKd(), 4));
		}
		
		if (getTradeType().equals(null))		throw new Exception("");
		if (getTradeType().length() > 2)	throw new Exception("");	
		if(vu.isNaN(getTradeType())){
			setTradeType(vu.vacuumIntSum(getTradeType(), 2));
		}else{
			setTradeType(vu.vacuumStringSum(getTradeType(), 2));
		}

		if (getAlogrithm().equals(null))		throw new Exception("");
		if (getAlogrithm().length() > 2)	throw new Exception("");	
		if(vu.isNaN(getAlogrithm())){
			setAlogrithm(vu.vacuumIntSum(getAlogrithm(), 2));
		}else{
			setAlogrithm(vu.vacuumStringSum(getAlogrithm(), 2));
		}
		
		if (getTrdKd().equals(null))		throw new Exception("");
		if (getTrdKd().length() > 2)	throw new Exception("");	
		if(vu.isNaN(getTrdKd())){
			setTrdKd(vu.vacuumIntSum(getTrdKd(), 2));
		}else{
			setTrdKd(vu.vacuumStringSum(getTrdKd(), 2));
		}

		if (getKeyVer1().equals(null))		throw new Exception("");
		if (getKeyVer1().length() > 2)	throw new Exception("");	
		if(vu.isNaN(getKeyVer1())){
			setKeyVer1(vu.vacuumIntSum(getKeyVer1(), 2));
		}else{
			setKeyVer1(vu.vacuumStringSum(getKeyVer1(), 2));
		}
		
		if (getKeyVer2().equals(null))		throw new Exception("");
		if (getKeyVer2().length() > 2)	throw new Exception("");	
		if(vu.isNaN(getKeyVer2())){
			setKeyVer2(vu.vacuumIntSum(getKeyVer2(), 2));
		}else{
			setKeyVer2(vu.vacuumStringSum(getKeyVer2(), 2));
		}
		
		if (getCenterId().equals(null))		throw new Exception("");
		if (getCenterId().length() > 2)	throw new Exception("");	
		if(vu.isNaN(getCenterId())){
			setCenterId(vu.vacuumIntSum(getCenterId(), 2));
		}else{
			setCenterId(vu.vacuumStringSum(getCenterId(), 2));
		}
		
		// SamId and CardNo2 are the widest body fields here, at 16 characters each.
		if (getSamId().equals(null))			throw new Exception("");
		if (getSamId().length() > 16)		throw new Exception("");	
		if(vu.isNaN(getSamId())){
			setSamId(vu.vacuumIntSum(getSamId(), 16));
		}else{
			setSamId(vu.vacuumStringSum(getSamId(), 16));
		}
		
		if (getSamCnt().equals(null))		throw new Exception("");
		if (getSamCnt().length() > 10)	throw new Exception("");	
		if(vu.isNaN(getSamCnt())){
			setSamCnt(vu.vacuumIntSum(getSamCnt(), 10));
		}else{
			setSamCnt(vu.vacuumStringSum(getSamCnt(), 10));
		}
		
		if (getTotTrdCnt().equals(null))		throw new Exception("");
		if (getTotTrdCnt().length() > 10)	throw new Exception("");	
		if(vu.isNaN(getTotTrdCnt())){
			setTotTrdCnt(vu.vacuumIntSum(getTotTrdCnt(), 10));
		}else{
			setTotTrdCnt(vu.vacuumStringSum(getTotTrdCnt(), 10));
		}
		
		if (getIndTrdCnt().equals(null))		throw new Exception("");
		if (getIndTrdCnt().length() > 10)	throw new Exception("");	
		if(vu.isNaN(getIndTrdCnt())){
			setIndTrdCnt(vu.vacuumIntSum(getIndTrdCnt(), 10));
		}else{
			setIndTrdCnt(vu.vacuumStringSum(getIndTrdCnt(), 10));
		}
		
		if (getTotalAmt().equals(null))		throw new Exception("");
		if (getTotalAmt().length() > 10)	throw new Exception("");	
		if(vu.isNaN(getTotalAmt())){
			setTotalAmt(vu.vacuumIntSum(getTotalAmt(), 10));
		}else{
			setTotalAmt(vu.vacuumStringSum(getTotalAmt(), 10));
		}
		
		if (getMac2().equals(null))			throw new Exception("");
		if (getMac2().length() > 8)			throw new Exception("");	
		if(vu.isNaN(getMac2())){
			setMac2(vu.vacuumIntSum(getMac2(), 8));
		}else{
			setMac2(vu.vacuumStringSum(getMac2(), 8));
		}
		
		// CardNo2 is the last field checked, mirroring its last place in getSendDataByte.
		if (getCardNo2().equals(null))			throw new Exception("");
		if (getCardNo2().length() > 16)		throw new Exception("");	
		if(vu.isNaN(getCardNo2())){
			setCardNo2(vu.vacuumIntSum(getCardNo2(), 16));
		}else{
			setCardNo2(vu.vacuumStringSum(getCardNo2(), 16));
		}
		
		
		// This is reached only if every check above passed.
		return true;
	}

	/**
	 * Builds one array in this order: the header text's bytes, then CardNo, then bf. Example: with
	 * a 10-byte header, a 16-byte CardNo and a 5-byte bf, the result has 31 bytes, CardNo starts
	 * at 10 and bf at 26. The body fields of this object are not included.
	 */
	public byte[] sendByte(byte[] CardNo, byte[] bf){
		byte[] sendData = null;

		try{	
			
			// getBytes uses the platform default charset, so the header's byte length can differ
			// from its character count when it holds non-ASCII text.
			sendData = new byte[super.getSendData().getBytes().length + CardNo.length + bf.length];
			
			// Each copy's destination offset is the sum of the lengths copied before it, so the
			// three parts sit back to back with no gaps.
			System.arraycopy(super.getSendData().getBytes(),		0, sendData, 0,																						super.getSendData().getBytes().length );
			System.arraycopy(CardNo,									0, sendData, super.getSendData().getBytes().length ,												CardNo.length);
			System.arraycopy(bf, 										0, sendData, super.getSendData().getBytes().length + CardNo.length,									bf.length);
			
			
		}catch(Exception e){
			// Errors are printed, not rethrown. For example, if CardNo or bf is null, the
			// exception comes before sendData is assigned and the method returns null.
			e.printStackTrace();
		}

		return sendData;
	}

	/**
	 * Parses a reply, whose body starts at byte 65. Each offset is the previous offset plus the
	 * previous width (65+4=69, 69+4=73, and so on). The last field ends at 263+10=273, so res must
	 * hold at least 273 bytes, or the String constructor throws an IndexOutOfBoundsException.
	 */
	@Override
	public void setResponseData(byte[] res) throws Exception {
		
		
		try {
			// Prints the reply length to standard output before parsing.
			System.out.println(res.length);
			// The whole array goes to the parent first, so the header fields are filled before the
			// body slices are read.
			super.setResponseData(res);
			// new String(byte[], int, int) decodes with the platform default charset. Each slice
			// is taken as is; it is not trimmed and not checked by validation.
			setTotalRecord(new String(res, 65, 4));
			setRecordno(new String(res,	69, 4));
			setCard(new String(res,	73, 3));
			setCardNo(new String(res,	76,	10));
			setMaker(new String(res, 86, 10));
			setMAC(new String(res, 96, 8));
			setTradAmt(new String(res, 104, 10));
			setRemainAmt(new String(res, 114, 10));
			setCnt(new String(res, 124, 10));
			setDcpID(new String(res, 134, 10));
			setSWVersion(new String(res, 144, 5));
			// Msg occupies 40 bytes at 149. This slot exists only in the reply layout, which is
			// why CarNo starts at 189 here and not right after SWVersion.
			setMsg(new String(res, 149, 40));
			setCarNo(new String(res, 189, 12));
			setCarType(new String(res, 201, 2));
			setTradeTime(new String(res, 203, 14));
			setTransTime(new String(res, 217, 14));
			setEntryTime(new String(res, 231, 14));
			setExitTime(new String(res, 245, 14));
			setDriveDist(new String(res, 259, 4));
			// DriveId is the last field parsed. The remaining body fields keep the values they had
			// before this call.
			setDriveId(new String(res, 263, 10));

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns the header text followed by the 34 body fields in validation order, as bytes in the
	 * default charset. If every field stays within its width, the body is at most 267 characters,
	 * the sum of the widths.
	 */
	public byte[] getSendDataByte() throws Exception {

		StringBuffer bf = new StringBuffer();

		
		try {

			// Validation runs again here, so every field is rewritten through vu a second time
			// before it is appended. Because validation only returns true or throws, this branch
			// always runs when no exception occurs.
			if (validation()) {
				// The fields are appended with no separators, so a receiver can only split them by
				// the field widths checked in validation.
				bf.append(TotalRecord);									
				bf.append(Recordno);
				bf.append(Card);
				bf.append(CardNo);
				bf.append(Maker);
				bf.append(MAC);											
				bf.append(TradAmt);
				bf.append(RemainAmt);
				bf.append(Cnt);											
				bf.append(DcpID);
				bf.append(SWVersion);
				bf.append(CarNo);											
				bf.append(CarType);
				bf.append(TradeTime);
				bf.append(TransTime);										
				bf.append(EntryTime);
				bf.append(ExitTime);
				bf.append(DriveDist);										
				bf.append(DriveId);
				bf.append(CardType);
				bf.append(SvcKd);											
				bf.append(TradeType);
				bf.append(Alogrithm);
				bf.append(TrdKd);											
				bf.append(KeyVer1);
				bf.append(KeyVer2);
				bf.append(CenterId);										
				bf.append(SamId);
				bf.append(SamCnt);
				bf.append(TotTrdCnt);										
				bf.append(IndTrdCnt);
				bf.append(TotalAmt);
				bf.append(Mac2);											
				bf.append(CardNo2);
				
			}

		} catch (Exception e) {
			throw e;
		}
		// Concatenates before encoding, so the header and body share a single getBytes call and
		// one charset.
		return (super.getSendData() + bf.toString()).getBytes();
	}


	/**
	 * The accessors below read and write the fields with no checks. A value set here is only
	 * length-checked when validation, setRequestTaxi or getSendDataByte runs next.
	 */
	public String getTotalRecord() {
		return TotalRecord;
	}


	public void setTotalRecord(String totalRecord) {
		TotalRecord = totalRecord;
	}


	public String getRecordno() {
		return Recordno;
	}


	public void setRecordno(String recordno) {
		Recordno = recordno;
	}


	public String getCard() {
		return Card;
	}


	public void setCard(String card) {
		Card = card;
	}


	public String getCardNo() {
		return CardNo;
	}


	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}


	public String getMaker() {
		return Maker;
	}


	public void setMaker(String maker) {
		Maker = maker;
	}


	public String getMAC() {
		return MAC;
	}


	public void setMAC(String mAC) {
		MAC = mAC;
	}


	public String getTradAmt() {
		return TradAmt;
	}


	public void setTradAmt(String tradAmt) {
		TradAmt = tradAmt;
	}


	public String getRemainAmt() {
		return RemainAmt;
	}


	public void setRemainAmt(String remainAmt) {
		RemainAmt = remainAmt;
	}


	public String getCnt() {
		return Cnt;
	}


	public void setCnt(String cnt) {
		Cnt = cnt;
	}


	public String getDcpID() {
		return DcpID;
	}


	public void setDcpID(String dcpID) {
		DcpID = dcpID;
	}


	public String getSWVersion() {
		return SWVersion;
	}


	public void setSWVersion(String sWVersion) {
		SWVersion = sWVersion;
	}


	public String getCarNo() {
		return CarNo;
	}


	public void setCarNo(String carNo) {
		CarNo = carNo;
	}


	public String getCarType() {
		return CarType;
	}


	public void setCarType(String carType) {
		CarType = carType;
	}


	public String getTradeTime() {
		return TradeTime;
	}


	public void setTradeTime(String tradeTime) {
		TradeTime = tradeTime;
	}


	public String getTransTime() {
		return TransTime;
	}


	public void setTransTime(String transTime) {
		TransTime = transTime;
	}


	public String getEntryTime() {
		return EntryTime;
	}


	public void setEntryTime(String entryTime) {
		EntryTime = entryTime;
	}


	public String getExitTime() {
		return ExitTime;
	}


	public void setExitTime(String exitTime) {
		ExitTime = exitTime;
	}


	public String getDriveDist() {
		return DriveDist;
	}


	public void setDriveDist(String driveDist) {
		DriveDist = driveDist;
	}


	public String getDriveId() {
		return DriveId;
	}


	public void setDriveId(String driveId) {
		DriveId = driveId;
	}


	public String getCardType() {
		return CardType;
	}


	public void setCardType(String cardType) {
		CardType = cardType;
	}


	public String getSvcKd() {
		return SvcKd;
	}


	public void setSvcKd(String svcKd) {
		SvcKd = svcKd;
	}


	public String getTradeType() {
		return TradeType;
	}


	public void setTradeType(String tradeType) {
		TradeType = tradeType;
	}


	public String getAlogrithm() {
		return Alogrithm;
	}


	public void setAlogrithm(String alogrithm) {
		Alogrithm = alogrithm;
	}


	public String getTrdKd() {
		return TrdKd;
	}


	public void setTrdKd(String trdKd) {
		TrdKd = trdKd;
	}


	public String getKeyVer1() {
		return KeyVer1;
	}


	public void setKeyVer1(String keyVer1) {
		KeyVer1 = keyVer1;
	}


	public String getKeyVer2() {
		return KeyVer2;
	}


	public void setKeyVer2(String keyVer2) {
		KeyVer2 = keyVer2;
	}


	public String getCenterId() {
		return CenterId;
	}


	public void setCenterId(String centerId) {
		CenterId = centerId;
	}


	public String getSamId() {
		return SamId;
	}


	public void setSamId(String samId) {
		SamId = samId;
	}


	public String getSamCnt() {
		return SamCnt;
	}


	public void setSamCnt(String samCnt) {
		SamCnt = samCnt;
	}


	public String getTotTrdCnt() {
		return TotTrdCnt;
	}


	public void setTotTrdCnt(String totTrdCnt) {
		TotTrdCnt = totTrdCnt;
	}


	public String getIndTrdCnt() {
		return IndTrdCnt;
	}


	public void setIndTrdCnt(String indTrdCnt) {
		IndTrdCnt = indTrdCnt;
	}


	public String getTotalAmt() {
		return TotalAmt;
	}


	public void setTotalAmt(String totalAmt) {
		TotalAmt = totalAmt;
	}


	public String getMac2() {
		return Mac2;
	}


	public void setMac2(String mac2) {
		Mac2 = mac2;
	}


	/**
	 * Paired with CardNo2, the last field in both validation and getSendDataByte.
	 */
	public String getCardNo2() {
		return CardNo2;
	}


	public void setCardNo2(String cardNo2) {
		CardNo2 = cardNo2;
	}


	/**
	 * Msg holds only what setResponseData decoded from its 40-byte slot, or a value stored through
	 * setMsg.
	 */
	public String getMsg() {
		return Msg;
	}


	public void setMsg(String msg) {
		Msg = msg;
	}
}

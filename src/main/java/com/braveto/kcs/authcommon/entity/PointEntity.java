/*
 * Builds and reads the body of a point transaction message, on top of the header handled by
 * AuthHeadEntity. Request values enter through the constructor or setRequestData. Both store the
 * values and then call validation, which runs the header check, rejects values that break the
 * field rules, and writes the results of the vu helpers back through the setters. getSendDataByte
 * validates again and appends the body fields after super.getSendData() in one fixed order. For
 * header version "A2" it instead passes track data and password through TripleDes and joins byte
 * arrays in sendByte. setResponseData lets the superclass read the header and then slices the
 * response fields at fixed byte offsets.
 */
package com.braveto.kcs.authcommon.entity;

import com.braveto.kcs.common.util.TripleDes;

/**
 *  포인트 Entity
*/
public class PointEntity extends AuthHeadEntity{
			
	/**
	 * Request body fields, listed in the order getSendDataByte emits them. validation overwrites
	 * them in place, so after a successful call the getters return the normalized values rather
	 * than the raw input.
	 */
	private String trackData	="";   //트랙1, 2 -40
	private String tradeAmt		="";   //거래금액 - 12
	private String oneTradeDate	="";   //원 거래 일자- 8
	private String ptrdDate		="";   //거래 일시 - 14
	private String oneAuNo		="";   //원승인번호- 12
	private String swipeYn		="";   //Swipe 여부 -1
	private String ptCardCd		="";   //포인트카드 코드 - 2
	private String auType		="";   //결제 구분- 2
	private String password		="";   //PassWord - 16
	private String trdCan		="";   //단말기 취소구분 - 1
	private String keyIdx		="";   //KEY INDEX - 2
	private String filler		="";   //Reserved Field - 20

	/**
	 * Response-only fields, written solely by setResponseData and never included in the outgoing
	 * message.
	 */
	private String trdAuthDate	="";   //거래 승인 일자 - 14
	private String serviceKor	="";   //봉사료-8
	private String savePoint	="";   //누적 포인트 - 9
	private String fusiblePoint	="";   //가용 포인트 - 9  
	private String accruePoint	="";   //적립 포인트 - 9
	private String disCount		="";   //할인금액 - 9
			
	/**
	 * Like the fields above, these are filled only from a received response.
	 */
	private String saveAuthNo	=""; //승인번호- 20
	private String saveMchNo	=""; //가맹점번호-15
	private String saveAnswerCode="";//응답코드-4
	private String saveAnswerMsg=""; //응답메세지-48
	
	public PointEntity(){}
	
	public PointEntity(String apprVer,String svcType,String trdType ,String sndType ,String termID,String trdDate,
			String trdNo	, String mchData	, String ansCode	 
			,String trackData, String tradeAmt, String oneTradeDate,String ptrdDate, String oneAuNo
			,String swipeYn , String ptCardCd		,String auType		,String password 
			,String trdCan,String keyIdx,String filler

			         
		) throws Exception{

		// Construction therefore runs the full validation and throws on any rule violation, so no
		// instance is returned with unchecked request data.
		setRequestData(  apprVer,  svcType,trdType ,  sndType , termID ,trdDate,
					trdNo	, mchData, ansCode	
					,trackData, tradeAmt, oneTradeDate,ptrdDate, oneAuNo
					,swipeYn , ptCardCd		,auType		,password 
					,trdCan,keyIdx,filler    
					);
				
	}
	
	/**    헤더부와 가변부를 설정한 뒤 유효성 검사
		*/
	public void setRequestData(String apprVer, String svcType,String trdType ,String sndType ,String termID,String trdDate,  
			                   String trdNo	, String mchData, String ansCode	
			     // 가변부
				,String trackData, String tradeAmt, String oneTradeDate,String ptrdDate, String oneAuNo
				,String swipeYn , String ptCardCd		,String auType		,String password 
				,String trdCan	,String keyIdx,String filler     
				  ) throws Exception{

		
		// The header is set first so that the body validation, which begins with
		// super.hValidation, sees the new header values.
		super.setRequestData( apprVer,   svcType,trdType ,  sndType ,  termID ,trdDate,
							  trdNo	, mchData, ansCode);
			
		setRequestData(  trackData,  tradeAmt, oneTradeDate, ptrdDate,  oneAuNo
				,swipeYn  , ptCardCd		,auType		,password 
				,trdCan	,keyIdx, filler    
				);
		
	}
	
	/**    가변부를 설정한 뒤 유효성 검사
	*/
public void setRequestData( String trackData, String tradeAmt, String oneTradeDate,String ptrdDate, String oneAuNo
			,String swipeYn , String ptCardCd		,String auType		,String password 
			,String trdCan	,String keyIdx,String filler     
			     ) throws Exception{
	
	   // Every field is assigned before validation runs. If validation throws partway, the fields
	   // checked earlier already hold normalized values and the later ones still hold the raw
	   // input.
	   setTrackData 		( trackData );
	   setTradeAmt			( tradeAmt );
       setOneTradeDate		( oneTradeDate );
       setPtrdDate			( ptrdDate );
       setOneAuNo			( oneAuNo );
       setSwipeYn			( swipeYn );   
       setPtCardCd			( ptCardCd );		
       setAuType			( auType );		
       setPassword			( password ); 
       setTrdCan			( trdCan );	
       setKeyIdx			( keyIdx );	
    	setFiller			( filler );    
	   
	   try{
		   validation();
	   }catch(Exception e){
		   throw e;
	   }
	 
}
			
	/**
	 *  입력값 검사 및 자리수 맞춤
	 */
	public boolean validation() throws Exception{
		// Header rules are checked before any body field, so a header failure stops the call
		// before the body is touched.
		super.hValidation();
		
		if(this.getTrackData().equals(null))
		{
			throw new Exception("TrackData 는 필수값으로 입력되어야만 합니다.");
		} else if(this.getTrackData().length() > 40){
			throw new Exception("TrackData 는 40자리 이상 입력될 수 없습니다.");
		} else {
			if(vu.isNaN(this.getTrackData())){
				this.setTrackData(vu.vacuumStringSum(this.getTrackData(),40));
			} else {
				this.setTrackData(vu.vacuumStringSum(this.getTrackData(),40));
			}
		} 
		
		// The amount is rejected when vu.isNaN returns false. The length limit is checked only
		// after that, so a 13-character value that passes the first test fails here.
		if(!vu.isNaN(this.getTradeAmt())){		
			throw new Exception("거래금액 은 숫자로 입력되어야만 합니다.");
		} else if(this.getTradeAmt().length() > 12) {
			throw new Exception("거래금액 은 12자리 이상 입력될 수 없습니다.");
		} else {
			this.setTradeAmt(vu.vacuumIntSum(this.getTradeAmt(),12));	
		}
		
		if(!vu.isNaN(this.getOneTradeDate())){
			throw new Exception("원거래일자 는 숫자로 입력되어야만 합니다.");
		} else if(this.getOneTradeDate().length() > 8){
			throw new Exception("원거래일자 는 8자리 이상 입력될 수 없습니다.");
		} else {
			this.setOneTradeDate(vu.vacuumIntSum(this.getOneTradeDate(),8));
		}
		
		if(!vu.isNaN(this.getPtrdDate())){
			throw new Exception("거래일시 는 숫자로 입력되어야만 합니다.");
		} else if(this.getPtrdDate().length() > 14){
			throw new Exception("거래일시 는 14자리 이상 입력될 수 없습니다.");
		} else {
			this.setPtrdDate(vu.vacuumIntSum(this.getPtrdDate(),14));
		}
		
		// The 12-character limit applies only when vu.isNaN returns true. The other branch goes
		// straight to vu.vacuumStringSum with width 12.
		if(vu.isNaN(this.getOneAuNo())){
			if(this.getOneAuNo().length() > 12){
				throw new Exception("원승인번호 는 12자리 이상 입력될 수 없습니다.");
			} else {
				this.setOneAuNo(vu.vacuumIntSum(this.getOneAuNo(),12));
			}
		} else {
			this.setOneAuNo(vu.vacuumStringSum(this.getOneAuNo(),12));
		}
			
		if(this.getSwipeYn().equals(null)) {
			throw new Exception("Swipe는 필수값으로 입력되어야만 합니다.");
		} else {
			// The comparison is exact and case-sensitive: only "S" or "K" pass, so "s" or "S " are
			// rejected.
			if((this.getSwipeYn().equals("S")) || (this.getSwipeYn().equals("K"))){
				// 정상
			} else {
				throw new Exception("Swipe 은 'S' 또는 'K'로 입력되어야만 합니다.");
			}
		}
		
		
		// The list check applies only when vu.isNaN returns true. Otherwise the value is passed to
		// vu.vacuumStringSum with width 2, without checking it against the list.
		if(vu.isNaN(this.getPtCardCd())){
			if((this.getPtCardCd().equals("01")) || (this.getPtCardCd().equals("07")) || (this.getPtCardCd().equals("16"))) {
				//정상
			} else {
				throw new Exception("포인트카드코드 은 01, 07, 16 숫자로 입력되어야만 합니다.");
			}
		} else {
			this.setPtCardCd(vu.vacuumStringSum(this.getPtCardCd(), 2));
		}
		
			
		if(this.getAuType().equals(null)){
			throw new Exception("결제 구분는 필수 값으로 입력되어야만 합니다.");
		}else {
			// Matching uses whole-string equals, so the value must already be two characters: "03"
			// passes, while "3" is rejected because it is not zero-filled here.
			if((this.getAuType().equals("01")) || (this.getAuType().equals("02")) || (this.getAuType().equals("03")) ||
					(this.getAuType().equals("04")) || (this.getAuType().equals("05")) || (this.getAuType().equals("06"))){
				//정상 
			} else {
				throw new Exception("결제 구분 은 01~ 06 숫자로 입력되어야만 합니다.");
			}
		}
		
		//password
		
		if(this.getPassword().equals(null)){
			throw new Exception("Password 는 문자 또는 숫자로 입력되어야만 합니다.");
		} else {
			// Over 16 characters is rejected. Shorter values go to vu.vacuumIntSum or
			// vu.vacuumStringSum with width 16, depending on vu.isNaN.
			if(this.getPassword().length() > 16){
				throw new Exception("Password 는 16자리 이상 입력될 수 없습니다.");
			} else {
				if(vu.isNaN(this.getPassword())){
					this.setPassword(vu.vacuumIntSum(this.getPassword(),16));
				} else {
					this.setPassword(vu.vacuumStringSum(this.getPassword(), 16));
				}
			}
		}
		
		if(this.getTrdCan().equals(null)){
			throw new Exception("단말취소구분은 필수 값으로 입력되어야만 합니다.");
		} else {
			// A single space is accepted as is. Any other value must be exactly "0", "1" or "2".
			if(this.getTrdCan().equals(" ")){
				vu.vacuumStringSum(this.getTrdCan(), 1);
			} else {
				if((this.getTrdCan().equals("0")) || (this.getTrdCan().equals("1")) || (this.getTrdCan().equals("2"))) {
					//정상
				} else {
					throw new Exception("단말취소구분 은 ' ', 0, 1, 2 숫자로 입력되어야만 합니다.");
				}
			}
		}
		
		if(this.getKeyIdx().equals(null)){
			throw new Exception("KeyIdx 는 문자 또는 숫자로 입력되어야만 합니다.");
		} else {
			// "AA" and "BB" are accepted by exact match. Any other value must pass vu.isNaN, be at
			// most two characters and parse to at most 31. For example, "07" parses to 7 and is
			// kept, while "32" is rejected.
			if((this.getKeyIdx().equals("AA")) || (this.getKeyIdx().equals("BB"))){
				if((this.getKeyIdx().equals("AA")) || (this.getKeyIdx().equals("BB"))) {
					// 정상
					this.setKeyIdx(vu.vacuumStringSum(this.getKeyIdx(),2));
				}
			} else {
				if(!vu.isNaN(this.getKeyIdx())){
					throw new Exception("암호화 키 index 은 00~31, AA, BB 로 입력되어야만 합니다.");
				} else {
					if((this.getKeyIdx().length() > 2) || (Integer.parseInt(this.getKeyIdx()) > 31)){
						throw new Exception("암호화 키 index 은 00~31, AA, BB 로 입력되어야만 합니다.");
					} else {
						this.setKeyIdx(vu.vacuumIntSum(this.getKeyIdx(), 2));
					}
				}
			}
		}
		
		if(this.getFiller().equals(null)){
			throw new Exception("Reserved Data 는 필수값으로 입력되어야만 합니다.");
		} else {
			// Over 20 characters is rejected. Shorter values go to vu.vacuumIntSum or
			// vu.vacuumStringSum with width 20, depending on vu.isNaN.
			if(this.getFiller().length() > 20){
				throw new Exception("Reserved Data 는 문자 또는 숫자로 20자리만 입력되어야만 합니다.");
			} else {
				if(vu.isNaN(this.getFiller())){
					this.setFiller(vu.vacuumIntSum(this.getFiller(), 20));
				} else {
					this.setFiller(vu.vacuumStringSum(this.getFiller(), 20));
				}
			}
		}

		// The method either returns true or throws, so callers that test the result always take
		// the true branch.
		return true;	
	}
		 
			/**
			 * Joins the header bytes, trackData, bf, password and bf1 in that order. Each copy's
			 * offset is the sum of the lengths already written; with a 65-byte header and a
			 * 40-byte trackData, bf starts at 105. The catch prints the stack trace and returns
			 * sendData as it stands rather than rethrowing.
			 */
			public byte[] sendByte(byte[] trackData, byte[] password, byte[] bf,byte[] bf1 ){
				byte[] sendData = null;
				try
				{
					// super.getSendData().getBytes() is re-evaluated in every expression, so the
					// header must not change between these calls or the offsets stop matching the
					// allocated length.
					sendData = new byte [super.getSendData().getBytes().length + trackData.length + bf.length + password.length + bf1.length];
					System.arraycopy( super.getSendData().getBytes(), 0, sendData, 0, super.getSendData().getBytes().length);
					System.arraycopy( trackData, 0, sendData, super.getSendData().getBytes().length, trackData.length);
					System.arraycopy( bf, 0, sendData, super.getSendData().getBytes().length + trackData.length, bf.length);
					System.arraycopy( password, 0, sendData, super.getSendData().getBytes().length + trackData.length + bf.length, password.length);
					System.arraycopy( bf1, 0, sendData, super.getSendData().getBytes().length + trackData.length + bf.length + password.length, bf1.length);
				}
				catch( Exception e )
				{
					e.printStackTrace();
				}
				return sendData;
			}


			/**
			 * 포인트 응답 전문(byte[])을 각 항목으로 분리하여 Setting
			 * @param res 응답 전문
			 */
			@Override
			public void setResponseData(byte[] res) throws Exception
			{
				try{
					System.out.println(res.length);
					// The superclass reads the header part first. The body offsets below start at
					// 65 and each is the previous offset plus its width, for example 65+14=79 and
					// 79+2=81.
					super.setResponseData(res);
					
					// new String(byte[], int, int) decodes with the platform default charset. It
					// throws IndexOutOfBoundsException if res is shorter than 232 bytes, the end
					// of the last slice (212+20).
					setTrdAuthDate(		new String(res,65,14));
					// The response overwrites ptCardCd and filler, which are shared with the
					// request, so a later getSendDataByte call would send these values.
					setPtCardCd(		new String(res,79,2));	
					setServiceKor(		new String(res,81,8));		
					setSavePoint(		new String(res,89,9));
					setFusiblePoint(	new String(res,98,9));
					setAccruePoint(		new String(res,107,9));
					setDisCount(		new String(res,116,9));
					setSaveAuthNo(		new String(res,125,20));
					setSaveMchNo(		new String(res,145,15));
					setSaveAnswerCode(	new String(res,160,4));
					setSaveAnswerMsg(	new String(res,164, 48));
					setFiller(		    new String(res,212, 20));
				}catch(Exception e)
				{
					throw e;
				}
			}
			
			/**
			 * 포인트 송신용 전문(byte[]) 생성
			 * - A2 버전은 TrackData, Password를 암호화하여 구성
			 */
			public byte[] getSendDataByte()throws Exception{
				
				StringBuffer bf = new StringBuffer();
				StringBuffer bf1 = new StringBuffer();
			 
				try{
					// Validation runs again here, so a message is built only from values that
					// currently pass the rules, normalized just before they are written.
					if(this.validation())
					{  
						// A2 암호화 처리
						if(super.getApprVer().equals("A2"))
						{
							TripleDes td = new TripleDes();
					
							// The field order matches the non-A2 branch. Only trackData and
							// password are taken out of the string and supplied as separate byte
							// arrays from td.TripleDes, keyed by keyIdx parsed as an int.
							bf.append(tradeAmt				  );
							bf.append(oneTradeDate			  );
							bf.append(ptrdDate				  );	
							bf.append(oneAuNo				  );
							bf.append(swipeYn				  );
							bf.append(ptCardCd				  );		
							bf.append(auType					  );		
								
							bf1.append(trdCan					  );	
							bf1.append(keyIdx					  );
							bf1.append(filler                  );
							
							return sendByte(	
									                td.TripleDes(Integer.parseInt(keyIdx),trackData ),
									                td.TripleDes(Integer.parseInt(keyIdx),password ),
							                	    bf.toString().getBytes(),
							                	    bf1.toString().getBytes()
							                		
				      	          );
							
						} else {
							// The plain layout is one string: header, then all twelve body fields
							// in declaration order, converted with the platform default charset at
							// the return below.
							bf.append(trackData		);
							bf.append(tradeAmt				  );
							bf.append(oneTradeDate			  );
							bf.append(ptrdDate				  );	
							bf.append(oneAuNo				  );
							bf.append(swipeYn				  );
							bf.append(ptCardCd				  );		
							bf.append(auType					  );		
							bf.append(password);		
							bf.append(trdCan					  );	
							bf.append(keyIdx					  );
							bf.append(filler                  );
						}
					}
				}
				catch(Exception e)
				{
					throw e;
				}
				// Only the non-A2 path reaches this line, because the A2 branch returns the
				// sendByte result directly.
				return (super.getSendData()+bf.toString()).getBytes();

			}

			/**
			 * The accessors below do no checking; only validation enforces the field rules, and it
			 * writes its results back through these setters.
			 */
			public String getPtrdDate() {
				return ptrdDate;
			}

			public void setPtrdDate(String ptrdDate) {
				this.ptrdDate = ptrdDate;
			}

			public String getTrdAuthDate() {
				return trdAuthDate;
			}

			public void setTrdAuthDate(String trdAuthDate) {
				this.trdAuthDate = trdAuthDate;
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

		
			public String getOneTradeDate() {
				return oneTradeDate;
			}

			public void setOneTradeDate(String oneTradeDate) {
				this.oneTradeDate = oneTradeDate;
			}

			/**
			 * Overrides the header's accessors and reads or writes the trdDate field inherited
			 * from AuthHeadEntity, not a field of this class.
			 */
			@Override
			public String getTrdDate() {
				return trdDate;
			}

			@Override
			public void setTrdDate(String trdDate) {
				this.trdDate = trdDate;
			}

			public String getOneAuNo() {
				return oneAuNo;
			}

			public void setOneAuNo(String oneAuNo) {
				this.oneAuNo = oneAuNo;
			}

			public String getSwipeYn() {
				return swipeYn;
			}

			public void setSwipeYn(String swipeYn) {
				this.swipeYn = swipeYn;
			}

			public String getPtCardCd() {
				return ptCardCd;
			}

			public void setPtCardCd(String ptCardCd) {
				this.ptCardCd = ptCardCd;
			}

			public String getAuType() {
				return auType;
			}

			public void setAuType(String auType) {
				this.auType = auType;
			}

			public String getPassword() {
				return password;
			}

			public void setPassword(String password) {
				this.password = password;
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

			public String getFiller() {
				return filler;
			}

			public void setFiller(String filler) {
				this.filler = filler;
			}

			public String getServiceKor() {
				return serviceKor;
			}

			public void setServiceKor(String serviceKor) {
				this.serviceKor = serviceKor;
			}


			public String getSavePoint() {
				return savePoint;
			}

			public void setSavePoint(String savePoint) {
				this.savePoint = savePoint;
			}

			public String getFusiblePoint() {
				return fusiblePoint;
			}

			public void setFusiblePoint(String fusiblePoint) {
				this.fusiblePoint = fusiblePoint;
			}

			public String getAccruePoint() {
				return accruePoint;
			}

			public void setAccruePoint(String accruePoint) {
				this.accruePoint = accruePoint;
			}

			public String getDisCount() {
				return disCount;
			}

			public void setDisCount(String disCount) {
				this.disCount = disCount;
			}

			public String getSaveAuthNo() {
				return saveAuthNo;
			}

			public void setSaveAuthNo(String saveAuthNo) {
				this.saveAuthNo = saveAuthNo;
			}

			/**
			 * saveMchNo, like the other save-prefixed fields, is set only from the response slice
			 * at offset 145 with width 15.
			 */
			public String getSaveMchNo() {
				return saveMchNo;
			}

			public void setSaveMchNo(String saveMchNo) {
				this.saveMchNo = saveMchNo;
			}

			public String getSaveAnswerCode() {
				return saveAnswerCode;
			}

			public void setSaveAnswerCode(String saveAnswerCode) {
				this.saveAnswerCode = saveAnswerCode;
			}

			public String getSaveAnswerMsg() {
				return saveAnswerMsg;
			}

			public void setSaveAnswerMsg(String saveAnswerMsg) {
				this.saveAnswerMsg = saveAnswerMsg;
			}
}

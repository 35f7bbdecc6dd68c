/*
 * Holds the fields of a check transaction message and converts them in both directions.
 * setRequestData stores the header values through AuthHeadEntity and the body values here, and
 * validation then checks each body field and rewrites it through vu with a fixed width.
 * getSendData joins the parent's header text to the body fields in a set order, and
 * setResponseData reads the same ten fields back from fixed byte offsets of a reply. Sending and
 * parsing share the order billType, billNo, bankCode, billCd, billAmt, draftDate, accountNo,
 * answerCode, answerMsg, filler, so a change to the order or a width on one side has to be made on
 * the other as well.
 */
package com.braveto.kcs.authcommon.entity;

/**      
* 수표 거래 전문 데이터 Bean    
*/ 
public class BillEntity extends AuthHeadEntity {
	
		//BillEntity Default 생성자
		public BillEntity() {}
		
		/**
		 * Every body field is kept as text and starts as an empty string; widths are set only when
		 * validation rewrites the values.
		 */
		private String billType       		= ""; //수표구분코드
		private String billNo             	= ""; //수표번호
		private String bankCode         	= ""; //은행점코드  
		private String billCd             	= ""; //권종코드
		private String billAmt          	= ""; //수표금액
		private String draftDate          	= ""; //수표발행일자
		private String accountNo      	= ""; //계좌일련번호
		private String answerCode     	= ""; //응답코드
		private String answerMsg       	= ""; //응답메시지
		private String filler                  		= ""; //전문예비
		
		//BillEntity 전체 인자 생성자
		public BillEntity(String apprVer,
								String svcType,	
								String trdType,	
								String sndType, 
								String termID,	
								String trdDate,
								String trdNo, 
								String mchData,
								String ansCode,
								
								String billType,  	
								String billNo,
								String bankCode,
								String billCd,  
								String billAmt,
								String draftDate, 
								String accountNo, 
								String answerCode, 
								String answerMsg,
								String filler)
											throws Exception
		{
			// Delegates to the combined setter, so constructing an instance also runs validation
			// and throws if any header or body value is rejected.
			setRequestData(apprVer, 
								svcType,   
								trdType,    
								sndType,    
								termID,      
								trdDate,     
								trdNo,          
								mchData,       
								ansCode,
								
								billType,       
								billNo,             
								bankCode,         
								billCd,             
								billAmt,          
								draftDate,           
								accountNo,          
								answerCode,          
								answerMsg,          
								filler);
			
		}
		//헤더와 본문 데이터를 함께 세팅
		public void setRequestData(String apprVer,
																		String svcType,	
																		String trdType,	
																		String sndType, 
																		String termID,	
																		String trdDate,
																		String trdNo, 
																		String mchData,
																		String ansCode,
																		
																		String billType,       
																		String billNo,             
																		String bankCode,         
																		String billCd,             
																		String billAmt,          
																		String draftDate,           
																		String accountNo,          
																		String answerCode,          
																		String answerMsg,          
																		String filler)
					throws Exception	{
			//상위 클래스의 헤더 데이터 세팅
			super.setRequestData(apprVer, 
									svcType, 
									trdType, 
									sndType, 
									termID, 
									trdDate, 
									trdNo, 
									mchData, 
									ansCode);
			
			// Header values go to the parent first, so the body setter's validation, which begins
			// with hValidation, checks the header that was just stored.
			setRequestData(billType,      
												billNo,             
												bankCode,         
												billCd,             
												billAmt,          
												draftDate,           
												accountNo,          
												answerCode,          
												answerMsg,          
												filler);
		}
		
		public void setRequestData(String billType,  
															String billNo,
															String bankCode,
															String billCd,  
															String billAmt,
															String draftDate, 
															String accountNo, 
															String answerCode, 
															String answerMsg,
															String filler)
									throws Exception
		{
			//인자값 세팅
			setBillType(billType);
			setBillNo(billNo);
			setBankCode(bankCode);
			setBillCd(billCd);
			setBillAmt(billAmt);
			setDraftDate(draftDate);
			setAccountNo(accountNo);
			setAnswerCode(answerCode);
			setAnswerMsg(answerMsg);
			setFiller(filler);
			
			//유효성검사
			try {
				// Runs after all ten setters so every rule sees the new values; the rewrites it
				// makes replace the raw inputs in place.
				validation();	//유효성검사를 수행을 위한 메서드
			} catch(Exception e) {
				throw e;
			}
		}
		
		//유효성검사 실행메서드
		public boolean validation() throws Exception {
			//super validation 
			super.hValidation();				//부모클래스의 유효성 검사 규칙을 적용한다. 
			
			// Checks run in field order and stop at the first failure, so any fields after a
			// rejected one keep their raw, unadjusted values.
			if(getBillType() == null){
				throw new Exception("수표구분코드는 필수 값으로 입력되어야 합니다.");
			}else{
				// Only the one-character strings "4" and "5" pass, so a stored type that got past
				// this check is one character wide.
				if(!getBillType().equals("4")&!getBillType().equals("5")){
					throw new Exception("수표구분코드는 4 와 5 이외의 다른수 는 입력될수 없습니다.");
				}
			}			
			
			// The numeric fields share one pattern: vu.isNaN must return true, the length must not
			// exceed the width, and then vu.vacuumIntSum rewrites the value with that width. Here
			// the width is 8, so a 9-character number is rejected.
			if(!vu.isNaN(getBillNo())){
				throw new Exception("수표번호 는 숫자로 입력되어야만 합니다.");
			}else{
				if(getBillNo().length()>8){
					throw new Exception("수표번호 는 8자리 이상 입력될 수 없습니다.");
				}else{
					setBillNo(vu.vacuumIntSum(getBillNo(),8));
				}
			}			
			
			// The same pattern with width 6; a 7-character branch code throws.
			if(!vu.isNaN(getBankCode())){
				throw new Exception("은행점 코드는 숫자로 입력되어야만 합니다.");
			}else{
				if(getBankCode().length()>6){
					throw new Exception("은행점 코드는 6자리 이상 입력될 수 없습니다.");
				}else{
					setBankCode(vu.vacuumIntSum(getBankCode(),6));
				}
			}			
			
			// Width 2 for this code; a value of 3 characters throws.
			if(!vu.isNaN(getBillCd())){
				throw new Exception("권종코드 는 숫자로 입력되어야만 합니다.");
			}else{
				if(getBillCd().length()>2){
					throw new Exception("권종코드는 2자리 이상 입력될 수 없습니다.");
				}else{
					setBillCd(vu.vacuumIntSum(getBillCd(),2));
				}
			}			
			
			// Width 8 for the amount, so an amount written with 9 characters throws.
			if(!vu.isNaN(getBillAmt())){
				throw new Exception("수표금액 은 숫자로 입력되어야만 합니다.");
			}else{
				if(getBillAmt().length()>8){
					throw new Exception("수표금액 은 숫자로 입력되어야만 합니다.");
				}else{
					setBillAmt(vu.vacuumIntSum(getBillAmt(),8));	
				}
			}			
			
			// Width 6 for the draft date.
			if(!vu.isNaN(getDraftDate())){
				throw new Exception("수표발행일자 는 숫자로 입력되어야만 합니다.");
			}else{
				if(getDraftDate().length()>6){
					throw new Exception("수표발행일자 는 숫자로 입력되어야만 합니다.");
				}else{
					setDraftDate(vu.vacuumIntSum(getDraftDate(),6));
				}
			}			
			
			if(!vu.isNaN(getAccountNo())){
				throw new Exception("계좌일련번호 는 숫자로 입력되어야만 합니다.");
			}else{
				// The value "0" skips the length test and goes straight to the width-14 rewrite;
				// any other value passes only with at most 14 characters and then gets the same
				// rewrite.
				if(getAccountNo().equals("0")){
					setAccountNo(vu.vacuumIntSum(getAccountNo(),14));
				}else{
					if(getAccountNo().length()>14){
						throw new Exception("계좌일련번호는 14자리로 입력되어야만 합니다.");
					}
					setAccountNo(vu.vacuumIntSum(getAccountNo(),14));
				}
			}			
	
			// The answer code accepts text as well as digits. When vu.isNaN returns true it goes
			// through vacuumIntSum, otherwise through vacuumStringSum, both with width 4, so a
			// non-numeric code is not rejected.
			if(getAnswerCode() == null){
				throw new Exception("응답코드는 필수값으로 입력되어야만 합니다.");
			}else{
				if(getAnswerCode().length()>4){
					throw new Exception("응답코드는 4자리 이상 입력 할 수 없습니다.");
				}else{
					if(vu.isNaN(getAnswerCode())){
						setAnswerCode(vu.vacuumIntSum(getAnswerCode(),4));
					}else{
						setAnswerCode(vu.vacuumStringSum(getAnswerCode(),4));
					}
				}
			}			
			

			// Only the length is checked here: up to 40 characters are accepted and rewritten by
			// vacuumStringSum to width 40.
			if(getAnswerMsg() == null){
				throw new Exception("응답메시지 는 필수값으로 입력되어야만 합니다.");
			}else{
				if(getAnswerMsg().length()>40){
					throw new Exception("응답메시지 는 40자리만 입력되어야만 합니다.");
				}else{
					setAnswerMsg(vu.vacuumStringSum(getAnswerMsg(),40));
				}
			}			
			
			if(getFiller() == null){
				throw new Exception("Reserved Data 는 필수값으로 입력되어야만 합니다.");
			}else{
				if(getFiller().length()>20){
					throw new Exception("Reserved Data 는 문자 또는 숫자로 20자리만 입력되어야만 합니다.");
				}else{
					// Like the answer code, the filler picks the int or string rewrite from the
					// vu.isNaN result, with width 20.
					if(vu.isNaN(getFiller())){
						setFiller(vu.vacuumIntSum(getFiller(),20));	
					}else{
						setFiller(vu.vacuumStringSum(getFiller(),20));	
					}
				}
			}			
			// Every failure above throws, so this is the only return, and the result is always
			// true.
			return true;	
		} //end validation
		
		@Override
		public void setResponseData(byte[] res) throws Exception{
			try{
								// The parent reads the header first, and the body begins at byte
								// 65. Each field's offset is the previous offset plus its width,
								// so billNo at 66 for 8 bytes ends just before bankCode at 74, and
								// the filler ends at byte 174. A reply shorter than 174 bytes
								// makes the String constructor throw. Bytes are decoded with the
								// platform default charset, and the values are stored as read,
								// without validation.
								super.setResponseData(res);
								setBillType(new String(res, 65, 1));	//수표구분코드
								setBillNo(new String(res, 66, 8));	//수표번호
								setBankCode(new String(res, 74, 6));	//은행점 코드
								setBillCd(new String(res, 80, 2));	//권종코드
								setBillAmt(new String(res, 82, 8));       		//수표금액
								setDraftDate(new String(res, 90, 6));       			//수표발행일자
								setAccountNo(new String(res,  96, 14)); 		//계좌일련번호
								setAnswerCode(new String(res,  110, 4)); 		//응답코드
								setAnswerMsg(new String(res,  114, 40));     			//응답메시지
								setFiller(new String(res,  154, 20));     		//전문예비
							}catch(Exception e){
								throw e;
							}
		}
		
		@Override
		public String getSendData() throws Exception {
			StringBuffer bf = new StringBuffer();
					try{
						// Validation runs again on values that setRequestData has already
						// rewritten. Because it either returns true or throws, the body is always
						// appended when no exception occurs.
						if(validation()){
							bf.append(billType 	);	//수표구분코드
							bf.append(billNo 		);	//수표번호
							bf.append(bankCode);	//은행점 코드
							bf.append(billCd 		);	//권종코드
							bf.append(billAmt 		);   		//수표금액
							bf.append(draftDate 		);   		//수표발행일자
							bf.append(accountNo);   	//계좌일련번호
							bf.append(answerCode);   	//응답코드
							bf.append(answerMsg);   		//응답메시지
							bf.append(filler 		);      	//전문예비
						}
					}catch(Exception e){
						throw e;
					}
					// The parent's header text comes first and is evaluated only after validation.
					// The body follows in the same order that setResponseData reads it.
					return super.getSendData() + bf.toString();
		}	
		
		public byte[] getSendDataByte() throws Exception{
			try {
				// String.getBytes encodes with the platform default charset, so the byte count
				// equals the character count only for characters that encode to one byte.
				return this.getSendData().getBytes();
			}catch(Exception e) {
				throw e;
			}
		}
		
		/**
		 * The setters store values as given, without checks, so values set here are validated only
		 * when validation or getSendData runs.
		 */
		public String getBillType() {	return billType;	}
		public void setBillType(String billType) {	this.billType = billType;	}
		public String getBillNo() {	return billNo;	}
		public void setBillNo(String billNo) {	this.billNo = billNo;	}
		public String getBankCode() {	return bankCode;	}
		public void setBankCode(String bankCode) {	this.bankCode = bankCode;	}
		public String getBillCd() {	return billCd;	}
		public void setBillCd(String billCd) {	this.billCd = billCd;	}
		public String getBillAmt() {	return billAmt;	}
		public void setBillAmt(String billAmt) {	this.billAmt = billAmt;	}
		public String getDraftDate() {	return draftDate;	}
		public void setDraftDate(String draftDate) {	this.draftDate = draftDate;	}
		public String getAccountNo() {	return accountNo;	}
		public void setAccountNo(String accountNo) { this.accountNo = accountNo;	}
		public String getAnswerCode() {	return answerCode;	}
		public void setAnswerCode(String answerCode) {	this.answerCode = answerCode;	}
		public String getAnswerMsg() {	return answerMsg;	}
		public void setAnswerMsg(String answerMsg) {	this.answerMsg = answerMsg;	}
		public String getFiller() {	return filler;	}
		public void setFiller(String filler) {	this.filler = filler;	}
	//end class
}

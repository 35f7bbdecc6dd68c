/*
 * Builds and parses fixed-layout card authorization messages on top of the header handled by
 * AuthHeadEntity. A request is loaded through one of the constructors or setRequestData*
 * overloads. Each hands the header values to super.setRequestData, assigns the body fields, then
 * runs validation() plus the checks for its variant, which reject bad values and rewrite most
 * fields through vu with the width they were length-checked against. A getSendData*Byte method
 * then appends the body fields, in a fixed order, to super.getSendData(); when the header's
 * approval version is "A2", trackData and password are run through TripleDes and the pieces are
 * joined by a sendByte overload. setResponseData reads a reply by fixed byte offsets, and the send
 * methods rerun only validation(), so xid, cavv, pinKey and the signature fields reach the message
 * as the matching setRequestData* overload left them.
 */
package com.braveto.kcs.authcommon.entity;

import com.braveto.kcs.common.util.TripleDes;

/**
 * Request and response fields share one object, so after setResponseData the request values of
 * ptCardCd and filler are replaced by the reply's.
 */
public class CardEntity extends AuthHeadEntity{

	/**
	 * Limited to 40 characters by validation(). In the A2 layout it is one of two body fields,
	 * with password, that go through TripleDes instead of being appended as text.
	 */
	String trackData	= "";		   //카드정보
	/**
	 * validation() accepts only the exact strings "S" or "K", so a lower-case "s" throws; the
	 * value is stored back unchanged.
	 */
	String swipeYn		= "";		   // S:swipe마그네틱 K:키인수동
	String instalMonth	= "";		   //할부기간 	
	/**
	 * validation() limits this to 12 characters and svcAmt and taxAmt to 9 each; the three amounts
	 * are checked separately and never compared with each other.
	 */
	String tradeAmt		= "";		   //거래금액=공급가액+부가세+봉사료                    
	String svcAmt      	= "";		   //봉사료
	String taxAmt      	= "";		   //세금
	String currency       = "";		   //통화코드
	/**
	 * Accepted as "AA", "BB", or a numeric value of at most two characters that is not above 31.
	 * The A2 send paths pass it to Integer.parseInt, so "AA" or "BB" with apprVer "A2" throws
	 * NumberFormatException there.
	 */
	String keyIdx		= "";		   //암호화 키index
	/**
	 * Any value stored here is replaced with sixteen spaces by validation(), so the caller's value
	 * never reaches a message.
	 */
	String password		= "";		
	String cardInfo		= "";		   //카드사용자 정보   
	String secLevel		= "";		   //인증레벨(MPI 필드)  
	String domain		= "";		   //도메인(MPI 필드)
	String mxID			= "";		   //가맹점 ID(MPI 필드)
	String mbizNo		= "";		   //사업자번호(MPI 필드) 
	/**
	 * oneAuNo is sent at width 12 and oneAuDate at width 8; both are passed to vu even when empty.
	 */
	String oneAuNo		= "";		   //원승인번호    (취소 시 사용)
	String oneAuDate	= "";		   //원승인일자    (취소 시 사용)
	String ptCardCd		= "";		   //포인트 카드코드(01, 07, 16)
	String ptCardNo		= "";		   //포인트 카드 번호
	String compCode		= "";		   //접속업체코드(MPI 필드)
	/**
	 * validation() accepts only " ", "0" or "1"; an empty string fails all three tests and throws.
	 */
	String apprKind		= "";		   //가승인 유무 (0:본승인,1:가승인)
	String trdCan		= "";		   //단말기구분
	/**
	 * xid and cavv are checked only by visaValidation, to at most 28 characters each, and are
	 * appended only by getSendDataCardVisaByte.
	 */
	String xid			= "";								   //XID(MPI 필드)
	String cavv			= "";		   //CAVV(MPI 필드)

	//비씨DCC	
	String pinKey			= "";                // PIN 암호화키
	String dongleUseYn		= "";                // 동글이사용여부
	String cvm				= "";				 // CVM
	String tradeCan			= "";                // 거래구분
	String newsAgencyCan	= "";                // 이통사구분
	String cardCan			= "";                // 카드방식
	String eSignYn			= "";                // 전자서명 사용여부  0: 사용안함 1: 사용 
	String eSignLen			= "";                // 전자서명 데이터 길이
	/**
	 * Stays null until a Dsc or eSign overload stores an array. dscValidation replaces it with the
	 * bytes of one space when eSignYn is "0", and both the Dsc and eSign send paths append it
	 * after the text fields.
	 */
	byte[] eSignData		= null;      	     // 전자서명 데이터	
	String eSignPadVer		= "";				 // 전자서명 버전
	/**
	 * Used for the request's reserved data, width 15 or 13 by variant, and also overwritten by
	 * setResponseData with 20 bytes read from offset 346.
	 */
	String filler			= "";
	
	//응답
	String vanTransId	= "";		   //응답전용부 1
	String auNo			= "";		   //응답전용부 2	
	String auDate		= "";		   //응답전용부 3  
	String cardAnswerCd	= "";		   //응답전용부 4	
	String answerMsg	= "";		   //응답전용부 5  
	String cardName		= "";		   //응답전용부 6
	String issueCd		= "";		   //응답전용부 7		
	String issueNm		= "";		   //응답전용부 8   
	String purchaseCd	= "";		   //응답전용부 9 
	String purchaseNm	= "";		   //응답전용부 10		
	String mchNo		= "";		   //응답전용부 11 
	/**
	 * Filled from offsets 193 (2 bytes) and 195 (16 bytes) of the reply.
	 */
	String workingKeyIndex     = "";                        // Working Key Index 2
	String workingKey          = "";                        // Working Key 16 
	
	//DCC용
	String ptCardNm		= "";		   //포인트카드명 8	   
	String savePt		= "";		   //저장가능포인트 9
	String fusiblePt    = "";		   //사용가능포인트 9
	String accruePt		= "";		   //누적포인트 9
	String disCount		= "";		   //할인금액 9 
	String saveAuthNo	= "";		   //저축성승인번호 20	
	String saveMchNo	= "";		   //저축성가맹점번호 15 
	String saveAnswerCode	= "";			//응답메세지 코드 4    
	String saveAnswerMsg= "";		   //응답메세지 48
	
	/**
	 * Single-byte slices at offsets 344 and 345 of the reply.
	 */
	String ddcCan		= "";		   //환율주소 구분
	String edcCan		= "";		   //DCC거래 구분
	
	/**
	 * Assigned only by setRequestBCCentSave, yet validation() length-checks them on every path; on
	 * the other paths they still hold their initial empty string when checked.
	 */
	String TicketCnt	= "";		   //요청매수
	String TotalAmt		= "";		   //총매출금액
	String DcTradeAmt	= "";		   //할인대상 매출금액
	
	/**
	 * Leaves every field at its initial value; a send method called before any setRequestData*
	 * overload runs validation() on those initial values.
	 */
	public CardEntity(){
		
	}
	
	//회원결제:상품권 거래용 
	public CardEntity(String apprVer    ,String svcType   ,String trdType  ,String sndType     ,
					  String termID     ,String trdDate   ,String trdNo    ,String mchData     ,
					  String ansCode    ,String trackData ,String swipeYn  ,String instalMonth ,
					  String tradeAmt   ,String svcAmt    ,String taxAmt   ,String currency    ,
					  String keyIdx     ,String password  ,String cardInfo ,String secLevel    ,        
					  String domain     ,String mxID      ,String mbizNo   ,String oneAuNo     , 
					  String oneAuDate  ,String ptCardCd  ,String ptCardNo ,String compCode    ,
					  String apprKind   ,String trdCan    ,String filler) throws Exception{
    	
		// Any validation exception propagates out of the constructor, so no partly built entity is
		// returned to the caller.
		setRequestDataCardSave(apprVer    ,svcType    ,trdType  ,sndType     ,
			   				   termID     ,trdDate    ,trdNo    ,mchData     ,
							   ansCode    ,trackData  ,swipeYn  ,instalMonth ,
							   tradeAmt   ,svcAmt     ,taxAmt   ,currency    ,
							   keyIdx     ,password   ,cardInfo ,secLevel    ,        
							   domain     ,mxID       ,mbizNo   ,oneAuNo     , 
							   oneAuDate  ,ptCardCd   ,ptCardNo ,compCode    ,
							   apprKind   ,trdCan     ,filler);	
		
	}
	
	//상품권 신용거래시 사용 & 신용카드비인증 결제시 사용 (XID, CAVV 포함)
	public CardEntity(String apprVer    ,String svcType   ,String trdType  ,String sndType     ,
			  		  String termID     ,String trdDate   ,String trdNo    ,String mchData    ,
			  		  String ansCode    ,String trackData ,String swipeYn  ,String instalMonth ,
			  		  String tradeAmt   ,String svcAmt    ,String taxAmt   ,String currency    ,
			  		  String keyIdx     ,String password  ,String cardInfo ,String secLevel    ,        
			  		  String domain     ,String mxID      ,String mbizNo   ,String oneAuNo     , 
			  		  String oneAuDate  ,String ptCardCd  ,String ptCardNo ,String compCode    ,
			  		  String apprKind   ,String trdCan    ,String xid      ,String cavv        ,
			  		  String filler) throws Exception{
		
		// Same parameters as the Save constructor, with xid and cavv inserted before filler.
		setRequestDataCardVisa( apprVer   ,svcType   ,trdType  ,sndType     ,
 				  				termID    ,trdDate   ,trdNo    ,mchData    ,
 				  				ansCode   ,trackData ,swipeYn  ,instalMonth ,
 				  				tradeAmt  ,svcAmt    ,taxAmt   ,currency    ,
 				  				keyIdx    ,password  ,cardInfo ,secLevel    ,        
 				  				domain    ,mxID      ,mbizNo   ,oneAuNo     , 
			  					oneAuDate ,ptCardCd  ,ptCardNo ,compCode    ,
			  					apprKind  ,trdCan    ,xid      ,cavv       ,
								filler);
	}
	
	//DCC 거래 (동글, CVM, 거래구분, 이통사구분, 카드방식, 전자서명 포함)
	public CardEntity(String apprVer     ,String svcType     ,String trdType       ,String sndType        ,
			  		  String termID      ,String trdDate     ,String trdNo         ,String mchData        ,
			  		  String ansCode     ,String trackData   ,String swipeYn       ,String instalMonth    ,
			  		  String tradeAmt    ,String svcAmt      ,String taxAmt        ,String currency       ,
			  		  String keyIdx      ,String password    ,String cardInfo      ,String secLevel       ,        
			  		  String domain      ,String mxID        ,String mbizNo        ,String oneAuNo        , 
			  		  String oneAuDate   ,String ptCardCd    ,String ptCardNo      ,String compCode       ,
			  		  String apprKind    ,String trdCan      ,String pinKey        ,String filler         ,
			  		  String dongleUseYn ,String cvm         ,String tradeCan      ,String newsAgencyCan  ,
			  		  String cardCan 	 ,String eSignYn     ,String eSignLen      ,byte[] eSignData)  throws Exception{
		
		// In this parameter list pinKey comes before filler.
		setRequestDataCardDsc( apprVer    ,svcType    ,trdType      ,sndType        ,
				  			   termID     ,trdDate    ,trdNo        ,mchData        ,
				  			   ansCode    ,trackData  ,swipeYn      ,instalMonth    ,
							   tradeAmt   ,svcAmt     ,taxAmt       ,currency       ,
							   keyIdx     ,password   ,cardInfo     ,secLevel       ,        
							   domain     ,mxID       ,mbizNo       ,oneAuNo        , 
							   oneAuDate  ,ptCardCd   ,ptCardNo     ,compCode       ,
							   apprKind   ,trdCan     ,pinKey       ,filler         ,
							   dongleUseYn,cvm        ,tradeCan     ,newsAgencyCan  ,
							   cardCan    ,eSignYn    ,eSignLen     ,eSignData);
	
	}
	
	//전자서명비트패드 사용
	public CardEntity(String apprVer     ,String svcType     ,String trdType       ,String sndType        ,
			  		  String termID      ,String trdDate     ,String trdNo         ,String mchData        ,
			  		  String ansCode     ,String trackData   ,String swipeYn       ,String instalMonth    ,
			  		  String tradeAmt    ,String svcAmt      ,String taxAmt        ,String currency       ,
			  		  String keyIdx      ,String password    ,String cardInfo      ,String secLevel       ,        
			  		  String domain      ,String mxID        ,String mbizNo        ,String oneAuNo        , 
			  		  String oneAuDate   ,String ptCardCd    ,String ptCardNo      ,String compCode       ,
			  		  String apprKind    ,String trdCan      ,String filler        ,String pinKey         ,
			  		  String eSignPadVer ,String eSignYn     ,String eSignLen      ,byte[] eSignData)  throws Exception{
		
		// Here filler comes before pinKey, the reverse of the Dsc constructor. Both are Strings,
		// so swapped arguments compile and are caught only if a length check fails.
		setRequestDataCardeSign(apprVer    ,svcType     ,trdType    ,sndType       ,
							    termID     ,trdDate     ,trdNo      ,mchData       ,
							    ansCode    ,trackData   ,swipeYn    ,instalMonth   ,
							    tradeAmt   ,svcAmt      ,taxAmt     ,currency      ,
							    keyIdx     ,password    ,cardInfo   ,secLevel      ,        
							    domain     ,mxID        ,mbizNo     ,oneAuNo       , 
							    oneAuDate  ,ptCardCd    ,ptCardNo   ,compCode      ,
							    apprKind   ,trdCan      ,filler     ,pinKey        ,
							    eSignPadVer,eSignYn     ,eSignLen   ,eSignData);    
	}
	
	
	
	//회원결제:상품권 거래용 
	public void setRequestDataCardSave(String apprVer    ,String svcType   ,String trdType  ,String sndType     ,
							   		   String termID     ,String trdDate   ,String trdNo    ,String mchData     ,
							    	   String ansCode    ,String trackData ,String swipeYn  ,String instalMonth ,
							    	   String tradeAmt   ,String svcAmt    ,String taxAmt   ,String currency    ,
							    	   String keyIdx     ,String password  ,String cardInfo ,String secLevel    ,        
							    	   String domain     ,String mxID      ,String mbizNo   ,String oneAuNo     , 
							    	   String oneAuDate  ,String ptCardCd  ,String ptCardNo ,String compCode    ,
							    	   String apprKind   ,String trdCan    ,String filler ) throws Exception{
	
	   
	// The header must be stored first: the body overload calls validation(), which begins with
	// super.hValidation() on these header values.
	super.setRequestData(  apprVer    ,svcType    ,trdType  ,sndType     ,
			 		       termID     ,trdDate    ,trdNo    ,mchData     ,
	                       ansCode);
	
	// Hands the body values to the shorter overload, which assigns and validates them.
	setRequestDataCardSave(trackData  ,swipeYn    ,instalMonth ,tradeAmt   ,
			    	       svcAmt     ,taxAmt     ,currency    ,keyIdx     ,
			               password   ,cardInfo   ,secLevel    ,domain     ,       
			    		   mxID       ,mbizNo     ,oneAuNo     ,oneAuDate  , 
			    		   ptCardCd   ,ptCardNo   ,compCode    ,apprKind   ,
			        	   trdCan     ,filler 
	); 

	}//setRequestDataCardSave
	
	//회원결제:상품권 거래용 
	public void setRequestDataCardSave(String trackData  ,String swipeYn    ,String instalMonth ,String tradeAmt   ,
			   					       String svcAmt     ,String taxAmt     ,String currency    ,String keyIdx     ,
			   					       String password   ,String cardInfo   ,String secLevel    ,String domain     ,       
			   					       String mxID       ,String mbizNo     ,String oneAuNo     ,String oneAuDate  , 
			   					       String ptCardCd   ,String ptCardNo   ,String compCode    ,String apprKind   ,
			   					       String trdCan     ,String filler ) throws Exception{
		// The catch blocks rethrow the same exception. Because every setter runs before any check,
		// a failing check leaves the fields assigned and the earlier ones already rewritten by vu.
		try{		   
		   
			// All fields are stored before validation because the checks read them back through
			// the getters and rewrite them in place.
			setTrackData(trackData);     //카드정보 
			setSwipeYn(swipeYn);   //S:마그네틱, K:수동
			setInstalMonth(instalMonth);  //할부기간
			setTradeAmt(tradeAmt);   //거래금액=공급가액+부가세+봉사료                    
			setSvcAmt(svcAmt);   //봉사료
			setTaxAmt(taxAmt);   //세금
			setCurrency(currency);   //통화코드
			setKeyIdx(keyIdx);
			setPassword(password);
			setCardInfo(cardInfo);
			setSecLevel(secLevel);
			setDomain(domain);
			setMxID(mxID);
			setMbizNo(mbizNo);
			setOneAuNo(oneAuNo);
			setOneAuDate(oneAuDate);
			setPtCardCd(ptCardCd);
			setPtCardNo(ptCardNo);
			setCompCode(compCode);
			setApprKind(apprKind);
			setTrdCan(trdCan);
			setFiller(filler);
			 
		   try{
		   	    // Filler width for this variant is 15; validation() runs first, so a bad body
		   	    // field is reported before a bad filler.
		   	    validation();
		   	    // Example: a 15-character filler passes, while a 16-character filler throws with a
		   	    // message naming the limit 15.
		   	    fillerValidation(15);
		   } catch(Exception e){
			   throw e;
		   }    
		   
		}catch(Exception e){
			throw e;
		}
	
	}//setRequestDataCardSave
	
	//신용거래시 사용 & 신용카드비인증 결제시 사용 (XID, CAVV 포함)
	public void setRequestDataCardVisa(String apprVer    ,String svcType   ,String trdType  ,String sndType     ,
								   	   String termID     ,String trdDate   ,String trdNo    ,String mchData     ,
									   String ansCode    ,String trackData ,String swipeYn  ,String instalMonth ,
									   String tradeAmt   ,String svcAmt    ,String taxAmt   ,String currency    ,
									   String keyIdx     ,String password  ,String cardInfo ,String secLevel    ,        
									   String domain     ,String mxID      ,String mbizNo   ,String oneAuNo     , 
									   String oneAuDate  ,String ptCardCd  ,String ptCardNo ,String compCode    ,
									   String apprKind   ,String trdCan    ,String xid      ,String cavv        ,
									   String filler) throws Exception{
		
		// As in the Save variant, the header goes in first so that hValidation inside validation()
		// sees it.
		super.setRequestData(  apprVer    ,svcType    ,trdType  ,sndType     ,
							   termID     ,trdDate    ,trdNo    ,mchData     ,
							   ansCode);
		
		// Forwards xid and cavv together with the common body values.
		setRequestDataCardVisa(trackData  ,swipeYn    ,instalMonth ,tradeAmt   ,
							   svcAmt     ,taxAmt     ,currency    ,keyIdx     ,
							   password   ,cardInfo   ,secLevel    ,domain     ,       
							   mxID       ,mbizNo     ,oneAuNo     ,oneAuDate  , 
							   ptCardCd   ,ptCardNo   ,compCode    ,apprKind   ,
							   trdCan     ,xid        ,cavv        ,filler 
		); 
		
	}
	
	//신용거래시 사용 & 신용카드비인증 결제시 사용 (XID, CAVV 포함)
	public void setRequestDataCardVisa(String trackData  ,String swipeYn    ,String instalMonth ,String tradeAmt   ,
					   				   String svcAmt     ,String taxAmt     ,String currency    ,String keyIdx     ,
					   				   String password   ,String cardInfo   ,String secLevel    ,String domain     ,       
					   				   String mxID       ,String mbizNo     ,String oneAuNo     ,String oneAuDate  , 
					   				   String ptCardCd   ,String ptCardNo   ,String compCode    ,String apprKind   ,
					   				   String trdCan     ,String xid        ,String cavv        ,String filler ) throws Exception{
	
		// Rethrows unchanged; fields assigned before a failing check stay assigned.
		try{		   
		   
			setTrackData(trackData);     //카드정보 
			setSwipeYn(swipeYn);   //S:마그네틱, K:수동
			setInstalMonth(instalMonth);  //할부기간
			setTradeAmt(tradeAmt);   //거래금액=공급가액+부가세+봉사료                    
			setSvcAmt(svcAmt);   //봉사료
			setTaxAmt(taxAmt);   //세금
			setCurrency(currency);   //통화코드
			setKeyIdx(keyIdx);
			setPassword(password);
			setCardInfo(cardInfo);
			setSecLevel(secLevel);
			setDomain(domain);
			setMxID(mxID);
			setMbizNo(mbizNo);
			setOneAuNo(oneAuNo);
			setOneAuDate(oneAuDate);
			setPtCardCd(ptCardCd);
			setPtCardNo(ptCardNo);
			setCompCode(compCode);
			setApprKind(apprKind);
			setTrdCan(trdCan);
			setFiller(filler);
			// xid and cavv are stored before visaValidation runs, since that method reads and
			// rewrites them through the getters.
			setXid(xid);
			setCavv(cavv);
			 
		   try{
		   	    // Checks run in order: common fields, filler at width 15, then xid and cavv; the
		   	    // first failure stops the rest.
		   	    validation();
		   	    fillerValidation(15);
		   	    visaValidation();
		   } catch(Exception e){
			   throw e;
		   }    
		   
		}catch(Exception e){
			throw e;
		}
	
	}	

	
	//DCC 거래 (동글, CVM, 거래구분, 이통사구분, 카드방식, 전자서명 포함)
	public void setRequestDataCardDsc(String apprVer     ,String svcType      ,String trdType         ,String sndType        ,
			   						  String termID      ,String trdDate      ,String trdNo           ,String mchData        ,
			   						  String ansCode     ,String trackData    ,String swipeYn         ,String instalMonth    ,
			   						  String tradeAmt    ,String svcAmt       ,String taxAmt          ,String currency       ,
			   						  String keyIdx      ,String password     ,String cardInfo        ,String secLevel       ,        
			   						  String domain      ,String mxID         ,String mbizNo          ,String oneAuNo        , 
			   						  String oneAuDate   ,String ptCardCd     ,String ptCardNo        ,String compCode       ,
			   						  String apprKind    ,String trdCan       ,String pinKey          ,String filler         ,
			   						  String dongleUseYn ,String cvm          ,String tradeCan        ,String newsAgencyCan  ,
			   						  String cardCan 	 ,String eSignYn      ,String eSignLen        ,byte[] eSignData)   throws Exception{

		// Header first, for the same reason as in the other request overloads.
		super.setRequestData(  apprVer    ,svcType    ,trdType  ,sndType     ,
				 			   termID     ,trdDate    ,trdNo    ,mchData     ,
		                       ansCode);
		
		// pinKey and the signature fields are forwarded to the body overload, which validates them
		// in dscValidation.
		setRequestDataCardDsc( trackData  ,swipeYn    ,instalMonth ,tradeAmt   ,
							   svcAmt     ,taxAmt     ,currency    ,keyIdx     ,
							   password   ,cardInfo   ,secLevel    ,domain     ,       
							   mxID       ,mbizNo     ,oneAuNo     ,oneAuDate  , 
							   ptCardCd   ,ptCardNo   ,compCode    ,apprKind   ,
							   trdCan     ,pinKey     ,filler      ,dongleUseYn,
							   cvm        ,tradeCan   ,newsAgencyCan,cardCan   , 
							   eSignYn    ,eSignLen   ,eSignData 	
		); 

		}//setRequestDataCardDsc
	
	
	//DCC 거래 (동글, CVM, 거래구분, 이통사구분, 카드방식, 전자서명 포함)
	public void setRequestDataCardDsc(String trackData    ,String swipeYn      ,String instalMonth ,String tradeAmt   ,
						   	          String svcAmt       ,String taxAmt       ,String currency    ,String keyIdx     ,
						   	          String password     ,String cardInfo     ,String secLevel    ,String domain     ,       
						   	          String mxID         ,String mbizNo       ,String oneAuNo     ,String oneAuDate  , 
						   	          String ptCardCd     ,String ptCardNo     ,String compCode    ,String apprKind   ,
						   	          String trdCan       ,String pinKey       ,String filler      ,String dongleUseYn,
						   	          String cvm          ,String tradeCan     ,String newsAgencyCan,String cardCan   ,
						   	          String eSignYn      ,String eSignLen     ,byte[] eSignData) throws Exception{
	
		// Rethrows unchanged; on failure the object keeps whatever values had been assigned or
		// rewritten so far.
		try{		   
		   
			setTrackData(trackData);     //카드정보 
			setSwipeYn(swipeYn);   //S:마그네틱, K:수동
			setInstalMonth(instalMonth);  //할부기간
			setTradeAmt(tradeAmt);   //거래금액=공급가액+부가세+봉사료                    
			setSvcAmt(svcAmt);   //봉사료
			setTaxAmt(taxAmt);   //세금
			setCurrency(currency);   //통화코드
			setKeyIdx(keyIdx);
			setPassword(password);
			setCardInfo(cardInfo);
			setSecLevel(secLevel);
			setDomain(domain);
			setMxID(mxID);
			setMbizNo(mbizNo);
			setOneAuNo(oneAuNo);
			setOneAuDate(oneAuDate);
			setPtCardCd(ptCardCd);
			setPtCardNo(ptCardNo);
			setCompCode(compCode);
			setApprKind(apprKind);
			setTrdCan(trdCan);
			// pinKey is stored before filler here, but both must be set before the checks below
			// read them.
			setPinKey(pinKey);
			setFiller(filler);
			
			// The Dsc-only codes and the signature fields are stored last; dscValidation reads
			// them back.
			setDongleUseYn(dongleUseYn);
			setCvm(cvm);
			setTradeCan(tradeCan);
			setNewsAgencyCan(newsAgencyCan);
			setCardCan(cardCan);			
			seteSignYn(eSignYn);
			seteSignLen(eSignLen);
			// Stores the caller's array reference; dscValidation may replace it with a one-space
			// array.
			seteSignData(eSignData);
			
			 
		   try{
		   	    // Filler width drops to 13 for this variant; dscValidation then checks pinKey, the
		   	    // single-character codes and the signature fields.
		   	    validation();
		   	    fillerValidation(13);
		   	    dscValidation();
		   } catch(Exception e){
			   throw e;
		   }    
		   
		}catch(Exception e){
			throw e;
		}
		
	}//setRequestDataCardDsc
	
	

	//전자서명비트패드 사용
	public void setRequestDataCardeSign(String apprVer     ,String svcType      ,String trdType         ,String sndType        ,
									    String termID      ,String trdDate      ,String trdNo           ,String mchData        ,
									    String ansCode     ,String trackData    ,String swipeYn         ,String instalMonth    ,
									    String tradeAmt    ,String svcAmt       ,String taxAmt          ,String currency       ,
									    String keyIdx      ,String password     ,String cardInfo        ,String secLevel       ,        
									    String domain      ,String mxID         ,String mbizNo          ,String oneAuNo        , 
									    String oneAuDate   ,String ptCardCd     ,String ptCardNo        ,String compCode       ,
									    String apprKind    ,String trdCan       ,String filler          ,String pinKey         ,
									    String eSignPadVer ,String eSignYn      ,String eSignLen        ,byte[] eSignData)   throws Exception{

		// Header first, so that validation() in the body overload can check it.
		super.setRequestData(  apprVer    ,svcType    ,trdType  ,sndType     ,
				 			   termID     ,trdDate    ,trdNo    ,mchData     ,
		                       ansCode);
	
		// Forwards eSignPadVer in the position the Dsc variant uses for its dongle and card codes.
		setRequestDataCardeSign(trackData  ,swipeYn    ,instalMonth ,tradeAmt   ,
							    svcAmt     ,taxAmt     ,currency    ,keyIdx     ,
							    password   ,cardInfo   ,secLevel    ,domain     ,       
							    mxID       ,mbizNo     ,oneAuNo     ,oneAuDate  , 
							    ptCardCd   ,ptCardNo   ,compCode    ,apprKind   ,
							    trdCan     ,filler     ,pinKey      ,eSignPadVer,  		   
							    eSignYn    ,eSignLen   ,eSignData 	
		); 

	}//setRequestDataCardeSign
	
	

	//전자서명비트패드 사용
	public void setRequestDataCardeSign(String trackData    ,String swipeYn      ,String instalMonth ,String tradeAmt   ,
								   		String svcAmt       ,String taxAmt       ,String currency    ,String keyIdx     ,
								   		String password     ,String cardInfo     ,String secLevel    ,String domain     ,       
								   		String mxID         ,String mbizNo       ,String oneAuNo     ,String oneAuDate  , 
								   		String ptCardCd     ,String ptCardNo     ,String compCode    ,String apprKind   ,
								   		String trdCan       ,String filler       ,String pinKey      ,String eSignPadVer,  		   
								   		String eSignYn      ,String eSignLen     ,byte[] eSignData) throws Exception{
	
		// Rethrows unchanged; assigned fields are not rolled back on failure.
		try{		   
		   
			setTrackData(trackData);     //카드정보 
			setSwipeYn(swipeYn);   //S:마그네틱, K:수동
			setInstalMonth(instalMonth);  //할부기간
			setTradeAmt(tradeAmt);   //거래금액=공급가액+부가세+봉사료                    
			setSvcAmt(svcAmt);   //봉사료
			setTaxAmt(taxAmt);   //세금
			setCurrency(currency);   //통화코드
			setKeyIdx(keyIdx);
			setPassword(password);
			setCardInfo(cardInfo);
			setSecLevel(secLevel);
			setDomain(domain);
			setMxID(mxID);
			setMbizNo(mbizNo);
			setOneAuNo(oneAuNo);
			setOneAuDate(oneAuDate);
			setPtCardCd(ptCardCd);
			setPtCardNo(ptCardNo);
			setCompCode(compCode);
			setApprKind(apprKind);
			setTrdCan(trdCan);
			setPinKey(pinKey);
			setFiller(filler);
			
			// The signature pad version and the signature fields are stored before eSignValidation
			// reads them.
			seteSignPadVer(eSignPadVer);
			seteSignYn(eSignYn);
			seteSignLen(eSignLen);
			seteSignData(eSignData);			 
			
		   try{
		   	    // Common fields, then filler at width 13, then pinKey, pad version and signature
		   	    // checks.
		   	    validation();
		   	    fillerValidation(13);
		   	    eSignValidation();
		   } catch(Exception e){
			   throw e;
		   }    
		   
		}catch(Exception e){
			throw e;
		}
		
	}//setRequestDataCardeSign
	
	
	//신용거래시 사용 & 신용카드비인증 결제시 사용 (요청매수, 총매출금액, 할인대상 매출금액 포함)
	public void CardEntity1(String apprVer    ,String svcType   ,String trdType  ,String sndType     ,
						 	String termID     ,String trdDate   ,String trdNo    ,String mchData     ,
						 	String ansCode    ,String trackData ,String swipeYn  ,String instalMonth ,
						 	String tradeAmt   ,String svcAmt    ,String taxAmt   ,String currency    ,
						 	String keyIdx     ,String password  ,String cardInfo ,String secLevel    ,        
						 	String domain     ,String mxID      ,String mbizNo   ,String oneAuNo     , 
						 	String oneAuDate  ,String ptCardCd  ,String ptCardNo ,String compCode    ,
						 	String apprKind   ,String trdCan    ,String TicketCnt,String TotalAmt   ,
						 	String DcTradeAmt) throws Exception{
		
		// Declared with a void return, so it is an ordinary method run on an instance that already
		// exists, for example one made by the no-arg constructor; it forwards all arguments to
		// setRequestBCCentSave.
		setRequestBCCentSave(apprVer   ,svcType   ,trdType  ,sndType     ,
							 termID    ,trdDate   ,trdNo    ,mchData     ,
							 ansCode   ,trackData ,swipeYn  ,instalMonth ,
							 tradeAmt  ,svcAmt    ,taxAmt   ,currency    ,
							 keyIdx    ,password  ,cardInfo ,secLevel    ,        
							 domain    ,mxID      ,mbizNo   ,oneAuNo     , 
							 oneAuDate ,ptCardCd  ,ptCardNo ,compCode    ,
							 apprKind  ,trdCan    ,TicketCnt,TotalAmt    ,
							 DcTradeAmt);
		
	}	

	
	//신용거래시 사용 & 신용카드비인증 결제시 사용 (요청매수, 총매출금액, 할인대상 매출금액 포함)
	public void setRequestBCCentSave(String apprVer    ,String svcType   ,String trdType  ,String sndType     ,
			 		  				 String termID     ,String trdDate   ,String trdNo    ,String mchData     ,
			 		  				 String ansCode    ,String trackData ,String swipeYn  ,String instalMonth ,
			 		  				 String tradeAmt   ,String svcAmt    ,String taxAmt   ,String currency    ,
			 		  				 String keyIdx     ,String password  ,String cardInfo ,String secLevel    ,        
			 		  				 String domain     ,String mxID      ,String mbizNo   ,String oneAuNo     , 
			 		  				 String oneAuDate  ,String ptCardCd  ,String ptCardNo ,String compCode    ,
			 		  				 String apprKind   ,String trdCan    ,String TicketCnt,String TotalAmt   ,
			 		  				 String DcTradeAmt) throws Exception{
		
		// Header first, so that validation() can check it.
		super.setRequestData(  apprVer    ,svcType    ,trdType  ,sndType     ,
			 		  		   termID     ,trdDate    ,trdNo    ,mchData     ,
			 		  		   ansCode);
		
		// This path takes TicketCnt, TotalAmt and DcTradeAmt instead of filler, and
		// getSendDataBCCentByte appends no filler.
		setRequestBCCentSave(trackData  ,swipeYn    ,instalMonth ,tradeAmt   ,
						     svcAmt     ,taxAmt     ,currency    ,keyIdx     ,
						     password   ,cardInfo   ,secLevel    ,domain     ,       
						     mxID       ,mbizNo     ,oneAuNo     ,oneAuDate  , 
						     ptCardCd   ,ptCardNo   ,compCode    ,apprKind   ,
						     trdCan     ,TicketCnt  ,TotalAmt    ,DcTradeAmt 
		); 
		
	}	

	
	//신용거래시 사용 & 신용카드비인증 결제시 사용 (요청매수, 총매출금액, 할인대상 매출금액 포함)
	public void setRequestBCCentSave(String trackData  ,String swipeYn    ,String instalMonth ,String tradeAmt   ,
								     String svcAmt     ,String taxAmt     ,String currency    ,String keyIdx     ,
								     String password   ,String cardInfo   ,String secLevel    ,String domain     ,       
								     String mxID       ,String mbizNo     ,String oneAuNo     ,String oneAuDate  , 
								     String ptCardCd   ,String ptCardNo   ,String compCode    ,String apprKind   ,
								     String trdCan     ,String TicketCnt  ,String TotalAmt    ,String DcTradeAmt ) throws Exception{
	
		// Rethrows unchanged; assigned fields stay assigned on failure.
		try{		   
		   
			setTrackData(trackData);     //카드정보 
			setSwipeYn(swipeYn);   //S:마그네틱, K:수동
			setInstalMonth(instalMonth);  //할부기간
			setTradeAmt(tradeAmt);   //거래금액=공급가액+부가세+봉사료                    
			setSvcAmt(svcAmt);   //봉사료
			setTaxAmt(taxAmt);   //세금
			setCurrency(currency);   //통화코드
			setKeyIdx(keyIdx);
			setPassword(password);
			setCardInfo(cardInfo);
			setSecLevel(secLevel);
			setDomain(domain);
			setMxID(mxID);
			setMbizNo(mbizNo);
			setOneAuNo(oneAuNo);
			setOneAuDate(oneAuDate);
			setPtCardCd(ptCardCd);
			setPtCardNo(ptCardNo);
			setCompCode(compCode);
			setApprKind(apprKind);
			setTrdCan(trdCan);
			// These three values are the ones validation() checks at its end on every path.
			setTicketCnt(TicketCnt);
			setTotalAmt(TotalAmt);
			setDcTradeAmt(DcTradeAmt);

			
			 
		   try{
		   	    // Only the common checks run here, with no filler or variant-specific check.
		   	    validation();
		   } catch(Exception e){
			   throw e;
		   }    
		   
		}catch(Exception e){
			throw e;
		}
	
	}	
	
	/**
	 * Returns true or throws. Example: with eSignYn "1" a 1086-byte or 2172-byte eSignData passes
	 * and a 1000-byte one throws; with "0" the array is not looked at and eSignLen becomes four
	 * spaces.
	 */
	public boolean eSignValidation() throws Exception {		
		
		//전자서명 필드값들 검사 및 추가
		if(getPinKey().equals(null)){throw new Exception("PIN 암호화키 는 필수값으로 입력되어야만 합니다.");} 
		else if(getPinKey().length() > 2){throw new Exception("PIN 암호화키 는 숫자 또는 문자로 2자리만 입력되어야만 합니다.");} 
		else if(vu.isNaN(getPinKey()) == true){setPinKey(vu.vacuumIntSum(getPinKey(), 2));} 
		else {setPinKey(vu.vacuumStringSum(getPinKey(), 2));}
		
		// The pad version may be up to 16 characters; vu.isNaN selects vacuumIntSum or
		// vacuumStringSum, both with width 16.
		if(geteSignPadVer().equals(null)){throw new Exception("전자서명 버전 은 필수값으로 입력되어야만 합니다.");}
		else if(geteSignPadVer().length() > 16){throw new Exception("전자서명 버전 은 숫자 또는 문자로 16자리만 입력되어야만 합니다.");} 
		else if(vu.isNaN(geteSignPadVer()) == true) {seteSignPadVer(vu.vacuumIntSum(geteSignPadVer(), 16));} 
		else {seteSignPadVer(vu.vacuumStringSum(geteSignPadVer(), 16));}
		
		// Only the exact strings "0" and "1" pass, and the one passed through vacuumIntSum with
		// width 1.
		if(!geteSignYn().equals("0") && !geteSignYn().equals("1")){throw new Exception("전자서명 사용여부 는 숫자로 0 또는 1만 입력되어야만 합니다.");} 
		else {seteSignYn(vu.vacuumIntSum(geteSignYn(), 1));}
		
		// eSignLen is length-checked to 4 only when a signature is in use.
		if(geteSignYn().equals("1")){
			//전자서명 사용여부가 YES 이면 전자서명 데이터길이는 4이내이다.
			if(geteSignLen().length() > 4) {throw new Exception("전자서명 데이터길이 는 숫자로 4자리만 입력되어야만 합니다.");} 
			else if(vu.isNaN(geteSignLen()) == true) {seteSignLen(vu.vacuumIntSum(geteSignLen(), 4));} 
			else {seteSignLen(vu.vacuumStringSum(geteSignLen(), 4));}	
		}else{
			// With no signature the length field becomes four spaces, whatever the caller passed.
			seteSignLen("    ");
		}
		
		//전자서명 사용여부가 YES 이면 전자서명 데이터 길이는 1086 또는 2172이다.
		if(geteSignYn().equals("1")){			
			
			// Two array sizes are accepted here; the else branch stores the same reference back,
			// so the array is not altered.
			if(geteSignData().length != 1086 && geteSignData().length != 2172){throw new Exception("전자서명 데이터 는 문자로 1086자리 또는 2172자리만 입력되어야만 합니다.");} 
			else {seteSignData(geteSignData());}	
		}
		
		return true;
	}	
	

	/**
	 * Returns true or throws. Every single-character code is matched exactly against its allowed
	 * values before it is passed through vu with width 1.
	 */
	public boolean dscValidation() throws Exception {	

		if(getPinKey().equals(null)){throw new Exception("PIN 암호화키 는 필수값으로 입력되어야만 합니다.");} 
		else if(getPinKey().length() > 2){throw new Exception("PIN 암호화키 는 숫자 또는 문자로 2자리만 입력되어야만 합니다.");} 
		else if(vu.isNaN(getPinKey()) == true){setPinKey(vu.vacuumIntSum(getPinKey(), 2));} 
		else {setPinKey(vu.vacuumStringSum(getPinKey(), 2));}
		
		// The dongle flag accepts only "0" or "1".
		if(!getDongleUseYn().equals("0") && !getDongleUseYn().equals("1")){throw new Exception("동글사용여부 는 숫자로 1 또는 0만 입력되어야만 합니다.");} 
		else {setDongleUseYn(vu.vacuumIntSum(getDongleUseYn(), 1));}
		
		// CVM accepts only "1" or "2".
		if(!getCvm().equals("1") && !getCvm().equals("2")){throw new Exception("CVM 는 숫자로 1 또는 2만 입력되어야만 합니다.");} 
		else {setCvm(vu.vacuumIntSum(getCvm(), 1));}
		
		// The trade code accepts only upper-case "R" or "I".
		if(!getTradeCan().equals("R") && !getTradeCan().equals("I")){throw new Exception("거래구분 은 문자로 R 또는 I만 입력되어야만 합니다.");} 
		else {setTradeCan(vu.vacuumStringSum(getTradeCan(), 1));}
		
		// The carrier code accepts only "S", "K" or "L".
		if(!getNewsAgencyCan().equals("S") && !getNewsAgencyCan().equals("K") && !getNewsAgencyCan().equals("L")){throw new Exception("이통사구분 은 문자로 S, K, L 만 입력되어야만 합니다.");} 
		else {setNewsAgencyCan(vu.vacuumStringSum(getNewsAgencyCan(), 1));}
		
		// The card method accepts only "M" or "P".
		if(!getCardCan().equals("M") && !getCardCan().equals("P")){throw new Exception("카드방식 은 문자로 M 또는 P만 입력되어야만 합니다.");} 
		else {setCardCan(vu.vacuumStringSum(getCardCan(), 1));}
		
		// Same "0" or "1" rule for the signature flag as in eSignValidation.
		if(!geteSignYn().equals("0") && !geteSignYn().equals("1")){throw new Exception("전자서명 사용여부 는 숫자로 0 또는 1만 입력되어야만 합니다.");} 
		else {seteSignYn(vu.vacuumIntSum(geteSignYn(), 1));}
		
		if(geteSignYn().equals("1")){
			//전자서명 사용여부가 YES 이면 전자서명 데이터길이는 4이내이다.
			if(geteSignLen().length() > 4) {throw new Exception("전자서명 데이터길이 는 숫자로 4자리만 입력되어야만 합니다.");} 
			else if(vu.isNaN(geteSignLen()) == true) {seteSignLen(vu.vacuumIntSum(geteSignLen(), 4));} 
			else {seteSignLen(vu.vacuumStringSum(geteSignLen(), 4));}
		}else{
			// With no signature the length field becomes a single space in this variant.
			seteSignLen(" ");
		}
		
		//전자서명 사용여부가 YES 이면 전자서명 데이터 길이는 2172이다.
		if(geteSignYn().equals("1")){			
			// Only a 2172-byte signature is accepted here, while eSignValidation also accepts 1086
			// bytes.
			if(geteSignData().length != 2172){throw new Exception("전자서명 데이터 는 문자로 2172자리만 입력되어야만 합니다.");} 
			else {seteSignData(geteSignData());}	
		}else{
			// With no signature the array is replaced by the bytes of one space, so the send path
			// appends that instead of the caller's array or a null.
			seteSignData(" ".getBytes());
		}
		
		return true;
	}	
	
	

	/**
	 * Returns true or throws; each value of up to 28 characters is passed through vacuumStringSum
	 * with width 28, whatever its content.
	 */
	public boolean visaValidation() throws Exception{
		if(getXid().equals(null)){throw new Exception("Xid 는 필수값으로 입력되어야만 합니다.");} 
		else if(getXid().length() > 28){throw new Exception("Xid 는 문자로 28자리만 입력되어야만 합니다.");} 
		else setXid(vu.vacuumStringSum(getXid(), 28));
		
		if(getCavv().equals(null)){throw new Exception("Cavv 는 필수값으로 입력되어야만 합니다.");} 
		else if(getCavv().length() > 28){throw new Exception("Cavv 는 문자로 28자리만 입력되어야만 합니다.");} 
		else setCavv(vu.vacuumStringSum(getCavv(), 28));
		
		return true;
	}
	
	/**
	 * The caller picks the width: 15 for the Save and Visa variants, 13 for Dsc and eSign.
	 * Example: with val 13, a 14-character filler throws and a 13-character one passes.
	 */
	public boolean fillerValidation(int val) throws Exception{
		if(getFiller().equals(null)){throw new Exception("Reserved Data 는 필수값으로 입력되어야만 합니다.");} 
		else if(getFiller().length() > val){throw new Exception("Reserved Data 는 문자 또는 숫자로 " + val + "자리만 입력되어야만 합니다." );} 
		else if(vu.isNaN(getFiller()) == true){setFiller(vu.vacuumIntSum(getFiller(), val));} 
		else {setFiller(vu.vacuumStringSum(getFiller(), val));}

		return true;
	}
	
	/**
	 * Checks the header through hValidation, then each body field in a fixed order; the first
	 * failure throws and later fields keep their values. The method either returns true or throws,
	 * never false.
	 */
	public boolean validation() throws Exception {
		super.hValidation();	
		
		// Both branches call vacuumStringSum with width 40, so numeric and non-numeric track data
		// are handled alike.
		if(getTrackData().equals(null)){throw new Exception("TrackData 는 필수값으로 입력되어야만 합니다.");} 
		else if(getTrackData().length() > 40){throw new Exception("TrackData 는 40자리 이상 입력될 수 없습니다.");} 
		else if (vu.isNaN(getTrackData()) == true) {setTrackData(vu.vacuumStringSum(getTrackData(), 40));} 
		else setTrackData(vu.vacuumStringSum(getTrackData(), 40));
		
		// The value is checked against "S" and "K" and then stored back unchanged.
		if(getSwipeYn().equals(null)){throw new Exception("Swipe는 필수값으로 입력되어야만 합니다.");} 
		else if(!"S".equals(getSwipeYn()) && !"K".equals(getSwipeYn())){throw new Exception("Swipe 은 'S' 또는 'K'로 입력되어야만 합니다.");} 
		else setSwipeYn(getSwipeYn());
		
		// Throws when vu.isNaN returns false, then limits the length to 2. Example: "3" passes to
		// vacuumIntSum with width 2; "123" throws on length.
		if(!vu.isNaN(getInstalMonth())){throw new Exception("할부기간 은 숫자로 입력되어야만 합니다.");} 
		else if(getInstalMonth().length() > 2){throw new Exception("할부기간 은 2자리 이상 입력될 수 없습니다.");} 
		else {setInstalMonth(vu.vacuumIntSum(getInstalMonth(), 2));}
		
		// A 12-character amount passes and a 13-character one throws, so the limit is inclusive.
		if(!vu.isNaN(getTradeAmt())){throw new Exception("거래금액 은 숫자로 입력되어야만 합니다.");} 
		else if(getTradeAmt().length() > 12){throw new Exception("거래금액 은 12자리 이상 입력될 수 없습니다.");} 
		else setTradeAmt(vu.vacuumIntSum(getTradeAmt(), 12));
		
		// svcAmt and taxAmt below follow the same rule with an inclusive limit of 9.
		if(!vu.isNaN(getSvcAmt())){throw new Exception("봉사료 는 숫자로 입력되어야만 합니다.");} 
		else if(getSvcAmt().length() > 9){throw new Exception("봉사료 는 9자리 이상 입력될 수 없습니다.");} 
		else setSvcAmt(vu.vacuumIntSum(getSvcAmt(), 9));
		
		if(!vu.isNaN(getTaxAmt())){throw new Exception("새금 은 숫자로 입력되어야만 합니다.");} 
		else if(getTaxAmt().length() > 9){throw new Exception("세금 은 9자리 이상 입력될 수 없습니다.");} 
		else setTaxAmt(vu.vacuumIntSum(getTaxAmt(), 9));
		
		// Up to three characters; vu.isNaN selects which vu method rewrites it at width 3.
		if(getCurrency().equals(null)){throw new Exception("Currency 는 문자 또는 숫자로 입력되어야만 합니다.");} 
		else if(getCurrency().length() > 3){throw new Exception("Currency 는 3자리 이상 입력될 수 없습니다.");}
		else if ( vu.isNaN(getCurrency()) == true) {setCurrency(vu.vacuumIntSum(getCurrency(), 3));} 
		else {setCurrency(vu.vacuumStringSum(getCurrency(), 3));}

		// Example: "AA" passes unchanged through vacuumStringSum; "7" passes as 7 ≤ 31 and goes to
		// vacuumIntSum with width 2; "32" throws; "ZZ" takes the final else and throws.
		if(getKeyIdx().equals(null)){throw new Exception("KeyIdx 는 문자 또는 숫자로 입력되어야만 합니다.");} 
		else if((getKeyIdx().equals("AA")) || (getKeyIdx().equals("BB"))){setKeyIdx(vu.vacuumStringSum(getKeyIdx(), 2));} 
		else if (vu.isNaN(getKeyIdx())){
			// The length test comes first and || short-circuits, so Integer.parseInt only sees
			// values of at most two characters.
			if(getKeyIdx().length() > 2 || Integer.parseInt(getKeyIdx()) > 31){
				throw new Exception("암호화 키 index 은 00~31, AA, BB 로 입력되어야만 합니다.");
			}else{
				setKeyIdx(vu.vacuumIntSum(getKeyIdx(), 2));
			}
		}else{throw new Exception("암호화 키 index 은 00~31, AA, BB 로 입력되어야만 합니다.");}

		// 비밀번호는 공백 16자리로 전송
		setPassword("                ");
		
		// Up to ten characters; both branches call vacuumIntSum with width 10.
		if(getCardInfo().equals(null)){throw new Exception("카드사용자정보 는 숫자로 입력되어야만 합니다.");} 
		else if(getCardInfo().length() > 10){throw new Exception("카드사용자정보 는 10자리 이상 입력될 수 없습니다.");} 
		else if (vu.isNaN(getCardInfo()) == true) {setCardInfo(vu.vacuumIntSum(getCardInfo(), 10));} 
        else {setCardInfo(vu.vacuumIntSum(getCardInfo(), 10));}
		
        // Where vu.isNaN returns true the value must be exactly "05" to "09" and is kept
        // unchanged, so "5" throws; otherwise it goes through vacuumStringSum with width 2.
        if(vu.isNaN(getSecLevel()) == true){		
			if((getSecLevel().equals("05")) || (getSecLevel().equals("06")) || (getSecLevel().equals("07")) || (getSecLevel().equals("08")) || (getSecLevel().equals("09")))
			{}
			else{				
				throw new Exception("ECI_LEVEL 은 05, 06, 07, 08, 09 만 입력될 수 있습니다.");
			}//if
		}else{
			setSecLevel(vu.vacuumStringSum(getSecLevel(), 2));
		}		
		
		// Domain and MxID allow up to 30 characters and MbizNo up to 10, each rewritten by
		// vacuumStringSum at that width.
		if(getDomain().equals(null)){throw new Exception("도메인은 문자로 입력되어야만 합니다.");} 
		else if(getDomain().length() > 30){throw new Exception("도메인 은 30자리 이상 입력될 수 없습니다.");} 
		else setDomain(vu.vacuumStringSum(getDomain(), 30));
		
		if(getMxID().equals(null)){throw new Exception("MxID 은  문자로 입력되어야만 합니다.");} 
		else if(getMxID().length() > 30){throw new Exception("MxID 은 30자리 이상 입력될 수 없습니다.");} 
		else setMxID(vu.vacuumStringSum(getMxID(), 30));
		
		if(getMbizNo().equals(null)){throw new Exception("MbizNo 은  숫자로 입력되어야만 합니다.");} 
		else if(getMbizNo().length() > 10){throw new Exception("MbizNo 은 10자리 이상 입력될 수 없습니다.");} 
		else setMbizNo(vu.vacuumStringSum(getMbizNo(), 10));
		
		// Both branches pass the value to vacuumStringSum with width 12; in the branch where
		// vu.isNaN returns true a value over 12 characters throws first.
		if(vu.isNaN(getOneAuNo()) == true) {
			if(getOneAuNo().length() > 12){throw new Exception("원승인번호 는 12자리 이상 입력될 수 없습니다.");} 
			else setOneAuNo(vu.vacuumStringSum(getOneAuNo(), 12));
		} else setOneAuNo(vu.vacuumStringSum(getOneAuNo(), 12));
		
		// Where vu.isNaN returns true the date is limited to 8 characters and goes to
		// vacuumIntSum; otherwise it goes to vacuumStringSum, both with width 8.
		if(vu.isNaN(getOneAuDate()) == true ) {
			if(getOneAuDate().length() > 8){throw new Exception("원승인일자 는 8자리 이상 입력될 수 없습니다.");} 
			else setOneAuDate(vu.vacuumIntSum(getOneAuDate(), 8));
		} else setOneAuDate(vu.vacuumStringSum(getOneAuDate(), 8));
		
		// Where vu.isNaN returns true the code must be exactly "01", "07" or "16" and is kept, so
		// "1" throws; otherwise it goes through vacuumStringSum with width 2.
		if(vu.isNaN(getPtCardCd()) == true) {		
			if((getPtCardCd().equals("01")) || (getPtCardCd().equals("07")) || (getPtCardCd().equals("16")))
			{}
			else{				
				throw new Exception("포인트카드코드 은 01, 07, 16 숫자로 입력되어야만 합니다.");
			}//if
		}else{
			setPtCardCd(vu.vacuumStringSum(getPtCardCd(), 2));
		}
		
		// Point card number up to 40 characters, company code up to 3, each rewritten by
		// vacuumStringSum.
		if(getPtCardNo().equals(null)){throw new Exception("포인트카드번호 는  숫자로 입력되어야만 합니다.");} 
		else if(getPtCardNo().length() > 40){throw new Exception("포인트카드번호 는 40자리 이상 입력될 수 없습니다.");} 
		else setPtCardNo(vu.vacuumStringSum(getPtCardNo(), 40));
		
		if(getCompCode().equals(null)){throw new Exception("접속업체코드 는  문자로 입력되어야만 합니다.");} 
		else if(getCompCode().length() > 3){throw new Exception("접속업체코드 는 3자리 이상 입력될 수 없습니다.");} 
		else setCompCode(vu.vacuumStringSum(getCompCode(), 3));
		
		// Only " " is passed through vu; "0" and "1" are kept as given, and anything else,
		// including an empty string, throws.
		if(getApprKind().equals(null)){throw new Exception("가승인유무 는 필수값으로 입력되어야만 합니다.");} 
		else if(getApprKind().length() > 1){throw new Exception("가승인유무 는 숫자로 1자리이상 입력되어야만 합니다.");} 
		else if(getApprKind().equals(" ")){setApprKind(vu.vacuumStringSum(getApprKind(), 1));}
		else if (getApprKind().equals("0") || getApprKind().equals("1")) {} 
		else {throw new Exception("가승인유무 는 ' ', 0, 1 숫자로 입력되어야만 합니다.");}

		// At most one character; vu.isNaN selects the rewriting method with width 1.
		if(getTrdCan().equals(null)){throw new Exception("단말취소구분 은 숫자 또는 문자로 입력되어야만 합니다.");} 
		else if(getTrdCan().length() > 1){throw new Exception("단말취소구분 은 1자리 이상 입력될 수 없습니다.");} 
		else if (vu.isNaN(getTrdCan()) == true) {setTrdCan(vu.vacuumIntSum(getTrdCan(), 1));} 
		else {setTrdCan(vu.vacuumStringSum(getTrdCan(), 1));}
		
		// These three checks run on every request path, with limits of 2, 9 and 9 characters.
		if(getTicketCnt().equals(null)){throw new Exception("요청매수 는 숫자 또는 문자로 입력되어야만 합니다.");} 
		else if(getTicketCnt().length() > 2){throw new Exception("요청매수 는 2자리 이상 입력될 수 없습니다.");} 
		else if (vu.isNaN(getTicketCnt()) == true) {setTicketCnt(vu.vacuumIntSum(getTicketCnt(), 2));} 
		else {setTicketCnt(vu.vacuumStringSum(getTicketCnt(), 2));}
		
		if(getTotalAmt().equals(null)){throw new Exception("총매출금액 은 숫자 또는 문자로 입력되어야만 합니다.");} 
		else if(getTotalAmt().length() > 9){throw new Exception("총매출금액 은 9자리 이상 입력될 수 없습니다.");} 
		else if (vu.isNaN(getTotalAmt()) == true) {setTotalAmt(vu.vacuumIntSum(getTotalAmt(), 9));} 
		else {setTotalAmt(vu.vacuumStringSum(getTotalAmt(), 9));}
		
		if(getDcTradeAmt().equals(null)){throw new Exception("할인대상 매충금액 은 숫자 또는 문자로 입력되어야만 합니다.");} 
		else if(getDcTradeAmt().length() > 9){throw new Exception("할인대상 매충금액 은 9자리 이상 입력될 수 없습니다.");} 
		else if (vu.isNaN(getDcTradeAmt()) == true) {setDcTradeAmt(vu.vacuumIntSum(getDcTradeAmt(), 9));} 
		else {setDcTradeAmt(vu.vacuumStringSum(getDcTradeAmt(), 9));}

		
		return true;
	}
	
	
	
	
	/**
	 * Joins header bytes, bf and eSignData in that order; the Dsc and eSign plain paths use it.
	 * Example: a 50-byte header, 300-byte bf and 2172-byte signature give offsets 0, 50 and 350
	 * and a 2522-byte array.
	 */
	public byte[] sendByte(byte[] bf, byte[] eSignData) {		
		byte[] sendData = null;                

		try{			
			//전자서명 전송
			sendData = new byte[super.getSendData().getBytes().length+bf.length+eSignData.length];
			System.arraycopy(super.getSendData().getBytes(),0, sendData, 0, super.getSendData().getBytes().length);
			System.arraycopy(bf,0, sendData, super.getSendData().getBytes().length, bf.length);
			System.arraycopy(eSignData,0, sendData, super.getSendData().getBytes().length+bf.length, eSignData.length);		
        	
		}catch(Exception e){
			// Any copy failure is printed and then passed to the caller as an unchecked
			// exception.
			e.printStackTrace();
			throw new IllegalStateException(e);
		}

		return sendData;
	}		

	
	/**
	 * Copies in the order trackData, bf, password, bf1, which is not the parameter order, so the
	 * layout matches the plain text order. Example: header 50, trackData 48, bf 30, password 16,
	 * bf1 120 put trackData at 50, bf at 98, password at 128 and bf1 at 144, 264 bytes in all.
	 */
	public byte[] sendByte(byte[] trackData, byte[] password, byte[] bf, byte[] bf1) {		
		byte[] sendData = null;                

		try{
			
			sendData = new byte[super.getSendData().getBytes().length+trackData.length+bf.length+password.length+bf1.length];
			System.arraycopy(super.getSendData().getBytes(),0, sendData, 0, super.getSendData().getBytes().length);
			System.arraycopy(trackData,0, sendData, super.getSendData().getBytes().length, trackData.length);
			System.arraycopy(bf,0, sendData, super.getSendData().getBytes().length+trackData.length, bf.length);
			System.arraycopy(password,0, sendData, super.getSendData().getBytes().length+trackData.length+bf.length, password.length);
			System.arraycopy(bf1,0, sendData, super.getSendData().getBytes().length+trackData.length+bf.length+password.length, bf1.length);
			
		}catch(Exception e){
			e.printStackTrace();
		}

		return sendData;
	}		
				
	
	/**
	 * Same layout as the four-part overload, with the signature bytes appended last. eSignData
	 * must not be null, or the length sum throws and the failure is passed to the caller.
	 */
	public byte[] sendByte(byte[] trackData, byte[] password, byte[] bf, byte[] bf1, byte[] eSignData) {		
		byte[] sendData = null;                

		try{
			
			sendData = new byte[super.getSendData().getBytes().length+trackData.length+bf.length+password.length+bf1.length+eSignData.length];
			System.arraycopy(super.getSendData().getBytes(),0, sendData, 0, super.getSendData().getBytes().length);
			System.arraycopy(trackData,0, sendData, super.getSendData().getBytes().length, trackData.length);
			System.arraycopy(bf,0, sendData, super.getSendData().getBytes().length+trackData.length, bf.length);
			System.arraycopy(password,0, sendData, super.getSendData().getBytes().length+trackData.length+bf.length, password.length);
			System.arraycopy(bf1,0, sendData, super.getSendData().getBytes().length+trackData.length+bf.length+password.length, bf1.length);
			// With lengths 50, 48, 30, 16, 200 and 2172, the signature starts at 344 and the array
			// is 2516 bytes.
			System.arraycopy(eSignData,0, sendData, super.getSendData().getBytes().length+trackData.length+bf.length+password.length+bf1.length, eSignData.length);
			
		}catch(Exception e){
			e.printStackTrace();
			throw new IllegalStateException(e);
		}

		return sendData;
	}
	

	@Override
	public void setResponseData(byte[] res) throws Exception{
		try{
			
			// The header part of the reply is handled by the parent; this method reads nothing
			// before offset 65.
			super.setResponseData(res);
			// Each slice starts where the previous one ends (65+12=77, 77+12=89, and so on), and
			// the last one ends at 366. A shorter reply makes new String throw
			// IndexOutOfBoundsException, leaving the earlier fields already set. Bytes are decoded
			// with the platform default charset.
			setVanTransId(new String(res,65,12));
			setAuNo(new String(res,77,12));
			setAuDate(new String(res,89,14));
			setCardAnswerCd(new String(res,103,2));
			setAnswerMsg(new String(res,105,32));
			setCardName(new String(res,137,12));
			setIssueCd(new String(res,149,4));
			setIssueNm(new String(res,153,12));
			setPurchaseCd(new String(res,165,4));
			setPurchaseNm(new String(res,169,8));
			setMchNo(new String(res,177,16));
			setWorkingKeyIndex(new String(res,193,2));
			setWorkingKey(new String(res,195,16));
			// Overwrites the request's point card code with the reply's two bytes.
			setPtCardCd(new String(res,211,2));
			setPtCardNm(new String(res,213,8));
			setSavePt(new String(res,221,9));
			setFusiblePt(new String(res,230,9));
			setAccruePt(new String(res,239,9));
			setDisCount(new String(res,248,9));
			setSaveAuthNo(new String(res,257,20));
			setSaveMchNo(new String(res,277,15));
			setSaveAnswerCode(new String(res,292,4));
			setSaveAnswerMsg(new String(res,296,48));
			setDdcCan(new String(res,344,1));
			setEdcCan(new String(res,345,1));
			// Overwrites the request filler with 20 bytes of the reply.
			setFiller(new String(res,346,20));			
			
		}catch(Exception e){
			throw e;
		}
	}//setResponseData
	
	//회원결제
	public byte[] getSendDataCardSaveByte() throws Exception {
		
		// bf collects the text fields; bf1 is filled only on the A2 path.
		StringBuffer bf = new StringBuffer();
		StringBuffer bf1 = new StringBuffer();

		try{
			// Runs the common checks again on values the setRequestData* overload has already
			// rewritten; because validation() returns true or throws, the body always runs unless
			// an exception is thrown.
			if(validation()){

				/* 카드정보 암호화 
				 * APPR_VER : "A2" 인 경우 카드정보와 비밀번호를 암호화하여 전송
				 */						
				if(super.getApprVer().equals("A2")){
					TripleDes td = new TripleDes();				
				
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );	
					
					bf1.append(cardInfo     );
					bf1.append(secLevel     );
					bf1.append(domain       );
					bf1.append(mxID         );
					bf1.append(mbizNo       );
					bf1.append(oneAuNo      );       
					bf1.append(oneAuDate    );       
					bf1.append(ptCardCd     );       
					bf1.append(ptCardNo     );
					bf1.append(compCode     );       
					bf1.append(apprKind     );       
					bf1.append(trdCan       );

					bf1.append(filler       );
									

						// Integer.parseInt(keyIdx) picks the TripleDes key; this return leaves the
						// method before the final concatenation.
						return sendByte( td.TripleDes(Integer.parseInt(keyIdx),trackData) ,                                            
								 td.TripleDes(Integer.parseInt(keyIdx),password) , 
								 bf.toString().getBytes()        , 
								 bf1.toString().getBytes()  
					);	
					
				}else{
					// Without A2, every field is appended as text in the same order that sendByte
					// rebuilds on the A2 path.
					bf.append(trackData     );
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );
					bf.append(password      );
					bf.append(cardInfo      );
					bf.append(secLevel     );
					bf.append(domain       );
					bf.append(mxID         );
					bf.append(mbizNo       );
					bf.append(oneAuNo      );       
					bf.append(oneAuDate    );       
					bf.append(ptCardCd     );       
					bf.append(ptCardNo     );
					bf.append(compCode     );       
					bf.append(apprKind     );       
					bf.append(trdCan       );
	
					bf.append(filler   );					
				}
			}	
	
		}catch(Exception e){
			throw e;
		}		
		
		// Reached only on the plain path; the header string and body text are joined, then encoded
		// with the platform default charset.
		return (super.getSendData()+bf.toString()).getBytes();
	}	
	
	//신용거래시 사용 & 신용카드비인증 결제시 사용 (XID, CAVV 포함)
	public byte[] getSendDataCardVisaByte() throws Exception {
			
		// Same two-buffer layout as the Save variant, with xid and cavv added after filler.
		StringBuffer bf = new StringBuffer();
		StringBuffer bf1 = new StringBuffer();

		try{
			if(validation()){

				/* 카드정보 암호화 
				 * APPR_VER : "A2" 인 경우 카드정보와 비밀번호를 암호화하여 전송
				 */					
				if(super.getApprVer().equals("A2")){
					TripleDes td = new TripleDes();				
				
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );	
					
					bf1.append(cardInfo     );
					bf1.append(secLevel     );
					bf1.append(domain       );
					bf1.append(mxID         );
					bf1.append(mbizNo       );
					bf1.append(oneAuNo      );       
					bf1.append(oneAuDate    );       
					bf1.append(ptCardCd     );       
					bf1.append(ptCardNo     );
					bf1.append(compCode     );       
					bf1.append(apprKind     );       
					bf1.append(trdCan       );
					bf1.append(filler     );
					// xid and cavv close the encrypted-path tail, so their length from
					// visaValidation fixes the message end.
					bf1.append(xid       );
					bf1.append(cavv      );
									

						return sendByte( td.TripleDes(Integer.parseInt(keyIdx),trackData) ,                                            
								 		 td.TripleDes(Integer.parseInt(keyIdx),password) , 
								 		 bf.toString().getBytes()        , 
								 		 bf1.toString().getBytes()  
						);	
					
				}else{
					// Plain path: all fields as text, then filler, xid and cavv.
					bf.append(trackData     );
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );
					bf.append(password      );
					bf.append(cardInfo      );
					bf.append(secLevel      );
					bf.append(domain        );
					bf.append(mxID          );
					bf.append(mbizNo        );
					bf.append(oneAuNo       );       
					bf.append(oneAuDate     );       
					bf.append(ptCardCd      );       
					bf.append(ptCardNo      );
					bf.append(compCode      );       
					bf.append(apprKind      );       
					bf.append(trdCan        );
	
					bf.append(filler        );
					bf.append(xid           );
					bf.append(cavv          );					
				}
			}	
		}catch(Exception e){
			throw e;
		}		
		return (super.getSendData()+bf.toString()).getBytes();
	}	

	
	// DCC 거래시 사용   
	public byte[] getSendDataCardDscByte() throws Exception {	
		
		// Same pattern, with pinKey, the Dsc codes and the signature length added and the
		// signature bytes appended last.
		StringBuffer bf = new StringBuffer();
		StringBuffer bf1 = new StringBuffer();

		try{
			if(validation()){

				/* 카드정보 암호화 
				 * APPR_VER : "A2" 인 경우 카드정보와 비밀번호를 암호화하여 전송
				 */					
				if(super.getApprVer().equals("A2")){
					TripleDes td = new TripleDes();				
				
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );	
					
					bf1.append(cardInfo     );
					bf1.append(secLevel     );
					bf1.append(domain       );
					bf1.append(mxID         );
					bf1.append(mbizNo       );
					bf1.append(oneAuNo      );       
					bf1.append(oneAuDate    );       
					bf1.append(ptCardCd     );       
					bf1.append(ptCardNo     );
					bf1.append(compCode     );       
					bf1.append(apprKind     );       
					bf1.append(trdCan       );
					
					// PIN 암호화 키
					bf1.append(pinKey       );

					bf1.append(filler       );
					
					bf1.append(dongleUseYn  );
					bf1.append(cvm          );
					bf1.append(tradeCan     );
					bf1.append(newsAgencyCan);
					bf1.append(cardCan      );
					bf1.append(eSignYn      );
					bf1.append(eSignLen     );


						// The five-part sendByte appends eSignData after bf1; after dscValidation
						// it is either the 2172-byte signature or the one-space array.
						return sendByte( td.TripleDes(Integer.parseInt(keyIdx),trackData) , 
										 td.TripleDes(Integer.parseInt(keyIdx),password) , 
										 bf.toString().getBytes()     , 
										 bf1.toString().getBytes()    ,
										 eSignData);	
					
				}else{
					// Plain path: the header is not added here, because the sendByte call below
					// prepends it.
					bf.append(trackData     );
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );
					bf.append(password      );
					bf.append(cardInfo      );
					bf.append(secLevel      );
					bf.append(domain        );
					bf.append(mxID          );
					bf.append(mbizNo        );
					bf.append(oneAuNo       );       
					bf.append(oneAuDate     );       
					bf.append(ptCardCd      );       
					bf.append(ptCardNo      );
					bf.append(compCode      );       
					bf.append(apprKind      );       
					bf.append(trdCan        );
	
					// PIN 암호화 키
					bf.append(pinKey        );
					
					
					bf.append(filler        );
				
					bf.append(dongleUseYn   );
					bf.append(cvm           );
					bf.append(tradeCan      );
					bf.append(newsAgencyCan );
					bf.append(cardCan       );
					bf.append(eSignYn       );
					bf.append(eSignLen      );
				}
			}	
		}catch(Exception e){
			throw e;
		}				
										
		// Both the header and the signature bytes are added by sendByte, so bf carries only the
		// body text.
		return sendByte(bf.toString().getBytes(),eSignData );
		
	}	
	
	
	// 전자서명비트패드 거래시 사용   
	public byte[] getSendDataCardeSignByte() throws Exception {	
		
		// Same as the Dsc variant, with eSignPadVer in place of the dongle and card codes.
		StringBuffer bf = new StringBuffer();
		StringBuffer bf1 = new StringBuffer();

		try{
			if(validation()){

				/* 카드정보 암호화 
				 * APPR_VER : "A2" 인 경우 카드정보와 비밀번호를 암호화하여 전송
				 */					
				if(super.getApprVer().equals("A2")){
					TripleDes td = new TripleDes();				
				
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );	
					
					bf1.append(cardInfo     );
					bf1.append(secLevel     );
					bf1.append(domain       );
					bf1.append(mxID         );
					bf1.append(mbizNo       );
					bf1.append(oneAuNo      );       
					bf1.append(oneAuDate    );       
					bf1.append(ptCardCd     );       
					bf1.append(ptCardNo     );
					bf1.append(compCode     );       
					bf1.append(apprKind     );       
					bf1.append(trdCan       );
					
					// PIN 암호화 키
					bf1.append(pinKey       );

					bf1.append(filler       );
					
					// Pad version, flag and length follow filler and come before the signature
					// bytes.
					bf1.append(eSignPadVer  );
					bf1.append(eSignYn      );
					bf1.append(eSignLen     );


						// eSignData is appended as the caller stored it; eSignValidation checked
						// its size only when eSignYn is "1".
						return sendByte( td.TripleDes(Integer.parseInt(keyIdx),trackData) , 
										 td.TripleDes(Integer.parseInt(keyIdx),password) , 
										 bf.toString().getBytes()     , 
										 bf1.toString().getBytes()    ,
										 eSignData);	
					
				}else{
					// Plain path: text fields only; the header and signature bytes are added by
					// sendByte below.
					bf.append(trackData     );
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );
					bf.append(password      );
					bf.append(cardInfo      );
					bf.append(secLevel      );
					bf.append(domain        );
					bf.append(mxID          );
					bf.append(mbizNo        );
					bf.append(oneAuNo       );       
					bf.append(oneAuDate     );       
					bf.append(ptCardCd      );       
					bf.append(ptCardNo      );
					bf.append(compCode      );       
					bf.append(apprKind      );       
					bf.append(trdCan        );
	
					// PIN 암호화 키
					bf.append(pinKey        );
					bf.append(filler        );
				
					bf.append(eSignPadVer   );
					bf.append(eSignYn       );
					bf.append(eSignLen      );
				}
			}	
		}catch(Exception e){
			throw e;
		}				
										
		// If eSignValidation ran with eSignYn 0, eSignData is left as given. A null value then
		// makes sendByte print the error and throw.
		return sendByte(bf.toString().getBytes(),eSignData);
		
	}	
	

	
	// 신용거래시 사용 & 신용카드비인증 결제시 사용 (요청매수, 총매출금액, 할인대상 매출금액 포함)
	public byte[] getSendDataBCCentByte() throws Exception {	
	
		// Same pattern, except that no filler is appended and TicketCnt, TotalAmt and DcTradeAmt
		// follow trdCan.
		StringBuffer bf = new StringBuffer();
		StringBuffer bf1 = new StringBuffer();

		try{
			if(validation()){

				/* 카드정보 암호화 
				 * APPR_VER : "A2" 인 경우 카드정보와 비밀번호를 암호화하여 전송
				 */					
				if(super.getApprVer().equals("A2")){
					TripleDes td = new TripleDes();				
				
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );	
					
					bf1.append(cardInfo     );
					bf1.append(secLevel     );
					bf1.append(domain       );
					bf1.append(mxID         );
					bf1.append(mbizNo       );
					bf1.append(oneAuNo      );       
					bf1.append(oneAuDate    );       
					bf1.append(ptCardCd     );       
					bf1.append(ptCardNo     );
					bf1.append(compCode     );       
					bf1.append(apprKind     );       
					bf1.append(trdCan       );
					bf1.append(TicketCnt    );
					bf1.append(TotalAmt     );
					bf1.append(DcTradeAmt   );					

				// Four-part sendByte, so nothing follows bf1.
				return sendByte( td.TripleDes(Integer.parseInt(keyIdx),trackData) , 
								 td.TripleDes(Integer.parseInt(keyIdx),password) , 
								 bf.toString().getBytes()     , 
								 bf1.toString().getBytes()    
						);	
					
				}else{
					// Plain path: all fields as text, ending with the three BCCent values.
					bf.append(trackData     );
					bf.append(swipeYn       );            
					bf.append(instalMonth   );            
					bf.append(tradeAmt      );            
					bf.append(svcAmt        );            
					bf.append(taxAmt        );            
					bf.append(currency      );            
					bf.append(keyIdx        );
					bf.append(password      );
					bf.append(cardInfo      );
					bf.append(secLevel      );
					bf.append(domain        );
					bf.append(mxID          );
					bf.append(mbizNo        );
					bf.append(oneAuNo       );       
					bf.append(oneAuDate     );       
					bf.append(ptCardCd      );       
					bf.append(ptCardNo      );
					bf.append(compCode      );       
					bf.append(apprKind      );       
					bf.append(trdCan        );
					bf.append(TicketCnt     );
					bf.append(TotalAmt      );
					bf.append(DcTradeAmt    );
				}
			}	
		}catch(Exception e){
			throw e;
		}				
										
		// Reached only on the plain path; the header string is joined with the body text before
		// encoding.
		return (super.getSendData()+bf.toString()).getBytes();
		
	}					
	
	/**
	 * Set only from the reply, at offset 213.
	 */
	public String getPtCardNm() {
		return ptCardNm;
	}
	public void setPtCardNm(String ptCardNm) {
		this.ptCardNm = ptCardNm;
	}
	
	public String getSavePt() {
		return savePt;
	}
	public void setSavePt(String savePt) {
		this.savePt = savePt;
	}
	
	public String getFusiblePt() {
		return fusiblePt;
	}
	public void setFusiblePt(String fusiblePt) {
		this.fusiblePt = fusiblePt;
	}
	
	public String getAccruePt() {
		return accruePt;
	}
	public void setAccruePt(String accruePt) {
		this.accruePt = accruePt;
	}
	
	public String getPtCardCd() {
		return ptCardCd;
	}
	/**
	 * Holds the request code until setResponseData stores the reply's code here.
	 */
	public void setPtCardCd(String ptCardCd) {
		this.ptCardCd = ptCardCd;
	}
	
	public String getPtCardNo() {
		return ptCardNo;
	}
	public void setPtCardNo(String ptCardNo) {
		this.ptCardNo = ptCardNo;
	}


	public String getTrackData() {
		return trackData;
	}
	/**
	 * After validation() this holds the value rewritten by vacuumStringSum, not the caller's
	 * original string.
	 */
	public void setTrackData(String trackData) {
		this.trackData = trackData;
	}
	
	public String getSwipeYn() {
		return swipeYn;
	}
	public void setSwipeYn(String swipeYn) {
		this.swipeYn = swipeYn;
	}
	
	public String getInstalMonth() {
		return instalMonth;
	}
	public void setInstalMonth(String instalMonth) {
		this.instalMonth = instalMonth;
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
	
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	public String getKeyIdx() {
		return keyIdx;
	}
	/**
	 * A2 send paths parse this with Integer.parseInt, so only numeric indexes work there.
	 */
	public void setKeyIdx(String keyIdx) {
		this.keyIdx = keyIdx;
	}
	
	public String getPassword() {
		return password;
	}
	/**
	 * Any value set here is replaced with sixteen spaces the next time validation() runs.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getCardInfo() {
		return cardInfo;
	}
	public void setCardInfo(String cardInfo) {
		this.cardInfo = cardInfo;
	}
	
	public String getSecLevel() {
		return secLevel;
	}
	public void setSecLevel(String secLevel) {
		this.secLevel = secLevel;
	}	
	
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public String getMxID() {
		return mxID;
	}
	public void setMxID(String mxID) {
		this.mxID = mxID;
	}
	
	public String getMbizNo() {
		return mbizNo;
	}
	public void setMbizNo(String mbizNo) {
		this.mbizNo = mbizNo;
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

	public String getCompCode() {
		return compCode;
	}
	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}	
	
	public String getApprKind() {
		return apprKind;
	}
	/**
	 * validation() leaves "0" and "1" as given and rewrites only " ".
	 */
	public void setApprKind(String apprKind) {
		this.apprKind = apprKind;
	}
	public String getTrdCan() {
		return trdCan;
	}
	public void setTrdCan(String trdCan) {
		this.trdCan = trdCan;
	}
	
		
	//-------------------------------------------
	// VISA Get/Set
	public String getXid() {
		return xid;
	}
	/**
	 * Read and rewritten by visaValidation; only the Visa send method appends it.
	 */
	public void setXid(String xid) {
		this.xid = xid;
	}
	public String getCavv() {
		return cavv;
	}
	public void setCavv(String cavv) {
		this.cavv = cavv;
	}	
	
	
	//-------------------------------------------
	// 비씨DCC Get/Set
	public String getPinKey(){
		return pinKey;
	}
	
	/**
	 * Read by dscValidation and eSignValidation, which replace it with the value returned by vu.
	 */
	public void setPinKey(String pinKey){
		this.pinKey = pinKey;
	}
	
	public String getDongleUseYn(){
		return dongleUseYn;
	}
	
	public void setDongleUseYn(String dongleUseYn){
		this.dongleUseYn = dongleUseYn;
	}
	
	public String getCvm(){
		return cvm;
	}
	
	public void setCvm(String cvm){
		this.cvm = cvm;
	}
	
	public String getTradeCan(){
		return tradeCan;
	}
	
	public void setTradeCan(String tradeCan){
		this.tradeCan = tradeCan;
	}
	
	public String getNewsAgencyCan(){
		return newsAgencyCan;
	}
	
	public void setNewsAgencyCan(String newsAgencyCan){
		this.newsAgencyCan = newsAgencyCan;
	}
	
	public String getCardCan(){
		return cardCan;
	}
	
	public void setCardCan(String cardCan){
		this.cardCan = cardCan;	
	}
	
	public String geteSignYn(){
		return eSignYn;
	}
	
	/**
	 * Checked against "0" and "1" by both signature validators, which then decide how eSignLen and
	 * eSignData are treated.
	 */
	public void seteSignYn(String eSignYn){
		this.eSignYn = eSignYn;	
	}
	
	public String geteSignLen(){
		return eSignLen;
	}
	
	/**
	 * Replaced by spaces when eSignYn is "0"; four spaces in eSignValidation and one in
	 * dscValidation.
	 */
	public void seteSignLen(String eSignLen){
		this.eSignLen = eSignLen;
	}
	
    /**
     * Returns the stored array itself, so changes made by the caller to it show up in the next
     * message built.
     */
    public byte[] geteSignData(){
		return eSignData;
	}
	
	/**
	 * Stores the reference without copying; dscValidation may swap it for a one-space array.
	 */
	public void seteSignData(byte[] eSignData){
		this.eSignData = eSignData;	
	}
	
	public String geteSignPadVer(){
		return eSignPadVer;
	}
	
	public void seteSignPadVer(String eSignPadVer){
		this.eSignPadVer = eSignPadVer;	
	}	
	
	
	public String getFiller(){
		return filler;
	}
	
	/**
	 * Written by the request overloads, rewritten by fillerValidation, and overwritten by
	 * setResponseData.
	 */
	public void setFiller(String filler){
		this.filler = filler;
	}
	
	//-------------------------------------------
	
	public String getVanTransId(){
		return vanTransId;
	}
	/**
	 * The response setters below are called only from setResponseData, in offset order.
	 */
	public void setVanTransId(String vanTransId){
		this.vanTransId = vanTransId;
	}

	public String getAuNo() {
		return auNo;
	}
	public void setAuNo(String auNo) {
		this.auNo = auNo;
	}
	
	public String getAuDate() {
		return auDate;
	}
	public void setAuDate(String auDate) {
		this.auDate = auDate;
	}
	
	public String getCardAnswerCd() {
		return cardAnswerCd;
	}
	public void setCardAnswerCd(String cardAnswerCd) {
		this.cardAnswerCd = cardAnswerCd;
	}
		
	public String getAnswerMsg() {
		return answerMsg;
	}
	public void setAnswerMsg(String answerMsg) {
		this.answerMsg = answerMsg;
	}
	
	public String getCardName() {
		return cardName;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	
	public String getIssueCd() {
		return issueCd;
	}
	public void setIssueCd(String issueCd) {
		this.issueCd = issueCd;
	}

	public String getIssueNm() {
		return issueNm;
	}
	public void setIssueNm(String issueNm) {
		this.issueNm = issueNm;
	}
	
	public String getPurchaseCd() {
		return purchaseCd;
	}
	public void setPurchaseCd(String purchaseCd) {
		this.purchaseCd = purchaseCd;
	}
	
	public String getPurchaseNm() {
		return purchaseNm;
	}
	public void setPurchaseNm(String purchaseNm) {
		this.purchaseNm = purchaseNm;
	}
	
	public String getMchNo() {
		return mchNo;
	}
	public void setMchNo(String mchNo) {
		this.mchNo = mchNo;
	}
	
	public String getWorkingKeyIndex() {
		return workingKeyIndex;
	}
	/**
	 * Two-byte slice at offset 193; the key that follows is a 16-byte slice at 195.
	 */
	public void setWorkingKeyIndex(String workingKeyIndex) {
		this.workingKeyIndex = workingKeyIndex;
	}
	
	public String getWorkingKey() {
		return workingKey;
	}
	public void setWorkingKey(String workingKey) {
		this.workingKey = workingKey;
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
	
	public String getDdcCan(){
		return ddcCan;
	}	
	/**
	 * One-byte slice at offset 344; edcCan is the next byte.
	 */
	public void setDdcCan(String ddcCan){
		this.ddcCan = ddcCan;
	}	
	
	public String getEdcCan(){
		return edcCan;
	}	
	public void setEdcCan(String edcCan){
		this.edcCan = edcCan;
	}	
	
	public String getTicketCnt() {
		return TicketCnt;
	}
	/**
	 * The field name starts with a capital letter, so the assignment needs no this prefix to tell
	 * it apart from the parameter.
	 */
	public void setTicketCnt(String ticketCnt) {
		TicketCnt = ticketCnt;
	}
	
	public String getTotalAmt() {
		return TotalAmt;
	}
	/**
	 * Same capitalized-field pattern; validation() limits this value to nine characters.
	 */
	public void setTotalAmt(String totalAmt) {
		TotalAmt = totalAmt;
	}
	
	public String getDcTradeAmt() {
		return DcTradeAmt;
	}
	/**
	 * Same capitalized-field pattern; validation() limits this value to nine characters.
	 */
	public void setDcTradeAmt(String dcTradeAmt) {
		DcTradeAmt = dcTradeAmt;
	}
		
}

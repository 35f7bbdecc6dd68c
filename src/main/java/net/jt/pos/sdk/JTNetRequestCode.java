/*
 * Defines the integer request codes that jtdmProcess places in Message.what, plus a version string
 * constant.
 */
package net.jt.pos.sdk;

/**
 * 데몬에 요청할 때 사용하는 요청코드를 정의해놓은 클래스
 */
public class JTNetRequestCode
{
	/**
	 * Codes run consecutively from 1 to 37 with no gaps. JTNetLog's masking compares against codes
	 * 2, 5, 18, 33 and 34, partly as bare literals, so renumbering them changes which payloads are
	 * logged unmasked.
	 */
	public static final int	식별번호요청				= 1;
	public static final int	키교환요청				= 2;
	public static final int	데몬상태체크요청			= 3;
	public static final int	키오스크체크요청			= 4;
	public static final int	서명요청					= 5;
	public static final int	신용승인요청				= 6;
	public static final int	신용취소요청				= 7;
	public static final int	현금승인요청				= 8;
	public static final int	현금취소요청	        	= 9;
	public static final int	맴버쉽조회요청	        	= 10;
	public static final int	가맹점다운요청	        	= 11;
	public static final int	맴버쉽승인요청	        	= 12;
	public static final int	맴버쉽취소요청	        	= 13;
	public static final int	현금IC구매요청	        	= 14;
	public static final int	현금IC환불요청	        	= 15;
	public static final int	현금IC조회요청				= 16;
	public static final int	무결성체크요청	        	= 17;
	public static final int	식별번호서명패드요청		= 18;
	public static final int	단말기검사요청				= 19;
	public static final int	포인트적립승인요청			= 20;
	public static final int	포인트사용승인요청			= 21;
	public static final int	포인트적립취소요청			= 22;
	public static final int	포인트사용취소요청			= 23;
	public static final int	포인트조회요청			    = 24;
	public static final int	수표조회          		    = 25;
	public static final int 전거래요청		        	= 26;
	public static final int 제로페이구매요청		        = 27;
	public static final int 제로페이환불요청		        = 28;
	public static final int 제로페이환불조회		        = 29;
	public static final int QR_Code승인_취소             = 30;
	public static final int POS_개시거래                 = 31;
	public static final int 장치명령취소                 = 32;
	public static final int 카카오승인                   = 33;       // 카카오페이 승인요청
	public static final int 카카오취소                   = 34;       // 카카오페이 취소요청
	public static final int 리더기제어상태체크요청      = 35;        // 리더기  제어  상태  전송용 
	public static final int 데몬설정요청                = 36;        // 데몬 설정 값 조정관련요청   
    public static final int QRCODE요청                 = 37;        // QR 코드 요청

    /**
     * A compile-time String constant, so code that references it gets the value inlined when it is
     * built.
     */
    public static final String JTNETLIBDAEMON버전		        = "1.01.7";
}

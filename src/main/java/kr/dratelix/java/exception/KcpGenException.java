/*
 * Checked exception carrying an error code next to its message. A null code passed to the
 * constructor becomes the default code EXA0, while setErrCD later stores whatever it gets, null
 * included. The message goes both to Exception and to a field read by getErrMsg.
 */
package kr.dratelix.java.exception;

/**
 * 예외클래스
 * 
 * 
 */
public class KcpGenException extends Exception {

	private static final long serialVersionUID = 5793749513449176607L;

	private String m_strErrCD;
	// Error Message
	private String m_strErrMsg;

	/**
	 * Default Exception Code
	 */
	public static final String M_EX_CODE__DEFAULT__S = "EXA0";

	/**
	 * Buffer Overflow Exception Code
	 */
	public static final String M_EX_CODE__BUFFER_OVERFLOW__S = "EXA1";

	/**
	 * Not Implemented Exception Code
	 */
	public static final String M_EX_CODE__NOT_IMPLEMENTED__S = "EXA2";

	/**
	 * Not Defined Exception Code
	 */
	public static final String M_EX_CODE__NOT_DEFINED__S = "EXA3";

	/**
	 * 생성자
	 * 
	 * @param a_strErrCD
	 *            : Code
	 * @param a_strErrMsg
	 *            : Message
	 */
	public KcpGenException(String a_strErrCD, String a_strErrMsg) {

		super(a_strErrMsg);

		// A null code is replaced here, so a freshly built exception always has a code.
		if (a_strErrCD != null) {
			this.m_strErrCD = a_strErrCD;
		} else {
			this.m_strErrCD = M_EX_CODE__DEFAULT__S;
		}

		// Kept separately from the superclass message so getErrMsg returns the constructor
		// argument unchanged.
		this.m_strErrMsg = a_strErrMsg;
	}

	/**
	 * setter to ErrCd
	 * @param a_strErrCD : Error Code
	 */
	public void setErrCD(String a_strErrCD) { this.m_strErrCD = a_strErrCD; }
	/**
	 * getter to ErrCd
	 * @return m_strErrCD : Error Code
	 */
	public String getErrCD() { return m_strErrCD; }
	/**
	 * getter to ErrMsg
	 * @return m_strErrMsg : Error message
	 */
	public String getErrMsg() { return m_strErrMsg; }
	
}

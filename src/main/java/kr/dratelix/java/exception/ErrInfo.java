/*
 * Holds an error code, a user message and a debug message. Each field is set only from non-null
 * arguments, and each getter returns a fixed default while its field is still null. When a code
 * arrives without a message, the message is fetched by reflectively calling getMessage(String) on
 * the class given to the constructor through ClassUtil, so that lookup needs the class set before
 * setErrInfo runs. toString joins the three read values with slashes.
 */
package kr.dratelix.java.exception;

import kr.dratelix.java.common.ClassUtil;

/**
 * <p>
 * 에러 정보를 담는다.
 * </p>
 * 
 */
public class ErrInfo
{
	private String	m_strErrCD;					// Error Code
	private String	m_strErrMsg;				// Error Message
	private String	m_strDebugMsg;				// Debug Message

	/**
	 * Class asked for getMessage(code) when only a code is supplied; it stays null after the
	 * no-argument constructor, which turns the lookup off.
	 */
	private Class<?> m_clsErrMsp	= null;

	/**
	 * The getters return these defaults while a field is still null; the fields themselves are
	 * never set to them.
	 */
	private static final String	M_DEF_ERR_CD__S		= "XXXX";
	private static final String	M_DEF_ERR_MSG__S		= "기타 오류";
	private static final String	M_DEF_DEBUG_MSG__S	= "N/A";

	public ErrInfo()
	{
	}

	public ErrInfo( Class<?> a_clsErrMsp, String a_strErrCD, String a_strErrMsg, String a_strDebugMsg )
	{
		// Assigned before setErrInfo so that the message lookup inside it can already see the
		// class.
		m_clsErrMsp = a_clsErrMsp;

		setErrInfo( a_strErrCD, a_strErrMsg, a_strDebugMsg );
	}

	/**
	 * <p>
	 * 
	 * @category public
	 * @methodName: void setErrInfo( String a_strErrCD, String a_strErrMsg, String a_strDebugMsg )
	 * @param a_strErrCD: 에러코드
	 * @param a_strErrMsg: 에러메시지
	 * @param a_strDebugMsg: 디버그 메시지
	 */
	public void setErrInfo( String a_strErrCD, String a_strErrMsg, String a_strDebugMsg )
	{
		// A null argument keeps the earlier value, so repeated calls overwrite only the parts they
		// supply.
		if( a_strErrCD != null ) {
			m_strErrCD = a_strErrCD;
		}

		if( a_strErrMsg != null ) {
			m_strErrMsg = a_strErrMsg;
		}

		if( a_strDebugMsg != null ) {
			m_strDebugMsg = a_strDebugMsg;
		}

		//a_strErrCD를 가지고 ERR_MSG값을 찾아서 정정.
		if( (a_strErrCD != null) && (a_strErrMsg == null) ) {
			if( m_clsErrMsp != null ) {
				Object obErrMsg = ClassUtil.invoke( m_clsErrMsp, "getMessage", new Class[]{ java.lang.String.class }, new Object[]{ a_strErrCD });
				if( obErrMsg != null ) {
					m_strErrMsg = (String) obErrMsg;
				}
			}
		}
	}

	/**
	 * <p>
	 * 
	 * @category public
	 * @methodName: String getErrCD()
	 * @return
	 */
	public String getErrCD()
	{
		return( m_strErrCD == null ? M_DEF_ERR_CD__S : m_strErrCD );
	}

	/**
	 * <p>
	 * 
	 * @category public
	 * @methodName: String getErrMsg()
	 * @return
	 */
	public String getErrMsg()
	{
		return( m_strErrMsg == null ? M_DEF_ERR_MSG__S : m_strErrMsg );
	}

	/**
	 * <p>
	 * 
	 * @category public
	 * @methodName: String getDebugMsg()
	 * @return
	 */
	public String getDebugMsg()
	{
		return( m_strDebugMsg == null ? M_DEF_DEBUG_MSG__S : m_strDebugMsg );
	}

	/**
	 * <p>
	 * 
	 * @category public
	 * @methodName: String toString()
	 * @return
	 */
	public String toString()
	{
		// With nothing set, this yields the three defaults as code/message/debug.
		return( getErrCD() + "/" + getErrMsg() + "/" + getDebugMsg() );
	}

}

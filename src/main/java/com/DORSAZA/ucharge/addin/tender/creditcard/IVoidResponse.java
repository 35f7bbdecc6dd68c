package com.DORSAZA.ucharge.addin.tender.creditcard;

/**
 * @brief  Void operation response class.
 */
public interface IVoidResponse {
	/**
	 * @brief Gets void operation success flag for associated auth. response.
	 * @return Void operation success flag for associated auth. response.
	 */
	boolean isVoidSuccessful();
	/**
	 * @return Void response reference number.
	 */
	String getRefNumber();
	/**
	 * @return Error message description.
	 */
	String getErrorMessage();
	/**
	 * @return Response message.
	 */
	String getResponseMessage();
}

package com.DORSAZA.ucharge.addin.tender.check;

/**
 * @brief Represent check payment response
 * 
 * 
 */
public interface ICheckResponse {
	/**
	 * @brief Indicates if response is successful or not.
	 * @return true if it is successful. otherwise false.
	 */
	boolean hasAuthorizationResult();
	/**
	 * @return ABA Routing Number.
	 */
	String getABANumber();
	/**
	 * @return Account Number.
	 */
	String getAccountNumber();
	/**
	 * @return Approval Code.
	 */
	String getApprovalCode();
	/**
	 * @return Approved transaction date and time.
	 */
	String getApprovedTransDateTime();
	/**
	 * @return Amount Authorized.
	 */
	float getAuthorizedAmount();
	/**
	 * @return Check Number.
	 */
	String getCheckNumber();
	/**
	 * @return Check Type.
	 */
	String getCheckType();
	/**
	 * @return Currency code.
	 */
	String getCurrencyCode();
	/**
	 * @return Driver's License.
	 */
	String getDriverLicense();
	/**
	 * @return Error Reason.
	 */
	String getErrorReason();
	/**
	 * @return Receipt Text.
	 */
	String getReceiptText();
	/**
	 * @return Reference no.
	 */
	String getRefNum();
	/**
	 * @return Request message.
	 */
	String getRequestMessage();
	/**
	 * @return Response message.
	 */
	String getResponseMessage();
	/**
	 * @return Settlement amount.
	 */
	float getSettleAmount();
	/**
	 * @return State Code.
	 */
	String getStateCode();
	/**
	 * @return Track Data.
	 */
	String getTrackData();
}

package com.DORSAZA.ucharge.addin.tender.creditcard;

import com.DORSAZA.ucharge.addin.tender.Enums;

/**
 * @brief Settlement response.
 */
public interface ISettleResponse {
	/**
	 * @return Approval code.
	 */
	String getApprovalCode();
	/**
	 * @return Error reason.
	 */
	String getErrorReason();
	/**
	 * @return Reference number.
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
	 * @return Settlement status.
	 */
	Enums.SettleStatus getSettleStatus();
	/**
	 * @return Settled amount sent by the processor.
	 */
	float getSettledAmount();
}

package com.DORSAZA.ucharge.addin.tender.creditcard;

import android.graphics.Bitmap;

import com.DORSAZA.ucharge.addin.tender.common.IResponse;

/**
 * @brief Authorization response class.
 */
public interface IAuthResponse extends IResponse{
	/**
	 * @return Account data.
	 */
	String getAccountData(); //dependant on AddIn specific data
	/**
	 * @return Amount authorized by the processor for this transaction.
	 */
	float getAuthorizedAmount();
	/**
	 * @return Action code.
	 */
	String getActionCode();
	/**
	 * @return Approval code.
	 */
	String getApprovalCode();
	/**
	 * @return AVS result code sent by credit card association. 
	 */
	String getAvsResultCode();
	/**
	 * @return CVV result code sent by credit card association..
	 */
	String getCvvResultCode();
	/**
	 * @return Currency code.
	 */
	String getCurrencyCode();
	/**
	 * @return Transaction approved date and time.
	 */
	String getApprovedTransDateTime();
	/**
	 * @return Error reason.
	 */
	@Override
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
	 * @return Settlement amount sent by the processor.
	 */
	float getSettleAmount();
	/**
	 * @return Signature bitmap.
	 */
	Bitmap getSignData();
	/**
	 * @return Indicates if this transaction was card present.
	 */
	boolean isSwiped();	
	/**
	 * @return Custom data object.
	 */
	Object getCustomData();	
}

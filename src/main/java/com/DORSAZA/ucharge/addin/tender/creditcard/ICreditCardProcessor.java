package com.DORSAZA.ucharge.addin.tender.creditcard;

import java.util.UUID;

/**
 * @brief Represent credit processor AddIn interface.
 */
public interface ICreditCardProcessor{
	/**
	 * @brief Called by caller to allow payment provider to configure itself. (optional)
	 */
	void doConfigure();
	/**
	 * @brief see: IPaymentAddIn.getProcessorUuid
	 * @return see: IPaymentAddIn.getProcessorUuid
	 */
	UUID getProcessorUuid();
	/**
	 * @brief Gets merchant id.
	 * @return merchant id.
	 */
	String getMerchantID();
	/**
	 * @brief Sets merchant id.
	 * @param id merchant id.
	 */
	void setMerchantID(String id);
	/**
	 * @brief Gets duplication checker. (optional)
	 * @return Duplication checker.
	 */
	IDupeChecker getDupeChecker();
	/**
	 * @brief Sets duplication checker. (optional)
	 * @param dupeChecker Duplication checker to receive.
	 */
	void setDupeChecker(IDupeChecker dupeChecker);
	/**
	 * @brief Gets number of pending transactions.
	 * @return Number of pending transactions.
	 */
	int getBatchSize();
	/**
	 * @brief Does authrozing credit card payment with provider associate with this interface.
	 * @param authReq Authorization request to perform.
	 * @return Authorization result.
	 */
	ICCResponse doAuthrize(IAuthRequest authReq);
	/**
	 * @brief Does credit card payment transaction adjustment with provider associate with this interface.
	 * @param authReq Authorization request to perform.
	 * @return Authorization result.
	 */
	ICCResponse doAdjustment(IAuthRequest authReq);
	/**
	 * @brief Does void credit card payment transaction with provider associate with this interface.
	 * @param authResp Authorization response to indicates void.
	 * @return Void response.
	 */
	IVoidResponse doVoid(IAuthResponse authResp);

	/**
	 * @brief Performs batch settlement.
	 * 
	 * @param settleReq Settlement request.
	 * @return Settlement response.
	 */
	ISettleResponse doSettle(ISettleRequest settleReq);
}

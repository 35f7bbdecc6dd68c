package com.DORSAZA.ucharge.addin.tender.check;

import com.DORSAZA.ucharge.addin.tender.creditcard.ISettleRequest;
import com.DORSAZA.ucharge.addin.tender.creditcard.ISettleResponse;

import java.util.UUID;

/**
 * @brief Check payment provider addIn interface
 * 
 *
 */
public interface ICheckProcessor {
	
	/**
	 * @brief see: IPaymentAddIn.getProcessorUuid
	 * @return see: IPaymentAddIn.getProcessorUuid
	 */
	UUID getProcessorUuid();
	
	/**
	 * @brief Gets number of pending transactions.
	 * @return Number of pending transactions.
	 */
	int getBatchSize();
	
	/**
	 * @brief Does authorizing cash payment check with provider associate with this interface.
	 * @param principalAmount amount of principal to authorize. 
	 * @return Check payment authorization result.
	 */
	ICheckResponse doAauthorize(float principalAmount);
	
	/**
	 * @brief Performs batch settlement.
	 * 
	 * @param settleReq Settlement request.
	 * @return Settlement response.
	 */
	ISettleResponse doSettle(ISettleRequest settleReq);
}

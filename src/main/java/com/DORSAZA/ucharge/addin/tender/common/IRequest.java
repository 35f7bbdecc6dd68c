package com.DORSAZA.ucharge.addin.tender.common;

/**
 * @brief Base class for all processor requests.
 */
public interface IRequest {
	/**
	 * @return Payment data to process by the processor.
	 */	
	IPaymentInfo getPaymentData();	
}

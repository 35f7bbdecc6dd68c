package com.DORSAZA.ucharge.addin.tender.common;

/**
 * @brief Payment information.
 */
public interface IPayment{
	/**
	 * @return Amount of currency that was tendered.
	 */
	float getLocalAmount();
	/**
	 * @return Payment method info used to make a transaction.
	 */
	IPaymentMethod getPaymentMethod();
}

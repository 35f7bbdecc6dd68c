package com.DORSAZA.ucharge.addin.tender.common;

import com.DORSAZA.ucharge.addin.tender.Enums;

/**
 * @brief Represent payment method descriptor of payment provider.
 * 
 * 
 */
public interface IPaymentMethod {
	/**
	 * @return Payment method id. It must be unique within all payment methods.
	 */
	String getID();
	/**
	 * @return Payment method name.
	 */
	String getName();
	/**
	 * @return Payment method description.
	 */
	String getDescription();
	/**
	 * @return Type of this payment. Determines what kind of operation to perform for settlement.
	 */
	Enums.PaymentType getTyep();
	/**
	 * @return Indicates if payment method supports multiple tendering.
	 */
	boolean isAllowingMultiTendering();
	/**
	 * @return Indicates if payment method allows over-tendering.
	 */
	boolean isAllowingOverTendering();
	/**
	 * @return Maximum tendering amount.
	 */
	float getMaximumAmount();
	/**
	 * @return Indicates if tendering requires authorization.
	 */
	boolean isAuthorizationRequied();
	/**
	 * @return Indicates if this payment method supports cash drawer open.
	 */
	boolean hasCashDrawer();
	/**
	 * @return Indicates if this payment is active. UI reference it to display active/inactive state.
	 */
	boolean isActive();	
	/**
	 * @return Gets AddIn specific data as string.
	 */
	String  getAddInInfo();
	
	/**
	 * @brief Creates payment model with tendering amount. 
	 * @return Payment model.
	 */
	IPayment makePayment(float amount);
	
	/**
	 * @brief Recalls payment with referenceId. 
	 * @return recalled Payment object.
	 */
	IPayment recallPayment(String referenceId);
}

package com.DORSAZA.ucharge.addin.tender.common;

/**
 * @brief Used for creating an account code with credit card processor.
 */
public interface ICustomerInfo {
	/**
	 * @brief Gets account code.
	 * @return Account code.
	 */
	String getCustomerCode();
	/**
	 * @brief Gets account holder first name.
	 * @return Account holder first name.
	 */
	String getFirstName();
	/**
	 * @brief Gets account holder last name.
	 * @return Account holder last name.
	 */
	String getLastName();
	/**
	 * @brief Gets account code notes.
	 * @return Account code notes.
	 */
	String getNote();
	/**
	 * @brief Gets Billing address of the account code holder.
	 * @return Billing address of the account code holder.
	 */
	IAddress getBillingAddress();
	/**
	 * @brief Gets Shipping address of the account code holder.
	 * @return Shipping address of the account code holder.
	 */
	IAddress getShippingAddress();

	/**
	 * @brief Sets account code.
	 * @param customerCode Account code.
	 */
	void setCustomerCode(String customerCode);
	/**
	 * @brief Sets account holder's first name.
	 * @param firstName Account holder's first name.
	 */
	void setFirstName(String firstName);
	/**
	 * @brief Sets account holder's last name.
	 * @param lastName Account holder's last name.
	 */
	void setLastName(String lastName);
	/**
	 * @brief Sets notes about account code.
	 * @param notes A notes about account code.
	 */
	void setNote(String notes);
	/**
	 * @brief Sets billing address of account code holder.
	 * @param address Billing address of account code holder.
	 */
	void setBillingAddress(IAddress address);
	/**
	 * @brief Sets shipping address of account code holder.
	 * @param address Shipping address of account code holder.
	 */
	void setShippingAddress(IAddress address);
}

package com.DORSAZA.ucharge.addin.tender.common;

import com.DORSAZA.ucharge.addin.tender.Enums;

import java.util.Date;

/**
 * @brief Tender  Information.
 */
public interface IPaymentInfo {
	/**
	 * @brief Gets type of transaction.
	 * @return Transation type.
	 */
	Enums.TransactionType getTransactionType();
	/**
	 * @brief Gets transaction date and time.
	 * @return Transaction date and time.
	 */
	Date getTransactionDate();
	/**
	 * @brief Gets pre approval code.
	 * @return Pre approval code.
	 */
	String getPreApprovalCode();
	/**
	 * @brief Gets Reference Number.
	 * @return Reference number.
	 */
	String getRefNum();
	/**
	 * @brief Gets action code.
	 * @return Action code.
	 */
	String getActionCode();
	/**
	 * @brief Gets currency code.
	 * @return Currency code.
	 */	
	String getCurrencyCode();
	/**
	 * @brief Gets tendering amount.
	 * @return Tendering amount.
	 */
	float getTenderAmount();
	/**
	 * @brief Gets tip amount.
	 * @return Tip amount.
	 */
	float getTipAmount();
	/**
	 * @brief Gets tax amount.
	 * @return Tax amount.
	 */
	float getTaxAmount();
	
}

package com.DORSAZA.ucharge.addin.tender.creditcard;

import com.DORSAZA.ucharge.addin.tender.Enums;

/**
 * @brief Duplication checker to check if credit card payment is duplicate or not.
 */
public interface IDupeChecker {
	/**
	 * Receives the processor's response and transaction type and returns a response, which may be
	 * a different object from the one passed in.
	 */
	ICCResponse checkAPDupe(ICCResponse ccResp, Enums.TransactionType transType);
}

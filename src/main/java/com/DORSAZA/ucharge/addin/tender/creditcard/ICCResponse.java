package com.DORSAZA.ucharge.addin.tender.creditcard;

import com.DORSAZA.ucharge.addin.tender.Enums;

/**
 * @brief Credit card response class.
 */
public interface ICCResponse extends IAuthResponse {
	
	/**
	 * @return Type of card. ie. Visa, MasterCard, American Express, etc.
	 */
	String getCardType();
	
	/**
	 * @return Name of card member.
	 */
	String getCardMember();
	
	/**
	 * @return Expiration date of card.
	 */
	String getExpDate();
	/**
	 * @return Authorization status.
	 */
	Enums.AuthStatus getAuthorizationStatus();
	/**
	 * @return Indicates if this transaction was auth/fail.
	 */
	boolean hasAuthroizationResult();
}

package com.DORSAZA.ucharge.addin.tender.creditcard;

import com.DORSAZA.ucharge.addin.tender.common.IPaymentInfo;

/**
 * @brief Credit card specific payment information.
 */
public interface ICreditCardTenderInfo extends IPaymentInfo {
	/**
	 * @return Gets payment card track data such as, card number, name, expiration date, etc.
	 */
	String getTrackData();
	/**
	 * @return Gets signature raw data.
	 */
	Object getSignatureData();
}

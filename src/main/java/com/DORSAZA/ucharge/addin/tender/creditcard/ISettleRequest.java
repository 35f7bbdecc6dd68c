package com.DORSAZA.ucharge.addin.tender.creditcard;

import java.util.List;

/**
 * @brief Settle request message class.
 */
public interface ISettleRequest {
	/**
	 * @return List of authorization responses to settle.
	 */
	List<IAuthResponse> getAuthResponses();
	/**
	 * @return Batch id of the batch being settled.
	 */
	String getBatchID();
}

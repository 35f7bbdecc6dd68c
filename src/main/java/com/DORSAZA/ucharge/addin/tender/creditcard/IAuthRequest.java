package com.DORSAZA.ucharge.addin.tender.creditcard;

import com.DORSAZA.ucharge.addin.tender.common.IAddress;
import com.DORSAZA.ucharge.addin.tender.common.IPaymentInfo;
import com.DORSAZA.ucharge.addin.tender.common.IRequest;

import java.util.List;

/**
 * @brief Authorization request class.
 */
public interface IAuthRequest extends IRequest{
	/**
	 * @return Invoice ticket number.
	 */
	String getPOSTicketNumber();
	/**
	 * @return Original reference number of authorization request response.
	 */
	String getRefNum();
	/**
	 * @return Billing address.
	 */
	IAddress getAddress();
	/**
	 * @return Total amount to authorize on account code or pre-paid card.
	 */
	float getTotalRemainingAmount();
	/**
	 * @return List of payment methods used to make this transaction.
	 */
	List<IPaymentInfo> getPaymentInfoList();
	
	/**
	 * Redeclared to attach to this request; the per-method breakdown comes from
	 * getPaymentInfoList.
	 */
	@Override
	IPaymentInfo getPaymentData();
	/**
	 * @return Indicates if this transaction allows processors to change amount.
	 */
	
	boolean isAllowingAmountChange();	
}

/*
 * Carries one customer house-account log row as five string fields, with pass-through getters and
 * setters and a reflective toString for logging.
 */
package com.norretix.pos.models.api.upsync;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncCUSTOMER_HOUSEACCOUNT_LOG {
	private String CUSTOMER_CODE;
	private String HDATE;
	private String HNO;
	private String SALE_LINK;
	/**
	 * The amount is held as a String, not a number, so callers convert it themselves, and nothing
	 * here checks that it is numeric.
	 */
	private String HOUSEAMT;
	public String getCUSTOMER_CODE() {
		return CUSTOMER_CODE;
	}
	public void setCUSTOMER_CODE(String cUSTOMER_CODE) {
		CUSTOMER_CODE = cUSTOMER_CODE;
	}
	public String getHDATE() {
		return HDATE;
	}
	public void setHDATE(String hDATE) {
		HDATE = hDATE;
	}
	public String getHNO() {
		return HNO;
	}
	public void setHNO(String hNO) {
		HNO = hNO;
	}
	public String getSALE_LINK() {
		return SALE_LINK;
	}
	public void setSALE_LINK(String sALE_LINK) {
		SALE_LINK = sALE_LINK;
	}
	public String getHOUSEAMT() {
		return HOUSEAMT;
	}
	public void setHOUSEAMT(String hOUSEAMT) {
		HOUSEAMT = hOUSEAMT;
	}
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}

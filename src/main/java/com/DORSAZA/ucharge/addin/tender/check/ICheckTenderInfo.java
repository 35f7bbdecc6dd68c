/*
 * Read-only accessors for details captured from a presented check, all returned as strings.
 */
package com.DORSAZA.ucharge.addin.tender.check;

/**
 * @brief check tender information.
 */
public interface ICheckTenderInfo {
	String getAccountInfo();
	String getCheckNumber();
	String getCheckType();
	String getDriverLicense();
	String getStateCode();
	String getTrackData();
}

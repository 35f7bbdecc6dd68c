package com.DORSAZA.ucharge.addin.tender.common;

/**
 * @brief Used when requesting for creating an account code. 
 */
public interface IAddress {
	/**
	 * @brief Gets name.
	 * @return Name.
	 */
	String getName();
	/**
	 * @brief Gets main address.
	 * @return Main address.
	 */
	String getAddress1();
	/**
	 * @brief Gets second address line.
	 * @return Second address line.
	 */
	String getAddress2();
	/**
	 * @brief Get city name.
	 * @return City name.
	 */
	String getCity();
	/**
	 * @brief Gets state name.
	 * @return State name.
	 */
	String getState();
	/**
	 * @brief Gets zip code.
	 * @return Zip code.
	 */
	String getZipCode();
	/**
	 * @brief Gets country ISO code.
	 * @return Country ISO code.
	 */
	String getCountryISOCode();
}

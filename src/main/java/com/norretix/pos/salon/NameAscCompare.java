package com.norretix.pos.salon;

import com.norretix.pos.models.api.CustomerSimple;

import java.util.Comparator;

/**
 * A helper class to help compare CustomerSimple objects alphabetically.
 */
public class NameAscCompare implements Comparator<CustomerSimple> {
	@Override
	public int compare(CustomerSimple lhs, CustomerSimple rhs) {
		// Plain String.compareTo, so ordering is case-sensitive and a null name on either side
		// throws.
		return lhs.getCustomerName().compareTo(rhs.getCustomerName());
	}
}

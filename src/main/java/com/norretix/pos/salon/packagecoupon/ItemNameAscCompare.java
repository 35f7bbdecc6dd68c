package com.norretix.pos.salon.packagecoupon;

import com.norretix.pos.dao.Item;

import java.util.Comparator;

/**
 * A helper class to help compare Item objects alphabetically.
 */
public class ItemNameAscCompare implements Comparator<Item> {
	@Override
	public int compare(Item lhs, Item rhs) {
		// Case-sensitive String ordering on getName0(); a null name throws here.
		return lhs.getName0().compareTo(rhs.getName0());
	}
}

package com.norretix.pos.salon.packagecoupon;

/**
 * An item list row with the code and name of one item, passed to the selection callback.
 */
public class ItemSimple extends ItemRow {
	
	public String itemCode;
	public String itemName;
}

/*
 * An item list row that holds the section label placed before a run of items.
 */
package com.norretix.pos.salon.packagecoupon;

public class ItemHeader extends ItemRow {
	
	public String text;
	
	public ItemHeader(String header) {
		this.text = header;
	}
}

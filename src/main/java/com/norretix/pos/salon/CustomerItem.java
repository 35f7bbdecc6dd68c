/*
 * A customer list row that carries one item's display string in text.
 */
package com.norretix.pos.salon;

public class CustomerItem extends CustomerRow {
	public String text;
	
	public CustomerItem(String item) {
		this.text = item;
	}
}

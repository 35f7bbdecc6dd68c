/*
 * A customer list row that carries one header label in its text field.
 */
package com.norretix.pos.salon;

public class CustomerHeader extends CustomerRow {
	
	public String text;
	
	public CustomerHeader(String header) {
		this.text = header;
	}
}

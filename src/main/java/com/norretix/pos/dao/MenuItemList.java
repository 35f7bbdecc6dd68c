package com.norretix.pos.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper holding a list of menu items.
 */
public class MenuItemList {
	 
	/**
	 * Starts as an empty list, not null.
	 */
	public List<MenuItem> menuItemList;

	public MenuItemList() {
		menuItemList = new ArrayList<MenuItem>();
	}  
		
}

/*
 * Supplies a wheel with its item count, item text and maximum length.
 */
package com.norretix.pos.salon.wheelview;

/**
 * Wheel items adapter.
 */
public interface WheelAdapter {

    public int getItemsCount();
    
    public String getItem(int index);
	
    public int getMaximumLength();

}

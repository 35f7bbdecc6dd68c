/*
 * Adapts an array to the wheel. Each item is shown through toString(), and the maximum length is
 * fixed at build time, -1 when none is given.
 */
package com.norretix.pos.salon.wheelview;

/**
 * Wheel adapter over an array of items.
 */
public class WheelViewAdapter<T> implements WheelAdapter {
	
	private T[] items;

    public WheelViewAdapter(T[] items){
    	this(items,DEFAULT_LENGTH);
    }
    
    public WheelViewAdapter(T[] items, int length){
    	this.items = items;
    	this.length = length;
    }
    
    /** The default length for text view */
    public static final int DEFAULT_LENGTH = -1;

    // Text settings
    private int length = DEFAULT_LENGTH;

	@Override
	public String getItem(int index) {
        // Out-of-range indexes give null instead of throwing. With 3 items, index 3 or -1 returns
        // null.
        if (index >= 0 && index < items.length) {            
            return items[index].toString();
        }
        return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public int getMaximumLength() {
        return length;
	}
}

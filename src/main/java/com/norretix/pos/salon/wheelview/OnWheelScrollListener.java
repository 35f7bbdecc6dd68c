package com.norretix.pos.salon.wheelview;

/**
 * Interface defines methods for scrolling tracking
 */
public interface OnWheelScrollListener {
	/** Scrolling is started */
	void onScrollingStarted(WheelView wheel);
	/** Scrolling is finished */
	void onScrollingFinished(WheelView wheel);
}

package com.norretix.pos.salon.wheelview;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
    /**
     *  oldValue the old wheel position
     *  newValue the new wheel position
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

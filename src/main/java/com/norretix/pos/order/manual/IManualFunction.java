package com.norretix.pos.order.manual;

/**
 * Each method receives the new checked state of one manual order option toggle.
 */
public interface IManualFunction {
    /**
     * check change price
     *
     * @param checked
     */
    void checkPriceChange(boolean checked);

    /**
     * check discount
     *
     * @param checked
     */
    void checkMenuDiscount(boolean checked);

    /**
     * check hold
     *
     * @param checked
     */
    void checkHoldTime(boolean checked);

    /**
     * check memo
     *
     * @param checked
     */
    void checkCheckKitchenMemo(boolean checked);
}

/*
 * Callback contract for a function button, with one handler for clicks and one for checked-state
 * changes.
 */
package com.norretix.pos.order.function;

public interface IFuction {

    /**
     * click
     */
    void onClick();

    /**
     * check
     */
    void onCheck(boolean checked);
}

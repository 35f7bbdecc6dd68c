/*
 * Implements IFuction for menu discount, with click and check handlers that return without acting
 * on their input.
 */
package com.norretix.pos.order.function.impl;

import com.norretix.pos.order.function.IFuction;

public class MenuDiscountFuction implements IFuction {
    public MenuDiscountFuction() {
        super();
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onCheck(boolean checked) {

    }
}

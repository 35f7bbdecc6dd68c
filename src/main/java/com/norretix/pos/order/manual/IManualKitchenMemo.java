/*
 * Callback contract through which a caller hands over an OrderItem so its kitchen memo display can
 * be refreshed.
 */
package com.norretix.pos.order.manual;

import com.norretix.pos.dao.OrderItem;

public interface IManualKitchenMemo {

    /**
     * 刷新订单项
     *
     * @param orderItem
     */
    void refresh(OrderItem orderItem);
}

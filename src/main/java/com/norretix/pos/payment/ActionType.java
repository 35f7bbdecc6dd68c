/*
 * Lists the payment actions: card, cash, easy-pay and point sales, voids, partial voids and
 * refunds. Several are marked deprecated.
 */
package com.norretix.pos.payment;

public enum ActionType {
    ACTION_SALE_CARD,
    @Deprecated
    ACTION_SALE_CARD_OFFLINE,
    ACTION_SALE_CASH,
    ACTION_SALE_CASH_AFTER,
    @Deprecated
    ACTION_SALE_APP,
    ACTION_SALE_EASY_PAY,
    @Deprecated
    ACTION_SALE_STAMP,
    ACTION_VOID,
    ACTION_REFUND,
    ACTION_PARTIAL_VOID,
    ACTION_SALE_PARTIAL_VOID,
    ACTION_SALE_POINT
    ;
}

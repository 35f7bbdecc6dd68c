/*
 * Carries one string, fixed at construction and only read afterwards.
 */
package com.norretix.pos.eventbus;

/**
 * EventBus message posted by the payments once a sale is paid; the order screen prints its receipt on it.
 */
public class OrderReceiptEvent {

    private final String message;

    public OrderReceiptEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

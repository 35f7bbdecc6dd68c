package com.norretix.pos.salon;

/**
 * This class and its descendants represent the different rows in our customer
 * list.
 */
public abstract class CustomerRow {
}

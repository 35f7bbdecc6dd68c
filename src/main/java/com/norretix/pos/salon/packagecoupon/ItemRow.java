package com.norretix.pos.salon.packagecoupon;

/**
 * This class and its descendants represent the different rows in our item
 * list.
 */
public abstract class ItemRow {
}

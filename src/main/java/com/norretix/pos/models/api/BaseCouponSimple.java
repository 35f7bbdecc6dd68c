/*
 * Declares no members; CouponSimple extends it to share this common type.
 */
package com.norretix.pos.models.api;

public class BaseCouponSimple {
}

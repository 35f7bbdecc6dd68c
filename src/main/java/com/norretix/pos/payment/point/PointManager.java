/*
 * Declares an empty class with no fields or methods in this package.
 */
package com.norretix.pos.payment.point;

public class PointManager {
}

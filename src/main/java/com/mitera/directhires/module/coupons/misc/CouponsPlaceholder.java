/*
 * An empty class with no members; it holds no state and runs nothing.
 */
package com.mitera.directhires.module.coupons.misc;

public class CouponsPlaceholder {
}

/*
 * Argument checks that throw IllegalArgumentException with the label plus a fixed suffix. They
 * return the value so they can sit inside assignments. Zero passes checkNonNegative.
 */
package com.megvii.zhimasdk.util;

public class Preconditions {
	public static <T> T checkNotNull(T reference, String errorMessage) {
		if (reference == null) {
			throw new IllegalArgumentException(errorMessage
					+ " may not be null");

		}
		return reference;
	}

	public static int checkNonNegative(int size, String errorMessage) {
		if (size < 0)
			throw new IllegalArgumentException(errorMessage
					+ " may not be negative");
		return size;
	}

}

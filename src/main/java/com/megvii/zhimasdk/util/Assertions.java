/*
 * Throws IllegalStateException carrying the message when the condition is false.
 */
package com.megvii.zhimasdk.util;

public class Assertions {
	public static void checkState(boolean expression, String errorMessage) {

		if (!expression)
			throw new IllegalStateException(errorMessage);
	}
}

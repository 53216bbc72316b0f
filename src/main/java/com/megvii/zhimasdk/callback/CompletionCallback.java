/*
 * Defines a single no-argument notification that some operation has finished.
 */
package com.megvii.zhimasdk.callback;

public interface CompletionCallback {
	void onComplete();
}

/*
 * Defines a listener that receives either an error text or a code with raw bytes.
 */
package com.megvii.zhimasdk.callback;

public interface ResultCallback {
	void onError(String info);

	void onData(int code, byte[] bytes);

}

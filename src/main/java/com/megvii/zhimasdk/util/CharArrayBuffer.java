/*
 * size counts the used chars at the front of buffer. Each append grows the array through expand
 * before writing, so writes stay in bounds. toString copies only the used prefix, and clear keeps
 * the array.
 */
package com.megvii.zhimasdk.util;

import java.io.Serializable;

/**
 * This class represents a variable length array of char's.
 * 
 */
public final class CharArrayBuffer implements Serializable {

	private char[] buffer;
	private int size;

	public CharArrayBuffer(int capacity) {
		super();
		Preconditions.checkNonNegative(capacity, "Buffer capacity");
		this.buffer = new char[capacity];
	}

	private void expand(int newlen) {
		// Doubles the array or jumps straight to newlen, whichever is larger. Example: a full
		// length-4 array appending 10 chars needs 14, and max(8, 14) = 14. A zero capacity doubles
		// to 0, so newlen is used.
		char newbuffer[] = new char[Math.max(this.buffer.length << 1, newlen)];
		System.arraycopy(this.buffer, 0, newbuffer, 0, this.size);
		this.buffer = newbuffer;
	}


	public void clear() {
		this.size = 0;
	}

	public void appendChar(char ch) {
		int newlen = this.size + 1;
		if (newlen > this.buffer.length) {
			expand(newlen);
		}
		this.buffer[this.size] = ch;
		this.size = newlen;
	}

	/**
	 * Makes room for `required` more chars beyond size. Zero or negative does nothing.
	 */
	public void ensureCapacity(int required) {
		if (required <= 0) {
			return;
		}
		int available = this.buffer.length - this.size;
		if (required > available) {
			expand(this.size + required);
		}
	}

	public void appendString(String str) {
		String tmp = str;
		// A null string is appended as the four chars "null".
		if (tmp == null) {
			tmp = "null";
		}
		int strlen = tmp.length();
		int newlen = this.size + strlen;
		if (newlen > this.buffer.length) {
			expand(newlen);
		}
		tmp.getChars(0, strlen, this.buffer, this.size);
		this.size = newlen;
	}

	@Override
	public String toString() {
		return new String(this.buffer, 0, this.size);
	}

}

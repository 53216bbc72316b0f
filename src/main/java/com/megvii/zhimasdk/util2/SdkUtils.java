/*
 * Static helpers for summing doubles, making SHA-1 hex digests, reading the bundled liveness model
 * resource into memory, and keeping a per-install identifier in preferences.
 */
package com.megvii.zhimasdk.util2;

import android.content.Context;
import android.util.Base64;

import com.megvii.zhimasdk.ModelResources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

public class SdkUtils {

	/**
	 * Returns 0 for an empty collection; a null element throws when it is unboxed.
	 */
	public static double sumValues(Collection<Double> values){
		double total = 0;
		Iterator<Double> it = values.iterator();
		while(it.hasNext()){
			total += it.next();
		}
		return total;
	}

	/**
	 * Each byte is masked to 0..255 and zero-padded to two hex digits, so 0x0a becomes 0a and the
	 * result is 40 lowercase characters. An empty string comes back if SHA-1 is unavailable.
	 */
	public static final String sha1Hex(byte[] data) {
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(data);
			byte[] b = md.digest();
			for (int n = 0, l = b.length; n < l; n++) {
				String hex = Integer.toHexString(b[n] & 0xff);
				while (hex.length() < 2)
					hex = new StringBuilder("0").append(hex).toString();
				result += hex;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Copies the raw resource in 1024-byte chunks; the stream is closed in finally whether or not
	 * reading fails.
	 */
	public static byte[] readLivenessModel(Context context) {
		ByteArrayOutputStream bso = null;
		InputStream in = null;
		byte[] bytes;
		try {

			bso = new ByteArrayOutputStream();
			in = context.getResources().openRawResource(
					ModelResources.raw.livenessmodel);
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				bso.write(buf, 0, n);
			}
			bso.close();
			bytes = bso.toByteArray();

		} catch (IOException e) {
			e.printStackTrace();
			// return whatever was read before the failure
			bytes = bso.toByteArray();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return bytes;
	}

	/**
	 * A stored value is returned as is. Otherwise a random UUID string is Base64-encoded, which
	 * with DEFAULT flags ends in a newline, then saved under key_uuid and returned.
	 */
	public static String getUuid(Context context){
		PrefsStore store = new PrefsStore(context);
		String uuid = store.getString("key_uuid");
		if(uuid!=null){
			return uuid;
		}
		if(uuid !=null && uuid.trim().length()==0 || uuid==null){
			uuid = Base64.encodeToString(UUID.randomUUID().toString().getBytes(),Base64.DEFAULT);
		}
		store.putString("key_uuid",uuid);
		return uuid;
	}
}

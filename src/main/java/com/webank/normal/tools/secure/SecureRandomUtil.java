/*
 * Static helpers, each creating a new SHA1PRNG SecureRandom per call, that return a bounded int, a
 * digit string or a letter string. On any exception they print it and fall back to 0, the partial
 * string, or an empty string.
 */
package com.webank.normal.tools.secure;

import java.security.SecureRandom;

public class SecureRandomUtil {
    public static int nextSecureInt(int limit) {
        try {
            SecureRandom rd = SecureRandom.getInstance("SHA1PRNG");
            return rd.nextInt(limit);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    public static String randomDigits(int len) {

        String str = "";
        try {
            SecureRandom rd = SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < len && (str.length() < len); i++) {
                // Each draw is 0..len-1 written in decimal. With len 10 every draw adds one digit;
                // above 10 a draw can add two characters, and the substring trims the overrun.
                str += new Integer(rd.nextInt(len)).toString();
            }
            return str.substring(0, len);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    public static String randomLetters(int len) {
        try {
            SecureRandom rd = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer b = new StringBuffer();
            for (int i = 0; i < len; i++) {
                // The signed remainder lies in -51..51; abs folds it to 0..51, with 0..25 giving
                // A-Z and 26..51 giving a-z.
                int n = rd.nextInt() % 52;
                n = Math.abs(n);
                if (n >= 26) {
                    b.append((char) (n - 26 + 'a'));
                } else {
                    b.append((char) (n + 'A'));
                }
            }
            return b.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }
}

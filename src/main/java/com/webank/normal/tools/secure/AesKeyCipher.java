/*
 * Creates random AES key strings and encrypts text with AES in CBC mode with PKCS5 padding.
 * generateKey draws its parts from SecureRandomUtil and returns null if any step throws.
 * encryptAes takes raw key bytes, which AES accepts only at 16, 24 or 32 bytes; other lengths make
 * init throw InvalidKeyException.
 */
package com.webank.normal.tools.secure;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesKeyCipher {

    private static final String OPTION = "AES/CBC/PKCS5Padding";
    private static final String TYPE = "AES";
    private static final String IV = "ItdzfwvGcrpuLlwz";

    // Builds a 16-char key: 10 random digits inserted at a random position into 6 random letters.
    public static String generateKey() {
        try {
            String digits = SecureRandomUtil.randomDigits(10);
            String letters = SecureRandomUtil.randomLetters(6);
            // pos lies in 0..5, so the digits are never placed last. For example, with letters
            // AbCdEf and pos 2, the key is Ab, then ten digits, then CdEf.
            int pos = SecureRandomUtil.nextSecureInt(6);
            StringBuilder result = new StringBuilder();
            result.append(letters.substring(0, pos));
            result.append(digits);
            result.append(letters.substring(pos));
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encryptAes(String text, String charSet, byte[] aesRandomKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(OPTION);
        // IV.getBytes() uses the platform default charset; the constant is 16 letters, matching
        // the 16-byte AES block.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesRandomKey, TYPE),
                new IvParameterSpec(IV.getBytes()));

        // charSet sets the plaintext encoding, and an unknown name throws
        // UnsupportedEncodingException.
        return cipher.doFinal(text.getBytes(charSet));
    }

}

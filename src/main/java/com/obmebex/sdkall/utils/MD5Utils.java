/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns them as hex.
 */
package com.obmebex.sdkall.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /** 32 位小写 MD5 */
    public static String stringToMD5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x keeps leading zeros, so byte 0x0a gives "0a" and negative bytes also print
                // as two digits. The result is therefore always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Java requires MD5 and UTF-8 to be available, so this is not expected; the exception
            // is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}

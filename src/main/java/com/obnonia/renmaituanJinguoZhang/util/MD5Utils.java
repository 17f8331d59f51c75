/*
 * Hashes a string with MD5 and writes the 16 digest bytes as hex. A null value throws
 * NullPointerException.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 工具--MD5
 */
public class MD5Utils {

    /** MD5 of the UTF-8 bytes of value, as 32 lower-case hex digits. */
    public static String getMd5Value(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // & 0xff turns a negative byte into 0-255, so each byte gives exactly two digits;
                // for example, -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and UTF-8, so these checked exceptions are
            // rethrown as unchecked errors.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Hashes text as the MD5 of its UTF-8 bytes, written as lowercase hex.
 */
package com.raldenor.pkamanage.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {
    public static String EncoderByMd5(String str) {
        try {
            // Signum 1 keeps BigInteger from reading the digest as negative, and %032x restores
            // leading zero digits, so the result is always 32 characters.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

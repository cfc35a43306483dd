package com.zalvodex.payment.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Signature of a text: SHA-256 of its UTF-8 bytes as 64 lower-case hex digits.
 */
public class SignUtil {

    public static String sign(String text) throws Exception {
        byte[] bytes = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Two digits per byte with the leading zero kept, so 32 bytes give 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

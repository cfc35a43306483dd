package com.zalvodex.payment.crypto;

// Scheme: AES/ECB/PKCS5Padding, AES key = the 16 MD5 bytes of the UTF-8 key string, text = Base64 (standard, no line breaks) of the cipher bytes; plain text is UTF-8.

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of the payment messages (sdata out, rdata in) with the key the caller passes.
 */
public class CryptoUtils {

    public static String encrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        // NO_WRAP keeps the text on one line and matches the NO_WRAP in decrypt.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        // Text that is not Base64 makes decode throw; a wrong key or damaged bytes normally fail
        // the padding check and throw.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // MD5 always gives 16 bytes, so any key string becomes a 128-bit AES key.
        byte[] bytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(bytes, "AES");
    }
}

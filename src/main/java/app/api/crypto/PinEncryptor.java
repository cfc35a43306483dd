package app.api.crypto;

import com.zalvodex.payment.crypto.CryptoUtils;

/**
 * Encrypts the vehicle PIN before it is sent, with the same scheme as the payment messages
 * (CryptoUtils); a failure of the cipher is thrown unchecked.
 */
public class PinEncryptor {

    /**
     * Checked cipher exceptions become IllegalStateException with the original cause kept.
     */
    public static String encrypt(String key, String pin) {
        try {
            return CryptoUtils.encrypt(key, pin);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

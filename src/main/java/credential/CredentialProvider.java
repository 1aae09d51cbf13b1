/*
 * Computes a keyed signature of a string, using the secret key held by the instance.
 */
package credential;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs what is sent to the recognition service with the secret key: HMAC-SHA1, in Base64.
 */
public class CredentialProvider {
    private final String secretKey;

    public CredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }

    public String sign(String data) {
        try {
            // A new Mac on each call means concurrent calls share no Mac state.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // NO_WRAP keeps the Base64 text on one line, with no newline characters.
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Rethrown unchecked; this is reached if the platform lacks HmacSHA1 or rejects the
            // key.
            throw new IllegalStateException(e);
        }
    }
}

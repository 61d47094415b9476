/*
 * Turns Base64 X.509 public-key text into an RSA key and encrypts bytes with it, returning Base64
 * text. A caller loads the key once with loadPublicKeyByStr and then passes that key to encrypt
 * for each payload. Both methods pass every failure up as an exception.
 */
package com.talbedor.app.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key given as Base64 X.509 text (the v2 login encrypts the password
 * with it).
 */
public class SignUtils {

    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        // Base64.DEFAULT tolerates line breaks in the key text; malformed Base64 or key bytes make
        // this throw instead of returning a key.
        byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(buffer));
    }

    /**
     * The data encrypted with RSA/ECB/PKCS1Padding, as Base64 text without line breaks.
     */
    public static String encrypt(RSAPublicKey publicKey, byte[] plainData) throws Exception {
        // PKCS#1 v1.5 padding uses 11 bytes, so plainData may be at most the key length in bytes
        // minus 11 (117 bytes for a 1024-bit key), or doFinal throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(plainData), Base64.NO_WRAP);
    }
}

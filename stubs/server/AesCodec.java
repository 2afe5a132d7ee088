/*
 * Part of the stand-in for the app's server (see StandInServer): the wire encoding both sides share.
 * The field "d" of a request and of every answer row is Base64 of AES/CBC/PKCS5Padding over the
 * UTF-8 JSON text, key "OverworkAesKey16", IV "OverworkAesIv016" (the same as RetrofitUtils).
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCodec {

    private static final byte[] KEY = "OverworkAesKey16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "OverworkAesIv016".getBytes(StandardCharsets.UTF_8);

    private AesCodec() {
    }

    /** JSON text → Base64 of its AES encryption. */
    public static String encrypt(String json) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** Base64 of an AES encryption → the JSON text. Line breaks in the Base64 are tolerated. */
    public static String decrypt(String base64) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            byte[] data = Base64.getMimeDecoder().decode(base64.trim());
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("field d is not a valid encrypted value", e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}

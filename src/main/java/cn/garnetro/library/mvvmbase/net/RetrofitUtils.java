/*
 * Encrypts request parameters and decrypts responses using one fixed AES key and IV. Requests flow
 * through constructMap, then Gson, then encrypt, and finally Base64. Responses flow through
 * mapToAesEntity to parse the outer JSON, then through mapAesCode or mapAesEntityToEntity, which
 * decrypt rows[0].d and optionally parse it into a class. The Func1 factories are meant to be
 * chained in an Rx map pipeline.
 */
package cn.garnetro.library.mvvmbase.net;

import android.util.Base64;

import cn.garnetro.library.mvvmbase.net.pojo.AesEntity;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * 请求参数加密与返回数据解密。
 * 请求：参数按 key,value,key,value... 组成 json 对象，AES/CBC/PKCS5Padding 加密后 Base64，作为表单字段 d 发出。
 * 返回：{"rows":[{"d":"..."}]}，rows[0].d 用同样的密钥解开就是业务 json。
 */
public class RetrofitUtils {

    /**
     * PKCS5 padding means the plaintext does not need to be a multiple of 16 bytes. CBC mode
     * requires the IV that is passed in cipher().
     */
    private static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] AES_KEY = "OverworkAesKey16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] AES_IV = "OverworkAesIv016".getBytes(StandardCharsets.UTF_8);

    /**
     * Gson is thread-safe, so one instance is shared across all calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * 把 key,value 成对的参数组成 json 并加密
     *
     * @param keyValues key1, value1, key2, value2 ...；值为 null 的键不写入 json
     * @return Base64 编码的密文
     */
    public static String toAesJsonString(String... keyValues) {
        return encrypt(GSON.toJson(constructMap(keyValues)));
    }

    /**
     * 把 key,value 成对的参数组成表单参数 map
     */
    public static Map<String, String> constructMap(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // Pairs are read two at a time, and an odd trailing key is dropped. For example,
        // ("a","1","b") gives {a=1}. If a key repeats, the later value wins but the key keeps its
        // first position.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * 解密 Base64 的密文，得到 json 字符串
     */
    public static String decpytJsonString(String data) {
        try {
            // NO_WRAP matches the encoder below, which writes no line breaks.
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(encrypted);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }

    /**
     * ResponseBody -> AesEntity
     */
    public static Func1<ResponseBody, AesEntity> mapToAesEntity() {
        return new Func1<ResponseBody, AesEntity>() {
            @Override
            public AesEntity call(ResponseBody responseBody) {
                try {
                    // string() reads the whole body and closes it. Exceptions.propagate wraps the
                    // IOException so the Rx chain reports it through onError.
                    return GSON.fromJson(responseBody.string(), AesEntity.class);
                } catch (IOException e) {
                    throw Exceptions.propagate(e);
                }
            }
        };
    }

    /**
     * AesEntity -> 解密后的 json 字符串（rows[0].d）
     */
    public static Func1<AesEntity, String> mapAesCode() {
        return new Func1<AesEntity, String>() {
            @Override
            public String call(AesEntity aesEntity) {
                return decryptFirstRow(aesEntity);
            }
        };
    }

    /**
     * AesEntity -> 解密 rows[0].d 并转成 clazz
     */
    public static <T> Func1<AesEntity, T> mapAesEntityToEntity(final Class<T> clazz) {
        return new Func1<AesEntity, T>() {
            @Override
            public T call(AesEntity aesEntity) {
                return GSON.fromJson(decryptFirstRow(aesEntity), clazz);
            }
        };
    }

    private static String decryptFirstRow(AesEntity aesEntity) {
        // A null entity and a missing or empty rows list fail the same way.
        List<AesEntity.RowsBean> rows = aesEntity == null ? null : aesEntity.getRows();
        if (rows == null || rows.isEmpty()) {
            throw new IllegalStateException("response has no rows");
        }
        // Only the first row is decrypted, and any later rows are ignored.
        return decpytJsonString(rows.get(0).getD());
    }

    private static String encrypt(String json) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /**
     * Creates a new Cipher on each call because a Cipher keeps state between init and doFinal and
     * cannot be shared across threads.
     */
    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
        return cipher;
    }
}

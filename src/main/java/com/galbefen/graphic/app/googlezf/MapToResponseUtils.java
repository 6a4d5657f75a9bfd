/*
 * Builds signed form bodies for the backend. getRequestBody sorts the parameters by key and joins
 * each non-null, Base64-encoded value as key=value with &. It then appends the key field, hashes
 * that string with SHA-1 and sends the hash as lowercase hex in a sign field next to the original
 * values. The messageDigest field carries the hash from the signing step to the form-building
 * loop; init and changeDigest prepare or reset it. The static helpers convert bytes to hex,
 * MD5-hash strings and make a random MD5-based id.
 */
package com.galbefen.graphic.app.googlezf;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Describe:将map集合转成RequestBody格式
 */
public class MapToResponseUtils {
    private Map<String, String> resultMap;
    private MessageDigest messageDigest;
    private String key = "YOUR_SIGN_KEY";

    public MapToResponseUtils() {
        init();
    }

    /**
     * 字节数组转十六进制
     *
     * @param bytes 字节数组
     * @return 十六进制
     */
    public static String byte2hex(byte[] bytes) { // 二行制转字符串
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, e.g. -1 becomes ff. One-digit
            // values are padded, so 10 becomes 0a.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0").append(hex);
            }
            else {
                sign.append(hex);
            }
        }
        return sign.toString();
    }

    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @param isUpper 是否大写
     * @return 16进制字串
     */
    private static String bytesToHex(byte[] b, boolean isUpper) {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < b.length; n++) {
            int stmp = b[n];
            if (stmp < 0) {
                // Has the same effect as masking, e.g. -16 becomes 240, which is written f0.
                stmp = 256 + stmp;
            }
            if (stmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(stmp));
        }
        if (isUpper) {
            return sb.toString()
                    .toUpperCase();
        }
        else {
            return sb.toString()
                    .toLowerCase();
        }
    }

    private static String getMD5(String sourceStr, boolean isUpper) {
        String result;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            md.update(sourceStr.getBytes());
            byte[] b = md.digest();
            result = bytesToHex(b, isUpper); // 16进制字符
        } catch (Exception e) {
            // Any failure yields an empty string rather than an exception.
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    public static String getUUID() {
        String uuid = UUID.randomUUID()
                .toString()
                .replace("-", "");
        // Produces 32 lowercase hex characters unless hashing fails.
        return getMD5(uuid, false);
    }

    /**
     * 根据键排序
     *
     * @param map 需排序的map
     * @return 排序后的map
     */
    private static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null for an empty map; getRequestBody never passes one, because it adds sign
        // first.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Ascending String.compareTo order is case-sensitive, so "Z" sorts before "a".
        Map<String, String> sortMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String left, String right) {
                // 升序
                return left.compareTo(right);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    public void changeDigest() {
        if (messageDigest != null) {
            // Calling digest() with no input discards anything accumulated, which resets the hash.
            messageDigest.digest();
        }
    }

    /**
     * Adds a sign entry to the caller's map, so the map passed in is changed.
     */
    public RequestBody getRequestBody(Map<String, String> requestMap) {
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        //第一步 设置sign
        requestMap.put("sign", null);

        //第二步 根据key排序
        resultMap = sortMapByKey(requestMap);

        //第三步 计算sign
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            // Null values, including the sign placeholder, are left out of the signed string.
            if (entry.getValue() == null) {
                continue;
            }
            // Base64.DEFAULT adds line breaks, so each value is trimmed. For {b="x", a="y"} the
            // string becomes a=eQ==&b=eA== before the key part.
            if (isFirst) {
                stringBuilder.append(entry.getKey())
                        .append("=")
                        .append(Base64.encodeToString(entry.getValue()
                                .getBytes(), Base64.DEFAULT)
                                .trim());
                isFirst = false;
            }
            else {
                // Trims the text built so far before each separator is appended.
                stringBuilder = new StringBuilder(stringBuilder.toString()
                        .trim());
                stringBuilder.append("&")
                        .append(entry.getKey())
                        .append("=")
                        .append(Base64.encodeToString(entry.getValue()
                                .getBytes(), Base64.DEFAULT)
                                .trim());
            }
        }
        // The key field signs the string but is never sent in the form.
        stringBuilder.append("&")
                .append("key")
                .append("=")
                .append(key);
        // Removes line breaks left inside long Base64 values.
        stringBuilder = new StringBuilder(stringBuilder.toString()
                .replace("\n", ""));
        stringBuilder = new StringBuilder(stringBuilder.toString()
                .replace("\\s", ""));
        stringBuilder = new StringBuilder(stringBuilder.toString()
                .replace("&sign=", ""));

        // Resets the digest first, so only this string is hashed.
        changeDigest();
        messageDigest.update(stringBuilder.toString()
                .getBytes()); // 计算sign 结果

        //第四步 生成RequestBody
        FormBody.Builder builder = new FormBody.Builder();
        // Walks the same sorted map, so the form lists fields in key order, with sign in its
        // sorted place.
        for (Map.Entry<String, String> entry : resultMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null) {
                // Null values are sent as empty strings even though they were not signed.
                value = "";
            }
            if (key.equals("sign")) {
                // digest() finishes and resets the hash, giving 40 lowercase hex characters. Only
                // the one sign entry reaches this line.
                value = byte2hex(messageDigest.digest());
            }
            else if (key.equals("key")) {
                // An entry named key in the caller's map is dropped from the form, although its
                // value was still signed.
                continue;
            }
            builder.add(key, value);
            Log.e("request：", "key:" + key);
        }
        // 构建FormBody
        return builder.build();
    }


    void init() {
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


}

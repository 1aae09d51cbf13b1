/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex digits.
 */
package app.voice;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * md5加密
     */
    public static String md5(String text) {
        String md5 = "";

        try {
            if (text == null) {
                text = "";
            }
            //获取数据摘要器
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //执行摘要
            byte[] result = messageDigest.digest(text.getBytes());
            // Signum 1 reads the digest as a non-negative number, so toString(16) gives no minus
            // sign but drops leading zero digits.
            BigInteger bigInteger = new BigInteger(1, result);

            md5 = bigInteger.toString(16); //十六进制数字

            md5 = padLeftZeros(md5);

        } catch (Exception e) {
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }

        return md5;
    }

    public static String padLeftZeros(String str) {
        if (str == null) {
            str = "";
        }
        int size = 32;
        if (str.length() < size) {
            // Each recursive call adds one zero, so a 30-digit string is padded twice to reach 32.
            str = padLeftZeros("0" + str);
        }
        return str;
    }
}

/*
 * Computes the MD5 digest of a string and renders it as 32 uppercase hex characters. main runs it
 * once on a sample input and prints the result and its length.
 */
package com.talbedor.app.utils;

import java.security.MessageDigest;

public class MD5Util {
    public static void main(String[] args){
        String result = MD5("123456");
        System.out.println("result: " + result);
        System.out.println("length: " + result.length());

    }

    public final static String MD5(String s) {
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;

            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The >>> operator binds before &, so the byte is widened to int and then shifted.
                // The mask keeps only the high nibble, even for negative bytes: 0xF3 (-13) gives
                // 'F' and then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null s, returns null instead of throwing.
            return null;
        }
    }
}

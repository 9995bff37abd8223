/*
 * Hashing and encoding helpers over UTF-8 bytes: Base64 of an MD5 digest or of the text itself
 * through okio's ByteString, and lowercase hex SHA-1 through MessageDigest.
 */
package com.jalvelix.baselib.utils;

import java.security.MessageDigest;
import java.util.Formatter;

import okio.ByteString;

public class SecurityUtil {

    public static String B64_MD5(String dataToEncode ) {
        ByteString byteString = ByteString.encodeUtf8(dataToEncode );
        return byteString.md5().base64();
    }
    public static void main(String[] args) {
        System.out.printf(SecurityUtil.B64_MD5("000000"));
    }


    /**
     * Returns 40 hex characters, or null if hashing fails; a null text throws inside the try and
     * also returns null.
     */
    public static String SHA1(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(text.getBytes("UTF-8"));
            return byteToHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String byteToHex(final byte[] hash) {
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            // %02x prints a negative byte as its unsigned value, so each byte always gives two
            // characters; -1 becomes ff.
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    public static String Base64(String source) {
        return ByteString.encodeUtf8(source).base64();
    }
}

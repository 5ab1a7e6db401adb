/*
 * Offers UTF-8 Base64 encoding and decoding, plus MD5 hex digests of a string, of a string hashed
 * several times over, and of a file's contents. The Base64 helpers and the file digest return an
 * empty string on bad input or failure. The single-string digest returns null when hashing fails.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具类
 */
public class Md5Utils {

    /**
     * Encodes the UTF-8 bytes as Base64 with NO_WRAP, so the result never contains line breaks;
     * null input gives an empty string.
     */
    public static String getBase64(String inputstr){
        String result = "";
        if (inputstr != null) {
            byte[] buffer = new byte[0];
            try {
                buffer = inputstr.getBytes("utf-8");
                result = new String(Base64.encode(buffer, Base64.NO_WRAP),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Decodes NO_WRAP Base64 and reads the bytes back as UTF-8 text, undoing getBase64; null input
     * gives an empty string.
     */
    public static String getFromBase64(String data){
        String result = "";
        if (data != null) {
            try {
                result = new String(Base64.decode(data,Base64.NO_WRAP),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes of content, or null if MD5 or
     * UTF-8 is unavailable.
     */
    public static String md5(String content){
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10 with a leading zero so each byte yields exactly two hex
            // digits; for example, 0x0A becomes "0a" rather than "a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        String md5 = hex.toString().toLowerCase();
        return md5;
    }


    /**
     * For times of one or more this hashes times plus one rounds, so times = 2 returns
     * md5(md5(md5(password))). With times of zero or less the loop is skipped and exactly two
     * rounds run. A null or empty password returns an empty string.
     */
    public static String md5(String password, int times) {
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        String md5Pass = md5(password);
        for (int i = 0; i < (times - 1); i++) {
            md5Pass = md5(md5Pass);
        }
        String result = md5(md5Pass);
        return result;
    }

    /**
     * Feeds the file into one digest in 8 KB chunks, so the whole file is never held in memory. A
     * null, missing or non-regular file, or a read failure before the hex loop, yields an empty
     * string.
     */
    public static String md5(File file) {

        if (file == null || !file.isFile() || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        String value = "";
        byte buffer[] = new byte[8192];
        int len;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            for (byte b : bytes) {
                // Same two-digit padding as the string digest, done by checking the hex string's
                // length instead of the byte value.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                value += temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return value;
    }
}

/*
 * Computes MD5 digests as lowercase hexadecimal strings for text, byte arrays and file contents.
 * md5Text removes whitespace and passes UTF-8 bytes to md5Hex, while md5File streams the file in
 * 1024-byte chunks and formats the digest separately. Failures print a stack trace and return an
 * empty string for text and bytes, or null for files.
 */
package app.system;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Pattern;

public class HashUtils {

    public static final char[] HEX_CHARS
            = new char[]{'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Text(String source) {
        try {
            // Null is treated as empty text, and whitespace is removed before hashing, so "a b\n"
            // hashes the same as "ab".
            return md5Hex(Pattern.compile("\\s*|\t|\r|\n").matcher(
                    source != null ? source : "").replaceAll("")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return "";
    }

    public static String md5Hex(byte[] bytes) {
        try {
            MessageDigest message = MessageDigest.getInstance("MD5");
            message.update(bytes);
            final byte[] data = message.digest();
            final int nDigests = data.length;

            final char[] chars = new char[nDigests * 2];
            int j = 0;
            for (byte dig : data) {
                // Writes the high nibble, then the low nibble. For example, byte 0x0A gives "0"
                // then "a", so each byte always becomes two characters.
                chars[j++] = HEX_CHARS[(dig >> 4) & 0x0f];
                chars[j++] = HEX_CHARS[dig & 0x0f];
            }

            return new String(chars);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return "";
    }

    public static String md5File(File f) {
        if (!f.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int numRead = 0;
            while ((numRead = fis.read(buffer)) != -1) {
                md.update(buffer, 0, numRead);
            }
            fis.close();
            byte[] b = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; ++i) {
                int v = b[i] & 0xFF;
                // Pads values below 16 so that each byte is two characters: 0x05 becomes "05", not
                // "5".
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            // A failed read leaves the stream open; it is closed here.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

}

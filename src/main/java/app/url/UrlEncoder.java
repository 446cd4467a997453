/*
 * Form-style URL encoding: encode converts a string to bytes of the chosen charset and escapes
 * each byte, and buildQuery joins encoded name/value pairs into a query string.
 */
package app.url;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.List;

public class UrlEncoder {

    /**
     * Characters which are left unencoded
     */
    public static final BitSet SAFE_CHARS = new BitSet(256);

    static {
        // Letters, digits and "-_.*", as in form encoding.
        for (int c = 'a'; c <= 'z'; c++) SAFE_CHARS.set(c);
        for (int c = 'A'; c <= 'Z'; c++) SAFE_CHARS.set(c);
        for (int c = '0'; c <= '9'; c++) SAFE_CHARS.set(c);
        for (char c : "-_.*".toCharArray()) SAFE_CHARS.set(c);
    }

    public static String encode(final String content, final String charset) {
        if (content == null) {
            return null;
        }
        // A null charset means UTF-8; an unknown name makes Charset.forName throw.
        final Charset cs = charset != null ? Charset.forName(charset) : StandardCharsets.UTF_8;
        final BitSet safeChars = SAFE_CHARS;
        final StringBuilder buf = new StringBuilder();
        final ByteBuffer bb = cs.encode(content);
        while (bb.hasRemaining()) {
            // Masking gives 0 to 255, matching the bit indexes of SAFE_CHARS. Bytes of multi-byte
            // characters are all 128 or above and so are always escaped; e.g. "a b/é" in UTF-8
            // becomes "a+b%2F%C3%A9".
            final int b = bb.get() & 0xff;
            if (safeChars.get(b)) {
                buf.append((char) b);
            } else if (b == ' ') {
                buf.append('+');
            } else {
                buf.append("%");
                // forDigit returns lowercase letters, hence the upper-casing.
                char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
                char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
                buf.append(hex1);
                buf.append(hex2);
            }
        }
        return buf.toString();
    }

    public static String buildQuery(
            final List<? extends NameValuePair> nvps,
            final String charset) {
        final StringBuilder result = new StringBuilder();
        for (final NameValuePair nvp : nvps) {
            final String encodedName = encode(nvp.name, charset);
            final String encodedValue = encode(nvp.value, charset);
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(encodedName);
            // A null value writes the name alone, e.g. [(q, a b), (flag, null)] gives
            // "q=a+b&flag"; a null name is appended as the text null.
            if (encodedValue != null) {
                result.append("=");
                result.append(encodedValue);
            }

        }

        return result.toString();
    }
}

package app.codec;

/**
 * Hex digit table: 0-9, then the lower-case letters at 10..15 and the upper-case ones at 16..21.
 */
public class HexChars {
    /**
     * Upper-case letters sit 6 further on: 11 is 'b', 17 is 'B'.
     */
    public static final char[] DIGITS = "0123456789abcdefABCDEF".toCharArray();
}

/*
 * Compile-only stand-in for the app's hidden-string decoder, which is not available here. It
 * decodes nothing: decode always returns null, so StringCipher.decrypt returns null.
 */
package app.crypto;

public class EncodedText {
    public static byte[] decode(String encoded) {
        return null;
    }
}

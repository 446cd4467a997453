package app.common;

/**
 * Starts a StringBuilder with the given text.
 */
public class StringBuilders {
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    /**
     * beginPair("a", null) gives "anull"; a null first argument throws.
     */
    public static StringBuilder beginPair(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

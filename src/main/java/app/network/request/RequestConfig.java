package app.network.request;

/**
 * Switches for request building: encodeRawBody passes a raw body through the server-key encoder.
 */
public class RequestConfig {
    /**
     * Process-wide and false unless some code sets it.
     */
    public static boolean encodeRawBody;
}

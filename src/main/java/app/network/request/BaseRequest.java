package app.network.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest {

    public String url;
    /**
     * Default call timeout of 15 seconds, passed to the client per request.
     */
    public int timeoutMillis = 15000;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public BaseRequest() {
        // allocates a map that is never stored
        new LinkedHashMap<>();
    }

}

package app.network.request;

import app.core.ConfigLoader;
import app.url.NameValuePair;
import app.url.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a request: url from the base url setting plus the path, the builder's headers and
 * timeout, then fillRequest adds the params (GET: into the url; BodyRequestBuilder: the body).
 */
public abstract class RequestBuilder {

    /**
     * Default 15000 ms; copied into each request built afterwards.
     */
    public int timeoutMillis = 15000;

    public BaseRequest build() {
        BaseRequest request = newRequest();
        // The url is set before fillRequest, which appends the query to it.
        request.url = getUrl();
        request.headers.putAll(getHeaders());
        request.timeoutMillis = timeoutMillis;
        return fillRequest(request);
    }

    public abstract BaseRequest newRequest();

    /**
     * GET sends only the url, so the params go into its query.
     */
    public BaseRequest fillRequest(BaseRequest request) {
        Map<String, String> params = getParams();
        // Null or empty params leave the url untouched, with no trailing '?'.
        if (params != null && !params.isEmpty()) {
            List<NameValuePair> queryParams = new ArrayList<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryParams.add(new NameValuePair(entry.getKey(), entry.getValue()));
            }
            // Example: url "/x?a=1" with params {b=2} becomes "/x?a=1&b=2"; "/x" would become
            // "/x?b=2".
            request.url += (request.url.contains("?") ? "&" : "?") + UrlEncoder.buildQuery(queryParams, "UTF-8");
        }
        return request;
    }

    public String getUrl() {
        // Plain concatenation: base and path must agree on the slash between them.
        return getBaseUrl() + getPath();
    }

    public String getBaseUrl() {
        // A missing config key yields an empty base URL rather than null.
        String url = ConfigLoader.getInstance().config.get("aos_url");
        return url == null ? "" : url;
    }

    public String getPath() {
        return "";
    }

    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * Names of the params the server signs.
     */
    public List<String> getSignParams() {
        return new ArrayList<>();
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}

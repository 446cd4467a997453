/*
 * Describes a body request that logs an H5 page event to "/ws/h5_log", on the host set by the
 * "h5_log_url" config or an empty base when that is unset.
 */
package app.stats;

import app.core.ConfigLoader;
import app.network.request.BodyRequest;

import java.util.HashMap;
import java.util.Map;

public class H5LogRequest extends BodyRequest.BodyRequestBuilder {
    public String page;
    public String click;
    public Map<String, String> extras;

    @Override
    public String getPath() {
        return "/ws/h5_log";
    }

    @Override
    public String getBaseUrl() {
        String url = ConfigLoader.getInstance().config.get("h5_log_url");
        return url == null ? "" : url;
    }

    @Override
    public Map<String, String> getParams() {
        // page and click are put in first, so an extras entry with either key replaces them.
        Map<String, String> extra = new HashMap<>();
        extra.put("page", page);
        extra.put("click", click);
        if (extras != null) {
            extra.putAll(extras);
        }
        return extra;
    }
}

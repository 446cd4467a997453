/*
 * Builds a keyword search request. The caller sets keywords, longitude and latitude, and getParams
 * sends the keyword, a fixed query type and the user's location.
 */
package app.poi.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.request.BodyRequest;

public class PoiInfoRequest extends BodyRequest.BodyRequestBuilder {
    public String longitude;

    public String latitude;

    /**
     * Search text, which PoiListPresenter takes from the page's poi_name argument.
     */
    public String keywords;

    @Override
    public String getPath() {
        return "/ws/mapapi/poi/infolite";
    }

    @Override
    public List<String> getSignParams() {
        List<String> paramNames = new ArrayList<>();
        paramNames.add("channel");
        paramNames.add("id");
        paramNames.add("longitude");
        paramNames.add("latitude");
        paramNames.add("keywords");
        paramNames.add("category");
        paramNames.add("geoobj");
        return paramNames;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("query_type", "TQUERY");
        // Longitude comes first, for example "116.4,39.9". An unset field appears as the text
        // "null".
        params.put("user_loc", longitude + "," + latitude);
        return params;
    }
}

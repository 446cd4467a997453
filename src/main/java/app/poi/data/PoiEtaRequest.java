/*
 * Builds the ETA request body, and the caller sets the four coordinate fields before calling
 * build(). getPath names the endpoint, and getParams sends the start and end coordinates plus the
 * travel-type string. getSignParams supplies its own list of parameter names to the
 * BodyRequestBuilder base.
 */
package app.poi.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.request.BodyRequest;

public class PoiEtaRequest extends BodyRequest.BodyRequestBuilder {
    /**
     * Start longitude as a string. endX and endY likewise hold the destination's longitude and
     * latitude, taken from the PoiItem.
     */
    public String startX;
    public String startY;
    public String endX;
    public String endY;
    /**
     * Defaults to two modes joined by a pipe and is sent unchanged under 'etype'.
     */
    public String etype = "foot|ride";

    @Override
    public String getPath() {
        return "/ws/mapapi/navigation/auto/etarequest/";
    }

    @Override
    public List<String> getSignParams() {
        List<String> paramNames = new ArrayList<>();
        paramNames.add("channel");
        paramNames.add("start_x");
        paramNames.add("start_y");
        paramNames.add("start_poi");
        paramNames.add("end_x");
        paramNames.add("end_y");
        paramNames.add("end_poi");
        return paramNames;
    }

    @Override
    public Map<String, String> getParams() {
        // Unset coordinate fields go in as null values, since HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("start_x", startX);
        params.put("start_y", startY);

        params.put("end_x", endX);
        params.put("end_y", endY);

        params.put("etype", etype);

        return params;
    }


    @Override
    public String toString() {
        return "PoiEtaRequestBuilder{" +
                "startX='" + startX + '\'' +
                ", startY='" + startY + '\'' +
                ", endX='" + endX + '\'' +
                ", endY='" + endY + '\'' +
                ", etype='" + etype + '\'' +
                '}';
    }
}

/*
 * Serializable POI record, passed to the detail page in a Bundle under "poi_info". Coordinates and
 * distance are kept as strings.
 */
package app.poi.data;

import java.io.Serializable;

public class PoiItem implements Serializable {

    public String id;

    public String name;

    public String distance;

    public String address;

    public String longitude;

    public String latitude;


}

/*
 * BaseRepository subclass whose only addition is the TAG that the POI callbacks log under.
 */
package app.poi.data;

import app.request.BaseRepository;

public class PoiRepository extends BaseRepository  {
    public static final String TAG = "PoiRepository";
}

/*
 * A coordinate pair counts as valid only when both values are strictly positive, so the -1
 * defaults and any zero fail.
 */
package app.core;

public class LonLat {
    public double longitude = -1;
    public double latitude = -1;

    public boolean isValid() {
        return this.longitude > 0 && this.latitude > 0;
    }
    
    @Override
    public String toString() {
        return "LonLat{" +
                "lon=" + longitude +
                ", lat=" + latitude +
                '}';
    }
}

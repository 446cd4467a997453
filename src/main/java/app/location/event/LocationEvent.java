/*
 * Carries one Location fix from a locator to its listeners.
 */
package app.location.event;

import android.location.Location;

public class LocationEvent {
    public final Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }
}

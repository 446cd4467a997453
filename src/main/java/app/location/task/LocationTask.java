/*
 * Base for receivers of location fixes. BaseLocator calls handleLocation once per dispatched fix.
 */
package app.location.task;

import app.location.event.LocationEvent;

public abstract class LocationTask {

    public LocationTask(String tag, boolean addToList, boolean startImmediately) {
    }

    public abstract void handleLocation(LocationEvent event);
}

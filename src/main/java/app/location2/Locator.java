/*
 * Contract for a location source that can start and drop listeners.
 */
package app.location2;

import app.location.task.LocationTask;

public interface Locator {
    void start();

    void removeListener(LocationTask listener);
}

/*
 * Gives every handle of the same store type one shared StoreBackend, kept in a static map keyed by
 * the type's name, for example "SharedPreferences". A lookup without locking serves existing
 * entries. A second check under the class lock ensures concurrent constructors create only one
 * backend per key.
 */
package app.storage;

import android.app.Application;

import app.core.AppHolder;
import app.core.storage.LaunchState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StoreHandle {
    public static Map<String, StoreBackend> cache = new ConcurrentHashMap<>();
    public StoreBackend store;
    /**
     * Field initialisers run before the constructor body, so LaunchState receives this while store
     * is still null.
     */
    public final LaunchState launchState = new LaunchState(this);

    public StoreHandle(StoreType storeType) {
        Application application = AppHolder.application;
        String uniqueType = storeType.toString();
        StoreBackend store = cache.get(uniqueType);
        if (store != null) {
            this.store = store;
            return;
        }

        synchronized (StoreHandle.class) {
            store = cache.get(uniqueType);
            if (store == null) {
                store = new StoreBackend(application, uniqueType);
                cache.put(uniqueType, store);
            }

            this.store = store;
        }
    }

    public enum StoreType {
        SharedPreferences
    }
}

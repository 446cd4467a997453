package app.core.storage;

import app.storage.StoreHandle;

/**
 * Loading of the preferences file at start-up, queued once per process by MainLauncher:
 * state 0 = not started, 1 = queued, 2 = loaded. A true flag under key (when one is set) marks the
 * load as not needed.
 */
public class LaunchState {
    public final Object lock = new Object();
    public final StoreHandle handle;
    public String key;
    public int state;

    public LaunchState(StoreHandle handle) {
        this.handle = handle;
    }

    /**
     * Reads the whole file into memory off the main thread, so later reads there do not wait on
     * the disk.
     */
    public void load() {
        // getAll returns only once the file is read, so state becomes 2 only after loading.
        handle.store.preferences.getAll();
        // Under lock, so readers holding it see the new state.
        synchronized (lock) {
            state = 2;
        }
    }
}

/*
 * Process-wide store facade, created lazily and thread-safely through the holder class's
 * initialisation. It wraps a StoreHandle of the SharedPreferences type. Reads and writes go to
 * that handle's shared StoreBackend.
 */
package app.storage;

public class Prefs {
    public static class PrefsHolder {
        public static final Prefs instance = new Prefs();
    }

    public static Prefs getInstance() {
        return PrefsHolder.instance;
    }

    /**
     * Built together with the Prefs instance, so it shares the one cached backend for this store
     * type.
     */
    public final StoreHandle store = new StoreHandle(StoreHandle.StoreType.SharedPreferences);

    private Prefs() {
    }

    public String getString(String key, String defValue) {
        return this.store.store.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        boolean value = this.store.store.preferences.getBoolean(key, defValue);
        return value;
    }

    public void putBoolean(String key, boolean value) {
        this.store.store.edit().putBoolean(key, value);
        this.store.store.apply();
    }

    public void putString(String key, String value) {
        StoreHandle store = this.store;
        // Holds the backend's lock, so the put and its apply happen as one step relative to other
        // code using that lock.
        synchronized (store.store.lock) {
            store.store.putString(key, value);
            store.store.apply();
        }
    }
}

package app.storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, named after its StoreType ("SharedPreferences"). Writes go through
 * one cached Editor: edit() hands it out and apply() commits what was put on it.
 */
public class StoreBackend {
    public final SharedPreferences preferences;
    public final Object lock = new Object();
    /**
     * Created lazily and shared: puts from every caller collect on it until apply.
     */
    public SharedPreferences.Editor editor;

    public StoreBackend(Application application, String name) {
        preferences = application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // Only staged; nothing is saved until apply().
        edit().putString(key, value);
    }

    public SharedPreferences.Editor edit() {
        synchronized (lock) {
            if (editor == null) {
                editor = preferences.edit();
            }
            return editor;
        }
    }

    public void apply() {
        // The same Editor is kept after apply and takes the next puts.
        edit().apply();
    }
}

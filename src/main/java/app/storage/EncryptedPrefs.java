/*
 * Writes boolean values to a private SharedPreferences file through one lazily created instance.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedPrefs {
    public static volatile EncryptedPrefs instance = null;
    public final SharedPreferences preferences;

    public EncryptedPrefs(Context context) {
        preferences = context.getSharedPreferences("sp_encryt_sharepreference", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked creation: the context is used only by the first successful call, and later
     * calls ignore their argument.
     */
    public static EncryptedPrefs getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        synchronized (EncryptedPrefs.class) {
            if (instance == null) {
                instance = new EncryptedPrefs(context);
            }
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk asynchronously, reporting no failure.
        editor.apply();
    }
}

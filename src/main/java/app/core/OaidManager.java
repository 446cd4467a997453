/*
 * Process-wide holder of the OAID string: getOaid loads it lazily from the "oaid" preference, and
 * OaidFetcher overwrites the field and the preference when the SDK reports a new value. Two empty
 * byte arrays serve only as separate monitors, one for creating the instance and one for the first
 * load.
 */
package app.core;

import android.app.Application;

import app.storage.Prefs;

public class OaidManager {

    public static final byte[] instanceLock;
    public static final byte[] oaidLock;

    public Application application;
    public volatile String oaid;
    public Thread thread;

    static {
        instanceLock = new byte[0];
        oaidLock = new byte[0];
    }

    public static OaidManager instance;


    public String getOaid() {
        if (oaid == null) {
            synchronized (oaidLock) {
                if (oaid == null) {
                    // The "" default leaves the field non-null, so later calls return it without
                    // reading prefs again.
                    oaid = Prefs.getInstance().store.store.preferences.getString("oaid", "");
                    if (DebugFlags.isDebugBuild) {
                        AmapLogger.logDebug("pass.utils", "OAID","getOAID: " + oaid);
                    }
                }
            }
        }
        return oaid;
    }

    public static OaidManager getInstance() {
        if (instance != null)
            return instance;
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new OaidManager();
            }
        }
        return instance;
    }

}

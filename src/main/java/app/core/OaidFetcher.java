/*
 * A Runnable that asks the OAID SDK for the current value. When that value differs from the one
 * OaidManager holds, it saves it under "oaid" in Prefs and in the manager's field. A null SDK
 * result is stored as "", and any exception inside the try is logged as a warning rather than
 * thrown.
 */
package app.core;

import android.text.TextUtils;

import app.storage.Prefs;

import oaid.sdk.OaidSdk;

public class OaidFetcher implements Runnable {
    public final OaidManager owner;

    public OaidFetcher(OaidManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        if (this.owner == null) throw new NullPointerException();
        try {
            String oaid = OaidSdk.getOaid(owner.application);
            if (oaid == null) oaid = "";
            if (!TextUtils.equals(oaid, owner.getOaid())) {
                Prefs.getInstance().putString("oaid", oaid);
                this.owner.oaid = oaid;
            }
            if (DebugFlags.isDebugBuild) {
                AmapLogger.logDebug("pass.utils", "OAID", "fetchFromSDK: Result=" + oaid);
            }
        } catch (Exception e) {
            AmapLogger.logWarn("pass.utils", "OAID", "fetchFromSDK: exception: " + e);
        }
    }
}

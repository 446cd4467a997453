/*
 * Stand-in for the OAID SDK (the device makers' anonymous device identifier), which no registry
 * serves. It answers with the platform's resettable per-device id, Settings.Secure.ANDROID_ID,
 * or null when the device has none.
 */
package oaid.sdk;

import android.app.Application;
import android.provider.Settings;

public class OaidSdk {
    public static String getOaid(Application application) {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

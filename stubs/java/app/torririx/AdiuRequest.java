/*
 * Stand-in for the device-id (ADIU) SDK's request, which is not available here: it makes a random
 * id on a background thread, keeps it in the SDK cache that AdiuContentProvider serves, and hands
 * it to the given callback.
 */
package app.torririx;

import android.content.Context;

import app.AdiuCallback;
import app.network.request.ValueCallback;
import app.torririx.model.CacheManager;

import java.util.UUID;

public class AdiuRequest {

    public final Context context;
    public final AdiuCallback callback;

    public AdiuRequest(Context context, AdiuCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void fetch(ValueCallback<String> valueCallback) {
        new Thread(() -> {
            String adiu = UUID.randomUUID().toString().replace("-", "");
            synchronized (CacheManager.class) {
                if (CacheManager.instance == null) {
                    CacheManager.instance = new CacheManager(context);
                }
            }
            CacheManager.instance.save(adiu, 0);
            valueCallback.accept(adiu);
        }, "adiu-fetch").start();
    }
}

package app.watch.main.bundle.api;

import android.widget.Toast;

import com.amap.bundle.watchframe.bundleservice.IBundleService;

import app.core.AppHolder;

/**
 * Shows one toast at a time; a new one or cancel() removes the one before.
 */
public class ToastService implements IBundleService {
    public Toast toast;

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public void show(String text, short duration) {
        // Cancel first, so the old toast goes away instead of queueing behind the new one.
        cancel();
        toast = Toast.makeText(AppHolder.application, text, duration);
        toast.show();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            // Nulled, so a second cancel() does nothing.
            toast = null;
        }
    }
}

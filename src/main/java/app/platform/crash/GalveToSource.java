package app.platform.crash;

import android.app.Application;

import crash.upload.UploadParams;

/**
 * The app's side of crash capture: upload parameters and the live values a report asks for.
 * A value the app does not know stays null and its line is left out or printed as null.
 */
public abstract class GalveToSource {
    /**
     * Not set here; null until the app assigns it.
     */
    public Application application;

    /**
     * The only method a subclass must supply; every getter below defaults to null.
     */
    public abstract UploadParams buildParams();

    public String getTid() {
        return null;
    }

    public String getDic() {
        return null;
    }

    public String getDiu() {
        return null;
    }

    public String getNetworkType() {
        return null;
    }

    public String getCurrentPage() {
        return null;
    }

    public String getCurrentCity() {
        return null;
    }

    /**
     * Null when the point is unknown.
     */
    public double[] getCurrentPoint() {
        return null;
    }

    public String getABTest() {
        return null;
    }

    public String getSoPath() {
        return null;
    }

    public String getJarPath() {
        return null;
    }

    public String getNavigationPath() {
        return null;
    }
}

package app;

import com.amap.bundle.NetworkLauncher;

/**
 * Ties an ADIU request to the launcher that started it.
 */
public class AdiuCallback {

    /**
     * Fixed at construction: the launcher that started this ADIU request.
     */
    public final NetworkLauncher launcher;

    public AdiuCallback(NetworkLauncher launcher) {
        this.launcher = launcher;
    }
}

package app.login;

import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

/**
 * Presenter actions for the login screen on top of view lifecycle handling.
 */
public
interface LoginPresenterContract extends ViewLifecycle {

    /**
     * The flag marks a retry, which decides whether a failure shows the error state.
     */
    void requestQrcode(boolean isRetry);
}

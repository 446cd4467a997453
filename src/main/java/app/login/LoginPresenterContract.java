package app.login;

import app.watch.core.ui.mvp.base.ListLifecycle;

/**
 * Presenter actions for the login screen on top of list lifecycle handling.
 */
public
interface LoginPresenterContract extends ListLifecycle {

    /**
     * The flag marks a retry, which decides whether a failure shows the error state.
     */
    void requestQrcode(boolean auto);
}

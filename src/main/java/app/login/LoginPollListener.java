/*
 * Drives the login-status phase of QR code login for a LoginPresenter. On each tick it sends a
 * LoginQrcodeRequest with the presenter's current code id. A parsed reply is passed to
 * handleLoginStatus on the UI thread. When the ticker reaches its limit, the view shows the code
 * as expired. The ticker handed to each call is the one it stops.
 */
package app.login;

import android.text.TextUtils;

import app.res.StringRes;
import app.login.data.LoginQrcodeRequest;
import app.login.data.LoginRepository;
import app.login.data.LoginResult;
import app.login.data.LoginStatusCallback;
import app.network.request.PlainRequest;
import app.network.request.ValueCallback;
import app.core.PeriodicTicker;
import app.util.AppUtils;

public class LoginPollListener implements PeriodicTicker.TickListener {
    public final LoginPresenter presenter;

    public LoginPollListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTick(PeriodicTicker ticker, int count) {
        LoginRepository repository = presenter.repository;
        String qrcodeId = presenter.qrcodeInfo.qrcodeId;
        // Null results, which come from request failures, are dropped, so the next tick simply
        // asks again.
        ValueCallback<LoginResult> callback = loginResp -> {
            if (loginResp == null) return;
            presenter.runOnUiThread(() -> {
                handleLoginStatus(loginResp, ticker);
            });
        };
        LoginQrcodeRequest request = new LoginQrcodeRequest();
        request.qrcodeId = qrcodeId;
        repository.sendRequest((PlainRequest) request.build(),
                new LoginStatusCallback(repository, callback));
    }

    @Override
    public void onMaxReached(PeriodicTicker ticker, int count) {
        presenter.runOnUiThread(() -> presenter.view.showQrcodeExpired());
    }

    /**
     * Code 97719 shows the server's reason as a toast when there is one, then stops polling
     * without finishing login. Any other code leaves the ticker running, so polling goes on until
     * a handled code arrives or the limit is reached.
     */
    public void handleLoginStatus(LoginResult response, PeriodicTicker ticker) {
        switch (response.code) {
            case 1:
                AppUtils.showToastRes(presenter.view.getContext(), StringRes.login_success_tips);
                // Code 1 finishes login and stops polling.
                ticker.stop();
                presenter.view.onLoginFinished();
                break;
            case 97719:
                if (!TextUtils.isEmpty(response.reason)) {
                    AppUtils.showToast(presenter.view.getContext(), response.reason, true);
                }
                ticker.stop();
                break;
        }
    }
}

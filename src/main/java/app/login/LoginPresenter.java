/*
 * Runs QR code login in three steps: fetch a code image, poll until the code is scanned, then poll
 * until login completes. requestQrcode sends the fetch, and on a non-null result it stores
 * qrcodeInfo and calls pollLoginStatus. Once that phase's scan check returns true, it hands over
 * to startLoginPolling, whose LoginPollListener ends the flow. Both phases share the repository,
 * qrcodeInfo, whose id every poll request sends, and the ticker field, which holds the ticker of
 * the most recently started phase.
 */
package app.login;

import android.view.View;

import com.amap.bundle.watchframe.pageframework.base.BasePresenter;

import app.res.StringRes;
import app.login.data.GetQrcodeRequest;
import app.login.data.LoginQrcodeCallback;
import app.login.data.LoginRepository;
import app.login.data.QrcodeInfo;
import app.login.data.QrcodeStatusCallback;
import app.login.data.ScanQrcodeRequest;
import app.network.request.PlainRequest;
import app.network.request.ValueCallback;
import app.core.PeriodicTicker;
import app.core.WatchLogger2;
import app.util.AppUtils;

public class LoginPresenter extends BasePresenter<LoginView>
        implements LoginPresenterContract {
    public final LoginRepository repository = new LoginRepository();
    public QrcodeInfo qrcodeInfo;
    /**
     * The ticker of the phase being polled, stopped when the page goes.
     */
    public PeriodicTicker ticker;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    public void setupView(View view) {
        // The first request counts as a retry, so a failure shows the load error instead of only
        // hiding loading.
        requestQrcode(true);
    }

    @Override
    public void destroyPage() {
        // Stops polling and cancels pending repository requests so their callbacks stop arriving
        // after the screen is gone.
        if (ticker != null) ticker.stop();
        repository.cancelAll();
    }

    /**
     * Without a network it returns before any request: a toast appears and, on a retry, the empty
     * page replaces the screen. The first call from setupView can take that path.
     */
    @Override
    public void requestQrcode(boolean isRetry) {
        if (!AppUtils.isNetworkAvailable(view.getContext())) {
            AppUtils.showToastRes(view.getContext(), StringRes.network_tips_unavailable);
            if (isRetry) view.showEmptyPage();
            return;
        }
        view.showLoading();
        // A null info means the fetch or its decoding failed; a retry then shows the empty page,
        // otherwise only the loading indicator is removed. A good info is stored before polling
        // starts because every poll tick reads qrcodeInfo.qrcodeId.
        ValueCallback<QrcodeInfo> callback = qrcodeInfo -> runOnUiThread(() -> {
            WatchLogger2.info("LoginPresenter", "requestLoginQrCode:" + qrcodeInfo);
            if (qrcodeInfo == null) {
                if (isRetry) view.showEmptyPage();
                else view.dismissLoading();
                return;
            }
            view.dismissLoading();
            this.qrcodeInfo = qrcodeInfo;
            view.showQrcode(qrcodeInfo);
            pollLoginStatus();
        });
        repository.sendRequest((PlainRequest) new GetQrcodeRequest().build(),
                new LoginQrcodeCallback(repository, callback));
    }

    /**
     * Starts the scan-status phase. Each tick sends a ScanQrcodeRequest for the current code; if
     * the ticker reaches its limit without a scan, the view shows the code as expired.
     */
    public final void pollLoginStatus() {
        PeriodicTicker ticker = new PeriodicTicker(1500, 20);
        this.ticker = ticker;
        ticker.listener = new PeriodicTicker.TickListener() {
            @Override
            public void onTick(PeriodicTicker ticker, int count) {
                // The id is read on every tick, so it follows whatever qrcodeInfo holds at that
                // moment.
                String qrcodeId = qrcodeInfo.qrcodeId;
                ValueCallback<Boolean> callback = isLoginSuccess -> {
                    runOnUiThread(() -> {
                        // False covers not scanned yet, an empty reply, parse errors and request
                        // failures, so the scan ticker keeps running.
                        if (!isLoginSuccess) return;
                        view.showLoginSuccess();
                        // The login phase starts before this ticker stops. startLoginPolling
                        // replaces the ticker field, so destroyPage reaches the new ticker, while
                        // the ticker captured here is still the scan one.
                        startLoginPolling(LoginPresenter.this);
                        ticker.stop();
                    });
                };
                ScanQrcodeRequest request = new ScanQrcodeRequest();
                request.qrcodeId = qrcodeId;
                repository.sendRequest((PlainRequest) request.build(),
                        new QrcodeStatusCallback(repository, callback));
            }

            @Override
            public void onMaxReached(PeriodicTicker ticker, int count) {
                runOnUiThread(() -> view.showQrcodeExpired());
            }
        };
        ticker.start();
    }

    /**
     * Starts the login-status phase with the same ticker settings as the scan phase. It stores the
     * ticker on the presenter so destroyPage can stop it, and LoginPollListener handles its ticks.
     */
    public static void startLoginPolling(LoginPresenter presenter) {
        PeriodicTicker ticker = new PeriodicTicker(1500, 20);
        presenter.ticker = ticker;
        ticker.listener = new LoginPollListener(presenter);
        ticker.start();
    }
}

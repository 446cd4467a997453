package app.login.data;

import app.json.parse.JsonUtils;
import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.network.request.ValueCallback;
import app.response.Response;
import app.watch.core.util.ThreadUtils;
import app.core.WatchLogger2;

/**
 * Turns the QR code response into a value for the presenter.
 */
public class LoginQrcodeCallback implements RequestCallback {
    public final ValueCallback<QrcodeInfo> callback;

    public LoginQrcodeCallback(LoginRepository repo, ValueCallback<QrcodeInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseRequest request, Response response) {
        WatchLogger2.info("LoginRepository", "requestLoginQrCode: onSuccess:" + response);
        try {
            // The parsed response is never passed on.
            LoginQrcodeResp resp = JsonUtils.fromJson(response.data, LoginQrcodeResp.class);
            ThreadUtils.runOnMain(() -> {
                // Success still delivers null, and the presenter reads null as failure.
                if (callback != null) callback.accept(null);
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // Unlike the success path, parse errors and failures call back on the calling thread.
            if (callback != null) callback.accept(null);
        }
    }

    @Override
    public void onFailure(BaseRequest baseRequest, Response networkError) {
        WatchLogger2.info("LoginRepository", "requestLoginQrCode: onFail:" + networkError);
        if (callback != null) callback.accept(null);
    }
}

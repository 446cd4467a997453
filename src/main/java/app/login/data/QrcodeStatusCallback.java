/*
 * Reduces the QR code scan-status response to a Boolean for the scan polling in LoginPresenter.
 * The result is true only when the status field equals "1"; every other outcome, including
 * failures, gives false.
 */
package app.login.data;

import android.text.TextUtils;

import com.amap.bundle.main.login.model.LoginQrcodeStatusResp;

import com.alibaba.fastjson.JSON;
import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.network.request.ValueCallback;
import app.response.Response;
import app.system.ThreadUtils;
import app.core.WatchLogger2;

public class QrcodeStatusCallback implements RequestCallback {
    public final ValueCallback<Boolean> callback;

    public QrcodeStatusCallback(LoginRepository repo, ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseRequest request, Response response) {
        WatchLogger2.info("LoginRepository", "requestQrcodeStatus: onSuccess:" + response);
        try {
            LoginQrcodeStatusResp resp = JSON.parseObject(response.data, LoginQrcodeStatusResp.class);
            // A missing body or a missing qrcodeStatus counts as not scanned, so polling
            // continues.
            if (resp == null || resp.qrcodeStatus == null) {
                ThreadUtils.runOnUiThread(() -> {
                    if (callback != null) callback.accept(false);
                });
                return;
            }
            ThreadUtils.runOnUiThread(() -> {
                // TextUtils.equals treats a null status as unequal: status "1" gives true, while
                // "0" or null give false.
                if (callback != null)
                    callback.accept(TextUtils.equals(resp.qrcodeStatus.status, "1"));
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // Parse errors and network failures also report false, which leaves the scan ticker
            // running until its limit.
            if (callback != null) callback.accept(false);
        }
    }

    @Override
    public void onFailure(BaseRequest baseRequest, Response networkError) {
        WatchLogger2.info("LoginRepository", "requestQrcodeStatus: onSuccess:" + networkError);
        if (callback != null) callback.accept(false);
    }
}

/*
 * Maps the login-status response into a LoginResult holding the server's code and reason, which
 * LoginPollListener then acts on.
 */
package app.login.data;

import com.amap.bundle.main.login.model.LoginStatusResp;

import com.alibaba.fastjson.JSON;
import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.network.request.ValueCallback;
import app.response.Response;
import app.core.WatchLogger2;

public class LoginStatusCallback implements RequestCallback {
    public final ValueCallback<LoginResult> callback;

    public LoginStatusCallback(LoginRepository repo, ValueCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseRequest request, Response response) {
        WatchLogger2.info("LoginRepository", "requestLoginStatus: onSuccess:" + response);
        try {
            LoginStatusResp loginStatusResp = JSON.parseObject(response.data, LoginStatusResp.class);
            // An empty parse ends here without any callback, and so does an exception below. Only
            // a network failure produces the null result, which LoginPollListener ignores.
            if (loginStatusResp == null) return;
            LoginResult result = new LoginResult();
            result.code = loginStatusResp.code;
            result.reason = loginStatusResp.reason;
            if (callback != null) callback.accept(result);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(BaseRequest baseRequest, Response networkError) {
        WatchLogger2.info("LoginRepository", "requestLoginStatus: onSuccess:" + networkError);
        if (callback != null) callback.accept(null);
    }
}

/*
 * Response listener that reacts to login and security signals. For HTTP 200 it parses the body
 * text as a DataResp JSON object. A code of 14 clears the stored login_session_id; a codeSecurity
 * of 419 sends a local app_login broadcast, and 403 shows sWord as a toast when it is non-empty.
 * Other codeSecurity values do nothing.
 */
package app.network.interceptor;

import android.content.Intent;
import android.text.TextUtils;

import app.core.AppHolder;
import app.core.WatchLogger2;
import app.storage.Prefs;
import app.network.ResponseListener;
import app.response.Response;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.AppUtils;

import com.alibaba.fastjson.JSON;

import com.amap.bundle.network.login.DataResp;

public class LoginResponseInterceptor implements ResponseListener {
    @Override
    public void onResponse(Response response) {
        if (response.code == 200) {
            DataResp dataResp = null;
            try {
                dataResp = JSON.parseObject(response.data, DataResp.class);
                if (dataResp.code == 14) {
                    Prefs.getInstance().putString("login_session_id", "");
                }
                switch (dataResp.codeSecurity) {
                    case 419: {
                        LocalBroadcastManager.getInstance(AppHolder.application).sendBroadcast(new Intent("app_login"));
                        break;
                    }
                    case 403: {
                        if (!TextUtils.isEmpty(dataResp.sWord)) {
                            AppUtils.showToast(AppHolder.application, dataResp.sWord, true);
                        }
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                WatchLogger2.info("LoginResponseInterceptor", "response:" + response);
            }
        } else if (response.code == 419 && response.headers != null && TextUtils.equals(response.headers.get("Block-Code"), "force_upgrade")) {
            AppUtils.showToast(AppHolder.application, "请更新最新版本", true);
        }
    }
}

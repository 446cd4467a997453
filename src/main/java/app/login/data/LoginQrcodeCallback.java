/*
 * Turns the QR code fetch response into a QrcodeInfo for a ValueCallback. On success it parses the
 * JSON data into LoginQrcodeResp, base64-decodes the image and builds a bitmap. A network failure,
 * or any exception thrown while parsing or decoding, passes null instead.
 */
package app.login.data;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.network.request.ValueCallback;
import app.response.Response;
import app.system.ThreadUtils;
import app.core.WatchLogger2;

public class LoginQrcodeCallback implements RequestCallback {
    /**
     * May be null; every delivery checks it first.
     */
    public final ValueCallback<QrcodeInfo> callback;

    public LoginQrcodeCallback(LoginRepository repo, ValueCallback<QrcodeInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseRequest request, Response response) {
        WatchLogger2.info("LoginRepository", "requestLoginQrCode: onSuccess:" + response);
        try {
            LoginQrcodeResp resp = JSON.parseObject(response.data, LoginQrcodeResp.class);
            byte[] image = Base64.decode(resp.qrcodeImage, Base64.DEFAULT);
            QrcodeInfo qrcodeInfo = new QrcodeInfo();
            qrcodeInfo.qrcodeId = resp.qrcodeId;
            // decodeByteArray returns null rather than throwing when the bytes are not an image,
            // so the info can carry a null bitmap.
            qrcodeInfo.qrcodeImage = BitmapFactory.decodeByteArray(image, 0, image.length);
            // The built info is posted to the UI thread, while the null results in the catch block
            // and onFailure are passed directly.
            ThreadUtils.runOnUiThread(() -> {
                if (callback != null) callback.accept(qrcodeInfo);
            });
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) callback.accept(null);
        }
    }

    @Override
    public void onFailure(BaseRequest baseRequest, Response networkError) {
        WatchLogger2.info("LoginRepository", "requestLoginQrCode: onFail:" + networkError);
        if (callback != null) callback.accept(null);
    }
}

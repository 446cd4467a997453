/*
 * Builds the login-status request polled by LoginPollListener, sending the scanned code's id as
 * qrcode_id.
 */
package app.login.data;

import java.util.HashMap;
import java.util.Map;

import app.network.request.PlainRequest;

public class LoginQrcodeRequest extends PlainRequest.PlainRequestBuilder {

    /**
     * Must be set before build(), because getParams reads it.
     */
    public String qrcodeId;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("qrcode_id", qrcodeId);
        return params;
    }

    @Override
    public String getPath() {
        return "/ws/pp/qrcode/web/login/";
    }
}

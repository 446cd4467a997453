/*
 * Builds the scan-status request that LoginPresenter polls for a given code id.
 */
package app.login.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.request.PlainRequest;

public class ScanQrcodeRequest extends PlainRequest.PlainRequestBuilder {

    public String qrcodeId;

    /**
     * Sends the code id along with a fixed scan_type of "2".
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("qrcode_id", qrcodeId);
        params.put("scan_type", "2");
        return params;
    }

    @Override
    public String getPath() {
        return "/ws/pp/qrcode/web/scan";
    }

    /**
     * Only qrcode_id is listed here; scan_type is sent but is not among these names.
     */
    @Override
    public List<String> getSignParams() {
        List<String> requiredParams = new ArrayList<>();
        requiredParams.add("qrcode_id");
        return requiredParams;
    }
}

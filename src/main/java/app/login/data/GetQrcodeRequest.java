/*
 * Builds the request for a new login QR code; it overrides no params and lists only "dip" among
 * its sign params.
 */
package app.login.data;

import java.util.ArrayList;
import java.util.List;

import app.network.request.PlainRequest;

public class GetQrcodeRequest extends PlainRequest.PlainRequestBuilder {

    @Override
    public String getPath() {
        return "/ws/pp/qrcode/web/get/";
    }

    @Override
    public List<String> getSignParams() {
        List<String> required = new ArrayList<>();
        required.add("dip");
        return required;
    }
}

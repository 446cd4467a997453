/*
 * Request with a byte body and a format that OkHttpNetworkClient.post maps to a JSON or form
 * content type. It is built only through BodyRequestBuilder subclasses: newRequest creates the
 * empty request, and fillRequest sets its format and body. Raw bodyBytes are passed through
 * ServerkeyNative.amapEncodeBinaryV2 only when RequestConfig.encodeRawBody is set. Without
 * bodyBytes, getParams is form-encoded and always run through that encoder.
 */
package app.network.request;

import com.autonavi.jni.server.aos.ServerkeyNative;

import app.url.NameValuePair;
import app.url.UrlEncoder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BodyRequest extends BaseRequest {

    public byte[] body;

    public BodyFormat format = BodyFormat.DEFAULT;

    private BodyRequest() {
    }

    public static abstract class BodyRequestBuilder extends RequestBuilder {

        public byte[] bodyBytes;
        public BodyFormat format = BodyFormat.DEFAULT;

        @Override
        public BaseRequest fillRequest(BaseRequest request) {
            // Expects the instance that newRequest made; any other BaseRequest subclass throws
            // ClassCastException here.
            BodyRequest bodyRequest = (BodyRequest) request;
            bodyRequest.format = format;
            if (bodyBytes != null) {
                bodyRequest.body = RequestConfig.encodeRawBody ? ServerkeyNative.amapEncodeBinaryV2(bodyBytes) : bodyBytes;
            } else {
                Map<String, String> params = getParams();
                String body = "";
                // With no params the body stays empty, so the encoder is given zero bytes.
                if (!params.isEmpty()) {
                    List<NameValuePair> queryParams = new ArrayList<>();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        queryParams.add(new NameValuePair(entry.getKey(), entry.getValue()));
                    }
                    // Pairs are added in the params map's iteration order.
                    body = UrlEncoder.buildQuery(queryParams, "UTF-8");
                }
                bodyRequest.body = ServerkeyNative.amapEncodeBinaryV2(body.getBytes(StandardCharsets.UTF_8));
            }
            return bodyRequest;
        }

        @Override
        public BaseRequest newRequest() {
            return new BodyRequest();
        }

    }

    public enum BodyFormat {
        DEFAULT, JSON;
    }

}

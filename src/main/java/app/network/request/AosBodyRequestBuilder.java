/*
 * Body request builder that reads the URL, headers, sign parameters and body parameters straight
 * from a wrapped AosRequest. The maps and lists returned are that request's own fields, so changes
 * through them reach the AosRequest.
 */
package app.network.request;

import com.autonavi.watch.jni.net.AosRequest;

import java.util.List;
import java.util.Map;

public final class AosBodyRequestBuilder extends BodyRequest.BodyRequestBuilder {

    public final AosRequest aosRequest;

    public AosBodyRequestBuilder(AosRequest request) {
        super();
        this.aosRequest = request;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.aosRequest.headers;
    }

    @Override
    public List<String> getSignParams() {
        return this.aosRequest.signParams;
    }

    @Override
    public String getUrl() {
        return this.aosRequest.url;
    }

    @Override
    public Map<String, String> getParams() {
        return this.aosRequest.reqParams;
    }

}

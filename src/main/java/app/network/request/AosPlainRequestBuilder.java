/*
 * Plain request builder whose URL and headers come straight from a wrapped AosRequest; the header
 * map returned is that request's own field.
 */
package app.network.request;

import com.autonavi.watch.jni.net.AosRequest;

import java.util.Map;

public final class AosPlainRequestBuilder extends PlainRequest.PlainRequestBuilder {

    public final AosRequest aosRequest;


    @Override
    public Map<String, String> getHeaders() {
        return this.aosRequest.headers;
    }

    @Override
    public String getUrl() {
        return this.aosRequest.url;
    }

    public AosPlainRequestBuilder(AosRequest request) {
        super();
        this.aosRequest = request;
    }
}

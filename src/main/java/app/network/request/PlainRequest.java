/*
 * Bodyless request used by get; only PlainRequestBuilder.newRequest constructs it.
 */
package app.network.request;

public class PlainRequest extends BaseRequest {

    private PlainRequest() {
    }

    public static class PlainRequestBuilder extends RequestBuilder {

        @Override
        public BaseRequest newRequest() {
            return new PlainRequest();
        }

    }

}

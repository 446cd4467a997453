package app.request;

import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.response.Response;

/**
 * Forwards each outcome to the delegate after touching the repository's pending list. With a null
 * delegate, only the list call runs.
 */
public class RequestTrackingListener implements RequestCallback {
    public final BaseRepository repository;
    public final RequestCallback delegate;
    /**
     * The id of the tracked request, set by the sender once the request is sent. The sender holds
     * this listener's lock until the id is recorded, so an answer that comes first waits for it.
     */
    public volatile String requestId;

    public RequestTrackingListener(BaseRepository repository, RequestCallback delegate) {
        this.repository = repository;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(BaseRequest request, Response response) {
        synchronized (this) {
            repository.pendingRequests.remove(requestId);
        }
        if (delegate != null) {
            delegate.onFailure(request, response);
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Response response) {
        synchronized (this) {
            repository.pendingRequests.remove(requestId);
        }
        if (delegate != null) {
            delegate.onSuccess(request, response);
        }
    }
}

package app.request;

import app.core.WatchLogger2;
import app.network.NetworkClientProxy;
import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.network.request.PlainRequest;
import app.response.Response;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the id of each request it sends so cancelAll can cancel them in one pass.
 */
public class BaseRepository {
    public final List<String> pendingRequests = new CopyOnWriteArrayList<>();

    /**
     * Iterates a snapshot, so ids added during the loop are not cancelled by this call.
     */
    public void cancelAll() {
        for (String requestId : pendingRequests) {
            WatchLogger2.info("BaseRepository", "request[" + requestId + "] cancel");
            NetworkClientProxy.SingletonHolder.instance.cancel(requestId);
        }
    }

    /**
     * The callback may be null, in which case outcomes are not forwarded.
     */
    public void sendRequest(PlainRequest request, RequestCallback callback) {
        NetworkClientProxy clientProxy = NetworkClientProxy.SingletonHolder.instance;
        // Filled with the id once get returns, so either outcome removes its own entry.
        String[] requestId = new String[1];
        RequestCallback listener = new RequestCallback() {
            @Override
            public void onFailure(BaseRequest request, Response response) {
                synchronized (requestId) {
                    pendingRequests.remove(requestId[0]);
                }
                if (callback != null) {
                    callback.onFailure(request, response);
                }
            }

            @Override
            public void onSuccess(BaseRequest request, Response response) {
                synchronized (requestId) {
                    pendingRequests.remove(requestId[0]);
                }
                if (callback != null) {
                    callback.onSuccess(request, response);
                }
            }
        };
        // The id is added only after get returns; an answer on another thread waits for the lock.
        // A callback that fires synchronously inside get runs before the id is recorded.
        synchronized (requestId) {
            requestId[0] = clientProxy.get(request, listener);
            pendingRequests.add(requestId[0]);
        }
    }
}

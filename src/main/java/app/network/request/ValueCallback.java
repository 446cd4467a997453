package app.network.request;

/**
 * A callback interface that can receive value.
 *
 * @param <T> the value type.
 */
public interface ValueCallback<T> {
    /**
     * Invoked when the value is available.
     *
     * @param value value to accept.
     */
    void accept(T value);
}

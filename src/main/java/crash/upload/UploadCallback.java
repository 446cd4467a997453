package crash.upload;

/**
 * onSuccess is called when an upload succeeds; onFail, which callers may leave as is, when it
 * fails.
 */
public interface UploadCallback {
    void onSuccess();

    default void onFail(String code, String message, Throwable throwable) {
    }
}

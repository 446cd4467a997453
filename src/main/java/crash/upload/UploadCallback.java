package crash.upload;

/**
 * Invoked only when an upload succeeds; there is no failure callback.
 */
public interface UploadCallback {
    void onSuccess();
}

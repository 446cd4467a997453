package lib.core.crash.dump.callback;

/**
 * What the crash library's native init keeps (see NativeHandler.nativeGalveToInit).
 */
public interface DumpCallback {
}

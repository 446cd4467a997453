/*
 * Holds one process-wide flag that marks a crash as being handled.
 */
package crash.handler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *@description :崩溃标志位
 */
public class CrashFlag {
    
    public static final AtomicBoolean crashed = new AtomicBoolean(false);
}

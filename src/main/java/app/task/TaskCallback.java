/*
 * Hooks that a PriorityTask calls just before and just after its task runs.
 */
package app.task;

public interface TaskCallback {
    void onStart();
    void onEnd();
}

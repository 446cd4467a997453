/*
 * Runnable base class that carries a name, which may be null.
 */
package app.task;

public abstract class NamedRunnable implements Runnable {
    public String name;

    public NamedRunnable(String name) {
        this.name = name;
    }
}

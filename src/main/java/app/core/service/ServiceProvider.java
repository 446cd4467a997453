/*
 * Declares a lookup that returns an instance for a requested type.
 */
package app.core.service;

public interface ServiceProvider {
    <T> T get(Class<T> type);
}

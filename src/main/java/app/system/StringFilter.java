/*
 * Declares a yes-or-no test applied to a single string.
 */
package app.system;

public interface StringFilter {
    boolean accept(String s);
}

/*
 * Adapts the StringFilter callback so each string offered is passed, with the shared builder, to
 * MemoryDump.appendTabbedField.
 */
package app.diagnostic.dump;

import app.system.StringFilter;

public final class DebugLogSink implements StringFilter {

    public final StringBuilder builder;

    public DebugLogSink(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean accept(String text) {
        MemoryDump.appendTabbedField(builder, text);
        // Returns false for every string, after the text has been appended.
        return false;
    }
}

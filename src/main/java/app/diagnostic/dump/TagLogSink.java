/*
 * Adapts the StringFilter callback so each string offered is passed, with the shared builder, to
 * MemoryDump.appendTabbedValue.
 */
package app.diagnostic.dump;

import app.system.StringFilter;

public final class TagLogSink implements StringFilter {

    public final StringBuilder builder;

    public TagLogSink(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean accept(String text) {
        MemoryDump.appendTabbedValue(builder, text);
        // Returns false for every string, after the text has been appended.
        return false;
    }
}

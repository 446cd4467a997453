package app.diagnostic.dump;

import app.system.StringFilter;

public final class StatLineSink implements StringFilter {

    public final StringBuilder builder;

    public StatLineSink(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean accept(String text) {
        MemoryDump.appendTabbedEntry(builder, text);
        return false;
    }
}

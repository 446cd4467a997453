package app.diagnostic.dump;

import app.system.StringFilter;

public final class StatusLineSink implements StringFilter {

    public final StringBuilder builder;

    public StatusLineSink(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean accept(String text) {
        MemoryDump.appendTabbedValue(builder, text);
        return false;
    }
}

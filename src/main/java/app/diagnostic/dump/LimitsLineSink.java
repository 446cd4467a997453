package app.diagnostic.dump;

import app.system.StringFilter;

public final class LimitsLineSink implements StringFilter {

    public final StringBuilder builder;

    public LimitsLineSink(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean accept(String text) {
        MemoryDump.appendTabbedField(builder, text);
        return false;
    }
}

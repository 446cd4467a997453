package com.amap.bundle.main.home;

import java.util.Objects;

/**
 * One search history entry: the keyword that was searched. Two entries are equal when their
 * keywords are, so a repeated search replaces the older entry.
 */
public class HistoryInfo {
    public String content;

    /**
     * Leaves content null; two entries with null content are equal.
     */
    public HistoryInfo() {
    }

    public HistoryInfo(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryInfo)) {
            return false;
        }
        return Objects.equals(content, ((HistoryInfo) o).content);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null content hashes to 0.
        return Objects.hashCode(content);
    }
}

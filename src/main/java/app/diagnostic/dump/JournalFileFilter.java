/*
 * Accepts every file whose name does not end in "-journal". The filter holds no state, so the
 * single INSTANCE is shared.
 */
package app.diagnostic.dump;

import java.io.File;
import java.io.FileFilter;

/**
 * 过滤掉以 -journal 结尾的文件
 */
public final class JournalFileFilter implements FileFilter {
    public static final JournalFileFilter INSTANCE = new JournalFileFilter();

    private JournalFileFilter() { }

    @Override
    public final boolean accept(File pathname) {
        // The test is on the bare name and is case-sensitive: "db-journal" is rejected, while
        // "db-JOURNAL" and "db" pass.
        return !pathname.getName().endsWith("-journal");
    }
}

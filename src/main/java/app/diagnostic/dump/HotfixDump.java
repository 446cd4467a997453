/*
 * Appends hotfix details taken from the inherited source. It writes the so path, then lists each
 * ".so" file in the directory named by the jar path with its length and MD5. Any exception is
 * logged, and whatever was written before it stays in the buffer.
 */
package app.diagnostic.dump;

import android.text.TextUtils;

import app.system.DumpLog;
import app.system.HashUtils;

import java.io.File;

public class HotfixDump extends ReportBuilder {
    public HotfixDump(StringBuilder sb,char[] charBuffer) {
        buffer = sb;
        this.charBuffer = charBuffer;
    }

    /**
     * Returns unchanged, without clearing even when reset is set, if no source is present.
     */
    public ReportBuilder appendSoHotfix(boolean reset) {
        try {
            if (source == null) {
                return this;
            }
            if (reset) {
                buffer.delete(0, buffer.length());
            }
            if (!TextUtils.isEmpty(source.getSoPath())) {
                buffer.append("SoHotfix:").append(source.getSoPath()).append("\n");
            }
            if (!TextUtils.isEmpty(source.getJarPath())) {
                // listFiles returns null when the path is not a readable directory, which is why
                // the loop is guarded. Only direct children are listed, with no recursion.
                File[] files = new File(source.getJarPath()).listFiles();
                if (files != null) {
                    for (File file : files) {
                        // The suffix is matched on the whole path, so "lib.so" matches but
                        // "lib.so.bak" does not.
                        if (file.getPath().endsWith(".so")) {
                            buffer.append("\t").append("file=").append(file.getPath());
                            buffer.append(" len=").append(file.length());
                            buffer.append(" md5=").append(HashUtils.md5File(file));
                            buffer.append("\n");
                        }
                    }
                }
            }
            buffer.append("\n");
        } catch (Exception e) {
            DumpLog.log("AmapGalveTo", e.getMessage());
        }
        return this;
    }
}

/*
 * Derives and holds the directory layout for one crash report, all computed once in the
 * constructor from a base directory, a name, a timestamp and a suffix. The crash folder sits under
 * dir/crash and has phase, combine and upload subfolders, and the report path lives inside phase.
 */
package app.crash.report;

import crash.format.DateFormats;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class CrashPaths implements Serializable {
    public final String dir;
    public final String name;
    public final Set<String> backupPaths;
    public final boolean watchMode;
    public final String crashDir;
    public final String combineDir;
    public final String reportPath;
    public final String phaseDir;
    public final String uploadDir;

    public CrashPaths(String dir, String name, Date time, String suffix, Set<String> backupPaths, boolean watchMode) {
        this.dir = dir;
        this.name = name;
        this.backupPaths = backupPaths;
        this.watchMode = watchMode;
        // In watch mode the suffix is ignored, so differing suffixes share one crash folder.
        this.crashDir = dir + File.separator + "crash" + (watchMode ? "" : File.separator + suffix);
        this.phaseDir = crashDir + File.separator + "phase";
        this.combineDir = crashDir + File.separator + "combine";
        this.uploadDir = crashDir + File.separator + "upload";
        // The prefix is the name, an underscore, and then the time rendered with fileStampFormat,
        // so each report file name carries its own timestamp.
        String prefix = String.format("%s_%s", this.name, DateFormats.fileStampFormat.format(time));
        this.reportPath = phaseDir + File.separator + prefix;
    }
}

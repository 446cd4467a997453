/*
 * Checks that CrashLogCombiner merges a report directory's files into one text file in a fixed
 * order. The result is copied into each backup directory, and the phase and combine working files
 * are left behind nowhere.
 */
package crash.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;

import app.crash.report.CrashPaths;

@RunWith(RobolectricTestRunner.class)
public class CrashLogCombinerTest {

    @Test
    public void combinesReportDirectoryInOrderAndCopiesToBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File backup = new File(app.getCacheDir(), "backup");
        // The backup set holds a single directory, given with a trailing separator.
        CrashPaths paths = new CrashPaths(new File(app.getFilesDir(), "combine-test").getPath(), "main", new Date(),
                "TEST", Collections.singleton(backup.getPath() + File.separator), false);
        File report = new File(paths.reportPath);
        // Files are written in a different order from the expected output. The assertion below
        // therefore shows that the combiner itself imposes core, runtime, kv, aae.
        write(new File(report, "aae_log_native.txt"), "aae\n");
        write(new File(report, "kv_log_native.txt"), "kv\n");
        write(new File(report, "core_log_java.txt"), "core\n");
        write(new File(report, "device_runtime_info.txt.decode"), "runtime\n");

        new CrashLogCombiner(app, paths).combineCrashLogs(false);

        // The combined file is named after the report directory with "_crash.txt" appended.
        File combined = new File(backup, report.getName() + "_crash.txt");
        assertEquals("core\nruntime\nkv\naae\n", new String(Files.readAllBytes(combined.toPath()), StandardCharsets.UTF_8));
        // After combining, the phase directory is gone and no copy remains in combineDir; only the
        // backup copy is left.
        assertFalse(new File(paths.phaseDir).exists());
        assertFalse(new File(paths.combineDir, combined.getName()).exists());
    }

    static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}

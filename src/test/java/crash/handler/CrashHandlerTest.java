/*
 * Drives the app's uncaught-exception path with a CrashHandler copied from the installed one. It
 * checks that the handler writes report files into the current CrashPaths session and starts
 * GalveToService with its store and upload extras. It also checks that the throwable is handed on
 * to the previous handler. That previous handler records the throwable and throws StopBeforeExit,
 * so control returns to the test.
 */
package crash.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.autonavi.crash.galveto.service.GalveToService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.galveto.CrashPaths;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /** Thrown by the previous handler, so the test stops before the process would exit. */
    static class StopBeforeExit extends RuntimeException {
    }

    @Test
    public void uncaughtExceptionOnMainThreadLeavesReportAndStartsService() throws Exception {
        // MapApplication installed the handler; a copy of it hands on to a previous handler that stops here.
        CrashHandler installed = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        CrashHandler handler = new CrashHandler(installed.source, installed.config, (t, e) -> {
            handedOn.add(e);
            throw new StopBeforeExit();
        });
        // The key-value pair is recorded before the crash, so the handler is expected to write it
        // into kv_log_native.txt.
        CrashPaths.recordKeyValue("engine_version", "9.9.9");
        Throwable boom = new IllegalStateException("boom on purpose");
        try {
            handler.uncaughtException(Thread.currentThread(), boom);
            // Reached only if uncaughtException returns without calling the previous handler,
            // which would throw StopBeforeExit.
            fail();
        } catch (StopBeforeExit expected) {
        } finally {
            // Reset in finally, so the flag is false again for later code in the same process
            // whether or not the handler threw.
            CrashFlag.crashed.set(false);
        }

        assertSame(boom, handedOn.get(0));
        // The report directory is taken from CrashPaths.session, the same session the handler
        // wrote into.
        File dir = new File(CrashPaths.session.reportPath);
        String report = read(new File(dir, "core_log_java.txt"));
        assertTrue(report.contains("java.lang.IllegalStateException: boom on purpose"));
        assertTrue(report.contains("at crash.handler.CrashHandlerTest"));
        // Each section header must stand on a line of its own, hence the newlines on both sides.
        for (String section : new String[]{"RuntimeInfo:", "Device:", "Apk:", "Hotfix:", "Memory:", "Process:"}) {
            assertTrue(section, report.contains("\n" + section + "\n"));
        }
        assertTrue(read(new File(dir, "device_runtime_info.txt.decode")).contains("ProcessName: "));
        assertTrue(read(new File(dir, "kv_log_native.txt")).contains("engine_version: 9.9.9"));
        // Robolectric records startService calls. The first one recorded must target
        // GalveToService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GalveToService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("StoreDirInfo") && started.hasExtra("UploadConfig"));
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}

/*
 * Runs DataProcessManager.processCrashLogs against a local StubServer to check crash uploads.
 * setUp writes a one-line core log into a fresh watch-mode CrashPaths, and tearDown removes the
 * URL key and stops the server. The tests cover four cases: a pending report is combined, encoded,
 * zipped, posted and deleted; an oversized report still goes out; a failed post keeps its zip for
 * uploadHistoryFiles; and a count of 100 for today blocks the next upload.
 */
package crash.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.core.ConfigLoader;
import app.crash.report.CrashPaths;
import app.upload.UploadParamsFactory;
import crash.process.DataProcessManager;
import crash.state.CrashStateMonitor;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CrashUploadManagerTest {
    StubServer server;
    Application app;
    CrashPaths paths;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The upload URL points at the stub and is removed in tearDown, so later tests do not post
        // to a stopped server.
        ConfigLoader.getInstance().config.put("crash_upload_url", server.url() + "/crash/upload");
        app = RuntimeEnvironment.getApplication();
        // Watch mode: combined reports are encoded and uploaded.
        paths = new CrashPaths(new File(app.getFilesDir(), "upload-test").getPath(), "main", new Date(), "TEST",
                Collections.emptySet(), true);
        // The parent directory is created first because Files.write does not create directories.
        File core = new File(paths.reportPath, "core_log_java.txt");
        core.getParentFile().mkdirs();
        Files.write(core.toPath(), "java.lang.IllegalStateException: boom\n".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        ConfigLoader.getInstance().config.remove("crash_upload_url");
        server.stop();
    }

    void process() {
        // Upload parameters are rebuilt on every call. The last argument is passed as null.
        DataProcessManager.SingletonHolder.INSTANCE.processCrashLogs(app, paths, new UploadParamsFactory(app).buildParams(), null);
    }

    @Test
    public void pendingReportIsCombinedZippedAndUploadedThenDeleted() throws Exception {
        process();

        assertEquals(1, server.uploads.size());
        assertTrue(server.uploads.get(0).fileName.endsWith("_upload.zip"));
        // The posted body is read as a zip, and its first entry must be the combined report.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.uploads.get(0).bytes));
        ZipEntry entry = zip.getNextEntry();
        assertTrue(entry.getName().endsWith("_crash.txt"));
        String encoded = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        // The entry is a leading "A" followed by Base64 text. The test strips that character,
        // decodes the rest and gunzips it to find the logged message.
        assertTrue(encoded.startsWith("A"));
        byte[] text = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(encoded.substring(1)))).readAllBytes();
        assertTrue(new String(text, StandardCharsets.UTF_8).contains("boom"));
        // A successful upload leaves uploadDir empty.
        assertEquals(0, new File(paths.uploadDir).listFiles().length);
    }

    @Test
    public void aReportOverTheArchiveLimitIsStillUploaded() throws Exception {
        // Random text barely compresses, so the combined report is well over 670000 bytes.
        StringBuilder big = new StringBuilder();
        // Seed 1 makes the random text the same on every run.
        java.util.Random random = new java.util.Random(1);
        while (big.length() < 1_000_000) {
            big.append((char) ('a' + random.nextInt(26)));
        }
        Files.write(new File(paths.reportPath, "core_log_java.txt").toPath(), big.toString().getBytes(StandardCharsets.UTF_8));
        process();

        assertEquals(1, server.uploads.size());
        // The oversized report is uploaded once and leaves nothing behind in combineDir.
        assertEquals(0, new File(paths.combineDir).listFiles().length);
    }

    @Test
    public void failedStatusKeepsZipUntilNextUpload() {
        // The next post to the upload path gets status 500, so the server records no upload and
        // the zip stays in uploadDir.
        server.failNext("/crash/upload", 500);
        process();

        File[] kept = new File(paths.uploadDir).listFiles();
        assertEquals(1, kept.length);
        assertTrue(server.uploads.isEmpty());

        // A retry through uploadHistoryFiles sends the kept zip and deletes it.
        CrashUploadManager.InstanceHolder.instance.uploadHistoryFiles(app, paths, new UploadParamsFactory(app).buildParams());
        assertEquals(1, server.uploads.size());
        assertFalse(kept[0].exists());
    }

    @Test
    public void dailyCapStopsThe101stUpload() {
        // Today's count starts at 100, so this run would be upload 101. Nothing is posted and the
        // zip stays in uploadDir.
        new CrashStateMonitor(app, paths.name).setTodayUploadNum(100);
        process();

        assertTrue(server.uploads.isEmpty());
        assertEquals(1, new File(paths.uploadDir).listFiles().length);
    }
}

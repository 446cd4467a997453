/*
 * Checks that, with logging enabled, a line passed to AppUtils.appendLog ends up in
 * AppUtils.logFile prefixed with its level, tag and subtag in brackets. The write can land after
 * the call returns, so the test polls the file.
 */
package com.amap.bundle.main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MapApplicationTest {

    @Test
    public void debugBuildWritesFileLogLines() throws Exception {
        assertTrue(AppUtils.logEnabled);
        AppUtils.appendLog("I", "paas.logs", "test", "file log line", System.currentTimeMillis());
        File log = AppUtils.logFile;
        // Polls at most 50 times at 100 ms, about 5 s, until the file exists and holds the
        // message. The assertion after the loop still fails if the text never came.
        for (int i = 0; i < 50 && !(log.exists() && read(log).contains("file log line")); i++) {
            Thread.sleep(100);
        }
        assertTrue(read(log).contains("[I][paas.logs][test]"));
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}

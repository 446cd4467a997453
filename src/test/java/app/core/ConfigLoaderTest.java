package app.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The shipped config asset names every setting the code reads, with no host in it: hosts are filled in at run time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigLoaderTest {
    @Test
    public void assetHoldsTheKeysWithEmptyValues() throws Exception {
        AppHolder.application = RuntimeEnvironment.getApplication();
        ConfigLoader loader = new ConfigLoader();
        // Empty values are left out, so nothing is called until a host is put in.
        assertTrue(loader.config.toString(), loader.config.isEmpty());

        List<String> keys = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(loader.openConfigStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.startsWith("#")) keys.add(line.split("=")[0]);
            }
        }
        for (String key : new String[]{"TerminalID", "ACCS_APPKEY", "aos_url", "h5_log_url", "crash_upload_url"}) {
            assertTrue(key, keys.contains(key));
        }
    }
}

/*
 * Builds a ConfigLoader over the settings asset bundled with the test application. It checks two
 * host entries and that a key given an empty value is absent from the loader's map.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shipped settings asset gives the hosts; keys with an empty value are left out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigLoaderTest {
    @Test
    public void assetGivesTheHostsAndLeavesEmptyValuesOut() {
        // Set before the loader is built, so it has an application to read the asset from.
        AppHolder.application = RuntimeEnvironment.getApplication();
        ConfigLoader loader = new ConfigLoader();
        assertEquals("https://maps.example", loader.config.get("aos_url"));
        assertEquals("http://upload.example/service-page/watch/upload", loader.config.get("crash_upload_url"));
        assertFalse(loader.config.containsKey("TerminalID"));
    }
}

/*
 * Opens a ConnectPage on a PageHost and checks that a Wi-Fi state broadcast reporting
 * WIFI_STATE_ENABLED removes the page from the stack.
 */
package com.amap.bundle.main.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.wifi.WifiManager;

import com.amap.bundle.main.PageHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectPageTest {

    @Test
    public void wifiEnabledBroadcastClosesPage() {
        PageHost host = PageHost.start();
        ConnectPage page = host.open(new ConnectPage());
        assertTrue(page.isAdded());

        // Sent through the host context. The receiver runs, and the page is removed, only once the
        // looper is idled on the next line.
        host.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        PageHost.idle();
        assertFalse(page.isAdded());
    }
}

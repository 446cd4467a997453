/*
 * Checks AppUtils' texts for distances, durations, turns and walking actions as exact strings. It
 * also checks that the mock navi switch is read back from the Prefs key it is stored under.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.AppHolder;
import app.core.DebugFlags;
import app.core.WatchLogger2;
import app.storage.Prefs;

/** Texts shown on the POI, route and navigation pages, and the mock navi switch read back from the store DebugPage writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsTest {
    @Before
    public void setUp() {
        // DebugFlags reads the application once, when first loaded.
        AppHolder.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void distancesAndDurations() {
        assertEquals("999米", AppUtils.formatDistanceMeters(999));
        assertEquals("1公里", AppUtils.formatDistanceMeters(1550));
        assertEquals("3公里", AppUtils.formatDistanceMeters(2960));
        // From a string, 1234 keeps one decimal, 999.9 stays under 1000 and is shown as 999
        // metres, and text already in metres is returned as is.
        assertEquals("1.2公里", AppUtils.formatDistance("1234"));
        assertEquals("999米", AppUtils.formatDistance("999.9"));
        assertEquals("800米", AppUtils.formatDistance("800米"));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds; the seconds are dropped, as is a zero
        // minute part, yet 30 seconds shows as 1 minute.
        assertEquals("1小时2分钟", AppUtils.formatDuration(3725));
        assertEquals("1小时", AppUtils.formatDuration(3600));
        assertEquals("1分钟", AppUtils.formatDuration(30));
        assertEquals("2分钟", AppUtils.formatDurationString("125"));
        // A string that is not a number is returned unchanged.
        assertEquals("abc", AppUtils.formatDurationString("abc"));
    }

    @Test
    public void turnAndWalkActionTexts() {
        assertEquals("左转", AppUtils.getTurnDescription(2));
        assertEquals("掉头", AppUtils.getTurnDescription(19));
        // Codes with no text give an empty string.
        assertEquals("", AppUtils.getTurnDescription(99));
        assertEquals("通过人行横道", AppUtils.getWalkActionDescription(29));
        assertEquals("出阶梯", AppUtils.getWalkActionDescription(58));
        assertEquals("", AppUtils.getWalkActionDescription(53));
    }

    @Test
    public void mockNaviIsReadFromTheStoreDebugPageWrites() {
        assertTrue(DebugFlags.isDebugBuild);
        Prefs.getInstance().putBoolean("sp_key_mock_navi", true);
        assertTrue(AppUtils.isMockNavi());
    }
}

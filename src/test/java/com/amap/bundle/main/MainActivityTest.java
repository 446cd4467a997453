/*
 * Runs MainActivity through first launch, the user agreement, back navigation, the login broadcast
 * and keyword search. Every test starts a StubServer and points ConfigLoader at it. setUp stores
 * "sp_key_user_protocol" as false, so start() shows the agreement, while agreed() stores true
 * before starting. start() builds the activity, and settle() waits for both the main looper and
 * the task executor so that the home page's history load has come back. Pages are found through
 * the name of the last back stack entry.
 */
package com.amap.bundle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.bundle.main.home.HomePage;
import com.amap.bundle.main.login.LoginPage;
import com.amap.bundle.main.poi.list.PoiListPage;
import com.amap.bundle.main.view.ProtocolPage;
import com.amap.bundle.watchframe.pageframework.base.BaseFragment;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.ConfigLoader;
import app.res.ViewIds;
import app.storage.Prefs;
import app.task.TaskExecutor;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    StubServer server;
    MainActivity activity;

    @Before
    public void setUp() {
        server = StubServer.start();
        ConfigLoader.getInstance().config.put("aos_url", server.url());
        ConfigLoader.getInstance().config.put("h5_log_url", server.url());
        // the store is a process-wide singleton: start each test before the agreement
        Prefs.getInstance().putBoolean("sp_key_user_protocol", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Kept so that a test can recreate the same activity.
     */
    ActivityController<MainActivity> controller;

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Lets the history load (on the task executor) come back before the next step. */
    static void settle() {
        // The first idle lets the pages queue their work on the executor. awaitTasks waits for
        // that work, and the second idle runs the results it posted back to the main looper.
        PageHost.idle();
        awaitTasks();
        PageHost.idle();
    }

    static void awaitTasks() {
        ThreadPoolExecutor executor = TaskExecutor.TaskExecutorHolder.instance.executor;
        // Loops until no task is running and none is queued. Checking the queue as well as the
        // active count also covers a task that was queued but not yet picked up.
        while (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) {
            Thread.yield();
        }
    }

    void agreed() {
        Prefs.getInstance().putBoolean("sp_key_user_protocol", true);
        start();
    }

    FragmentManager pages() {
        return activity.getSupportFragmentManager();
    }

    Fragment top() {
        FragmentManager fm = pages();
        return fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
    }

    void search(String keyword) {
        EditText input = top().getView().findViewById(ViewIds.searchInput);
        input.setText(keyword);
        // A whole Enter press, key down and then key up.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        PageHost.idle();
    }

    @Test
    public void firstRunShowsAgreementOverHomeAndAgreeingKeepsHome() {
        start();
        // The agreement page sits on top of the home page: two entries, with home at index 0.
        assertEquals(2, pages().getBackStackEntryCount());
        assertTrue(top() instanceof ProtocolPage);
        assertTrue(pages().getBackStackEntryAt(0).getName().endsWith("HomePage"));

        // The positive button stores the flag and pops only the agreement page.
        top().getView().findViewById(ViewIds.btnPositive).performClick();
        PageHost.idle();
        assertTrue(Prefs.getInstance().getBoolean("sp_key_user_protocol", false));
        assertEquals(1, pages().getBackStackEntryCount());
        assertTrue(top() instanceof HomePage);

        // With the flag now stored, a second start() opens the home page alone.
        start();
        assertEquals(1, pages().getBackStackEntryCount());
        assertTrue(top() instanceof HomePage);
    }

    @Test
    public void rejectingTheAgreementQuits() {
        start();
        top().getView().findViewById(ViewIds.btnNegative).performClick();
        // Checked right after the click, with no idle, so the stack has already popped
        // synchronously.
        assertEquals(0, pages().getBackStackEntryCount());
        // app_quit arrives through the main looper; the history the home page asked for while the
        // stack popped comes back after its views are gone and is dropped
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPopsThePageAndQuitsOnTheLast() {
        agreed();
        search("cafe");
        assertEquals(2, pages().getBackStackEntryCount());

        activity.onBackPressed();
        PageHost.idle();
        assertEquals(1, pages().getBackStackEntryCount());
        assertTrue(top().isVisible());
        assertFalse(activity.isFinishing());

        // A recreated activity keeps its pages and adds no second home page.
        activity = controller.recreate().get();
        settle();
        assertEquals(1, pages().getBackStackEntryCount());
        assertTrue(top() instanceof HomePage);

        // No idle is needed: isFinishing is already true once the last page is backed out.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginBroadcastOpensLoginPage() {
        agreed();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("app_login"));
        PageHost.idle();
        assertTrue(top() instanceof LoginPage);
    }

    @Test
    public void keywordAndEnterOpenThePoiListWithIt() {
        agreed();
        // The keyword is trimmed, so "  cafe " reaches the list as "cafe", and the search input is
        // then cleared.
        search("  cafe ");
        assertTrue(top() instanceof PoiListPage);
        assertEquals("cafe", top().getArguments().getString("poi_name"));
        assertEquals("", ((EditText) activity.findViewById(ViewIds.searchInput)).getText().toString());
    }

    @Test
    public void emptyKeywordOpensNothing() {
        agreed();
        // Trimmed, whitespace leaves an empty keyword, and no page is pushed.
        search("   ");
        assertEquals(1, pages().getBackStackEntryCount());
    }

    @Test
    public void tappingTheEmptyStateClosesThePage() {
        agreed();
        search("cafe");
        BaseFragment<?> page = (BaseFragment<?>) top();
        // Shows the empty state. Tapping ll_empty then pops the list page and leaves home on top.
        page.showEmptyPage();
        PageHost.idle();
        page.getView().findViewById(ViewIds.ll_empty).performClick();
        PageHost.idle();
        assertEquals(1, pages().getBackStackEntryCount());
        assertTrue(top() instanceof HomePage);
    }
}

package com.amap.bundle.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.bundle.watchframe.pageframework.base.BaseFragment;
import com.amap.bundle.watchframe.pageframework.base.PageStack;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.res.ViewIds;

/**
 * Test host for pages: an activity whose page container the page stack is bound to.
 */
public class PageHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container id must match the one the page stack is given below.
        container.setId(ViewIds.page_container);
        setContentView(container);
        // Binds the process-wide page stack to this activity. A later start() rebinds it, so pages
        // go to the newest host.
        PageStack.Holder.INSTANCE.fragmentManager = getSupportFragmentManager();
        PageStack.Holder.INSTANCE.containerId = ViewIds.page_container;
    }

    public static PageHost start() {
        return Robolectric.buildActivity(PageHost.class).setup().get();
    }

    public <T extends BaseFragment<?>> T open(T page) {
        PageStack.Holder.INSTANCE.open(page, null);
        idle();
        return page;
    }

    /** The page on top of the stack, or null when it is empty. */
    public Fragment top() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // Entry names are the page tags.
        return count == 0 ? null : fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
    }

    public static void idle() {
        // Runs only the main-looper tasks already due. It neither moves the clock nor waits for
        // other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most the given time. */
    public static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        // Wall-clock deadline: other threads keep working while the looper is run.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still passes.
            assertTrue("condition not met in " + millis + " ms", System.currentTimeMillis() < end);
            // Gives background threads time between passes.
            Thread.sleep(50);
        }
    }
}

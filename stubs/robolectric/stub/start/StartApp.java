/*
 * The start: runs the app by hand under Robolectric, its host here. Starts the stand-in server,
 * points the settings at it, creates the application and MainActivity with native graphics, then
 * runs the steps given in -Dsteps (separated by ';') and after each one prints the page on top, the
 * texts on screen, and saves a PNG of the window under target/start/. Steps:
 *   click:ID        tap the view with that id name
 *   type:ID=TEXT    type TEXT into the view with that id name
 *   enter[:ID]      press enter in that view (default: the one typed into last)
 *   back            press the back key
 *   grant           grant all permissions and answer the pending permission request
 *   fix:LON,LAT     give a GPS fix
 *   wait:MS         let MS milliseconds pass
 *   open:CLASS      open a page by class (full name, or relative to com.amap.bundle.main)
 * Its name does not end in Test, so normal test runs skip it.
 */
package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.bundle.main.MainActivity;
import com.amap.bundle.watchframe.pageframework.base.BaseFragment;
import com.amap.bundle.watchframe.pageframework.base.PageStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ConfigLoader;
import app.core.PermissionUtils;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w227dp-h227dp-xhdpi")
public class StartApp {
    Activity activity;
    View typedInto;
    ShadowActivity.PermissionsRequest answered;
    int index;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        ConfigLoader.getInstance().config.put("aos_url", server.url());
        ConfigLoader.getInstance().config.put("h5_log_url", server.url());
        ConfigLoader.getInstance().config.put("crash_upload_url", server.url() + "/crash/upload");
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle(500);
            show("start");
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                if (!step.trim().isEmpty()) {
                    step(step.trim());
                    settle(300);
                    show(step.trim());
                }
            }
        } finally {
            server.stop();
        }
    }

    void step(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "click":
                find(arg).performClick();
                break;
            case "type": {
                int eq = arg.indexOf('=');
                EditText input = (EditText) find(arg.substring(0, eq));
                input.requestFocus();
                input.setText(arg.substring(eq + 1));
                typedInto = input;
                break;
            }
            case "enter": {
                View view = arg.isEmpty() ? typedInto : find(arg);
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            }
            case "back":
                activity.onBackPressed();
                break;
            case "grant": {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.ALL_PERMISSIONS);
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    int[] results = new int[request.requestedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                }
                break;
            }
            case "fix": {
                String[] lonLat = arg.split(",");
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLongitude(Double.parseDouble(lonLat[0]));
                location.setLatitude(Double.parseDouble(lonLat[1]));
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).simulateLocation(location);
                break;
            }
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "open": {
                Class<?> page;
                try {
                    page = Class.forName(arg);
                } catch (ClassNotFoundException e) {
                    page = Class.forName("com.amap.bundle.main." + arg);
                }
                PageStack.Holder.INSTANCE.open(page.asSubclass(BaseFragment.class));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Lets the given time pass on the main looper, while background threads run in real time. */
    void settle(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with that id name: in the dialog on top, else in the page on top, else anywhere. */
    View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        Fragment top = top();
        if (top != null && top.getView() != null) {
            roots.add(top.getView());
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view with id " + idName);
    }

    Fragment top() {
        FragmentManager fm = ((MainActivity) activity).getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        return count == 0 ? null : fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
    }

    void show(String step) throws Exception {
        index++;
        Fragment top = top();
        System.out.println("[" + index + "] " + step);
        System.out.println("  page: " + (activity.isFinishing() ? "(app finished)"
                : top == null ? "(none)" : top.getClass().getName()));
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        texts(root, texts);
        if (dialogShown) {
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("  texts: " + String.join(" | ", texts));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialogShown) {
                View dialogRoot = dialog.getWindow().getDecorView();
                canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
                dialogRoot.draw(canvas);
            }
            File dir = new File("target/start");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", index, step.replaceAll("[^A-Za-z0-9]+", "_")));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  png: " + png.getPath());
        }
    }

    static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }
}

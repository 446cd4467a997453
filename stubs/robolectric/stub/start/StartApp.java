/*
 * The start: runs the app by hand under Robolectric, its host here. Starts the stand-in server,
 * points the settings at it, creates the application and MainActivity with native graphics, then
 * runs the steps given in -Dsteps (separated by ';') and after each one prints the page on top, the
 * texts on screen, and saves a PNG of the window (with the map frame of a map page) under
 * target/start/. Steps:
 *   click:ID        tap the view with that id name (the first of those sharing it, e.g. list rows)
 *   tap:TEXT        tap the first shown view with that text
 *   type:ID=TEXT    type TEXT into the view with that id name
 *   enter[:ID]      press enter in that view (default: the one typed into last)
 *   back            press the back key
 *   grant           grant all permissions and answer the pending permission request
 *   fix:LON,LAT     give a GPS fix
 *   wait:MS         let MS milliseconds pass
 *   open:CLASS      open a page by class (full name, or relative to com.amap.bundle.main)
 *   crash           crash the main thread, then process and upload the report as the crash service
 *   scan / confirm  tell the stand-in server the last issued QR code was scanned / confirmed
 * Its name does not end in Test, so normal test runs skip it.
 */
package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.startup.InitializationProvider;

import com.amap.bundle.main.MainActivity;
import com.autonavi.crash.galveto.service.GalveToService;
import com.amap.bundle.watchframe.pageframework.base.BaseFragment;
import com.amap.bundle.watchframe.pageframework.base.MapBasePage;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipInputStream;

import app.core.ConfigLoader;
import app.core.PermissionUtils;
import app.galveto.CrashPaths;
import app.render.canvas.CanvasProvider;
import crash.handler.CrashFlag;
import crash.handler.CrashHandler;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w227dp-h227dp-xhdpi")
public class StartApp {
    Activity activity;
    View typedInto;
    ShadowActivity.PermissionsRequest answered;
    int index;
    int toasts;
    StubServer server;
    Fragment mapPage;
    Bitmap mapFrame;

    @Test
    public void run() throws Exception {
        server = StubServer.start();
        ConfigLoader.getInstance().config.put("aos_url", server.url());
        ConfigLoader.getInstance().config.put("h5_log_url", server.url());
        ConfigLoader.getInstance().config.put("crash_upload_url", server.url() + "/crash/upload");
        try {
            // Robolectric starts no manifest providers: the startup one runs the launchers, as on a device.
            Robolectric.buildContentProvider(InitializationProvider.class).create();
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle(500);
            System.out.println("[" + ++index + "] start");
            show("start");
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                if (!step.trim().isEmpty()) {
                    System.out.println("[" + ++index + "] " + step.trim());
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
            case "tap":
            case "click": {
                // A tap lands on the innermost clickable view under it, e.g. the row of a row's text.
                View view = verb.equals("tap") ? findText(arg) : find(arg);
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                break;
            }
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
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            }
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
            case "crash":
                crash();
                break;
            case "scan":
            case "confirm": {
                String code = server.qrcodes.get(server.qrcodes.size() - 1);
                System.out.println("  " + verb + " " + code + ": " + (verb.equals("scan") ? server.scan(code) : server.confirm(code)));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /**
     * An exception escapes the main looper and reaches the app's CrashHandler as on a device, here
     * through a copy whose previous handler ends the chain before CrashHandler's System.exit. Then,
     * as the crash service would in its own process, the recorded service start is run (never
     * destroyed: that exits too), with the marker that lets debug builds upload.
     */
    void crash() throws Exception {
        CrashHandler installed = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler handler = new CrashHandler(installed.source, installed.config, (t, e) -> {
            throw new ThreadDeath();
        });
        handler.crashCallback = installed.crashCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("crash step");
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (IllegalStateException e) {
            try {
                handler.uncaughtException(Looper.getMainLooper().getThread(), e);
            } catch (ThreadDeath stop) {
                CrashFlag.crashed.set(false);
            }
        }
        File report = new File(CrashPaths.session.reportPath);
        System.out.println("  report: " + report + " " + Arrays.toString(report.list()));
        Intent service = null;
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(GalveToService.class.getName())) {
                service = started;
            }
        }
        // The marker's folder and name are words of the app's package names.
        String vendor = GalveToService.class.getName().split("\\.")[1];
        String product = MainActivity.class.getName().split("\\.")[1];
        File marker = new File(activity.getExternalFilesDir(vendor), "crash/debug." + product + "crash");
        marker.getParentFile().mkdirs();
        marker.createNewFile();
        Robolectric.buildService(GalveToService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && server.uploads.isEmpty(); i++) {
            Thread.sleep(100);
        }
        for (StubServer.Upload upload : server.uploads) {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(upload.bytes));
            System.out.println("  server got: " + upload.fileName + " (" + upload.bytes.length + " bytes, holding "
                    + zip.getNextEntry().getName() + ")");
        }
        server.hits.stream().filter(h -> h.path.equals("/crash/upload"))
                .forEach(h -> System.out.println("  at: " + h.method + " " + h.path));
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
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view with id " + idName);
    }

    /** The first shown view with that text, looked for in the same order as find. */
    View findText(String text) {
        for (View root : roots()) {
            ArrayList<View> views = new ArrayList<>();
            root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : views) {
                if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("no view shows " + text);
    }

    List<View> roots() {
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
        return roots;
    }

    Fragment top() {
        FragmentManager fm = ((MainActivity) activity).getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        return count == 0 ? null : fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
    }

    void show(String step) throws Exception {
        Fragment top = top();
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
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawWindow(top, root, canvas);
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

    /**
     * A SurfaceView gives no canvas here, so a map page's painter is bound to a bitmap instead
     * (once per page, as the surface would be), and that bitmap is drawn as the map view's
     * foreground while the window is drawn, so the views above the map still cover it.
     */
    void drawWindow(Fragment top, View root, Canvas canvas) {
        View mapView = top instanceof MapBasePage ? ((MapBasePage<?, ?>) top).getMapView() : null;
        if (mapView == null || !mapView.isShown() || mapView.getWidth() == 0) {
            root.draw(canvas);
            return;
        }
        if (mapPage != top) {
            mapPage = top;
            Bitmap frame = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
            mapFrame = frame;
            ((MapBasePage<?, ?>) top).bindMapState(new CanvasProvider() {
                @Override
                public Canvas acquire() {
                    return new Canvas(frame);
                }

                @Override
                public void release(Canvas canvas) {
                }
            });
        }
        mapView.setForeground(new BitmapDrawable(mapView.getResources(), mapFrame));
        root.draw(canvas);
        mapView.setForeground(null);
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

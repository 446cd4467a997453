/*
 * Handles the user's answer on the protocol page shown over the home page. Agreeing saves
 * "sp_key_user_protocol" as true and closes the protocol page. If the activity is still alive, it
 * then asks for the entries of PermissionUtils.ALL_PERMISSIONS that are not yet granted.
 * Disagreeing removes the home page.
 */
package app.history;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.PermissionUtils;
import app.storage.Prefs;

import com.amap.bundle.main.home.HomePage;
import com.amap.bundle.main.view.ProtocolPage;

import java.util.ArrayList;

public class ProtocolListener implements ProtocolPage.PageListener {

    public final HomePage homePage;

    public ProtocolListener(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onAgree(ProtocolPage page) {

        Prefs.getInstance().putBoolean("sp_key_user_protocol", true);
        page.removePage();
        // A missing or finishing activity skips the permission request, but the agreement has
        // already been saved.
        if (homePage.getActivity() != null && !homePage.getActivity().isFinishing()) {
            final FragmentActivity activity = homePage.getActivity();
            String[] permissions = PermissionUtils.ALL_PERMISSIONS;
            ArrayList<String> requestPermissions = new ArrayList<>();
            for (String permission : permissions) {
                // Only permissions not yet granted are collected. If none are, no
                // request is made.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(permission);
                }
            }
            if (!requestPermissions.isEmpty()) {
                // 1000 is the request code that the activity's permission-result callback
                // receives.
                ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[0]), 1000);
            }
        }
    }

    @Override
    public void onDisagree(ProtocolPage page) {
        homePage.removePage();
    }
}

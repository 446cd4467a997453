/*
 * Groups Android runtime permission names and checks whether a context holds all of the given
 * ones, stopping at the first one not granted.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class PermissionUtils {
    public static final String[] STORAGE_PERMISSIONS = new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
    public static final String[] LOCATION_PERMISSIONS = new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" };
    public static final String[] PHONE_PERMISSIONS = new String[] { "android.permission.READ_PHONE_STATE" };
    public static final String[] ALL_PERMISSIONS;

    // 依次拼接定位、存储、电话权限
    static {
        // ALL_PERMISSIONS holds location, then storage, then phone: length 2 + 2 + 1 = 5, with
        // storage copied at offset 2 and phone at offset 4.
        String[][] rest = {STORAGE_PERMISSIONS, PHONE_PERMISSIONS};
        int length = LOCATION_PERMISSIONS.length;
        for (int i = 0; i < 2; i++) {
            length += rest[i].length;
        }
        // Arrays.copyOf keeps the String[] runtime type, which lets the cast below succeed.
        Object[] all = Arrays.copyOf(LOCATION_PERMISSIONS, length);
        int offset = LOCATION_PERMISSIONS.length;
        for (int i = 0; i < 2; i++) {
            String[] part = rest[i];
            System.arraycopy(part, 0, all, offset, part.length);
            offset += part.length;
        }
        ALL_PERMISSIONS = (String[]) all;
    }

    public static boolean hasPermission(final Context context, final String permission) {
        // Wraps one name in an array so that both checks share the same loop.
        return hasAllPermissions(context, new String[] { permission });
    }

    public static boolean hasAllPermissions(final Context context, final String[] permissions) {
        for (int length = permissions.length, i = 0; i < length; ++i) {
            // One denied permission is enough to fail, and an empty array gives true.
            if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}

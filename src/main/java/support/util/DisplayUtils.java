package support.util;

import android.content.Context;

/**
 * Screen size checks for layouts that differ on the smallest watch screens.
 */
public class DisplayUtils {

    /**
     * A screen whose shorter side is under 200 dp.
     */
    public static boolean isSmallScreen(Context context) {
        // A null context counts as not small. For example, smallestScreenWidthDp 192 is small and
        // 200 is not.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp < 200;
    }
}

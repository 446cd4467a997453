/*
 * Constants that give the prompt and tip strings a name in this package. Each value is copied from
 * the R class, so the constants match the ids that R holds.
 */
package app.res;

import app.ui.R;

/**
 * String ids, as aapt assigns them.
 */
public final class StringRes {
    public static final int location_error_tips = R.string.location_error_tips;
    public static final int location_permission_tips = R.string.location_permission_tips;
    public static final int login_success_tips = R.string.login_success_tips;
    public static final int navi_hud_finish = R.string.navi_hud_finish;
    public static final int navi_hud_start = R.string.navi_hud_start;
    public static final int navi_hud_start_second_detail = R.string.navi_hud_start_second_detail;
    public static final int network_tips_unavailable = R.string.network_tips_unavailable;
    public static final int protocol_des = R.string.protocol_des;
}

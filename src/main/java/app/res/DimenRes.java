package app.res;

import app.ui.R;

/**
 * Dimension ids, as aapt assigns them.
 */
public final class DimenRes {
    /**
     * Copies of app.ui.R dimen ids, read when this class loads.
     */
    public static final int round_padding_top = R.dimen.round_padding_top;
    public static final int round_padding_bottom = R.dimen.round_padding_bottom;
}

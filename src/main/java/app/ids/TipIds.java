package app.ids;

import app.ui.R;

/**
 * The zoom tips shown at the level limits.
 */
public final class TipIds {
    /**
     * Copies of app.ui.R string ids, read when this class loads.
     */
    public static final int level_min_tips = R.string.level_min_tips;
    public static final int level_max_tips = R.string.level_max_tips;
}

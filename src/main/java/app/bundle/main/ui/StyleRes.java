/*
 * Gives the MenuItemView styleable array and its attribute indexes a name in this package.
 */
package app.bundle.main.ui;

import app.ui.R;

/**
 * The MenuItemView attributes.
 */
public final class StyleRes {
    /**
     * The three index constants below are positions in this array for reading a TypedArray.
     */
    public static final int[] MenuItemView = R.styleable.MenuItemView;
    public static final int MenuItemView_icon = R.styleable.MenuItemView_icon;
    public static final int MenuItemView_label = R.styleable.MenuItemView_label;
    public static final int MenuItemView_right_style = R.styleable.MenuItemView_right_style;
}

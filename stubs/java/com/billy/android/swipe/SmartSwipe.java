/*
 * Stands in for SmartSwipe's SmartSwipe (not served by any registry).
 */
package com.billy.android.swipe;

import android.view.View;
import android.view.ViewGroup;

public class SmartSwipe {

    /**
     * Puts the view inside a SmartSwipeWrapper.
     */
    public static SmartSwipeWrapper wrap(View view) {
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, params);
        }
        wrapper.addView(view);
        return wrapper;
    }
}

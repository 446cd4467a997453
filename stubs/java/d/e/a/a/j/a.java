/*
 * Stands in for SmartSwipe's SimpleSwipeListener (not served by any registry).
 */
package d.e.a.a.j;

import com.billy.android.swipe.SmartSwipeWrapper;

public class a {

    /**
     * onSwipeOpened: the swipe in the given direction completed.
     */
    public void h(SmartSwipeWrapper wrapper, d.e.a.a.g_2 consumer, int direction) {
    }
}

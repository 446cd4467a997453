/*
 * Stands in for SmartSwipe's SwipeConsumer (not served by any registry): the enabled directions
 * (m, bit 1 = left) and the listeners told of a completed swipe.
 */
package d.e.a.a;

import java.util.ArrayList;
import java.util.List;

public class g_2 {

    public int m;

    public final List<d.e.a.a.j.a> listeners = new ArrayList<>();

    /**
     * addListener
     */
    public g_2 a(d.e.a.a.j.a listener) {
        listeners.add(listener);
        return this;
    }
}

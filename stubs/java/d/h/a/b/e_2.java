/*
 * Stands in for LoadSir's LoadSir (not served by any registry): the default configuration that
 * page shells register with. Kept under the minified name the page shell calls.
 */
package d.h.a.b;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    public static volatile e_2 instance;

    /**
     * The configuration in force.
     */
    public a a = new a();

    /**
     * getDefault
     */
    public static e_2 a() {
        if (instance == null) {
            synchronized (e_2.class) {
                if (instance == null) {
                    instance = new e_2();
                }
            }
        }
        return instance;
    }

    /**
     * Stands in for LoadSir.Builder: the states (a), the kinds of target a state layout can wrap
     * (b) and the state shown first (c).
     */
    public static class a {
        public final List<d.h.a.a.a> a = new ArrayList<>();
        public final List<d.h.a.c.b_2> b = new ArrayList<>();
        public Class<? extends d.h.a.a.a> c;

        public a() {
            b.add(new d.h.a.c.b_2());
        }
    }
}

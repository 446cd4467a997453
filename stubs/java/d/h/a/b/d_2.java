/*
 * Stands in for LoadSir's LoadService (not served by any registry): gives the wrapping layout the
 * configured states and shows the default one.
 */
package d.h.a.b;

import com.kingja.loadsir.core.LoadLayout;

public class d_2<T> {

    public final LoadLayout a;

    public d_2(Object convertor, LoadLayout loadLayout, e_2.a builder) {
        this.a = loadLayout;
        for (d.h.a.a.a callback : builder.a) {
            loadLayout.addCallback(callback);
        }
        loadLayout.addCallback(new d.h.a.a.b_2());
        if (builder.c != null) {
            loadLayout.c(builder.c);
        }
    }
}

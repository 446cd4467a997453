/*
 * Stands in for LoadSir's SuccessCallback (not served by any registry): the state that shows the
 * page content itself.
 */
package d.h.a.a;

public class b_2 extends a {
    @Override
    public int onCreateView() {
        return 0;
    }
}

package d.h.a.a;

/**
 * Stands in for LoadSir's SuccessCallback (not served by any registry): the state that shows the
 * page content itself.
 */
public class b_2 extends a {
    @Override
    public int onCreateView() {
        return 0;
    }
}

/*
 * Stands in for LoadSir's SuccessCallback (not served by any registry): the state that shows the
 * page content itself.
 */
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    public int onCreateView() {
        return 0;
    }
}

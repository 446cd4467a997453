/*
 * Stands in for LoadSir's LoadService (not served by any registry): gives the wrapping layout the
 * configured states and shows the default one.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {

    public final LoadLayout loadLayout;

    public LoadService(Object convertor, LoadLayout loadLayout, LoadSir.Builder builder) {
        this.loadLayout = loadLayout;
        for (Callback callback : builder.callbacks) {
            loadLayout.addCallback(callback);
        }
        loadLayout.addCallback(new SuccessCallback());
        if (builder.defaultCallback != null) {
            loadLayout.showCallback(builder.defaultCallback);
        }
    }
}

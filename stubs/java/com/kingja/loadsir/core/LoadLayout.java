/*
 * Stands in for LoadSir's LoadLayout (not served by any registry): holds the page content and
 * shows either it or one registered state's layout in its place.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    public final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    public final Callback.OnReloadListener onReloadListener;
    public View content;

    public LoadLayout(Context context, View content, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.content = content;
        this.onReloadListener = onReloadListener;
        addView(content);
    }

    public void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    /**
     * The success state shows the content, any other registered state its layout. As in LoadSir,
     * the content under a state is invisible, not gone, so it is still laid out at its size.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        View shown = content;
        if (callback != null && callback.onCreateView() != 0) {
            shown = callback.getRootView(getContext(), onReloadListener);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != shown) {
                child.setVisibility(child == content ? View.INVISIBLE : View.GONE);
            }
        }
        if (shown.getParent() == null) {
            addView(shown);
        }
        shown.setVisibility(View.VISIBLE);
    }
}

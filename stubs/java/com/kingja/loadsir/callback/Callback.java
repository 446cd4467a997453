/*
 * Stands in for LoadSir's Callback (not served by any registry): one page state, a layout shown in
 * place of the page content.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public View rootView;

    /**
     * The state's layout id; 0 for a state with no layout of its own.
     */
    public abstract int onCreateView();

    public View getRootView(Context context, OnReloadListener onReloadListener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null, false);
            rootView.setOnClickListener(v -> {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    /**
     * Stands in for LoadSir's Callback.OnReloadListener: a tap on a state's layout.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }
}

/*
 * Stands in for LoadSir's ViewTarget (not served by any registry): puts a LoadLayout where a view
 * stood, with the view inside it.
 */
package com.kingja.loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

public class ViewTarget {

    /**
     * Whether this kind of target takes the given object: any view.
     */
    @Override
    public boolean equals(Object target) {
        return target instanceof View;
    }

    @Override
    public int hashCode() {
        return ViewTarget.class.hashCode();
    }

    public LoadLayout replaceView(Object target, Callback.OnReloadListener onReloadListener) {
        View view = (View) target;
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent != null ? parent.indexOfChild(view) : -1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent != null) {
            parent.removeView(view);
        }
        LoadLayout loadLayout = new LoadLayout(view.getContext(), view, onReloadListener);
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        }
        return loadLayout;
    }
}

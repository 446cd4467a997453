/*
 * Stands in for LoadSir's Callback (not served by any registry): one page state, a layout shown in
 * place of the page content. Kept under the minified name the page shell calls.
 */
package d.h.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class a {

    public View rootView;

    /**
     * The state's layout id; 0 for a state with no layout of its own.
     */
    public abstract int onCreateView();

    public View getRootView(Context context, b_2 onReloadListener) {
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
    public interface b_2 {
        void onReload(View v);
    }
}

/*
 * Stands in for SmartSwipe's SmartSwipe (not served by any registry). Kept under the minified name
 * the page shell calls.
 */
package d.e.a.a;

import android.view.View;
import android.view.ViewGroup;

import com.billy.android.swipe.SmartSwipeWrapper;

public class e_2 {

    /**
     * wrap: puts the view inside a SmartSwipeWrapper.
     */
    public static SmartSwipeWrapper e(View view) {
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, params);
        }
        wrapper.addView(view);
        return wrapper;
    }
}

/*
 * Stand-in for androidx.viewbinding.ViewBinding, which no registry reachable here serves: the one
 * method that the generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

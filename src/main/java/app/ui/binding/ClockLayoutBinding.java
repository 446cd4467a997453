package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** An immutable set of references to the layout's root and views with an ID. */
public final class ClockLayoutBinding implements ViewBinding {
    /** The root of the layout. */
    public final ConstraintLayout root;

    /**
     * The TextClock from the layout.
     */
    public final TextClock clock;

    public final ImageView imageView;

    public final FrameLayout container;

    /**
     * The parameter order (imageView, then clock) differs from the field order. Callers must pass
     * the views in this order, because both are Views and a swap would still compile.
     */
    public ClockLayoutBinding(
            ConstraintLayout rootView,
            ImageView imageView,
            TextClock clock,
            FrameLayout container) {
        this.root = rootView;
        this.imageView = imageView;
        this.clock = clock;
        this.container = container;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root as a plain View, as ViewBinding requires.
        return root;
    }
}

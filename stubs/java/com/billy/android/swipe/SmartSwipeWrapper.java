/*
 * Stands in for SmartSwipe's SmartSwipeWrapper (not served by any registry): the layout around a
 * page that a swipe from the left edge closes, handed on to androidx.wear's SwipeDismissFrameLayout.
 */
package com.billy.android.swipe;

import android.content.Context;

import androidx.wear.widget.SwipeDismissFrameLayout;

public class SmartSwipeWrapper extends SwipeDismissFrameLayout {

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public <T extends d.e.a.a.g_2> T addConsumer(T consumer) {
        addCallback(new Callback() {
            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                // flag 1 is the left edge, the only direction this layout dismisses from
                if ((consumer.m & 1) != 0) {
                    for (d.e.a.a.j.a listener : consumer.listeners) {
                        listener.h(SmartSwipeWrapper.this, consumer, 1);
                    }
                }
            }
        });
        return consumer;
    }
}

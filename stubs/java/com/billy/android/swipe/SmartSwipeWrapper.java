/*
 * Stands in for SmartSwipe's SmartSwipeWrapper (not served by any registry): the layout around a
 * page that a swipe from the left edge closes, handed on to androidx.wear's SwipeDismissFrameLayout.
 */
package com.billy.android.swipe;

import android.content.Context;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.billy.android.swipe.listener.SimpleSwipeListener;

public class SmartSwipeWrapper extends SwipeDismissFrameLayout {

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        addCallback(new Callback() {
            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                // flag 1 is the left edge, the only direction this layout dismisses from
                if ((consumer.mEnableDirection & 1) != 0) {
                    for (SimpleSwipeListener listener : consumer.mListeners) {
                        listener.onSwipeOpened(SmartSwipeWrapper.this, consumer, 1);
                    }
                }
            }
        });
        return consumer;
    }
}

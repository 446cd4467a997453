/*
 * Stands in for SmartSwipe's SwipeConsumer (not served by any registry): the enabled directions
 * (bit 1 = left) and the listeners told of a completed swipe.
 */
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumer {

    public int mEnableDirection;

    public final List<SimpleSwipeListener> mListeners = new ArrayList<>();

    public SwipeConsumer addListener(SimpleSwipeListener listener) {
        mListeners.add(listener);
        return this;
    }
}

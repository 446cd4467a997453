/*
 * Stands in for SmartSwipe's TranslucentSlidingConsumer (not served by any registry), the consumer
 * the page shell adds: the page slides away and closes.
 */
package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SwipeConsumer;

public class TranslucentSlidingConsumer extends SwipeConsumer {
}

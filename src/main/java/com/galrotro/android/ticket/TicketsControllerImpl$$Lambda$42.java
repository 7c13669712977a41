/*
 * Counts the captured latch down once for each item, so a thread waiting on the latch is released
 * once enough items have arrived.
 */
package com.galrotro.android.ticket;

import java.util.concurrent.CountDownLatch;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$42 implements Action1 {
    private final CountDownLatch latch;

    TicketsControllerImpl$$Lambda$42(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    public void call(Object obj) {
        this.latch.countDown();
    }
}

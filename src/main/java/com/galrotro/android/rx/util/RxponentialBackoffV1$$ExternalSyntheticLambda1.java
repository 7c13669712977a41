/*
 * Turns an attempt number into a one-shot timer Observable whose wait grows with the square of the
 * attempt, scaled by baseDelay in the given unit.
 */
package com.galrotro.android.rx.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeTimerOnce;
import rx.internal.schedulers.ImmediateScheduler;

public final /* synthetic */ class RxponentialBackoffV1$$ExternalSyntheticLambda1 implements Func1 {
    public final /* synthetic */ long baseDelay;
    public final /* synthetic */ TimeUnit unit;

    public /* synthetic */ RxponentialBackoffV1$$ExternalSyntheticLambda1(long baseDelay, TimeUnit timeUnit) {
        this.baseDelay = baseDelay;
        this.unit = timeUnit;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The cast to long applies before the first multiply, so n*n*baseDelay is computed in
        // long; for n=3 and baseDelay 100 the wait is 900 units.
        long delay = (long) ((Integer) obj).intValue() * ((Integer) obj).intValue() * this.baseDelay;
        // overflow
        if (delay < 0) {
            delay = Long.MAX_VALUE;
        }
        // ImmediateScheduler performs the timed wait on the subscribing thread.
        return Observable.unsafeCreate(new OnSubscribeTimerOnce(delay, this.unit, ImmediateScheduler.INSTANCE));
    }
}

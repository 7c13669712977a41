package com.galrotro.android.rx.observer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.internal.operators.OnSubscribeRedo;
import rx.internal.util.InternalObservableUtils;

public final class PollRepeatTransformer implements Observable.Transformer {
    /**
     * Upper bound on the number of repeats, because zip stops at the shorter stream.
     */
    private final int count = 5;
    /**
     * Multiplied by each value from the range, in the units of unit. A value of 2 waits 6 units.
     */
    private final long period = 3;
    private final TimeUnit unit;
    private final Scheduler scheduler;

    public PollRepeatTransformer(TimeUnit unit, Scheduler scheduler) {
        this.unit = unit;
        this.scheduler = scheduler;
    }

    // Repeats the source a limited number of times, delaying each resubscription by period times the attempt value.
    @Override
    public final Object call(Object src) {
        // Local copies are read once here and captured by the lambdas below.
        final int count = this.count;
        final long period = this.period;
        final TimeUnit unit = this.unit;
        final Scheduler scheduler = this.scheduler;
        // Each completion of the source is zipped with the next attempt value and then delayed by a timer.
        // When the values run out, the zip completes and repeating stops.
        return OnSubscribeRedo.repeat((Observable) src,
                InternalObservableUtils.createRepeatDematerializer(notifications -> Observable.zip((Observable) notifications,
                        Observable.range(1, count), (a, b) -> (Integer) b)
                        .flatMap(delay -> Observable.timer(period * ((Integer) delay).intValue(), unit, scheduler))));
    }
}

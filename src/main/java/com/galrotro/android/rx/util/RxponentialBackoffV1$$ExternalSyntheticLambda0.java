/*
 * Builds the retry schedule for an RxJava 1 stream: each incoming item is zipped with the next
 * number of a range, and each result is flat-mapped to a delay Observable from Lambda1. Zip stops
 * when the range completes, so with maxRetries 3 at most three delays are produced.
 */
package com.galrotro.android.rx.util;

import com.galrotro.android.ui.activities.VenueActivity$$ExternalSyntheticLambda0;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public final /* synthetic */ class RxponentialBackoffV1$$ExternalSyntheticLambda0 implements Func1 {
    public final /* synthetic */ int maxRetries;
    public final /* synthetic */ long baseDelay;
    public final /* synthetic */ TimeUnit unit;

    public /* synthetic */ RxponentialBackoffV1$$ExternalSyntheticLambda0(int maxRetries, long baseDelay, TimeUnit timeUnit) {
        this.maxRetries = maxRetries;
        this.baseDelay = baseDelay;
        this.unit = timeUnit;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // Lambda1 casts what it receives to Integer, so the combiner given to zipWith must yield
        // an Integer for each pair.
        Observable observable = (Observable) obj;
        // A non-positive retry count means retrying without limit
        return observable.zipWith(Observable.range(1, this.maxRetries <= 0 ? Integer.MAX_VALUE : this.maxRetries), new VenueActivity$$ExternalSyntheticLambda0(3)).flatMap(new RxponentialBackoffV1$$ExternalSyntheticLambda1(this.baseDelay, this.unit));
    }
}

/*
 * Builds a retry transformer that resubscribes after each error, waiting backoffTime times the
 * square of the retry number. After the allowed retries it re-emits the last error. `backoff`
 * wires the error stream through `retryWhen`: each error is paired with a retry counter, and the
 * counter either becomes a delay timer or, once exhausted, an error.
 */
package com.galrotro.android.utilities;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RxponentialBackoff {

    public static final String TAG = RxponentialBackoff.class.getSimpleName();

    /**
     * Retries with a delay that grows with the square of the attempt number.
     * @param backoffTime Time to use as a scaler
     * @param backoffTimeUnit Unit to express backoffTime
     * @param backoffMaxTries Maximum number of retries, unlimited if not positive
     */
    public static <T> Observable.Transformer<T,T> backoff(final long backoffTime, final TimeUnit backoffTimeUnit, final int backoffMaxTries) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                final Func1<Observable<? extends Throwable>, Observable<?>> func = new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> attempts) {
                        // A non-positive limit becomes Integer.MAX_VALUE, which in practice means
                        // unlimited retries.
                        final int max = backoffMaxTries <= 0 ? Integer.MAX_VALUE : backoffMaxTries;

                        return attempts
                                .zipWith(Observable.range(1, max).concatWith(Observable.just(0)), new Func2<Throwable, Integer, Observable<Integer>>() {
                                    @Override
                                    public Observable<Integer> call(Throwable throwable, Integer retriesAttempted) {
                                        return retriesAttempted > 0 ? Observable.just(retriesAttempted) : Observable.<Integer>error(throwable);
                                    }
                                })
                                .flatMap(new Func1<Observable<Integer>, Observable<Integer>>() {
                                    @Override
                                    public Observable<Integer> call(Observable<Integer> retry) {
                                        return retry;
                                    }
                                })
                                .flatMap(new Func1<Integer, Observable<Long>>() {
                                    @Override
                                    public Observable<Long> call(Integer retriesAttempted) {
                                        // Squared growth: with backoffTime 500 ms the waits are
                                        // 500, 2000 and 4500 ms. A product that wraps negative is
                                        // clamped to the largest delay.
                                        long delay = backoffTime * retriesAttempted * retriesAttempted;

                                        if (delay < 0) {
                                            delay = Long.MAX_VALUE;
                                        }

                                        // The timer and the retry run on the immediate scheduler,
                                        // so the wait happens on the calling thread.
                                        return Observable.timer(delay, backoffTimeUnit, Schedulers.immediate());
                                    }
                                });
                    }
                };

                return observable.retryWhen(func, Schedulers.immediate());
            }
        };
    }

    private RxponentialBackoff() {
        throw new RuntimeException("No instances");
    }

}

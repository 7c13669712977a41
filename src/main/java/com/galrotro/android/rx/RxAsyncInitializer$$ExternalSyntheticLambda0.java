/*
 * Serves as both an ObservableTransformer and an RxJava Function around one Scheduler, with the
 * int id fixed at construction choosing the behaviour of each apply. As a transformer, id 1 skips
 * leading items that match a predicate and keeps the first remaining item. It turns any error,
 * including a timeout, into a replacement item. Other ids add a retryWhen driven by a nested
 * instance built with id 4. As a function, ids 0 and 2 return the scheduler. Other ids flatMap the
 * incoming stream through a helper that holds a fresh AtomicInteger and the scheduler.
 */
package com.galrotro.android.rx;

import com.galrotro.android.deeplink.DeeplinkUtilsKt$$ExternalSyntheticLambda1;
import com.galrotro.android.deeplink.DeeplinkUtilsKt$$ExternalSyntheticLambda2;
import com.galrotro.android.deeplink.UrisKt$$ExternalSyntheticLambda0;
import com.galrotro.android.event.EventHostActivity$$ExternalSyntheticLambda0;
import com.galrotro.android.rx.util.KotlinRx2UtilsKt$$ExternalSyntheticLambda2;
import com.galrotro.android.rx.util.KotlinRx2UtilsKt$$ExternalSyntheticLambda3;
import com.galrotro.android.rx.util.RxExponentialBackoff;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final /* synthetic */ class RxAsyncInitializer$$ExternalSyntheticLambda0 implements ObservableTransformer, Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Scheduler f$0;

    public /* synthetic */ RxAsyncInitializer$$ExternalSyntheticLambda0(int i, Scheduler scheduler) {
        this.$r8$classId = i;
        this.f$0 = scheduler;
    }

    /**
     * The boolean is ignored; this overload differs only in its parameter order.
     */
    public /* synthetic */ RxAsyncInitializer$$ExternalSyntheticLambda0(Scheduler scheduler, boolean ignored, int i) {
        this.$r8$classId = i;
        this.f$0 = scheduler;
    }

    @Override // io.reactivex.ObservableTransformer
    public final Observable apply(Observable observable) {
        int i = this.$r8$classId;
        Scheduler scheduler = this.f$0;
        switch (i) {
            case 1:
                Observable observableSkipWhile = observable.skipWhile(new DeeplinkUtilsKt$$ExternalSyntheticLambda2(new DeeplinkUtilsKt$$ExternalSyntheticLambda1(0), 0));
                // take(1) completes after the first item that passes skipWhile. The five-second
                // timeout therefore fires only if no such item arrives within five seconds on the
                // given scheduler, and onErrorReturn then turns the TimeoutException into an item.
                Observable observableOnErrorReturn = observableSkipWhile.take(1L).timeout(5L, TimeUnit.SECONDS, scheduler).onErrorReturn(new EventHostActivity$$ExternalSyntheticLambda0(new UrisKt$$ExternalSyntheticLambda0(1), 1));
                return observableOnErrorReturn;
            default:
                // Reading the field makes sure RxExponentialBackoff is initialized.
                int backoffInit = RxExponentialBackoff.$r8$clinit;
                // retryWhen hands the error stream to an instance with id 4. That instance's
                // Function.apply takes the default branch below.
                return observable.retryWhen(new RxAsyncInitializer$$ExternalSyntheticLambda0(4, scheduler));
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.$r8$classId;
        Scheduler scheduler = this.f$0;
        switch (i) {
            case 0:
            case 2:
                return scheduler;
            default:
                // Reading the field makes sure RxExponentialBackoff is initialized.
                int backoffInit = RxExponentialBackoff.$r8$clinit;
                // Each call creates its own AtomicInteger starting at 0. Because retryWhen applies
                // its handler once per subscription, each subscription gets a separate counter.
                Observable observableFlatMap = ((Observable) obj).flatMap(new KotlinRx2UtilsKt$$ExternalSyntheticLambda2(new KotlinRx2UtilsKt$$ExternalSyntheticLambda3(new AtomicInteger(), scheduler), 6));
                return observableFlatMap;
        }
    }
}

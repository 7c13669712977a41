/*
 * Implements a one-argument Kotlin function that forwards an item to a MetaRx2Observable's current
 * subscriber. Id 0 forwards it as onNext, and any other id forwards it as onError; either way the
 * function returns Unit. Both paths read the observer while holding the instance lock, so
 * forwarding cannot interleave with the observer being set or cleared under that lock.
 */
package com.galrotro.android.rx;

import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class MetaRx2Observable$$ExternalSyntheticLambda1 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MetaRx2Observable f$0;

    public /* synthetic */ MetaRx2Observable$$ExternalSyntheticLambda1(MetaRx2Observable metaRx2Observable, int i) {
        this.$r8$classId = i;
        this.f$0 = metaRx2Observable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unitValueOf = Unit.INSTANCE;
        MetaRx2Observable metaRx2Observable = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                synchronized (metaRx2Observable) {
                    GalroTroSubscriber2 galroTroSubscriber2 = metaRx2Observable.observer;
                    if (galroTroSubscriber2 != null) {
                        galroTroSubscriber2.onNext(obj);
                    } else {
                        // When no subscriber is attached, the item is dropped rather than
                        // buffered. The stored subscriptions are also disposed, so no further
                        // items arrive.
                        CompositeDisposable compositeDisposable = metaRx2Observable.compositeDisposable;
                        if (compositeDisposable != null) {
                            compositeDisposable.dispose();
                        }
                        metaRx2Observable.compositeDisposable = null;
                    }
                }
                break;
            default:
                // Any id other than 0 treats the argument as a Throwable, and a non-Throwable
                // fails here with ClassCastException.
                Throwable throwable = (Throwable) obj;
                synchronized (metaRx2Observable) {
                    GalroTroSubscriber2 galroTroSubscriber2 = metaRx2Observable.observer;
                    if (galroTroSubscriber2 != null) {
                        galroTroSubscriber2.onError(throwable);
                    } else {
                        CompositeDisposable compositeDisposable = metaRx2Observable.compositeDisposable;
                        if (compositeDisposable != null) {
                            compositeDisposable.dispose();
                        }
                        metaRx2Observable.compositeDisposable = null;
                    }
                }
                break;
        }
        return unitValueOf;
    }
}

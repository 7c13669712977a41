/*
 * Dagger factory supplying the RxJava 1 checkout scheduler, read from SgSchedulers.INSTANCE each
 * time get is called.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import rx.Scheduler;
import rx.internal.schedulers.ExecutorScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        // The cast checks at runtime that checkout() yields an RxJava 1 ExecutorScheduler and
        // throws ClassCastException if it does not.
        return (ExecutorScheduler) SgSchedulers.INSTANCE.checkout();
    }

    public static final class InstanceHolder {}
}

/*
 * Dagger factory supplying the RxJava 1 API scheduler, read from SgSchedulers.INSTANCE each time
 * get is called.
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
public final class RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        // The cast checks at runtime that the value is an RxJava 1 ExecutorScheduler and throws
        // ClassCastException if it is not.
        return (ExecutorScheduler) SgSchedulers.INSTANCE.api();
    }

    public static final class InstanceHolder {}
}

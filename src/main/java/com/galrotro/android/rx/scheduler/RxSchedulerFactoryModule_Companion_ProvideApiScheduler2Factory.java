/*
 * Dagger factory supplying the RxJava 2 API scheduler, read from SgSchedulers2.INSTANCE each time
 * get is called.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        // The cast checks at runtime that api() yields an ExecutorScheduler and throws
        // ClassCastException if it does not.
        return (ExecutorScheduler) SgSchedulers2.INSTANCE.api();
    }

    public static final class InstanceHolder {}
}

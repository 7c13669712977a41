/*
 * Dagger factory supplying RxJava 1's trampoline scheduler, which queues work to run on the
 * calling thread, after first touching SgSchedulers.INSTANCE.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import rx.Scheduler;
import rx.schedulers.Schedulers;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory implements Factory<Scheduler> {
    /**
     * Makes the same two lookups as get but discards both results, so a call has only the
     * initialization effects.
     */
    public static void provideTrampolineScheduler() {
        // Ensures SgSchedulers and Schedulers are initialized
        SgSchedulers schedulers = SgSchedulers.INSTANCE;
        Schedulers.trampoline();
    }

    @Override
    public final Scheduler get() {
        SgSchedulers schedulers = SgSchedulers.INSTANCE;
        // The scheduler comes from RxJava 1's Schedulers rather than SgSchedulers; the
        // SgSchedulers read above only forces its initialization.
        return Schedulers.trampoline();
    }

    public static final class InstanceHolder {}
}

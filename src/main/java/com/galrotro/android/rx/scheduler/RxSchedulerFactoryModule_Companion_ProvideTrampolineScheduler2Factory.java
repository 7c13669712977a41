/*
 * Dagger factory supplying the RxJava 2 trampoline scheduler, read from SgSchedulers2.INSTANCE
 * each time get is called.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        // The cast checks at runtime that trampoline() yields a TrampolineScheduler and throws
        // ClassCastException if it does not.
        return (TrampolineScheduler) SgSchedulers2.INSTANCE.trampoline();
    }

    public static final class InstanceHolder {}
}

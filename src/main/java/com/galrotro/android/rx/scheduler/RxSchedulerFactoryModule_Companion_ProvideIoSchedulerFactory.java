/*
 * Dagger factory supplying the RxJava 1 io scheduler, read from SgSchedulers.INSTANCE each time
 * get is called.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import rx.Scheduler;
import rx.internal.schedulers.CachedThreadScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        // The cast requires RxJava 1's CachedThreadScheduler type and throws ClassCastException
        // for any other scheduler.
        return (CachedThreadScheduler) SgSchedulers.INSTANCE.io();
    }

    public static final class InstanceHolder {}
}

/*
 * Dagger factory supplying the RxJava 2 io scheduler directly from SgSchedulers2.INSTANCE, with no
 * cast, each time get is called.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        return SgSchedulers2.INSTANCE.io();
    }

    public static final class InstanceHolder {}
}

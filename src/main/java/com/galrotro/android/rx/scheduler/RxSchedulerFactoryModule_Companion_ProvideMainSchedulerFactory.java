/*
 * Dagger factory supplying the RxJava 1 main scheduler directly from SgSchedulers.INSTANCE, with
 * no cast, each time get is called.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import rx.Scheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory implements Factory<Scheduler> {
    @Override
    public final Scheduler get() {
        return SgSchedulers.INSTANCE.main();
    }

    public static final class InstanceHolder {}
}

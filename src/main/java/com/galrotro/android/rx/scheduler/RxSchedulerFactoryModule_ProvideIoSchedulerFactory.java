/*
 * Supplies the I/O Scheduler by calling factoryProvider.get() on every get() and returning that
 * RxSchedulerFactory's io() scheduler. Instances are built only through the static create method.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
    private final RxSchedulerFactoryModule module;
    private final Provider<RxSchedulerFactory> factoryProvider;

    @Override
    public final Scheduler get() {
        // If io() returns null, this throws a NullPointerException with this message instead of
        // handing null to the code that needs the scheduler.
        return (Scheduler) Preconditions.checkNotNull(((RxSchedulerFactory) this.factoryProvider.get()).io(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private RxSchedulerFactoryModule_ProvideIoSchedulerFactory(RxSchedulerFactoryModule module, Provider<RxSchedulerFactory> factoryProvider) {
        // These checks run only with assertions enabled; otherwise a null provider fails later,
        // inside get().
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    public static Factory<Scheduler> create(RxSchedulerFactoryModule module, Provider<RxSchedulerFactory> factoryProvider) {
        return new RxSchedulerFactoryModule_ProvideIoSchedulerFactory(module, factoryProvider);
    }
}

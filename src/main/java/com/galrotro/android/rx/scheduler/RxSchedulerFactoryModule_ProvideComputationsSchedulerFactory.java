/*
 * Supplies the computation Scheduler by calling factoryProvider.get() on every get() and returning
 * that RxSchedulerFactory's computation() scheduler. Instances are built only through the static
 * create method.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory implements Factory<Scheduler> {
    private final RxSchedulerFactoryModule module;
    private final Provider<RxSchedulerFactory> factoryProvider;

    @Override
    public final Scheduler get() {
        // A null result from computation() is turned into a NullPointerException carrying this
        // message, so a null scheduler never leaves this method.
        return (Scheduler) Preconditions.checkNotNull(((RxSchedulerFactory) this.factoryProvider.get()).computation(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory(RxSchedulerFactoryModule module, Provider<RxSchedulerFactory> factoryProvider) {
        // The asserts only take effect when assertions are enabled, so null arguments are not
        // rejected in normal runs.
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    public static Factory<Scheduler> create(RxSchedulerFactoryModule module, Provider<RxSchedulerFactory> factoryProvider) {
        return new RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory(module, factoryProvider);
    }
}

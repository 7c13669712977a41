package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory implements Factory<RxSchedulerFactory> {
    private final RxSchedulerFactoryModule module;

    /**
     * Every call builds a new RxSchedulerFactoryImpl, so callers never share an instance through
     * this factory.
     */
    @Override
    public final RxSchedulerFactory get() {
        return (RxSchedulerFactory) Preconditions.checkNotNull(new RxSchedulerFactoryImpl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Instances come only from create(). The assert runs only when assertions are enabled.
     */
    private RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory(RxSchedulerFactoryModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<RxSchedulerFactory> create(RxSchedulerFactoryModule module) {
        return new RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory(module);
    }
}

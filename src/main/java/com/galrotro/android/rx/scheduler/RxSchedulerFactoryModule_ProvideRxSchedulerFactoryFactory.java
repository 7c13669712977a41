/*
 * Builds an RxSchedulerFactoryImpl from eight Scheduler providers. Every get() pulls one scheduler
 * from each provider and returns a newly constructed factory, so repeated calls give distinct
 * instances. Construction goes only through the static create method.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory implements Factory<RxSchedulerFactory> {
    private final RxSchedulerFactoryModule module;
    /**
     * The eight providers reach the RxSchedulerFactoryImpl constructor by position, in declaration
     * order: io, computation, main, api, checkout, notification, stateWrite, trampoline. All share
     * one type, so reordering them would swap schedulers with no compile error.
     */
    private final Provider<Scheduler> ioProvider;
    private final Provider<Scheduler> computationProvider;
    private final Provider<Scheduler> mainProvider;
    private final Provider<Scheduler> apiProvider;
    private final Provider<Scheduler> checkoutProvider;
    private final Provider<Scheduler> notificationProvider;
    private final Provider<Scheduler> stateWriteProvider;
    private final Provider<Scheduler> trampolineProvider;

    @Override
    public final RxSchedulerFactory get() {
        // This null check always passes, because its argument comes straight from a constructor
        // call.
        return (RxSchedulerFactory) Preconditions.checkNotNull(new RxSchedulerFactoryImpl(ioProvider.get(), computationProvider.get(), mainProvider.get(), apiProvider.get(), checkoutProvider.get(), notificationProvider.get(), stateWriteProvider.get(), trampolineProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory(RxSchedulerFactoryModule module, Provider<Scheduler> ioProvider, Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider, Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider, Provider<Scheduler> notificationProvider, Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
        // Only the module is asserted non-null; the providers are stored without checks, so a null
        // provider shows up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        this.ioProvider = ioProvider;
        this.computationProvider = computationProvider;
        this.mainProvider = mainProvider;
        this.apiProvider = apiProvider;
        this.checkoutProvider = checkoutProvider;
        this.notificationProvider = notificationProvider;
        this.stateWriteProvider = stateWriteProvider;
        this.trampolineProvider = trampolineProvider;
    }

    /**
     * Arguments must follow the same io-to-trampoline order as the constructor, since every
     * Scheduler provider has the same type.
     */
    public static Factory<RxSchedulerFactory> create(RxSchedulerFactoryModule module, Provider<Scheduler> ioProvider, Provider<Scheduler> computationProvider, Provider<Scheduler> mainProvider, Provider<Scheduler> apiProvider, Provider<Scheduler> checkoutProvider, Provider<Scheduler> notificationProvider, Provider<Scheduler> stateWriteProvider, Provider<Scheduler> trampolineProvider) {
        return new RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory(module, ioProvider, computationProvider, mainProvider, apiProvider, checkoutProvider, notificationProvider, stateWriteProvider, trampolineProvider);
    }
}

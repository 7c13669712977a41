/*
 * Dagger factory that builds an AndroidIdController. Each get() asks the three providers for a
 * fetcher, a scheduler factory and a crash reporter, then wraps them in a new
 * AndroidIdControllerImpl. Nothing is cached, so every get() call returns a separate controller.
 * The constructor is private, so instances come only from the static create method.
 */
package com.galrotro.android.androidid;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} implementation for {@link AndroidIdControllerModule}.
 */
public final class AndroidIdControllerModule_ProvideAndroidIdControllerFactory
        implements Factory<AndroidIdController> {
    private final AndroidIdControllerModule module;

    private final Provider<AndroidIdCallable> fetcherProvider;

    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    /**
     * Creates {@link Factory} implementation named
     * "AndroidIdControllerModule_ProvideAndroidIdControllerFactory".
     */
    @SuppressWarnings("unused")
    private AndroidIdControllerModule_ProvideAndroidIdControllerFactory(
            AndroidIdControllerModule module,
            Provider<AndroidIdCallable> fetcherProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
            Provider<CrashReporter> crashReporterProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // as is and fails later, with a NullPointerException, the first time get() calls it.
        assert null != module;
        this.module = module;
        assert null != fetcherProvider;
        this.fetcherProvider = fetcherProvider;
        assert null != rxSchedulerFactoryProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        assert null != crashReporterProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * Builds a new {@link AndroidIdControllerImpl} from the provided fetcher, scheduler factory and crash reporter.
     */
    @Override
    public final AndroidIdController get() {
        // The providers are queried on every call, in this order. Whether they hand back shared or
        // fresh objects depends on their own bindings.
        AndroidIdCallable fetcher = fetcherProvider.get();
        RxSchedulerFactory2 rxSchedulerFactory = rxSchedulerFactoryProvider.get();
        CrashReporter crashReporter = crashReporterProvider.get();
        // A constructor expression can never yield null, so this check cannot trip here. It only
        // keeps the factory's null contract explicit.
        AndroidIdController result =
                Preconditions.checkNotNull(
                        new AndroidIdControllerImpl(fetcher, rxSchedulerFactory, crashReporter),
                        "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * This is the only way to build the factory. The module and the three providers are passed
     * straight to the private constructor.
     */
    public static Factory<AndroidIdController> create(
            AndroidIdControllerModule module,
            Provider<AndroidIdCallable> fetcherProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
            Provider<CrashReporter> crashReporterProvider) {
        return new AndroidIdControllerModule_ProvideAndroidIdControllerFactory(
                module, fetcherProvider, rxSchedulerFactoryProvider, crashReporterProvider);
    }
}

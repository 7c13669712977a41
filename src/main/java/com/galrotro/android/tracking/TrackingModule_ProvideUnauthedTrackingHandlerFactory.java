/*
 * Supplies an UnauthedTrackingHandler for dependency injection, built from the application, the
 * auth controller, a LoggedOutTracking and an RxSchedulerFactory. The static create method wraps
 * the module and the four providers in a factory. Each get call reads every provider once and
 * passes the results to a new UnauthedTrackingHandlerImpl.
 */
package com.galrotro.android.tracking;

import android.app.Application;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideUnauthedTrackingHandlerFactory implements Factory {
    private final TrackingModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<AuthController> authControllerProvider;
    private final Provider<LoggedOutTracking> loggedOutTrackingProvider;
    private final Provider<RxSchedulerFactory> factoryProvider;

    @Override
    public final Object get() {
        // Arguments go in the order application, auth controller, logged-out tracking, scheduler
        // factory. The cast narrows the Object returned by the raw Factory interface to the
        // handler type.
        return (UnauthedTrackingHandler) Preconditions.checkNotNull((new UnauthedTrackingHandlerImpl(this.applicationProvider.get(),
                this.authControllerProvider.get(), this.loggedOutTrackingProvider.get(),
                this.factoryProvider.get())),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private TrackingModule_ProvideUnauthedTrackingHandlerFactory(TrackingModule module, Provider<Application> applicationProvider,
                                                                 Provider<AuthController> authControllerProvider, Provider<LoggedOutTracking> loggedOutTrackingProvider,
                                                                 Provider<RxSchedulerFactory> factoryProvider) {
        // Every argument is asserted non-null, but the asserts run only when assertions are
        // enabled in the JVM.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert authControllerProvider != null;
        this.authControllerProvider = authControllerProvider;
        assert loggedOutTrackingProvider != null;
        this.loggedOutTrackingProvider = loggedOutTrackingProvider;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    /**
     * The constructor is private, so this is the only way to build this factory; arguments are
     * stored in the order given.
     */
    public static Factory<UnauthedTrackingHandler> create(TrackingModule module, Provider<Application> applicationProvider, Provider<AuthController> authControllerProvider,
                                 Provider<LoggedOutTracking> loggedOutTrackingProvider, Provider<RxSchedulerFactory> factoryProvider) {
        return new TrackingModule_ProvideUnauthedTrackingHandlerFactory(module, applicationProvider, authControllerProvider,
                loggedOutTrackingProvider, factoryProvider);
    }
}

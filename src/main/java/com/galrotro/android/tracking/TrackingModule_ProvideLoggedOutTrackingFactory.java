/*
 * Supplies a LoggedOutTracking for dependency injection. The static create method builds the
 * factory around one module and four providers. Each call to get reads every provider once and
 * hands the scheduler factory, venue service, performer service and event API to a new
 * LoggedOutTrackingImpl.
 */
package com.galrotro.android.tracking;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.api.contract.GalroTroApiServices;
import com.galrotro.event.data.api.galrotro.EventApi;
import com.galrotro.tracking.data.bridging.LoggedOutTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideLoggedOutTrackingFactory implements Factory {
    private final TrackingModule module;
    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
    private final Provider<GalroTroApiServices.VenueService> venueApiProvider;
    private final Provider<GalroTroApiServices.PerformerService> performerServiceProvider;
    private final Provider<EventApi> eventServiceProvider;

    @Override
    public final Object get() {
        // Preconditions.checkNotNull throws with the given message on a null result; the cast
        // narrows to the interface type because the raw Factory interface declares get as
        // returning Object.
        return (LoggedOutTracking) Preconditions.checkNotNull(new LoggedOutTrackingImpl(rxSchedulerFactoryProvider.get(), venueApiProvider.get(), performerServiceProvider.get(), eventServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TrackingModule_ProvideLoggedOutTrackingFactory(TrackingModule module, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
            Provider<GalroTroApiServices.VenueService> venueApiProvider, Provider<GalroTroApiServices.PerformerService> performerServiceProvider,
            Provider<EventApi> eventServiceProvider) {
        // Only the module is asserted non-null here, and only when the JVM runs with assertions
        // enabled; the providers are stored as given.
        assert module != null;
        this.module = module;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.venueApiProvider = venueApiProvider;
        this.performerServiceProvider = performerServiceProvider;
        this.eventServiceProvider = eventServiceProvider;
    }

    /**
     * The constructor is private, so this static method is the only way to obtain the factory.
     */
    public static Factory<LoggedOutTracking> create(TrackingModule module, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
            Provider<GalroTroApiServices.VenueService> venueApiProvider, Provider<GalroTroApiServices.PerformerService> performerServiceProvider,
            Provider<EventApi> eventServiceProvider) {
        return new TrackingModule_ProvideLoggedOutTrackingFactory(module, rxSchedulerFactoryProvider, venueApiProvider, performerServiceProvider, eventServiceProvider);
    }
}

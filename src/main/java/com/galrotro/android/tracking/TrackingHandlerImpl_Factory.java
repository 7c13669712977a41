/*
 * Builds TrackingHandlerImpl from nine dependencies: the tracking database; the tracked event,
 * performer and venue stores; the event, performer and venue API services; a scheduler factory;
 * and an action tracker. The constructor and create only store the providers. get() resolves all
 * nine and passes them to newInstance, which calls the TrackingHandlerImpl constructor. Code that
 * already holds the dependencies can call newInstance directly and skip the providers.
 */
package com.galrotro.android.tracking;

import com.galrotro.android.db.tracking.TrackingDatabase;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.api.contract.GalroTroApiServices;
import com.galrotro.event.data.api.galrotro.EventApi;
import com.galrotro.java.tracker.ActionTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory registered for TrackingHandlerImpl in the dependency graph. Unscoped: every get()
 * builds a new handler from the current values of its providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingHandlerImpl_Factory implements Factory<TrackingHandlerImpl> {
    /**
     * Every field is final and set once in the constructor, so the factory never changes after it
     * is created.
     */
    private final Provider<TrackingDatabase> trackingDatabaseProvider;
    private final Provider<TrackedEvents> trackedEventsProvider;
    private final Provider<TrackedPerformers> trackedPerformersProvider;
    private final Provider<TrackedVenues> trackedVenueStoreProvider;
    private final Provider<EventApi> eventApiProvider;
    /**
     * The performer and venue services are nested types of GalroTroApiServices, while the event
     * API comes from EventApi.
     */
    private final Provider<GalroTroApiServices.PerformerService> performerApiProvider;
    private final Provider<GalroTroApiServices.VenueService> venueApiProvider;
    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
    private final Provider<ActionTracker> actionTrackerProvider;

    /**
     * All nine parameter types differ, so a misordered call fails to compile instead of routing a
     * dependency to the wrong slot.
     */
    public TrackingHandlerImpl_Factory(
            Provider<TrackingDatabase> trackingDatabaseProvider,
            Provider<TrackedEvents> trackedEventsProvider,
            Provider<TrackedPerformers> trackedPerformersProvider,
            Provider<TrackedVenues> trackedVenueStoreProvider,
            Provider<EventApi> eventApiProvider,
            Provider<GalroTroApiServices.PerformerService> performerApiProvider,
            Provider<GalroTroApiServices.VenueService> venueApiProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
            Provider<ActionTracker> actionTrackerProvider) {
        this.trackingDatabaseProvider = trackingDatabaseProvider;
        this.trackedEventsProvider = trackedEventsProvider;
        this.trackedPerformersProvider = trackedPerformersProvider;
        this.trackedVenueStoreProvider = trackedVenueStoreProvider;
        this.eventApiProvider = eventApiProvider;
        this.performerApiProvider = performerApiProvider;
        this.venueApiProvider = venueApiProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.actionTrackerProvider = actionTrackerProvider;
    }

    @Override
    public TrackingHandlerImpl get() {
        // Providers are resolved left to right, as Java evaluates arguments. If one throws, no
        // handler is built and the providers after it are not called.
        return newInstance(
                trackingDatabaseProvider.get(),
                trackedEventsProvider.get(),
                trackedPerformersProvider.get(),
                trackedVenueStoreProvider.get(),
                eventApiProvider.get(),
                performerApiProvider.get(),
                venueApiProvider.get(),
                rxSchedulerFactoryProvider.get(),
                actionTrackerProvider.get());
    }

    /**
     * Returns the concrete factory type rather than Factory, so callers can reach its members
     * directly.
     */
    public static TrackingHandlerImpl_Factory create(
            Provider<TrackingDatabase> trackingDatabaseProvider,
            Provider<TrackedEvents> trackedEventsProvider,
            Provider<TrackedPerformers> trackedPerformersProvider,
            Provider<TrackedVenues> trackedVenueStoreProvider,
            Provider<EventApi> eventApiProvider,
            Provider<GalroTroApiServices.PerformerService> performerApiProvider,
            Provider<GalroTroApiServices.VenueService> venueApiProvider,
            Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
            Provider<ActionTracker> actionTrackerProvider) {
        return new TrackingHandlerImpl_Factory(trackingDatabaseProvider, trackedEventsProvider, trackedPerformersProvider,
                trackedVenueStoreProvider, eventApiProvider, performerApiProvider, venueApiProvider, rxSchedulerFactoryProvider,
                actionTrackerProvider);
    }

    /**
     * Takes resolved instances instead of providers, in the same order as the constructor call
     * below. It adds no checks of its own, so any null passed in reaches TrackingHandlerImpl
     * unchanged.
     */
    public static TrackingHandlerImpl newInstance(
            TrackingDatabase trackingDatabase,
            TrackedEvents trackedEvents,
            TrackedPerformers trackedPerformers,
            TrackedVenues trackedVenueStore,
            EventApi eventApi,
            GalroTroApiServices.PerformerService performerApi,
            GalroTroApiServices.VenueService venueApi,
            RxSchedulerFactory2 rxSchedulerFactory,
            ActionTracker actionTracker) {
        return new TrackingHandlerImpl(trackingDatabase, trackedEvents, trackedPerformers, trackedVenueStore, eventApi,
                performerApi, venueApi, rxSchedulerFactory, actionTracker);
    }
}

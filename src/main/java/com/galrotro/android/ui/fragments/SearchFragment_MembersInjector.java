/*
 * Fills fifteen dependency fields on an existing SearchFragment, four of which share the type
 * SearchRepositoryAutosuggestImpl. The fifteen providers are passed once through create or the
 * constructor and held in final fields. Each injectMembers call reads one value from every
 * provider and assigns it, the logger through the base fragment's injector and the other fourteen
 * through this class's static setters. Because four providers have the same type, their position
 * in the argument lists alone decides which field each one fills.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.analytics.DeviceInfoHandler;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.history.search.RecentSearchesStore;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.search.data.repository.SearchRepositoryAutosuggestImpl;
import com.galrotro.android.tracking.TrackedEvents;
import com.galrotro.android.tracking.TrackedPerformers;
import com.galrotro.android.tracking.TrackedVenues;
import com.galrotro.android.tracking.TrackingHandler;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only providers, never values, so the same injector can fill many SearchFragment instances,
 * each with freshly fetched values.
 */
@DaggerGenerated
@QualifierMetadata
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DeviceInfoHandler> deviceInfoHandlerProvider;

  private final Provider<LegacyLocationController> locationControllerProvider;

  /**
   * Events, performers and venues each have their own tracker type, so these three providers
   * cannot be confused with one another.
   */
  private final Provider<TrackedEvents> trackedEventsProvider;

  private final Provider<TrackedPerformers> trackedPerformersProvider;

  private final Provider<TrackedVenues> trackedVenuesProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<TrackingHandler> trackingHandlerProvider;

  private final Provider<RxBinder2> rxBinderProvider;

  private final Provider<RxSchedulerFactory2> rxSchedProvider;

  /**
   * First of four providers of the same type; the compiler cannot tell them apart, so only the
   * matching position in the constructor keeps the general, event, performer and venue
   * repositories in their own fields.
   */
  private final Provider<SearchRepositoryAutosuggestImpl> searchRepositoryProvider;

  private final Provider<SearchRepositoryAutosuggestImpl> eventSearchRepositoryProvider;

  private final Provider<SearchRepositoryAutosuggestImpl> performerSearchRepositoryProvider;

  private final Provider<SearchRepositoryAutosuggestImpl> venueSearchRepositoryProvider;

  private final Provider<RecentSearchesStore> recentsStoreProvider;

  /**
   * Positions eleven to fourteen take the repository providers in the order general, event,
   * performer, venue. A caller that swaps two of them still compiles, but, for example, the event
   * repository would then land in the performer field.
   */
  public SearchFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<DeviceInfoHandler> deviceInfoHandlerProvider,
      Provider<LegacyLocationController> locationControllerProvider,
      Provider<TrackedEvents> trackedEventsProvider,
      Provider<TrackedPerformers> trackedPerformersProvider,
      Provider<TrackedVenues> trackedVenuesProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackingHandler> trackingHandlerProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<RxSchedulerFactory2> rxSchedProvider,
      Provider<SearchRepositoryAutosuggestImpl> searchRepositoryProvider,
      Provider<SearchRepositoryAutosuggestImpl> eventSearchRepositoryProvider,
      Provider<SearchRepositoryAutosuggestImpl> performerSearchRepositoryProvider,
      Provider<SearchRepositoryAutosuggestImpl> venueSearchRepositoryProvider,
      Provider<RecentSearchesStore> recentsStoreProvider) {
    // Each argument is stored as given; a null provider is not rejected here and only fails when
    // injectMembers calls get on it.
    this.loggerProvider = loggerProvider;
    this.deviceInfoHandlerProvider = deviceInfoHandlerProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.trackedEventsProvider = trackedEventsProvider;
    this.trackedPerformersProvider = trackedPerformersProvider;
    this.trackedVenuesProvider = trackedVenuesProvider;
    this.authControllerProvider = authControllerProvider;
    this.trackingHandlerProvider = trackingHandlerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.eventSearchRepositoryProvider = eventSearchRepositoryProvider;
    this.performerSearchRepositoryProvider = performerSearchRepositoryProvider;
    this.venueSearchRepositoryProvider = venueSearchRepositoryProvider;
    this.recentsStoreProvider = recentsStoreProvider;
  }

  /**
   * Forwards straight to the constructor; the two parameter lists have to stay in the same order,
   * since the compiler checks only types and four of them are identical.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<Logger> loggerProvider,
      Provider<DeviceInfoHandler> deviceInfoHandlerProvider,
      Provider<LegacyLocationController> locationControllerProvider,
      Provider<TrackedEvents> trackedEventsProvider,
      Provider<TrackedPerformers> trackedPerformersProvider,
      Provider<TrackedVenues> trackedVenuesProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackingHandler> trackingHandlerProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<RxSchedulerFactory2> rxSchedProvider,
      Provider<SearchRepositoryAutosuggestImpl> searchRepositoryProvider,
      Provider<SearchRepositoryAutosuggestImpl> eventSearchRepositoryProvider,
      Provider<SearchRepositoryAutosuggestImpl> performerSearchRepositoryProvider,
      Provider<SearchRepositoryAutosuggestImpl> venueSearchRepositoryProvider,
      Provider<RecentSearchesStore> recentsStoreProvider) {
    return new SearchFragment_MembersInjector(loggerProvider, deviceInfoHandlerProvider, locationControllerProvider, trackedEventsProvider, trackedPerformersProvider, trackedVenuesProvider, authControllerProvider, trackingHandlerProvider, rxBinderProvider, rxSchedProvider, searchRepositoryProvider, eventSearchRepositoryProvider, performerSearchRepositoryProvider, venueSearchRepositoryProvider, recentsStoreProvider);
  }

  /**
   * One get per provider per call, in declaration order. Injecting two fragments with one injector
   * calls each provider's get twice in all, once per fragment; whether both fragments then share
   * an object depends on that provider's binding.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    // The logger field belongs to the base fragment, so its base injector sets it.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    SearchFragment_MembersInjector.injectDeviceInfoHandler(instance, deviceInfoHandlerProvider.get());
    SearchFragment_MembersInjector.injectLocationController(instance, locationControllerProvider.get());
    SearchFragment_MembersInjector.injectTrackedEvents(instance, trackedEventsProvider.get());
    SearchFragment_MembersInjector.injectTrackedPerformers(instance, trackedPerformersProvider.get());
    SearchFragment_MembersInjector.injectTrackedVenues(instance, trackedVenuesProvider.get());
    SearchFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    SearchFragment_MembersInjector.injectTrackingHandler(instance, trackingHandlerProvider.get());
    SearchFragment_MembersInjector.injectRxBinder(instance, rxBinderProvider.get());
    SearchFragment_MembersInjector.injectRxSched(instance, rxSchedProvider.get());
    // The four repository setters each write only the field their name gives, so correct wiring
    // rests on the constructor having stored the providers in the matching order.
    SearchFragment_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    SearchFragment_MembersInjector.injectEventSearchRepository(instance, eventSearchRepositoryProvider.get());
    SearchFragment_MembersInjector.injectPerformerSearchRepository(instance, performerSearchRepositoryProvider.get());
    SearchFragment_MembersInjector.injectVenueSearchRepository(instance, venueSearchRepositoryProvider.get());
    SearchFragment_MembersInjector.injectRecentsStore(instance, recentsStoreProvider.get());
  }

  /**
   * Every static setter below writes the fragment field directly with no checks, so those fields
   * must stay non-private and reachable from this package; any of them can also be called alone
   * without the providers.
   */
  public static void injectDeviceInfoHandler(SearchFragment instance, DeviceInfoHandler deviceInfoHandler) {
    instance.deviceInfoHandler = deviceInfoHandler;
  }

  public static void injectLocationController(SearchFragment instance, LegacyLocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectTrackedEvents(SearchFragment instance, TrackedEvents trackedEvents) {
    instance.trackedEvents = trackedEvents;
  }

  public static void injectTrackedPerformers(SearchFragment instance, TrackedPerformers trackedPerformers) {
    instance.trackedPerformers = trackedPerformers;
  }

  public static void injectTrackedVenues(SearchFragment instance, TrackedVenues trackedVenues) {
    instance.trackedVenues = trackedVenues;
  }

  public static void injectAuthController(SearchFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectTrackingHandler(SearchFragment instance, TrackingHandler trackingHandler) {
    instance.trackingHandler = trackingHandler;
  }

  public static void injectRxBinder(SearchFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectRxSched(SearchFragment instance, RxSchedulerFactory2 rxSched) {
    instance.rxSched = rxSched;
  }

  /**
   * Shares its parameter type with the next three setters, so calling the wrong one compiles but
   * fills the wrong repository field.
   */
  public static void injectSearchRepository(SearchFragment instance, SearchRepositoryAutosuggestImpl searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectEventSearchRepository(SearchFragment instance, SearchRepositoryAutosuggestImpl eventSearchRepository) {
    instance.eventSearchRepository = eventSearchRepository;
  }

  public static void injectPerformerSearchRepository(SearchFragment instance, SearchRepositoryAutosuggestImpl performerSearchRepository) {
    instance.performerSearchRepository = performerSearchRepository;
  }

  public static void injectVenueSearchRepository(SearchFragment instance, SearchRepositoryAutosuggestImpl venueSearchRepository) {
    instance.venueSearchRepository = venueSearchRepository;
  }

  /**
   * The recent-searches store has its own type, RecentSearchesStore, separate from the
   * repositories above.
   */
  public static void injectRecentsStore(SearchFragment instance, RecentSearchesStore recentsStore) {
    instance.recentsStore = recentsStore;
  }
}

/*
 * Sets eight dependencies, including an API client, trackers for both events and venues and two
 * auth controllers, on an existing TabbedVenuesFragment. The providers are kept in final fields
 * from creation. Each injectMembers call takes one value from every provider and assigns it, the
 * logger through the base fragment's injector and the seven others through this class's static
 * setters.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.tracking.TrackedEvents;
import com.galrotro.android.tracking.TrackedVenues;
import com.galrotro.android.tracking.TrackingSyncController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds no per-fragment state, so the same injector can fill any number of fragments.
 */
@DaggerGenerated
@QualifierMetadata
public final class TabbedVenuesFragment_MembersInjector implements MembersInjector<TabbedVenuesFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<GalroTroApiV2> galroTroApiV2Provider;

  /**
   * Both an event tracker and a venue tracker are injected; they have different types, so they
   * cannot be swapped by argument order.
   */
  private final Provider<TrackedEvents> trackedEventsProvider;

  private final Provider<TrackedVenues> trackedVenuesProvider;

  private final Provider<TrackingSyncController> trackingSyncControllerProvider;

  /**
   * Each provider is stored unchecked; a null provider fails only when get is called during
   * injection.
   */
  public TabbedVenuesFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<GalroTroApiV2> galroTroApiV2Provider,
      Provider<TrackedEvents> trackedEventsProvider,
      Provider<TrackedVenues> trackedVenuesProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.galroTroApiV2Provider = galroTroApiV2Provider;
    this.trackedEventsProvider = trackedEventsProvider;
    this.trackedVenuesProvider = trackedVenuesProvider;
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
  }

  /**
   * Forwards to the constructor in the same order; the eight types are distinct, so misordered
   * arguments do not compile.
   */
  public static MembersInjector<TabbedVenuesFragment> create(
      Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<GalroTroApiV2> galroTroApiV2Provider,
      Provider<TrackedEvents> trackedEventsProvider,
      Provider<TrackedVenues> trackedVenuesProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider) {
    return new TabbedVenuesFragment_MembersInjector(loggerProvider, authControllerProvider, authLogoutControllerProvider, resourcesHelperProvider, galroTroApiV2Provider, trackedEventsProvider, trackedVenuesProvider, trackingSyncControllerProvider);
  }

  /**
   * Fetches in declaration order, one get per provider per call; a repeat call on the same
   * fragment refetches and overwrites all eight fields.
   */
  @Override
  public void injectMembers(TabbedVenuesFragment instance) {
    // The logger lives on the base fragment, so the base injector sets it.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    TabbedVenuesFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    TabbedVenuesFragment_MembersInjector.injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    TabbedVenuesFragment_MembersInjector.injectResourcesHelper(instance, resourcesHelperProvider.get());
    TabbedVenuesFragment_MembersInjector.injectGalroTroApiV2(instance, galroTroApiV2Provider.get());
    TabbedVenuesFragment_MembersInjector.injectTrackedEvents(instance, trackedEventsProvider.get());
    TabbedVenuesFragment_MembersInjector.injectTrackedVenues(instance, trackedVenuesProvider.get());
    TabbedVenuesFragment_MembersInjector.injectTrackingSyncController(instance, trackingSyncControllerProvider.get());
  }

  /**
   * Every setter here assigns directly with no null check, so the target fields must stay
   * non-private and visible to this package; each setter can also be used alone without providers.
   */
  public static void injectAuthController(TabbedVenuesFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectAuthLogoutController(TabbedVenuesFragment instance, AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  public static void injectResourcesHelper(TabbedVenuesFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  /**
   * The API client is stored in the field named galroTroApiV2, which this setter's name follows.
   */
  public static void injectGalroTroApiV2(TabbedVenuesFragment instance, GalroTroApiV2 galroTroApiV2) {
    instance.galroTroApiV2 = galroTroApiV2;
  }

  /**
   * Fills trackedEvents on the venues fragment, independent of the trackedVenues field set next.
   */
  public static void injectTrackedEvents(TabbedVenuesFragment instance, TrackedEvents trackedEvents) {
    instance.trackedEvents = trackedEvents;
  }

  public static void injectTrackedVenues(TabbedVenuesFragment instance, TrackedVenues trackedVenues) {
    instance.trackedVenues = trackedVenues;
  }

  public static void injectTrackingSyncController(TabbedVenuesFragment instance, TrackingSyncController trackingSyncController) {
    instance.trackingSyncController = trackingSyncController;
  }
}

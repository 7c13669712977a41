/*
 * Gives an existing TabbedPerformersFragment its logger, resources helper, performer tracker,
 * tracking sync controller, auth and logout controllers and tracking database. Seven providers are
 * fixed when the injector is built. Each injectMembers call asks every one for a value and assigns
 * it, the logger through the base fragment's injector and the other six through this class's
 * static setters.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.db.tracking.TrackingDatabase;
import com.galrotro.android.tracking.TrackedPerformers;
import com.galrotro.android.tracking.TrackingSyncController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so one injector instance serves every fragment it is asked
 * to fill.
 */
@DaggerGenerated
@QualifierMetadata
public final class TabbedPerformersFragment_MembersInjector implements MembersInjector<TabbedPerformersFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<TrackedPerformers> trackedPerformersProvider;

  private final Provider<TrackingSyncController> trackingSyncControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<TrackingDatabase> dbProvider;

  /**
   * Two separate auth-related providers exist, AuthController and AuthLogoutController; being
   * different types, they cannot be mixed up by argument order.
   */
  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  /**
   * Stores each provider unchecked; a null one surfaces as a NullPointerException only when
   * injectMembers calls get.
   */
  public TabbedPerformersFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<TrackedPerformers> trackedPerformersProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.trackedPerformersProvider = trackedPerformersProvider;
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.dbProvider = dbProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
  }

  /**
   * Forwards to the constructor in the same order; with seven distinct types, a swapped pair fails
   * to compile.
   */
  public static MembersInjector<TabbedPerformersFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<TrackedPerformers> trackedPerformersProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider) {
    return new TabbedPerformersFragment_MembersInjector(loggerProvider, resourcesHelperProvider, trackedPerformersProvider, trackingSyncControllerProvider, authControllerProvider, dbProvider, authLogoutControllerProvider);
  }

  /**
   * Fetches in declaration order, one get per provider per call; injecting the same fragment again
   * fetches new values and overwrites the old ones.
   */
  @Override
  public void injectMembers(TabbedPerformersFragment instance) {
    // The logger field is declared on the base fragment, so the base injector's setter handles it.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    TabbedPerformersFragment_MembersInjector.injectResourcesHelper(instance, resourcesHelperProvider.get());
    TabbedPerformersFragment_MembersInjector.injectTrackedPerformers(instance, trackedPerformersProvider.get());
    TabbedPerformersFragment_MembersInjector.injectTrackingSyncController(instance, trackingSyncControllerProvider.get());
    TabbedPerformersFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    TabbedPerformersFragment_MembersInjector.injectDb(instance, dbProvider.get());
    TabbedPerformersFragment_MembersInjector.injectAuthLogoutController(instance, authLogoutControllerProvider.get());
  }

  /**
   * Each static setter writes one fragment field directly with no checks, so the field must stay
   * non-private and visible here; any setter can be called alone.
   */
  public static void injectResourcesHelper(TabbedPerformersFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectTrackedPerformers(TabbedPerformersFragment instance, TrackedPerformers trackedPerformers) {
    instance.trackedPerformers = trackedPerformers;
  }

  public static void injectTrackingSyncController(TabbedPerformersFragment instance, TrackingSyncController trackingSyncController) {
    instance.trackingSyncController = trackingSyncController;
  }

  public static void injectAuthController(TabbedPerformersFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  /**
   * The tracking database goes into the field named db.
   */
  public static void injectDb(TabbedPerformersFragment instance, TrackingDatabase db) {
    instance.db = db;
  }

  public static void injectAuthLogoutController(TabbedPerformersFragment instance, AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }
}

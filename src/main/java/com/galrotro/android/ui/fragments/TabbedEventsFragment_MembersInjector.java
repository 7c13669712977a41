/*
 * Fills the logger, auth controller, event tracker, tracking database and tracking sync controller
 * of an existing TabbedEventsFragment. The providers are fixed at creation. Every injectMembers
 * call fetches one value from each and assigns it, the logger through the base fragment's injector
 * and the others through this class's static setters.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.db.tracking.TrackingDatabase;
import com.galrotro.android.tracking.TrackedEvents;
import com.galrotro.android.tracking.TrackingSyncController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TabbedEventsFragment_MembersInjector implements MembersInjector<TabbedEventsFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<TrackedEvents> trackedEventsProvider;

  /**
   * Supplies the TrackingDatabase stored in the fragment's db field.
   */
  private final Provider<TrackingDatabase> dbProvider;

  private final Provider<TrackingSyncController> trackingSyncControllerProvider;

  /**
   * No null checks on the providers; the five types are distinct, so misordered arguments do not
   * compile.
   */
  public TabbedEventsFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackedEvents> trackedEventsProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.trackedEventsProvider = trackedEventsProvider;
    this.dbProvider = dbProvider;
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
  }

  public static MembersInjector<TabbedEventsFragment> create(
      Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackedEvents> trackedEventsProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider) {
    // Forwards to the constructor unchanged.
    return new TabbedEventsFragment_MembersInjector(loggerProvider, authControllerProvider, trackedEventsProvider, dbProvider, trackingSyncControllerProvider);
  }

  /**
   * Values are fetched in declaration order, one get per provider per call; calling again
   * re-fetches and overwrites every field.
   */
  @Override
  public void injectMembers(TabbedEventsFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    TabbedEventsFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    TabbedEventsFragment_MembersInjector.injectTrackedEvents(instance, trackedEventsProvider.get());
    TabbedEventsFragment_MembersInjector.injectDb(instance, dbProvider.get());
    TabbedEventsFragment_MembersInjector.injectTrackingSyncController(instance, trackingSyncControllerProvider.get());
  }

  /**
   * Each setter assigns the field directly, so it must remain non-private and in this package; a
   * null argument is stored as null, and the setter can be called without any provider.
   */
  public static void injectAuthController(TabbedEventsFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectTrackedEvents(TabbedEventsFragment instance, TrackedEvents trackedEvents) {
    instance.trackedEvents = trackedEvents;
  }

  public static void injectDb(TabbedEventsFragment instance, TrackingDatabase db) {
    instance.db = db;
  }

  public static void injectTrackingSyncController(TabbedEventsFragment instance, TrackingSyncController trackingSyncController) {
    instance.trackingSyncController = trackingSyncController;
  }
}

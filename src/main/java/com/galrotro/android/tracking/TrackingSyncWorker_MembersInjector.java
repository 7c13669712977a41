/*
 * Sets the sync controller on an existing TrackingSyncWorker. The provider is kept from creation
 * and resolved once per injectMembers call, so each worker receives whatever instance the binding
 * yields at that moment.
 */
package com.galrotro.android.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TrackingSyncWorker_MembersInjector implements MembersInjector<TrackingSyncWorker> {
  private final Provider<TrackingSyncController> trackingSyncControllerProvider;

  public TrackingSyncWorker_MembersInjector(Provider<TrackingSyncController> trackingSyncControllerProvider) {
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
  }

  public static MembersInjector<TrackingSyncWorker> create(Provider<TrackingSyncController> trackingSyncControllerProvider) {
    return new TrackingSyncWorker_MembersInjector(trackingSyncControllerProvider);
  }

  @Override
  public void injectMembers(TrackingSyncWorker instance) {
    injectTrackingSyncController(instance, trackingSyncControllerProvider.get());
  }

  /**
   * Records the target field for Dagger tooling. Being public and static, the setter can assign a
   * controller without a Provider, and it does no null check.
   */
  @InjectedFieldSignature("com.galrotro.android.tracking.TrackingSyncWorker.trackingSyncController")
  public static void injectTrackingSyncController(TrackingSyncWorker instance, TrackingSyncController trackingSyncController) {
    instance.trackingSyncController = trackingSyncController;
  }
}

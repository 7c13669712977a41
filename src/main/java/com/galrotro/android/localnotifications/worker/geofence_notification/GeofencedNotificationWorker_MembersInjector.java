/*
 * Supplies a GeofencedNotificationWorker with its geofence add controller. injectMembers takes one
 * value from the stored provider and passes it to the static setter, which writes the field
 * directly.
 */
package com.galrotro.android.localnotifications.worker.geofence_notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GeofencedNotificationWorker_MembersInjector implements MembersInjector<GeofencedNotificationWorker> {
  private final Provider<GeofenceAddControllerImpl> geofenceAddControllerProvider;

  public GeofencedNotificationWorker_MembersInjector(Provider<GeofenceAddControllerImpl> geofenceAddControllerProvider) {
    this.geofenceAddControllerProvider = geofenceAddControllerProvider;
  }

  public static MembersInjector<GeofencedNotificationWorker> create(Provider<GeofenceAddControllerImpl> geofenceAddControllerProvider) {
    return new GeofencedNotificationWorker_MembersInjector(geofenceAddControllerProvider);
  }

  @Override
  public void injectMembers(GeofencedNotificationWorker instance) {
    // get() runs on every injectMembers call, so injecting the same worker twice replaces the
    // field with whatever the provider returns the second time.
    injectGeofenceAddController(instance, geofenceAddControllerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker.geofenceAddController")
  public static void injectGeofenceAddController(GeofencedNotificationWorker instance, GeofenceAddControllerImpl geofenceAddController) {
    // Plain assignment with no null check; this setter can be called alone to fill the field.
    instance.geofenceAddController = geofenceAddController;
  }
}

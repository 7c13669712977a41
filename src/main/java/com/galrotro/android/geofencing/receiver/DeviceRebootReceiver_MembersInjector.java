/*
 * Fills the injectable field of a DeviceRebootReceiver after the receiver already exists, not
 * through a constructor. injectMembers pulls one GeofencingWorkRepository.Impl from the held
 * provider and passes it to the static setter, which callers can also use directly with a value
 * they already hold.
 */
package com.galrotro.android.geofencing.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceRebootReceiver_MembersInjector implements MembersInjector<DeviceRebootReceiver> {
  // Queried once per injectMembers call, so each receiver gets whatever instance this provider
  // returns at that moment, shared or new depending on how it is bound.
  private final Provider<GeofencingWorkRepository.Impl> geofenceWorkRepositoryProvider;

  public DeviceRebootReceiver_MembersInjector(Provider<GeofencingWorkRepository.Impl> geofenceWorkRepositoryProvider) {
    this.geofenceWorkRepositoryProvider = geofenceWorkRepositoryProvider;
  }

  // Static counterpart of the constructor, letting a component build the injector from just the
  // provider.
  public static MembersInjector<DeviceRebootReceiver> create(Provider<GeofencingWorkRepository.Impl> geofenceWorkRepositoryProvider) {
    return new DeviceRebootReceiver_MembersInjector(geofenceWorkRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceRebootReceiver instance) {
    injectGeofenceWorkRepository(instance, geofenceWorkRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.geofencing.receiver.DeviceRebootReceiver.geofenceWorkRepository")
  public static void injectGeofenceWorkRepository(DeviceRebootReceiver instance, GeofencingWorkRepository.Impl geofenceWorkRepository) {
    // Plain field assignment, so the receiver's field cannot be private and must be visible from
    // this package; a null argument is stored unchanged.
    instance.geofenceWorkRepository = geofenceWorkRepository;
  }
}

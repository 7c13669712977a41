/*
 * Sets the two injectable fields of a GeofenceRegistrationWorker once the worker object already
 * exists, which suits types whose constructor the injector does not control. injectMembers reads
 * one value from each held provider and passes it to a matching static setter, crash reporter
 * first and registration controller second. The static setters write the fields directly, so they
 * also work on their own when a caller already has the values. No state is kept apart from the two
 * providers, so a single injector can serve many workers.
 */
package com.galrotro.android.geofencing.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl;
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
public final class GeofenceRegistrationWorker_MembersInjector implements MembersInjector<GeofenceRegistrationWorker> {
  // Read once per injectMembers call; whether workers share one reporter depends on how this
  // provider is bound.
  private final Provider<CrashReporter> crashReporterProvider;
  // Typed to the concrete GeofenceRegistrationControllerImpl, so the worker receives that
  // implementation rather than an interface binding.
  private final Provider<GeofenceRegistrationControllerImpl> geofenceRegistrationControllerProvider;

  public GeofenceRegistrationWorker_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<GeofenceRegistrationControllerImpl> geofenceRegistrationControllerProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.geofenceRegistrationControllerProvider = geofenceRegistrationControllerProvider;
  }

  public static MembersInjector<GeofenceRegistrationWorker> create(Provider<CrashReporter> crashReporterProvider, Provider<GeofenceRegistrationControllerImpl> geofenceRegistrationControllerProvider) {
    return new GeofenceRegistrationWorker_MembersInjector(crashReporterProvider, geofenceRegistrationControllerProvider);
  }

  @Override
  public void injectMembers(GeofenceRegistrationWorker instance) {
    // Runs before the controller injection; if the controller provider throws on the next line,
    // the worker is left with only its crash reporter set.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectGeofenceRegistrationController(instance, geofenceRegistrationControllerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker.crashReporter")
  public static void injectCrashReporter(GeofenceRegistrationWorker instance, CrashReporter crashReporter) {
    // Direct assignment, so the worker's field cannot be private; a null reporter is stored
    // unchanged.
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker.geofenceRegistrationController")
  public static void injectGeofenceRegistrationController(GeofenceRegistrationWorker instance, GeofenceRegistrationControllerImpl geofenceRegistrationController) {
    // Same direct write as above, replacing any controller the worker already held.
    instance.geofenceRegistrationController = geofenceRegistrationController;
  }
}

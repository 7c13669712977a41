/*
 * Fills four fields of a NotificationWorker from Dagger providers: the geofence removal
 * controller, logger, counting repository and image loader. The providers are stored at
 * construction. injectMembers pulls one value from each and passes it to the matching public
 * static setter, which assigns the field. Each setter is tied to its field by
 * @InjectedFieldSignature and may be called alone to set just that field.
 */
package com.galrotro.android.localnotifications.worker.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl;
import com.galrotro.android.image.core.SgImageLoader;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationWorker_MembersInjector implements MembersInjector<NotificationWorker> {
  /**
   * One provider per injected field; values are fetched only when injectMembers runs, not when the
   * injector is built.
   */
  private final Provider<GeofenceRemovalControllerImpl> geofenceRemovalControllerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<CountingRepository> countingRepositoryProvider;
  private final Provider<SgImageLoader> imageLoaderProvider;

  public NotificationWorker_MembersInjector(Provider<GeofenceRemovalControllerImpl> geofenceRemovalControllerProvider, Provider<Logger> loggerProvider, Provider<CountingRepository> countingRepositoryProvider, Provider<SgImageLoader> imageLoaderProvider) {
    this.geofenceRemovalControllerProvider = geofenceRemovalControllerProvider;
    this.loggerProvider = loggerProvider;
    this.countingRepositoryProvider = countingRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Factory method used in place of the constructor. Each provider is passed straight through, so
   * the argument order must match the constructor's parameter order.
   */
  public static MembersInjector<NotificationWorker> create(Provider<GeofenceRemovalControllerImpl> geofenceRemovalControllerProvider, Provider<Logger> loggerProvider, Provider<CountingRepository> countingRepositoryProvider, Provider<SgImageLoader> imageLoaderProvider) {
    return new NotificationWorker_MembersInjector(geofenceRemovalControllerProvider, loggerProvider, countingRepositoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(NotificationWorker instance) {
    // Runs in declaration order. A failing get() leaves every later field unassigned, while the
    // earlier ones keep their new values.
    injectGeofenceRemovalController(instance, geofenceRemovalControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectCountingRepository(instance, countingRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.worker.notification.NotificationWorker.geofenceRemovalController")
  public static void injectGeofenceRemovalController(NotificationWorker instance, GeofenceRemovalControllerImpl geofenceRemovalController) {
    // Writes the field directly; a null argument is stored as is.
    instance.geofenceRemovalController = geofenceRemovalController;
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.worker.notification.NotificationWorker.logger")
  public static void injectLogger(NotificationWorker instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.worker.notification.NotificationWorker.countingRepository")
  public static void injectCountingRepository(NotificationWorker instance, CountingRepository countingRepository) {
    instance.countingRepository = countingRepository;
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.worker.notification.NotificationWorker.imageLoader")
  public static void injectImageLoader(NotificationWorker instance, SgImageLoader imageLoader) {
    // Assigns without any check, so the worker's field must be visible from this package.
    instance.imageLoader = imageLoader;
  }
}

/*
 * Fills the three injectable fields of a GeofencedNotificationsTransitionReceiver from Dagger
 * providers. The constructor or create stores one Provider per field. injectMembers then calls
 * get() on each provider in a fixed order: logger, notification work repository, then the
 * cancel-by-tag controller. Each value goes to a public static setter that assigns the field
 * directly. Because the setters are static and public, they can also be called on their own, and
 * @InjectedFieldSignature on each one names the field it writes.
 */
package com.galrotro.android.localnotifications.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl;
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GeofencedNotificationsTransitionReceiver_MembersInjector implements MembersInjector<GeofencedNotificationsTransitionReceiver> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks for a fresh
   * get(). Whether that returns a new or a shared object depends on the binding's scope.
   */
  private final Provider<Logger> loggerProvider;
  private final Provider<NotificationWorkRepositoryImpl> notificationWorkRepositoryProvider;
  private final Provider<CancelUnfinishedNotificationsByTagControllerImpl> cancelUnfinishedNotificationsByTagControllerProvider;

  public GeofencedNotificationsTransitionReceiver_MembersInjector(Provider<Logger> loggerProvider, Provider<NotificationWorkRepositoryImpl> notificationWorkRepositoryProvider, Provider<CancelUnfinishedNotificationsByTagControllerImpl> cancelUnfinishedNotificationsByTagControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.notificationWorkRepositoryProvider = notificationWorkRepositoryProvider;
    this.cancelUnfinishedNotificationsByTagControllerProvider = cancelUnfinishedNotificationsByTagControllerProvider;
  }

  /**
   * Static entry point equal to the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<GeofencedNotificationsTransitionReceiver> create(Provider<Logger> loggerProvider, Provider<NotificationWorkRepositoryImpl> notificationWorkRepositoryProvider, Provider<CancelUnfinishedNotificationsByTagControllerImpl> cancelUnfinishedNotificationsByTagControllerProvider) {
    return new GeofencedNotificationsTransitionReceiver_MembersInjector(loggerProvider, notificationWorkRepositoryProvider, cancelUnfinishedNotificationsByTagControllerProvider);
  }

  @Override
  public void injectMembers(GeofencedNotificationsTransitionReceiver instance) {
    // Fields are written in this order. If one provider's get() throws, the fields after it stay
    // unset while the earlier ones keep their new values.
    injectLogger(instance, loggerProvider.get());
    injectNotificationWorkRepository(instance, notificationWorkRepositoryProvider.get());
    injectCancelUnfinishedNotificationsByTagController(instance, cancelUnfinishedNotificationsByTagControllerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver.logger")
  public static void injectLogger(GeofencedNotificationsTransitionReceiver instance, Logger logger) {
    // Assigns the field directly, so the receiver's field must be visible from this package. A
    // null argument is stored as given.
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver.notificationWorkRepository")
  public static void injectNotificationWorkRepository(GeofencedNotificationsTransitionReceiver instance, NotificationWorkRepositoryImpl notificationWorkRepository) {
    instance.notificationWorkRepository = notificationWorkRepository;
  }

  @InjectedFieldSignature("com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver.cancelUnfinishedNotificationsByTagController")
  public static void injectCancelUnfinishedNotificationsByTagController(GeofencedNotificationsTransitionReceiver instance, CancelUnfinishedNotificationsByTagControllerImpl cancelUnfinishedNotificationsByTagController) {
    instance.cancelUnfinishedNotificationsByTagController = cancelUnfinishedNotificationsByTagController;
  }
}

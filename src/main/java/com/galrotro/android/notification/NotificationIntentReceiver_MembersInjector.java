/*
 * A Dagger members injector that fills NotificationIntentReceiver's analytics and notifications
 * fields from two providers. It is obtained through create, and each injectMembers call asks each
 * provider once and writes the result straight into the fields. That direct write is why those
 * fields cannot be private.
 */
package com.galrotro.android.notification;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.messaging.notification.SgNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationIntentReceiver_MembersInjector implements MembersInjector<NotificationIntentReceiver> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SgNotifications> notificationsProvider;

  private NotificationIntentReceiver_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<SgNotifications> notificationsProvider) {  
    // Asserts run only when assertions are enabled, so otherwise a null provider goes unnoticed
    // until injectMembers calls it.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert notificationsProvider != null;
    this.notificationsProvider = notificationsProvider;
  }

  @Override
  public void injectMembers(NotificationIntentReceiver instance) {  
    // Fails early with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.notifications = notificationsProvider.get();
  }

  public static MembersInjector<NotificationIntentReceiver> create(
      Provider<Analytics> analyticsProvider, Provider<SgNotifications> notificationsProvider) {  
      return new NotificationIntentReceiver_MembersInjector(analyticsProvider, notificationsProvider);
  }
}

/*
 * A Dagger factory that supplies the system NotificationManager. Each get() call looks the service
 * up again from the current Application rather than caching it, and fails instead of returning
 * null.
 */
package com.galrotro.android.notification;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationManagerModule module;
  private final Provider<Application> applicationProvider;

  private NotificationManagerModule_ProvideNotificationManagerFactory(
      NotificationManagerModule module, Provider<Application> applicationProvider) {  
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {  
    // getSystemService returns Object, hence the cast. A null lookup result throws a
    // NullPointerException with this message rather than reaching callers.
    return Preconditions.checkNotNull(
        (NotificationManager) applicationProvider.get().getSystemService(Context.NOTIFICATION_SERVICE),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only way to build the factory.
   */
  public static Factory<NotificationManager> create(
      NotificationManagerModule module, Provider<Application> applicationProvider) {  
    return new NotificationManagerModule_ProvideNotificationManagerFactory(module, applicationProvider);
  }
}

/*
 * A Dagger factory for the MessagingRouter binding. Every get() call builds a new
 * MessagingRouterImpl around a Logger fetched from its provider, so separate calls produce
 * separate routers.
 */
package com.galrotro.android.notification;

import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.messaging.MessagingRouterImpl;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgNotificationsModule_ProvideNotificationRouterFactory implements Factory<MessagingRouter> {
  private final SgNotificationsModule module;
  private final Provider<Logger> loggerProvider;

  private SgNotificationsModule_ProvideNotificationRouterFactory(
      SgNotificationsModule module, Provider<Logger> loggerProvider) {  
    // Both checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MessagingRouter get() {  
    // A freshly constructed object is never null, so this check cannot fail here.
    return Preconditions.checkNotNull(
        (MessagingRouter) new MessagingRouterImpl(loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Public entry point, since the constructor is private.
   */
  public static Factory<MessagingRouter> create(
      SgNotificationsModule module, Provider<Logger> loggerProvider) {  
    return new SgNotificationsModule_ProvideNotificationRouterFactory(module, loggerProvider);
  }
}

/*
 * Dagger Factory producing a new TicketMobileEntryJob on each get, wired from a ticket store,
 * messaging router and logger taken fresh from their providers.
 */
package com.galrotro.android.sgjob.runner;

import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.TicketStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgJobsModule_ProvideTicketLocalNotificationTaskRunnableFactory implements Factory<TicketMobileEntryJob> {
  private final SgJobsModule module;

  private final Provider<TicketStore> storeProvider;

  private final Provider<MessagingRouter> routerProvider;

  private final Provider<Logger> loggerProvider;

  private SgJobsModule_ProvideTicketLocalNotificationTaskRunnableFactory(
      SgJobsModule module,
      Provider<TicketStore> storeProvider,
      Provider<MessagingRouter> routerProvider,
      Provider<Logger> loggerProvider) {
    // These asserts are skipped unless assertions are enabled, so they do not replace null checks
    // in a normal run.
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TicketMobileEntryJob get() {
    // Arguments follow TicketMobileEntryJob's constructor order of store, router and logger;
    // checkNotNull throws NullPointerException with the message only on null.
    return Preconditions.checkNotNull(
        new TicketMobileEntryJob(
            storeProvider.get(), routerProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketMobileEntryJob> create(
      SgJobsModule module,
      Provider<TicketStore> storeProvider,
      Provider<MessagingRouter> routerProvider,
      Provider<Logger> loggerProvider) {
    // The private constructor leaves this static method as the single way to create the factory.
    return new SgJobsModule_ProvideTicketLocalNotificationTaskRunnableFactory(
        module, storeProvider, routerProvider, loggerProvider);
  }
}

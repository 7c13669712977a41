/*
 * Dagger Factory that makes a new MyTicketsPrefetchJob on each get call from a tickets controller,
 * a logger and preferences, each read fresh from its provider.
 */
package com.galrotro.android.sgjob.runner;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.TicketsController;
import com.galrotro.android.utilities.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgJobsModule_ProvideMyTicketsPrefetchRunnableFactory
    implements Factory<MyTicketsPrefetchJob> {
  private final SgJobsModule module;

  /**
   * Read on every get, so each job gets whatever instance this provider yields at that moment.
   */
  private final Provider<TicketsController> ticketsControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Preferences> preferencesProvider;

  private SgJobsModule_ProvideMyTicketsPrefetchRunnableFactory(
      SgJobsModule module,
      Provider<TicketsController> ticketsControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<Preferences> preferencesProvider) {
    // Assertions guard against null providers only when enabled at runtime.
    assert module != null;
    this.module = module;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MyTicketsPrefetchJob get() {
    // Argument order must match MyTicketsPrefetchJob's constructor: controller, logger,
    // preferences; the checkNotNull message fires only on null, which a new object cannot be.
    return Preconditions.checkNotNull(
        new MyTicketsPrefetchJob(
            ticketsControllerProvider.get(), loggerProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyTicketsPrefetchJob> create(
      SgJobsModule module,
      Provider<TicketsController> ticketsControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<Preferences> preferencesProvider) {
    // Only entry point for building the factory, as the constructor is private.
    return new SgJobsModule_ProvideMyTicketsPrefetchRunnableFactory(
        module, ticketsControllerProvider, loggerProvider, preferencesProvider);
  }
}

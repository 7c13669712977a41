/*
 * Dagger Factory for GeofenceJob holding four providers: the application, ticket store, tickets
 * controller and logger. Each get call asks every provider for its current value and passes them,
 * in that order, to a new GeofenceJob, so no job instance is shared between calls.
 */
package com.galrotro.android.sgjob.runner;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.TicketStore;
import com.galrotro.android.ticket.TicketsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgJobsModule_ProvideGeofenceTaskRunnableFactory implements Factory<GeofenceJob> {
  private final SgJobsModule module;

  private final Provider<GalroTroApplication> galroTroApplicationProvider;

  private final Provider<TicketStore> storeProvider;

  private final Provider<TicketsController> ticketsControllerProvider;

  private final Provider<Logger> loggerProvider;

  private SgJobsModule_ProvideGeofenceTaskRunnableFactory(
      SgJobsModule module,
      Provider<GalroTroApplication> galroTroApplicationProvider,
      Provider<TicketStore> storeProvider,
      Provider<TicketsController> ticketsControllerProvider,
      Provider<Logger> loggerProvider) {
    // Null checks here take effect only with assertions enabled; without them a null provider
    // surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert galroTroApplicationProvider != null;
    this.galroTroApplicationProvider = galroTroApplicationProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeofenceJob get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message on null, which
    // a newly constructed object never is.
    return Preconditions.checkNotNull(
        new GeofenceJob(
            galroTroApplicationProvider.get(),
            storeProvider.get(),
            ticketsControllerProvider.get(),
            loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeofenceJob> create(
      SgJobsModule module,
      Provider<GalroTroApplication> galroTroApplicationProvider,
      Provider<TicketStore> storeProvider,
      Provider<TicketsController> ticketsControllerProvider,
      Provider<Logger> loggerProvider) {
    // The constructor is private, so this static method is the only way to build the factory;
    // arguments pass straight through.
    return new SgJobsModule_ProvideGeofenceTaskRunnableFactory(
        module,
        galroTroApplicationProvider,
        storeProvider,
        ticketsControllerProvider,
        loggerProvider);
  }
}

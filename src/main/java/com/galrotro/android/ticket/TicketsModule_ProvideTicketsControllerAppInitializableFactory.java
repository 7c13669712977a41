/*
 * Exposes the TicketsController as an AppInitializable by passing the controller from its provider
 * to TicketsModule.provideTicketsControllerAppInitializable and rejecting a null result. Each get
 * asks the controller provider again, so whether the same controller is used depends on that
 * provider.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.app.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketsControllerAppInitializableFactory implements Factory<AppInitializable> {
  private final TicketsModule module;

  private final Provider<TicketsController> ticketsControllerProvider;

  private TicketsModule_ProvideTicketsControllerAppInitializableFactory(TicketsModule module, Provider<TicketsController> ticketsControllerProvider) {  
    assert module != null;
    this.module = module;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
  }

  @Override
  public AppInitializable get() {  
    // If the module method returns null, a NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
        TicketsModule.provideTicketsControllerAppInitializable(ticketsControllerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInitializable> create(TicketsModule module, Provider<TicketsController> ticketsControllerProvider) {  
    return new TicketsModule_ProvideTicketsControllerAppInitializableFactory(module, ticketsControllerProvider);
  }
}

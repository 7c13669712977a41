/*
 * Dagger factory for the PurchaseTracker binding. Each get() asks the TicketsController provider
 * for its current instance, passes it to the static TicketsModule.provideTicketsPurchaseTracker
 * and returns the result without caching it. create() is the only way to build the factory. A null
 * tracker from the provider method raises an exception at get() instead of being returned.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.analytics.attribution.PurchaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketsPurchaseTrackerFactory implements Factory<PurchaseTracker> {
    private final TicketsModule module;

    private final Provider<TicketsController> ticketsControllerProvider;

    @Override
    public final PurchaseTracker get() {
        return Preconditions.checkNotNull(
                TicketsModule.provideTicketsPurchaseTracker(ticketsControllerProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method");
    }

    private TicketsModule_ProvideTicketsPurchaseTrackerFactory(TicketsModule module,
                                                               Provider<TicketsController> ticketsControllerProvider) {
        // These checks run only with assertions enabled; otherwise a null provider surfaces at the
        // first get().
        assert module != null;
        this.module = module;
        assert ticketsControllerProvider != null;
        this.ticketsControllerProvider = ticketsControllerProvider;
    }

    public static Factory<PurchaseTracker> create(TicketsModule module,
                                                  Provider<TicketsController> ticketsControllerProvider) {
        return new TicketsModule_ProvideTicketsPurchaseTrackerFactory(module, ticketsControllerProvider);
    }
}

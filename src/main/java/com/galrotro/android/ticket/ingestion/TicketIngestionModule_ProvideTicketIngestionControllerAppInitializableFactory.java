/*
 * Supplies the TicketIngestionController from its provider, typed as an AppInitializable. get
 * builds nothing itself and throws a NullPointerException with the given message if the provider
 * yields null, so the initializable is the same object that provider returns.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.android.app.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketIngestionModule_ProvideTicketIngestionControllerAppInitializableFactory 
	implements Factory<AppInitializable> {
	private final TicketIngestionModule module;

	private final Provider<TicketIngestionController> ticketIngestionControllerProvider;

	private TicketIngestionModule_ProvideTicketIngestionControllerAppInitializableFactory(TicketIngestionModule module, Provider<TicketIngestionController> ticketIngestionControllerProvider) {
		// These checks run only when assertions are enabled; otherwise a null provider is accepted
		// and fails later in get.
		assert module != null;
		this.module = module;
		assert ticketIngestionControllerProvider != null;
		this.ticketIngestionControllerProvider = ticketIngestionControllerProvider;
	}

	@Override
	public AppInitializable get() {
		return Preconditions.checkNotNull(
			ticketIngestionControllerProvider.get(), 
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AppInitializable> create(TicketIngestionModule module, Provider<TicketIngestionController> ticketIngestionControllerProvider) {
		return new TicketIngestionModule_ProvideTicketIngestionControllerAppInitializableFactory(module, ticketIngestionControllerProvider);
	}
}

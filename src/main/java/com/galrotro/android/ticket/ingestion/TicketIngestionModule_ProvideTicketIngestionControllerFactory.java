/*
 * Builds a TicketIngestionControllerImpl from seven providers, one for each constructor argument.
 * create stores the providers together with the module. Each get call reads a value from every
 * provider and constructs a new controller, and this factory caches nothing between calls. The
 * module is stored but never read.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketIngestionModule_ProvideTicketIngestionControllerFactory implements
		Factory<TicketIngestionController> {
	private final TicketIngestionModule module;
	private final Provider<GalroTroApiV2> apiProvider;
	private final Provider<AuthController> authControllerProvider;
	private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
	private final Provider<NetworkStatusService> networkStatusProvider;
	private final Provider<MessagingRouter> routerProvider;
	private final Provider<TicketIngestionNotifier> notifierProvider;
	private final Provider<Logger> loggerProvider;

	/**
	 * Private, so instances come only from create.
	 */
	private TicketIngestionModule_ProvideTicketIngestionControllerFactory(
			TicketIngestionModule module, Provider<GalroTroApiV2> apiProvider,
			Provider<AuthController> authControllerProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
			Provider<NetworkStatusService> networkStatusProvider, Provider<MessagingRouter> routerProvider,
			Provider<TicketIngestionNotifier> notifierProvider, Provider<Logger> loggerProvider) {
		// Assertions run only when enabled; without them a null provider is stored and fails with
		// a NullPointerException on the first get.
		assert module != null;
		this.module = module;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
		assert authControllerProvider != null;
		this.authControllerProvider = authControllerProvider;
		assert rxSchedulerFactoryProvider != null;
		this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
		assert networkStatusProvider != null;
		this.networkStatusProvider = networkStatusProvider;
		assert routerProvider != null;
		this.routerProvider = routerProvider;
		assert notifierProvider != null;
		this.notifierProvider = notifierProvider;
		assert loggerProvider != null;
		this.loggerProvider = loggerProvider;
	}

	@Override
	public TicketIngestionController get() {
		// Arguments follow the constructor's order: api, auth controller, scheduler factory,
		// network status, router, notifier, logger. The checkNotNull wrapper never fails here,
		// because a constructor call never yields null.
		return Preconditions.checkNotNull(
				new TicketIngestionControllerImpl(apiProvider.get(), authControllerProvider.get(),
						rxSchedulerFactoryProvider.get(), networkStatusProvider.get(), routerProvider.get(),
						notifierProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point; the module argument is kept but no method of it is called.
	 */
	public static Factory<TicketIngestionController> create(TicketIngestionModule module,
			Provider<GalroTroApiV2> apiProvider, Provider<AuthController> authControllerProvider,
			Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<NetworkStatusService> networkStatusProvider,
			Provider<MessagingRouter> routerProvider, Provider<TicketIngestionNotifier> notifierProvider,
			Provider<Logger> loggerProvider) {
		return new TicketIngestionModule_ProvideTicketIngestionControllerFactory(module, apiProvider,
				authControllerProvider, rxSchedulerFactoryProvider, networkStatusProvider, routerProvider,
				notifierProvider, loggerProvider);
	}
}

/*
 * Builds a new TicketIngestionNotifierImpl on each get from the application and the
 * NotificationManager, passing the application where the notifier takes a Context. The module is
 * stored but not used.
 */
package com.galrotro.android.ticket.ingestion;

import android.app.NotificationManager;

import com.galrotro.android.GalroTroApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketIngestionModule_ProvideTicketIngestionNotifierFactory 
	implements Factory<TicketIngestionNotifier> {
	private final TicketIngestionModule module;

	private final Provider<GalroTroApplication> contextProvider;

	private final Provider<NotificationManager> notificationManagerProvider;

	/**
	 * Assertions run only when enabled, so with them off a null provider fails only when get calls
	 * it.
	 */
	private TicketIngestionModule_ProvideTicketIngestionNotifierFactory(TicketIngestionModule module, Provider<GalroTroApplication> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert notificationManagerProvider != null;
		this.notificationManagerProvider = notificationManagerProvider;
	}

	@Override
	public TicketIngestionNotifier get() {
		// checkNotNull throws with this message on null, which a fresh object never is.
		return Preconditions.checkNotNull(new TicketIngestionNotifierImpl(contextProvider.get(),
						notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides " +
						"method");
	}

	public static Factory<TicketIngestionNotifier> create(TicketIngestionModule module, Provider<GalroTroApplication> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
		return new TicketIngestionModule_ProvideTicketIngestionNotifierFactory(module, contextProvider, notificationManagerProvider);
	}
}

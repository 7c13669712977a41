/*
 * Dagger factory that builds a TicketNotifier on demand. create() captures the module and three
 * providers. Every get() call pulls a fresh Application, NotificationManager and IdProvider from
 * those providers and passes them to the static TicketsModule.provideTicketsNotifier. No instance
 * is cached here, and a null result from the provider method becomes an exception rather than a
 * return value.
 */
package com.galrotro.android.ticket;

import android.app.Application;
import android.app.NotificationManager;

import com.galrotro.android.utilities.IdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketsNotifierFactory implements Factory<TicketNotifier> {
    private final TicketsModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<NotificationManager> managerProvider;

    private final Provider<IdProvider> providerProvider;

    @Override
    public final TicketNotifier get() {
        return Preconditions.checkNotNull(
                TicketsModule.provideTicketsNotifier(applicationProvider.get(), managerProvider.get(), providerProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method");
    }

    private TicketsModule_ProvideTicketsNotifierFactory(TicketsModule module, Provider<Application> applicationProvider, Provider<NotificationManager> managerProvider, Provider<IdProvider>  providerProvider) {
        // These assertions run only when enabled on the VM; with them off, a null provider is
        // stored and fails at the first get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert providerProvider != null;
        this.providerProvider = providerProvider;
    }

    public static Factory<TicketNotifier> create(TicketsModule module, Provider<Application> applicationProvider, Provider<NotificationManager> managerProvider, Provider<IdProvider>  providerProvider) {
        return new TicketsModule_ProvideTicketsNotifierFactory(module, applicationProvider, managerProvider, providerProvider);
    }
}

package com.galrotro.android.ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory providing MyTicketsSynchronizerInitializer from the TicketsModule companion; it
 * is unscoped and unqualified.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsModule_Companion_ProvideMyTicketsSynchronizerFactory implements Factory<MyTicketsSynchronizerInitializer> {
    @Override
    public final MyTicketsSynchronizerInitializer get() {
        throw null;
    }
}

/*
 * Dagger Factory typed to EventTicketsTicketBackRepositoryImpl that holds no providers; get()
 * executes throw null, so every call ends in a NullPointerException instead of an instance.
 */
package com.galrotro.android.mlbticketscarousel.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsTicketBackRepositoryImpl_Factory implements Factory<EventTicketsTicketBackRepositoryImpl> {

    @Override
    public EventTicketsTicketBackRepositoryImpl get() {
        throw null;
    }
}

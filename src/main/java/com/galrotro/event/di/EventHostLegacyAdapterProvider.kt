/*
 * Exposes the event listings repository legacy adapter for a host to read.
 */
package com.galrotro.event.di

import com.galrotro.event.core.repository.EventListingsRepositoryLegacyAdapter

public interface EventHostLegacyAdapterProvider {
    public val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter
}

/*
 * Declares a memberless subtype of EventListingsRepository that adds nothing to its contract.
 */
package com.galrotro.event.core.repository

public interface EventListingsRepositoryLegacyAdapter : EventListingsRepository

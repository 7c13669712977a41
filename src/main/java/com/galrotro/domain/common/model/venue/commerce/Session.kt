package com.galrotro.domain.common.model.venue.commerce

/**
 * A venue commerce session: its id, the event it belongs to (if any), the venue domain, and the
 * slug the CyneTor SDK is initialized with.
 */
data class Session(
    val id: String,
    val eventId: String?,
    val domainSlug: String,
    val initializationSlug: String,
)

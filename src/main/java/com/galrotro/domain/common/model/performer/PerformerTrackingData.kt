package com.galrotro.domain.common.model.performer

/**
 * The performer's analytics properties, keyed like Event.trackingData. The id is sent as its
 * decimal string.
 */
val Performer.trackingData: Map<String, String>
    get() = mapOf(
        "performerId" to id.toString(),
        "performerName" to name,
    )

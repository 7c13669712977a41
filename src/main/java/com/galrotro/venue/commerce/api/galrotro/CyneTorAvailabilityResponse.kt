package com.galrotro.venue.commerce.api.galrotro

import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the availability endpoint: the venue commerce buttons (fabs) offered for an event,
 * each carrying the config its session is opened with.
 */
@Serializable
data class CyneTorAvailabilityResponse(
    val availability: Availability? = null,
) {
    @Serializable
    data class Availability(
        val fabs: List<Fab>? = null,
    )

    @Serializable
    data class Fab(
        val meta: Meta,
    )

    @Serializable
    data class Meta(
        @SerialName("cynetor_config")
        val cyneTorConfig: CyneTorConfig,
    )
}

/*
 * Lists the event aggregation options; serialization writes each option under its snake_case name
 * rather than the Kotlin constant name.
 */
package com.galrotro.domain.common.identifier

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the aggregation options for an event.
 */
@Serializable
enum class EventAggregation {
    @SerialName("venue_id") VENUE_ID,
    @SerialName("primary_performer_id") PRIMARY_PERFORMER_ID,
    @SerialName("performer_ids") PERFORMER_IDS,
    @SerialName("taxonomy_ids") TAXONOMY_IDS,
}

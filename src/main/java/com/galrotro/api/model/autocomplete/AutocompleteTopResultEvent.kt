/*
 * Wraps an Event as one autocomplete top result that can be serialized and parcelled, with an
 * optional adjusted score.
 */
package com.galrotro.api.model.autocomplete

import com.galrotro.domain.common.model.event.Event
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "event" identifies this variant, for example as a polymorphic type
 * discriminator.
 */
@Serializable
@SerialName("event")
@Parcelize
data class AutocompleteTopResultEvent(
    val data: Event,
    @SerialName("adjusted_score") override val adjustedScore: Double?
) : AutocompleteTopResult

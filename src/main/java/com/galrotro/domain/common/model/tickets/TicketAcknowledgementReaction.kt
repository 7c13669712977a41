/*
 * Pairs an acknowledgement id with a reaction value for kotlinx serialization, using snake_case
 * JSON keys.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketAcknowledgementReaction(
    @SerialName("acknowledgement_id")
    val acknowledgementId: String,
    @SerialName("reaction_value")
    val reaction: Reaction,
) {
    /**
     * Constants encode as their SerialName strings, so CHECKBOX_TRUE becomes "checkbox_true"; any
     * other string fails decoding.
     */
    @Serializable
    enum class Reaction {
        @SerialName("checkbox_true")
        CHECKBOX_TRUE,

        @SerialName("checkbox_false")
        CHECKBOX_FALSE,

        @SerialName("implicit")
        IMPLICIT,
    }
}

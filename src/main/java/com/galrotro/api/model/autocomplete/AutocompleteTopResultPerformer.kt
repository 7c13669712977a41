package com.galrotro.api.model.autocomplete

import com.galrotro.domain.common.model.performer.Performer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "performer" serial name is the polymorphic type tag, matching SupportedAutoCompleteTypes.PERFORMER.
 */
@Serializable
@Parcelize
@SerialName("performer")
data class AutocompleteTopResultPerformer(
    val data: Performer,
    @SerialName("adjusted_score")
    override val adjustedScore: Double?,
) : AutocompleteTopResult

package com.galrotro.api.model.autocomplete

import com.galrotro.domain.common.model.pass.Pass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "performer_pass" serial name is the polymorphic type tag, matching
 * SupportedAutoCompleteTypes.PERFORMER_PASS; data holds a Pass.
 */
@Serializable
@Parcelize
@SerialName("performer_pass")
data class AutocompleteTopResultPerformerPass(
    val data: Pass,
    @SerialName("adjusted_score")
    override val adjustedScore: Double?,
) : AutocompleteTopResult

/*
 * Top autocomplete result holding only the adjusted score, read from the JSON key adjusted_score.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no class-level SerialName, its discriminator value is the fully qualified class name.
 */
@Serializable
@Parcelize
data class AutocompleteTopResultDefault(
    @SerialName("adjusted_score")
    override val adjustedScore: Double?
) : AutocompleteTopResult

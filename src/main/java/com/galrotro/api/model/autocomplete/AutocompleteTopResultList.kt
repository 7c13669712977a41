/*
 * Wraps an AutocompleteList as one autocomplete top result that can be serialized and parcelled,
 * with an optional adjusted score.
 */
package com.galrotro.api.model.autocomplete

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "list" sets this variant apart from "event"; adjusted_score may be null.
 */
@Serializable
@SerialName("list")
@Parcelize
data class AutocompleteTopResultList(
    val data: AutocompleteList,
    @SerialName("adjusted_score") override val adjustedScore: Double?
) : AutocompleteTopResult

/*
 * Sealed base for top autocomplete results, each exposing an optional adjusted score.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface AutocompleteTopResult : Parcelable {
    val adjustedScore: Double?
}

/*
 * Enumerates the three acknowledgement categories; serialization uses each @SerialName, and
 * serializedName repeats that same string as a plain property.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiCartAcknowledgementCategory(public val serializedName: String) {
    @SerialName("marketing")
    MARKETING("marketing"),

    @SerialName("galrotro_terms")
    GALROTRO_TERMS("galrotro_terms"),

    @SerialName("third_party_terms")
    THIRD_PARTY_TERMS("third_party_terms"),
}

/*
 * Models acknowledgements read from JSON, where the "type" field picks the subclass: "explicit"
 * gives Explicit, which carries a required flag and an acknowledged state, and "implicit" gives
 * Implicit, which has neither.
 */
package com.galrotro.domain.common.model.acknowledgements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "type")
sealed class Acknowledgement: Parcelable {

    /**
     * Has no SerialName, so its JSON type value is the class's fully qualified name.
     */
    @Parcelize
    @Serializable
    @JsonClassDiscriminator(discriminator = "type")
    object Unknown : Acknowledgement()

    /**
     * isAcknowledged is read from the JSON key "value" and is false when that key is absent.
     */
    @Parcelize
    @Serializable
    @SerialName("explicit")
    @JsonClassDiscriminator(discriminator = "type")
    data class Explicit(
        val category: String? = null,
        val id: String,
        @SerialName("value")
        val isAcknowledged: Boolean = false,
        val required: Boolean,
        @SerialName("rich_text")
        val richText: String,
        val slug: String? = null,
    ) : Acknowledgement()

    @Parcelize
    @Serializable
    @SerialName("implicit")
    @JsonClassDiscriminator(discriminator = "type")
    data class Implicit(
        val category: String? = null,
        val id: String,
        @SerialName("rich_text")
        val richText: String,
        val slug: String? = null,
    ) : Acknowledgement()


    /**
     * serializedName repeats the SerialName strings; UNKNOWN has null here and, lacking a
     * SerialName, serializes as "UNKNOWN".
     */
    @Serializable
    enum class Type(val serializedName: String?) {
        @SerialName("explicit")
        EXPLICIT("explicit"),

        @SerialName("implicit")
        IMPLICIT("implicit"),

        UNKNOWN(null),
    }

}

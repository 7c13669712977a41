package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {
    /**
     * Subclasses are picked by the JSON "data_type" field instead of the default "type" key, which
     * would clash with the type property.
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {
        @Serializable
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {
            /**
             * Chosen when "data_type" is "date"; value is parsed as a UTC ISO 8601 date.
             */
            @Parcelize
            @Serializable
            @SerialName("date")
            data class ItemDate(
                override val type: Type?,
                @SerialName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,

                @Serializable(with = UtcIso8601DateSerializer::class)
                val value: Date?,
            ) : ItemGeneric(), Parcelable
        }
    }
}

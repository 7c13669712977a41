package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

data object GenericContent {
    /**
     * The JSON key "data_type", not the default "type", selects the subclass when decoding.
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        @Serializable
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {
            @Serializable
            @Parcelize
            data class ItemDefault(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
            ) : ItemGeneric()
        }
    }
}

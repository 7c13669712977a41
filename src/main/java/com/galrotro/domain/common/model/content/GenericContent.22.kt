package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

data object GenericContent {
    /**
     * The JSON "data_type" field, not the default "type", selects which subclass decodes.
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    @Parcelize
    sealed class Item : Parcelable {

        /**
         * Repeats the discriminator so nested subtypes are also picked by "data_type"; a value of
         * "string" decodes as ItemString.
         */
        @Serializable
        @JsonClassDiscriminator("data_type")
        @Parcelize
        sealed class ItemGeneric : Item() {

            /**
             * A content item carrying an optional label and value as plain strings.
             */
            @Serializable
            @SerialName("string")
            @Parcelize
            data class ItemString(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: String?
            ) : ItemGeneric()
        }
    }

}

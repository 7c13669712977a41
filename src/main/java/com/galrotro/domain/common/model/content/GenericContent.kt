package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {
    /**
     * Subclasses are chosen from the "data_type" JSON field, so ItemAction is picked by the value
     * "action".
     */
    @Parcelize
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {
        abstract val type: Type?
        abstract val rawValue: String?
        abstract val important: Boolean?

        abstract override fun equals(other: Any?): Boolean

        /**
         * Declared abstract so every subclass must define its own equality, which data classes
         * provide.
         */
        abstract override fun hashCode(): Int

        interface ActionItem {
            val action: ItemAction.Action?
        }

        @Parcelize
        @Serializable
        @SerialName("action")
        data class ItemAction(
            override val type: Type?,
            @SerialName("raw_value") override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: Action?
        ) : Item(), ActionItem {
            // Optional in the payload; falls back to value and is rebuilt from it when unparcelled.
            @IgnoredOnParcel
            override val action: Action? = value

            /**
             * Action subtypes use their own "type" discriminator key, separate from the item's
             * "data_type".
             */
            @Parcelize
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {
                abstract val text: String
                abstract val meta: Meta
            }
        }
    }

}

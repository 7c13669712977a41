package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        abstract val type: Type?

        abstract val rawValue: String?

        abstract val important: Boolean?

        interface ActionItem {

            val action: ItemAction.Action?
        }

        /**
         * Uses the same data_type key as Item, so nested subclasses share one discriminator field.
         */
        @Serializable
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {

            /**
             * Chosen when the JSON's data_type field is "ticket_meta".
             */
            @Serializable
            @SerialName("ticket_meta")
            @Parcelize
            data class ItemTicketMeta(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: List<TicketMeta>?,
            ) : ItemGeneric(), Parcelable
        }

        @Serializable
        @Parcelize
        data class ItemImage(
            override val type: Type?,
            @SerialName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val value: Image?,
        ) : Item(), ActionItem {

            /**
             * Takes the action from the image, so it is null whenever value is null.
             */
            override val action: ItemAction.Action? get() = value?.action
        }
    }
}

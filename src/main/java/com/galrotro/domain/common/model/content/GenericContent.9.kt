package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    /**
     * Subclasses are chosen by the JSON field "data_type" instead of the default discriminator
     * key, so every serialized item must carry that field.
     */
    @Parcelize
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        interface ActionItem {
            val action: ItemAction.Action
        }

        @Parcelize
        @Serializable
        data class ItemAction(
            private val type: Type? = null,
            private val rawValue: String,
            private val important: Boolean? = null,
            private val label: String,
            val value: Action
        ) : Item(), Parcelable, com.galrotro.domain.common.model.content.GenericContent.Item.ActionItem {

            /**
             * Actions use their own "type" discriminator, nested inside the item and separate from
             * the item's "data_type".
             */
            @Parcelize
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {
                @Serializable
                abstract class Meta : Parcelable {

                    /**
                     * color and url have no defaults, so the JSON must supply them even when null.
                     * button_type and tracking_item map snake_case keys.
                     */
                    @Parcelize
                    @Serializable
                    data class TrackingMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        @SerialName("tracking_item")
                        val item: TrackingItem?
                    ) : Meta(), Parcelable
                }
            }
        }
    }

}

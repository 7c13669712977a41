package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Groups the content item types. Polymorphic JSON picks the subclass from the "data_type" field,
 * so a payload with "data_type": "row" decodes to ItemRow, and renaming a SerialName stops those
 * payloads from decoding. Both sealed levels use the same discriminator. RowData's primary_title
 * is non-null with no default, so a row without it fails to decode instead of giving an empty
 * list.
 */
object GenericContent {

    /**
     * An item that displays information about an event
     */
    @Serializable
    @Parcelize
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        /**
         * A generic item
         */
        @Serializable
        @Parcelize
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {

            /**
             * An item that contains generic information about an event
             *
             * @property type of the row
             * @property rawValue raw value of the row
             * @property important if the row should be highlighted
             * @property value to represent the row item
             */
            @Serializable
            @SerialName("row")
            @Parcelize
            class ItemRow(
                private val type: Type?,
                @SerialName("raw_value")
                private val rawValue: String?,
                private val important: Boolean?,
                val value: RowData,
            ) : ItemGeneric() {

                /**
                 * Row item the display information about an event
                 *
                 * @property primaryTitle primary title to be displayed
                 */
                @Serializable
                @Parcelize
                data class RowData(
                    val action: ItemAction.Action?,
                    val image: ItemImage.Image?,
                    @SerialName("primary_title")
                    val primaryTitle: List<Title>,
                    @SerialName("secondary_title")
                    val secondaryTitle: List<Title>?,
                    @SerialName("secondary_action")
                    val secondaryAction: SecondaryAction?,
                ) : Parcelable
            }
        }
    }
}

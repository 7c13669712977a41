package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ColorHex
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {
    /**
     * Subclasses are picked by the JSON "data_type" key rather than the default "type" key.
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        @Serializable
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {

            @Serializable
            @Parcelize
            data class ItemRow(
                val type: Type?,
                val label: String,
                val enabled: Boolean?,
                val value: RowData
            ) : ItemGeneric(), Parcelable {

                /**
                 * primary_title has no default and is non-null, so a row without it fails to
                 * decode. secondary_title may be absent or null.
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
                ) : Parcelable {

                    /**
                     * Here the "type" key picks the subclass, and "track_button" decodes to
                     * TrackAction, whose action comes from the "value" key.
                     */
                    @Serializable
                    @JsonClassDiscriminator("type")
                    sealed class SecondaryAction : Parcelable {
                        abstract val action: ItemAction.Action?

                        @Serializable
                        @SerialName("track_button")
                        @Parcelize
                        data class TrackAction(
                            @SerialName("value")
                            override val action: ItemAction.Action?
                        ) : SecondaryAction(), Parcelable
                    }

                    /**
                     * Every field defaults to null, so a title may carry any subset of these keys.
                     */
                    @Serializable
                    @Parcelize
                    data class Title(
                        val text: String? = null,
                        val color: ColorHex? = null,
                        val money: Money? = null,
                        val date: Date? = null,
                    ) : Parcelable
                }
            }
        }

    }
}

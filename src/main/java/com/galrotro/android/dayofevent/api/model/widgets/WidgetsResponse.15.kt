package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * eventId has no default, so decoding fails without it; meta may be absent.
 */
@Serializable
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta? = null,
    val eventId: String
) : Parcelable {
    /**
     * The concrete widget is chosen by the JSON "widget_type" field.
     */
    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    sealed class Widget : Parcelable {
        @Serializable
        @Parcelize
        data class GenericList(
            val id: String,
            val version: String,
            val banner: Banner,
            val items: List<Item>,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget() {
            /**
             * Subtypes are picked by the JSON "type" field: "list" decodes to ListItem and "row"
             * to RowItem. ListItem holds further Items, so lists can nest to any depth.
             */
            @Serializable
            @JsonClassDiscriminator(discriminator = "type")
            sealed class Item : Parcelable {
                @Serializable
                @SerialName("list")
                @Parcelize
                data class ListItem(
                    val items: List<Item>
                ) : Item()

                @Serializable
                @SerialName("row")
                @Parcelize
                data class RowItem(
                    val value: RowItemData
                ) : Item() {
                    /**
                     * Every field has a default, so a row may omit any of them. A missing
                     * primaryTitle becomes an empty list, but a missing secondaryTitle stays null.
                     */
                    @Serializable
                    @Parcelize
                    data class RowItemData(
                        val action: GenericContent.Item.ItemAction.Action? = null,
                        val image: GenericContent.Item.ItemImage.Image? = null,
                        val secondaryAction: SecondaryAction? = null,
                        val primaryTitle: List<Title> = emptyList(),
                        val secondaryTitle: List<Title>? = null
                    ) : Parcelable
                }
            }

            @Serializable
            @Parcelize
            data class Banner(val value: BannerData) : Parcelable
        }
    }
}

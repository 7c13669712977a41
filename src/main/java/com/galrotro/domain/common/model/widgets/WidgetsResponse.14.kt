package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>
) : Parcelable {

    /**
     * The JSON field "widget_type" picks the subclass by its SerialName, e.g. "generic_list"; list
     * items use a different field, "type".
     */
    @JsonClassDiscriminator("widget_type")
    @Serializable
    sealed class Widget : Parcelable {
        @Parcelize
        @Serializable
        @SerialName("generic_list")
        data class GenericList(
            val data: List<Item>
        ) : Widget() {
            /**
             * Items are picked by their own "type" field, so a row reads {"type": "row", "value":
             * {...}}.
             */
            @JsonClassDiscriminator("type")
            @Serializable
            sealed class Item : Parcelable {

                /**
                 * Inside value, secondary_action has no default, so with default Json settings its
                 * key must be present even when null; primary_title is required too.
                 */
                @Parcelize
                @Serializable
                @SerialName("row")
                data class RowItem(
                    val value: RowItemData
                ) : Item()
                {
                    /**
                     * Final type for what row item looks like
                     * @param action action of the item (optional)
                     * @param primaryTitle titles of the item
                     * @param secondaryTitle secondary titles of the item (optional)
                     * @param image image of the item (optional)
                     * @param secondaryAction secondary action of the item (may be null)
                     */
                    @Parcelize
                    @Serializable
                    data class RowItemData(
                        val action: GenericContent.Item.ItemAction.Action? = null,
                        val image: GenericContent.Item.ItemImage.Image? = null,
                        @SerialName("secondary_action")
                        val secondaryAction: SecondaryAction?,
                        @SerialName("primary_title")
                        val primaryTitle: List<Title>,
                        @SerialName("secondary_title")
                        val secondaryTitle: List<Title>? = null,
                    ) : Parcelable
                }
            }
        }
    }
}

package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
) : Parcelable {
    /**
     * The JSON field "widget_type" picks which Widget subclass is decoded, matched against each
     * subclass's serial name.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        @Parcelize
        @Serializable
        data class GenericList(
            val header: Header?,
            val footer: CallToAction?,
            val items: List<Item>,
        ) : Widget() {
            /**
             * Items carry their own "type" field, separate from the enclosing widget's
             * "widget_type".
             */
            @JsonClassDiscriminator("type")
            @Serializable
            sealed class Item : Parcelable {
                @Parcelize
                @Serializable
                data class RowItem(
                    val value: RowItemData,
                ) : Item() {
                    /**
                     * secondaryAction and primaryTitle have no defaults, so with default Json
                     * settings both keys must be present; secondaryAction may be null.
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

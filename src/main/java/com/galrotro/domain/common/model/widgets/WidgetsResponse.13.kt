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
    val widgets: List<Widget>,
    val meta: Meta?,
    val encodedUserInput: String,
    val webviewShared: WebviewShared?,
) : Parcelable {

    @Parcelize
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Parcelize
        @Serializable
        data class GenericList(
            val id: String?,
            val version: String?,
            val banner: Banner,
            val items: List<Item>,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget(), Parcelable {

            @Parcelize
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Item : Parcelable {

                @Parcelize
                @Serializable
                @SerialName("row")
                data class RowItem(
                    val value: RowItemData,
                ) : Item(), Parcelable {

                    @Parcelize
                    @Serializable
                    data class RowItemData(
                        val action: GenericContent.Item.ItemAction.Action?,
                        val image: GenericContent.Item.ItemImage.Image?,
                        val secondaryAction: SecondaryAction?,
                        val primaryTitle: List<Title>,
                        val secondaryTitle: List<Title>,
                    ) : Parcelable
                }

                /**
                 * A list holds further Items, so rows and lists can nest to any depth.
                 */
                @Parcelize
                @Serializable
                @SerialName("list")
                data class ListItem(
                    val items: List<Item>,
                ) : Item(), Parcelable
            }

            @Parcelize
            @Serializable
            data class Banner(
                val value: BannerData,
            ) : Parcelable
        }
    }
}

package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.api.json.ColorInt
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String,
): Parcelable {

    /**
     * The JSON key "widget_type" picks which Widget subclass each entry decodes into.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        //region GenericList
        @Serializable
        @Parcelize
        data class GenericList(
            val title: Title?,
            val items: List<Item>? = null,
        ) : Widget() {

            /**
             * Within items, the JSON key "type" picks the Item subclass.
             */
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Item : Parcelable {

                @Serializable
                @Parcelize
                data class RowItem(
                    val value: RowItemData,
                ) : Item() {
                    /**
                     * action and image are private yet still serialized and parcelled; their null
                     * defaults let both keys be absent.
                     */
                    @Serializable
                    @Parcelize
                    data class RowItemData(
                        private val action: GenericContent.Item.ItemAction.Action? = null,
                        private val image: GenericContent.Item.ItemImage.Image? = null,
                        val secondaryAction: SecondaryAction? = null,
                        val titles: List<Title>,
                        val subtitles: List<Title>?,
                    ) : Parcelable {
                        /**
                         * "type" again picks the subclass: "track_button" decodes to TrackAction,
                         * whose action is read from the "value" key.
                         */
                        @Serializable
                        @JsonClassDiscriminator("type")
                        sealed class SecondaryAction : Parcelable {
                            /**
                             * Every subtype exposes its action under this name, so callers can
                             * read it without matching the subtype.
                             */
                            abstract val action: GenericContent.Item.ItemAction.Action?

                            @SerialName("track_button")
                            @Serializable
                            @Parcelize
                            data class TrackAction(
                                @SerialName("value")
                                override val action: GenericContent.Item.ItemAction.Action?,
                            ) : SecondaryAction()
                        }
                    }
                }
            }

            /**
             * Every field defaults to null, so any key may be missing.
             */
            @Serializable
            @Parcelize
            data class Title(
                val color: ColorInt? = null,
                val text: String? = null,
                val money: Money? = null,
                val date: Date? = null,
            ) : Parcelable
        }
    }

    @Serializable
    @Parcelize
    data class Meta(
        val secondsToEvent: Long?,
        val primaryTicketUrl: String?,
        val primaryTicketUrlTracked: String?,
    ): Parcelable
}

package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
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
    val title: String?,
) : Parcelable {

    /**
     * The JSON field "widget_type" picks the subclass to decode. By default, a value that no
     * subclass declares makes decoding fail.
     */
    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    sealed class Widget : Parcelable {
        /**
         * This name must match the "widget_type" value the server sends for this card.
         */
        @Serializable
        @SerialName("generic_image_card")
        @Parcelize
        data class GenericImageCard(
            val id: String,
            val name: String,
            val data: Data,
            val position: Int?,
            val subtitle: String?,
        ) : Widget() {
            @Serializable
            @Parcelize
            data class Data(
                val background: Background,
                val header: String?,
                val description: String?,
                val logo: GenericContent.Item.ItemImage?,
                val buttons: List<GenericContent.Item.ItemAction>,
            ) : Parcelable {

                /**
                 * Both fields are non-null, so a payload missing either one fails to decode.
                 */
                @Serializable
                @Parcelize
                data class Background(
                    val color: String,
                    val image: String,
                ) : Parcelable
            }
        }
    }
}
